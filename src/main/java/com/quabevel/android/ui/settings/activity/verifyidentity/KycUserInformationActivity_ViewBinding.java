/*
 * Connects the KYC user-information screen's layout to its activity by finding each view by id in
 * source and storing it in the matching activity field. It also attaches a debounced click
 * listener to the forward button that calls forwardClicked. The constructor runs the superclass
 * binding first and then its own lookups. unbind undoes the work in reverse: it nulls every field
 * it set, detaches the button listener and only then lets the superclass clear its own bindings. A
 * second unbind fails because target is nulled on the first call.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.erkutaras.statelayout.StateLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public final class KycUserInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  public KycUserInformationActivity target;

  /**
   * Keeps the raw button view so unbind can still remove its listener after the activity's
   * buttonForward field has been set to null.
   */
  public View buttonForwardView;

  @UiThread
  public KycUserInformationActivity_ViewBinding(final KycUserInformationActivity target,
      View source) {
    // The base binding runs first, so views it binds are in place before this class adds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error; one missing view stops the whole binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIndex, "field 'textViewIndex'", AppCompatTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_gender, "field 'radioGroup'", RadioGroup.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutSecondName = Utils.findRequiredViewAsType(source, R.id.inputLayoutSeconName, "field 'inputLayoutSecondName'", TextInputLayout.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.inputLayoutLastName, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.inputLayoutCountryCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountryCode, "field 'inputLayoutCountryCode'", TextInputLayout.class);
    target.inputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.inputLayoutPhonrNumber, "field 'inputLayoutPhoneNumber'", TextInputLayout.class);
    target.inputLayoutDateOfBirth = Utils.findRequiredViewAsType(source, R.id.inputLayoutDatOfBirth, "field 'inputLayoutDateOfBirth'", TextInputLayout.class);
    target.inputLayoutDocumentCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutDocumentCountry, "field 'inputLayoutDocumentCountry'", TextInputLayout.class);
    target.inputLayoutDocumentNumber = Utils.findRequiredViewAsType(source, R.id.inputLayoutDocumentNumber, "field 'inputLayoutDocumentNumber'", TextInputLayout.class);
    target.inputLayoutDocumentExpiryDate = Utils.findRequiredViewAsType(source, R.id.inputLayoutDocumentExpiryDate, "field 'inputLayoutDocumentExpiryDate'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", AppCompatEditText.class);
    target.editTextSecondName = Utils.findRequiredViewAsType(source, R.id.editTextSecondName, "field 'editTextSecondName'", AppCompatEditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", AppCompatEditText.class);
    target.editTextCountryCode = Utils.findRequiredViewAsType(source, R.id.editTextCountryCode, "field 'editTextCountryCode'", AppCompatEditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", AppCompatEditText.class);
    target.editTextDateOfBirth = Utils.findRequiredViewAsType(source, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth'", AppCompatEditText.class);
    target.editTextDocumentCountry = Utils.findRequiredViewAsType(source, R.id.editTextDocumentCountry, "field 'editTextDocumentCountry'", AppCompatEditText.class);
    target.editTextDocumentNumber = Utils.findRequiredViewAsType(source, R.id.editTextDocumentNumber, "field 'editTextDocumentNumber'", AppCompatEditText.class);
    target.editTextDocumentExpiryDate = Utils.findRequiredViewAsType(source, R.id.editTextDocumentExpiryDate, "field 'editTextDocumentExpiryDate'", AppCompatEditText.class);
    // One lookup serves both the field and the click method, so its description names both.
    View view = Utils.findRequiredView(source, R.id.button_forward, "field 'buttonForward' and method 'forwardClicked'");
    // castView checks the type of the view already found instead of searching the hierarchy a
    // second time.
    target.buttonForward = Utils.castView(view, R.id.button_forward, "field 'buttonForward'", DrawMeButton.class);
    buttonForwardView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // forwardClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter rather than this.target, so the call does not
        // depend on the field that unbind clears; unbind detaches this listener instead.
        target.forwardClicked();
      }
    });
    // Plain View lookups with no type check, because these fields are used only as generic views.
    target.viewDocumentCountry = Utils.findRequiredView(source, R.id.viewDocumentCountry, "field 'viewDocumentCountry'");
    target.viewCountryCode = Utils.findRequiredView(source, R.id.viewCountryCode, "field 'viewCountryCode'");
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared at once while the activity's view fields are still
    // reached through it.
    KycUserInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.stateLayout = null;
    target.scrollView = null;
    target.radioGroup = null;
    target.inputLayoutName = null;
    target.inputLayoutSecondName = null;
    target.inputLayoutLastName = null;
    target.inputLayoutCountryCode = null;
    target.inputLayoutPhoneNumber = null;
    target.inputLayoutDateOfBirth = null;
    target.inputLayoutDocumentCountry = null;
    target.inputLayoutDocumentNumber = null;
    target.inputLayoutDocumentExpiryDate = null;
    target.editTextName = null;
    target.editTextSecondName = null;
    target.editTextLastName = null;
    target.editTextCountryCode = null;
    target.editTextPhoneNumber = null;
    target.editTextDateOfBirth = null;
    target.editTextDocumentCountry = null;
    target.editTextDocumentNumber = null;
    target.editTextDocumentExpiryDate = null;
    target.buttonForward = null;
    target.viewDocumentCountry = null;
    target.viewCountryCode = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    buttonForwardView.setOnClickListener(null);
    buttonForwardView = null;

    // The superclass is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
