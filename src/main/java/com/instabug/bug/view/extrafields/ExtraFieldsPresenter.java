/*
 * Presenter contract for the extra-fields screen, adding nothing to the base.
 */
package com.instabug.bug.view.extrafields;

import com.instabug.library.core.ui.BaseContract;

interface ExtraFieldsPresenter extends BaseContract.Presenter {
}
