/*
 * Binds the upload-confirmation screen to a KycUploadIdentityConfirmActivity. The bound views are
 * the toolbar, titles, check message, the selected image, the type subtitle and the upload-photo
 * container. Three handlers are wired: the send button calls onSendClick, the verify-address check
 * box reports its checked state to onCheckChange, and the upload-photo text calls
 * onStartAgainClick. Those three views are held in this binding, so unbind can detach each
 * listener after nulling the activity's fields. unbind is valid once per binding.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public final class KycUploadIdentityConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycUploadIdentityConfirmActivity target;

  public View viewSend;

  public View viewVerifyAddress;

  public View viewUploadPhoto;

  @UiThread
  public KycUploadIdentityConfirmActivity_ViewBinding(final KycUploadIdentityConfirmActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.verif_identity_upload_identity_confirm_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_confirm_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_confirm_textView_index, "field 'textViewIndex'", AppCompatTextView.class);
    target.textViewCheckMessage = Utils.findRequiredViewAsType(source, R.id.verify_identity_step_four_textView_checkMessage, "field 'textViewCheckMessage'", AppCompatTextView.class);
    target.imageViewFirst = Utils.findRequiredViewAsType(source, R.id.verify_identity_step_four_imageView_selected_image, "field 'imageViewFirst'", AppCompatImageView.class);
    // The send button is both a field and a click target, so it is looked up untyped once and then
    // cast. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_four_button_send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.verify_identity_step_four_button_send, "field 'sendButton'", DrawMeButton.class);
    viewSend = view;
    // Debouncing keeps a quick double tap from calling onSendClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendClick();
      }
    });
    target.textViewTypeTitle = Utils.findRequiredViewAsType(source, R.id.verify_identity_upload_identity_type_subTitle, "field 'textViewTypeTitle'", AppCompatTextView.class);
    target.linearLayoutUploadPhotoContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_uploadPhoto_container, "field 'linearLayoutUploadPhotoContainer'", LinearLayout.class);
    // The check box is cast to CompoundButton to get a checked-change listener. It is not
    // debounced, so every change in state is passed on as isChecked.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_four_checkBox_verifyAddress, "method 'onCheckChange'");
    viewVerifyAddress = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(isChecked);
      }
    });
    // The upload-photo text has no field. It is bound only to call onStartAgainClick, and
    // viewUploadPhoto keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_four_textView_uploadPhoto, "method 'onStartAgainClick'");
    viewUploadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    KycUploadIdentityConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.textViewCheckMessage = null;
    target.imageViewFirst = null;
    target.sendButton = null;
    target.textViewTypeTitle = null;
    target.linearLayoutUploadPhotoContainer = null;

    // Each listener is removed the same way it was set. The check box needs the CompoundButton
    // cast again to clear its checked-change listener.
    viewSend.setOnClickListener(null);
    viewSend = null;
    ((CompoundButton) viewVerifyAddress).setOnCheckedChangeListener(null);
    viewVerifyAddress = null;
    viewUploadPhoto.setOnClickListener(null);
    viewUploadPhoto = null;

    super.unbind();
  }
}
