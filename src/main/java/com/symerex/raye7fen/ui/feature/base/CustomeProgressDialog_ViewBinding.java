/*
 * ButterKnife binding for CustomeProgressDialog: the constructor looks up the view with id image
 * in source and assigns it to the dialog's imageView, and unbind clears it again.
 */
package com.symerex.raye7fen.ui.feature.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.symerex.raye7fen.R;

public class CustomeProgressDialog_ViewBinding implements Unbinder {
  private CustomeProgressDialog target;

  public CustomeProgressDialog_ViewBinding(CustomeProgressDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView.
    target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomeProgressDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
