// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its thank-you dialog after a report.
package com.instabug.bug.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.instabug.bug.R;

/** Thanks the user; closing it closes the report screen. */
public class ThanksFragment extends DialogFragment {

    public static ThanksFragment newInstance() {
        return new ThanksFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.instabug_str_thank_you)
                .setMessage(R.string.instabug_str_success_note)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
