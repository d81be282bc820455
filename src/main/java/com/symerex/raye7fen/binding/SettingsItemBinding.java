/*
 * Binds a settings row's button and label to a ProfileViewModel held as the presenter. The
 * button's enabled state and the label's enabled styling both follow the submit-enabled flag, and
 * the label shows the home address. Setters and observable callbacks set dirty bits and request a
 * rebind. executeBindings takes and clears the mask under the lock, then touches only the affected
 * views. The fields button, label, mPresenter and mUser are inherited from ProfileCardBinding.
 */
package com.symerex.raye7fen.binding;

import com.symerex.raye7fen.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.presentation.adapter.BindingAdapters;
import com.symerex.raye7fen.presenter.ProfileViewModel;

public class SettingsItemBinding extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Bits are: 0x1 for the enabled observable, 0x2 for the user observable, 0x4 for the
     * home-address observable, 0x8 when the presenter is replaced, and 0x10 for a full
     * invalidation. The initial -1L becomes 0x10 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_iv, 3);
        sViewsWithIds.put(R.id.help_iv, 4);
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the label, 2 the button, and 3 and 4 the images found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Button) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // Leaves only 0x10 set, so the first pass reads both observables.
        this.invalidateAll();
    }

    @Override
    public void setPresenter(ProfileViewModel Presenter) {
        // Marking 0x8 reruns both the enabled block and the address block with the new presenter.
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the presenter and id 4 the user; any other id returns false.
        if (1 == variableId) {
            setPresenter((ProfileViewModel) variable);
        } else if (4 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeUser((UserProfile) object, fieldId);
            case 2:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(UserProfile User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps bits that arrive during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean buttonEnabled = false;
        String labelText = null;
        final ProfileViewModel presenter = mPresenter;

        // Example: a change in the home address sets 0x4. Both 0x4 & 0x1d and 0x4 & 0x1c are
        // nonzero, but 0x4 & 0x19 is zero, so only the label text is refreshed.
        if (((dirtyFlags & 0x1dL) != 0)) {
            if (((dirtyFlags & 0x19L) != 0)) {
                // read presenter.getSubmitEnabled().get()
                final ObservableBoolean buttonEnabledGet = ((presenter != null) ? presenter.getSubmitEnabled() : null);

                // Moves slot 0 to the presenter's current flag, so the previous presenter's flag
                // stops notifying this binding.
                updateRegistration(0, buttonEnabledGet);

                // A null presenter or flag gives false, which disables the button.
                buttonEnabled = buttonEnabledGet != null ? buttonEnabledGet.get() : false;
            }
            if (((dirtyFlags & 0x1cL) != 0)) {
                // read presenter.getHomeAddress().get()
                final ObservableField<String> labelTextGet = ((presenter != null) ? presenter.getHomeAddress() : null);

                // Slot 2 tracks the home-address field in the same way.
                updateRegistration(2, labelTextGet);

                labelText = labelTextGet != null ? labelTextGet.get() : null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.button.setEnabled(buttonEnabled);
            BindingAdapters.setTextEnabled(this.label, buttonEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null presenter or field sets null text.
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setUser(UserProfile User) {
        // Only stores the user. No bit is set, nothing is registered and no rebind is requested.
        this.mUser = User;
    }

}
