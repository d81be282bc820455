/*
 * Builds the extra-fields step of a bug report: for each field from the presenter it inflates a
 * text row, and required fields get an asterisk after their hint. Each row's view id is its list
 * index, and showError and clearError find the row again through findViewById(position). A
 * FieldTextWatcher on each row writes every edit back into the same ExtraField object. The send
 * menu item accepts at most one click per second and runs submit, which validates through the
 * presenter, saves the fields into the bug, commits the bug, hides the keyboard and, 200 ms later,
 * shows thanks or finishes the activity. The hosting activity must be a BugReportingActivity,
 * which is told when this fragment is shown and when it is destroyed.
 */
package com.instabug.bug.view.extrafields;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.BugManager;
import com.instabug.bug.R;
import com.instabug.bug.model.ExtraField;
import com.instabug.bug.view.BugReportingActivity;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.LocaleUtils;

import java.util.List;

public class ExtraFieldsFragment extends BaseFragment<ExtraFieldsPresenterImpl> implements ExtraFieldsView {

    private String title;
    /**
     * Same list object the presenter stores on the bug; FieldTextWatcher changes its entries by
     * index, so populateFields must set it before any text is edited.
     */
    List<ExtraField> extraFields;

    /**
     * Elapsed realtime of the last accepted menu click; starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    /**
     * The title is kept in the arguments under the key "title" and read back in onCreate.
     */
    public static ExtraFieldsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        ExtraFieldsFragment fragment = new ExtraFieldsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void populateFields() {
        extraFields = ((ExtraFieldsPresenterImpl) presenter).getFields();
        LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
        for (int i = 0; i < extraFields.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ib_bug_item_edittext, layout, false);
            // The list index doubles as the view id, so findViewById(position) in showError and
            // clearError returns this row.
            view.setId(i);
            ExtraFieldViewHolder extraFieldViewHolder = new ExtraFieldViewHolder(view);
            // For example, a required field with hint "Steps" shows "Steps *".
            extraFieldViewHolder.getEditText().setHint(extraFields.get(i).isRequired() ?
                    extraFields.get(i).getHint() + " *" : extraFields.get(i).getHint());
            // The saved value is set before the watcher is attached, so restoring it does not
            // write back into the field.
            extraFieldViewHolder.getEditText().setText(extraFields.get(i).getValue());
            extraFieldViewHolder.getEditText().addTextChangedListener(new FieldTextWatcher(this, i));
            extraFieldViewHolder.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            layout.addView(view);

        }
    }

    @Override
    public void showError(int position) {
        ExtraField field = extraFields.get(position);
        String text = getString(R.string.instabug_err_invalid_extra_field, field.getHint());
        // A new holder wraps the row found by id on each call; holders are not kept.
        ExtraFieldViewHolder extraFieldViewHolder = new ExtraFieldViewHolder(findViewById(position));
        extraFieldViewHolder.getEditText().requestFocus();
        extraFieldViewHolder.setError(text);
    }

    public void hideKeyboardAndClose() {
        KeyboardUtils.hide(getActivity());
        // Handler() binds to the calling thread's looper, so the runnable runs there 200 ms after
        // the keyboard is hidden.
        new Handler().postDelayed(new ThanksOrFinishRunnable(this), 200L);
    }


    @Override
    protected int getLayout() {
        return R.layout.ib_bug_lyt_extra_fields;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        ((com.instabug.bug.view.BugReportingActivity) getActivity()).onExtraFieldsFragmentShown();
        // Runs after the layout is inflated, because it needs the linearLayout container from it,
        // and after onCreate has created the presenter.
        populateFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        title = getArguments().getString("title");
        // The presenter must exist before initViews, since populateFields asks it for the fields.
        presenter = new ExtraFieldsPresenterImpl(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.instabug_bugreporting_send).setVisible(true);
        menu.findItem(R.id.instabug_bugreporting_next).setVisible(false);

        // In right-to-left locales the send icon is rotated 180 degrees.
        if (LocaleUtils.isRTL(Instabug.getLocale(getContext())))
            menu.findItem(R.id.instabug_bugreporting_send).setIcon(DrawableUtils.getRotateDrawable(menu.findItem(R.id.instabug_bugreporting_send).getIcon(), 180));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BugReportingActivity) getActivity()).onExtraFieldsFragmentDestroyed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // to prevent multiple clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            // A click within 1000 ms of the last accepted one returns false and leaves
            // lastClickTime unchanged: clicks at 1500 and 2200 ms accept only the first, and a
            // later one at 2600 ms is accepted.
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (item.getItemId() == R.id.instabug_bugreporting_send) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void submit() {
        // On failure the presenter has already flagged the first invalid row, and the fragment
        // stays open.
        if (!presenter.validate()) {
            return;
        }
        ((ExtraFieldsPresenterImpl) presenter).saveFields(extraFields);
        // Commit comes after saveFields, so the committed description already contains the field
        // values.
        BugManager.getInstance().commit(getContext());
        hideKeyboardAndClose();
    }

    @Override
    public void clearError(int position) {
        ExtraFieldViewHolder extraFieldViewHolder = new ExtraFieldViewHolder(findViewById(position));
        extraFieldViewHolder.resetError();
    }

    /**
     * Wraps one ib_bug_item_edittext row; it extends RecyclerView.ViewHolder only to hold
     * itemView, and no adapter is used here.
     */
    class ExtraFieldViewHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        private TextView errorView;
        private View separator;

        public ExtraFieldViewHolder(View itemView) {
            super(itemView);
            this.editText = (EditText) itemView.findViewById(R.id.instabug_edittext);
            this.errorView = (TextView) itemView.findViewById(R.id.instabug_edittext_error);
            this.separator = itemView.findViewById(R.id.instabug_edittext_separator);
        }

        public EditText getEditText() {
            return editText;
        }

        public void resetError() {
            errorView.setText(null);
            // Restores the separator to the theme's separator colour, undoing the error colour set
            // by setError.
            separator.setBackgroundColor(AttrResolver.resolveAttributeColor(getContext(), R.attr.instabug_seperator_color));
        }

        public void setError(String error) {
            errorView.setText(error);
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.instabug_extrafield_error));
        }
    }


    /**
     * A no-op TextWatcher, so subclasses override only the callback they need.
     */
    public static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
