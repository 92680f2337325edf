/*
 * Binds the toolbar and WebView of ThreeDSecureActivity after the base class binding has run.
 * unbind clears these two fields before passing on to the base class unbind.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class ThreeDSecureActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ThreeDSecureActivity target;

  @UiThread
  public ThreeDSecureActivity_ViewBinding(ThreeDSecureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity3dSecure_toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity3dSecure_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ThreeDSecureActivity target = this.target;
    // target also serves as the unbound marker, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;

    super.unbind();
  }
}
