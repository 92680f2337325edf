/*
 * Binds the identity-upload screen's toolbar, title, conditions text, example title, index text
 * and sample image to a KycUploadIdentityActivity. The constructor also wires two tap handlers:
 * the take-photo button calls takePhotoClick and the upload-photo text calls uploadPhotoClick.
 * Both views are kept in fields of this binding. That way unbind can remove the listeners after
 * nulling the activity's view fields.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public final class KycUploadIdentityActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycUploadIdentityActivity target;

  public View viewTakePhoto;

  public View viewUploadPhoto;

  @UiThread
  public KycUploadIdentityActivity_ViewBinding(final KycUploadIdentityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The ids here use several different prefixes. Each must match the layout exactly, or the
    // lookup fails with the quoted field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.verif_identity_upload_identity_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewConditions = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_textView_conditions, "field 'textViewConditions'", AppCompatTextView.class);
    target.textViewExampleTitle = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_textView_exampleTitle, "field 'textViewExampleTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_textView_index, "field 'textViewIndex'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.verify_identity_step_four_imageView_sample, "field 'imageView'", AppCompatImageView.class);
    // The same view instance becomes the buttonTakePhoto field and the click target, so it is
    // looked up untyped and then cast.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_four_button_takePhoto, "field 'buttonTakePhoto' and method 'takePhotoClick'");
    target.buttonTakePhoto = Utils.castView(view, R.id.verify_identity_step_four_button_takePhoto, "field 'buttonTakePhoto'", DrawMeButton.class);
    viewTakePhoto = view;
    // Debouncing drops rapid repeat taps, so takePhotoClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takePhotoClick();
      }
    });
    // This view has no field on the activity and is bound only for its click method.
    // viewUploadPhoto is its only reference.
    view = Utils.findRequiredView(source, R.id.activityFirstConf_textView_uploadPhoto, "method 'uploadPhotoClick'");
    viewUploadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.uploadPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    KycUploadIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewConditions = null;
    target.textViewExampleTitle = null;
    target.textViewIndex = null;
    target.imageView = null;
    target.buttonTakePhoto = null;

    // Both listeners are detached so the views stop referencing the activity through the anonymous
    // listeners.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewUploadPhoto.setOnClickListener(null);
    viewUploadPhoto = null;

    super.unbind();
  }
}
