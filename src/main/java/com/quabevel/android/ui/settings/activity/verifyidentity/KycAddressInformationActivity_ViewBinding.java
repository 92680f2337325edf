/*
 * Binds the address-entry screen's toolbar, state layout, scroll view, subtitle, five input
 * layouts with their edit texts, the forward button and the country view onto a
 * KycAddressInformationActivity. The constructor looks each view up by id in the source view and
 * writes it into the activity's public fields. It also attaches a click listener on the forward
 * button that calls the activity's forwardClicked. unbind later reverses this: it nulls every
 * field it set and detaches the listener. It must run once per binding, after the constructor.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;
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

public final class KycAddressInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled in. unbind sets it to null, so a null value means
   * the bindings are already cleared.
   */
  public KycAddressInformationActivity target;

  /**
   * Keeps the raw forward-button view apart from target.buttonForward, so unbind can still detach
   * its listener after the activity's fields are nulled.
   */
  public View viewButtonForward;

  @UiThread
  public KycAddressInformationActivity_ViewBinding(final KycAddressInformationActivity target,
      View source) {
    // The base binding handles its own views from the same source before this class binds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent from the layout or the view has
    // another type. The quoted description only names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIndex, "field 'textViewIndex'", AppCompatTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.verifyIdentityStepThreeResidentalTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.verify_identity_step_three_residental_textView_subTitle, "field 'verifyIdentityStepThreeResidentalTextViewSubTitle'", AppCompatTextView.class);
    target.inputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
    target.inputLayoutCity = Utils.findRequiredViewAsType(source, R.id.inputLayoutCity, "field 'inputLayoutCity'", TextInputLayout.class);
    target.inputLayoutAddressLine1 = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddressLine1, "field 'inputLayoutAddressLine1'", TextInputLayout.class);
    target.inputLayoutAddressLine2 = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddressLine2, "field 'inputLayoutAddressLine2'", TextInputLayout.class);
    target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutPostalCode, "field 'inputLayoutPostalCode'", TextInputLayout.class);
    target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.editTextCountry, "field 'editTextCountry'", AppCompatEditText.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", AppCompatEditText.class);
    target.editTextAddressLine1 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine1, "field 'editTextAddressLine1'", AppCompatEditText.class);
    target.editTextAddressLine2 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine2, "field 'editTextAddressLine2'", AppCompatEditText.class);
    target.editTextPostalCode = Utils.findRequiredViewAsType(source, R.id.editTextPostalCode, "field 'editTextPostalCode'", AppCompatEditText.class);
    // The view is fetched untyped first because the same instance is both cast into the field and
    // given the click listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.button_forward, "field 'buttonForward' and method 'forwardClicked'");
    target.buttonForward = Utils.castView(view, R.id.button_forward, "field 'buttonForward'", DrawMeButton.class);
    viewButtonForward = view;
    // A DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not call forwardClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forwardClicked();
      }
    });
    // viewCountry is bound as a plain View, so no type check is applied to it.
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
  }

  @Override
  public void unbind() {
    KycAddressInformationActivity target = this.target;
    // A second unbind on the same binding throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that any later unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.stateLayout = null;
    target.scrollView = null;
    target.verifyIdentityStepThreeResidentalTextViewSubTitle = null;
    target.inputLayoutCountry = null;
    target.inputLayoutCity = null;
    target.inputLayoutAddressLine1 = null;
    target.inputLayoutAddressLine2 = null;
    target.inputLayoutPostalCode = null;
    target.editTextCountry = null;
    target.editTextCity = null;
    target.editTextAddressLine1 = null;
    target.editTextAddressLine2 = null;
    target.editTextPostalCode = null;
    target.buttonForward = null;
    target.viewCountry = null;

    // Removing the listener drops the anonymous listener's hold on the activity from the
    // still-live view.
    viewButtonForward.setOnClickListener(null);
    viewButtonForward = null;

    // The base class's cleanup runs only after this class has released its own fields and
    // listener.
    super.unbind();
  }
}
