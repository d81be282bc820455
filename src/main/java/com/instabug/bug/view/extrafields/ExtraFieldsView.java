/*
 * Callbacks through which the presenter marks or clears a field row's error by index.
 */
package com.instabug.bug.view.extrafields;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

interface ExtraFieldsView extends BaseContract.View<Fragment> {
    void clearError(int position);

    void showError(int position);
}
