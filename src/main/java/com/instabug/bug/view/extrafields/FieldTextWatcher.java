/*
 * Copies every edit of one field's text into the ExtraField at the same index of the fragment's
 * list, which validation and saving read later.
 */
package com.instabug.bug.view.extrafields;

import android.text.Editable;

class FieldTextWatcher extends ExtraFieldsFragment.SimpleTextWatcher {
    final ExtraFieldsFragment fragment;
    final int position;

    FieldTextWatcher(ExtraFieldsFragment extraFieldsFragment, int position) {
        this.fragment = extraFieldsFragment;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.extraFields.get(position).setValue(editable.toString());
    }
}
