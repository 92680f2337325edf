/*
 * Binds ScanQRActivity's four fields to views found by id in the source view, and unbind sets them
 * back to null. Each lookup uses the Utils "required" helpers, which take the field name for the
 * error raised when a view is missing or of the wrong type.
 */
package com.quabevel.android.ui.qr;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ScanQRActivity target;

  @UiThread
  public ScanQRActivity_ViewBinding(ScanQRActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityScanQR_toolbar, "field 'toolbar'", Toolbar.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.activityScanQR_zXingScannerView2, "field 'mScannerView'", ZXingScannerView.class);
    // Fetched without a type check because the hover field is a plain View.
    target.hover = Utils.findRequiredView(source, R.id.activityScanQR_hover, "field 'hover'");
    target.placeHolderHover = Utils.findRequiredViewAsType(source, R.id.activityScanQR_placeHolderHover, "field 'placeHolderHover'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanQRActivity target = this.target;
    // A second unbind fails here, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mScannerView = null;
    target.hover = null;
    target.placeHolderHover = null;

    super.unbind();
  }
}
