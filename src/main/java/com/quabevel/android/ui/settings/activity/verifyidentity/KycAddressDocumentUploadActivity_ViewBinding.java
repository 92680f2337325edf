/*
 * Connects KycAddressDocumentUploadActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's fields and attaches handlers to six views, four for clicks and
 * two for checked changes. unbind clears the fields and detaches every handler. Views that carry a
 * handler are also kept in this class's own fields, because unbind needs them after the activity's
 * fields are nulled. The base binding runs first in the constructor and last in unbind.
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

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public final class KycAddressDocumentUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycAddressDocumentUploadActivity target;

  /**
   * One field for each view with a handler; viewValidationCheck, viewQuabevelCheck and
   * viewUploadAgain have no matching activity field, so these are the only references to them
   * here.
   */
  public View viewTakePhoto;

  public View viewUploadDocument;

  public View viewSend;

  public View viewValidationCheck;

  public View viewQuabevelCheck;

  public View viewUploadAgain;

  @UiThread
  public KycAddressDocumentUploadActivity_ViewBinding(final KycAddressDocumentUploadActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all of these views.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIndex, "field 'textViewIndex'", AppCompatTextView.class);
    target.imageViewSample = Utils.findRequiredViewAsType(source, R.id.imageViewSample, "field 'imageViewSample'", AppCompatImageView.class);
    // Found once and used twice: cast to DrawMeButton for the activity field and given a debounced
    // click that calls takePhotoClick.
    view = Utils.findRequiredView(source, R.id.buttonTakePhoto, "field 'fragmentStepFiveButtonTakePhoto' and method 'takePhotoClick'");
    target.fragmentStepFiveButtonTakePhoto = Utils.castView(view, R.id.buttonTakePhoto, "field 'fragmentStepFiveButtonTakePhoto'", DrawMeButton.class);
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotoClick();
      }
    });
    // Same pattern for upload, but the field type is AppCompatTextView, so the clickable view here
    // is a text view.
    view = Utils.findRequiredView(source, R.id.textViewUploadDocument, "field 'fragmentStepFiveTextViewUploadPhoto' and method 'uploadPhotoClick'");
    target.fragmentStepFiveTextViewUploadPhoto = Utils.castView(view, R.id.textViewUploadDocument, "field 'fragmentStepFiveTextViewUploadPhoto'", AppCompatTextView.class);
    viewUploadDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadPhotoClick();
      }
    });
    target.layoutUploadProofDoc = Utils.findRequiredViewAsType(source, R.id.layout_upload_proof_doc, "field 'layoutUploadProofDoc'", LinearLayout.class);
    target.layoutSendProofDoc = Utils.findRequiredViewAsType(source, R.id.layout_send_proof_doc, "field 'layoutSendProofDoc'", LinearLayout.class);
    // The send button also gets a debounced click, so a double tap calls sendPhotoInformation
    // once.
    view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'sendPhotoInformation'");
    target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", DrawMeButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendPhotoInformation();
      }
    });
    target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.activityAddressUpload_textViewConditions, "field 'textViewCondition'", AppCompatTextView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", AppCompatTextView.class);
    // The cast requires this id to be a CompoundButton, such as a check box, or it throws
    // ClassCastException. The checked state is passed on, so onValidationCheckChanged sees both
    // checking and unchecking.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_five_checkBox1, "method 'onValidationCheckChanged'");
    viewValidationCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onValidationCheckChanged(isChecked);
      }
    });
    // Works like the first check box and reports to onQuabevelCheckChanged.
    view = Utils.findRequiredView(source, R.id.verify_identity_step_five_checkBox2, "method 'onQuabevelCheckChanged'");
    viewQuabevelCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onQuabevelCheckChanged(isChecked);
      }
    });
    // Only the listener is bound; startAgainClick has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.textViewUploadAgain, "method 'startAgainClick'");
    viewUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    KycAddressDocumentUploadActivity target = this.target;
    // target is nulled before anything else, so a second unbind stops here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.stateLayout = null;
    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.imageViewSample = null;
    target.fragmentStepFiveButtonTakePhoto = null;
    target.fragmentStepFiveTextViewUploadPhoto = null;
    target.layoutUploadProofDoc = null;
    target.layoutSendProofDoc = null;
    target.buttonSend = null;
    target.textViewCondition = null;
    target.textViewHeader = null;

    // Each handler is detached before its reference is dropped, so these views no longer point
    // back into the activity.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewUploadDocument.setOnClickListener(null);
    viewUploadDocument = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    ((CompoundButton) viewValidationCheck).setOnCheckedChangeListener(null);
    viewValidationCheck = null;
    ((CompoundButton) viewQuabevelCheck).setOnCheckedChangeListener(null);
    viewQuabevelCheck = null;
    viewUploadAgain.setOnClickListener(null);
    viewUploadAgain = null;

    super.unbind();
  }
}
