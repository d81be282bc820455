/*
 * Copies the email field's current text back into the view model's email ObservableField each time
 * the field changes. It reads the view model from the binding when called, and drops the edit when
 * the view model or its email field is null.
 */
package com.symerex.raye7fen.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SignUpInverseListener implements InverseBindingListener {
    /**
     * Reads emailInput and the protected mViewModel directly; both are visible within this
     * package.
     */
    final SignUpFormBinding binding;

    SignUpInverseListener(SignUpFormBinding binding) {
        this.binding = binding;

    }

    @Override
    public void onChange() {
        // Inverse of viewModel.email.get()
        //         is viewModel.email.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(binding.emailInput);

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.email
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        // viewModel
        com.symerex.raye7fen.ui.feature.signup.SignupViewModel viewModel = binding.mViewModel;
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelEmail = viewModel.getEmail();

            viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
            if (viewModelEmailJavaLangObjectNull) {




                // Setting the field notifies its observers, and SignUpFormBinding's slot 2
                // registration then sets bit 0x4 and queues a rebind that rewrites the same text.
                viewModelEmail.set(((java.lang.String) (callbackArg0)));
            }
        }
    }
}
