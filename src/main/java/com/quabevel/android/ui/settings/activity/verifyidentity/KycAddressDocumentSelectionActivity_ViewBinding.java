/*
 * Connects KycAddressDocumentSelectionActivity to its layout. The constructor looks up the
 * toolbar, title texts, document-type input and forward button by id, stores them in the
 * activity's fields and wires the forward button to forwardClicked. unbind clears the same fields
 * and detaches the listener. BaseActivity_ViewBinding does its own binding first and its own
 * unbind last.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.base.cv.QuabevelEditTextInputLayout;
import com.rafakob.drawme.DrawMeButton;

public final class KycAddressDocumentSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycAddressDocumentSelectionActivity target;

  /**
   * The same view as the forward button field, kept here so unbind can still detach its listener
   * after the activity field is nulled.
   */
  public View viewForward;

  @UiThread
  public KycAddressDocumentSelectionActivity_ViewBinding(final KycAddressDocumentSelectionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIndex, "field 'textViewIndex'", AppCompatTextView.class);
    target.fragmentVerifyIdentityStepFiveTextViewTitle = Utils.findRequiredViewAsType(source, R.id.fragmentVerifyIdentityStepFive_textView_title, "field 'fragmentVerifyIdentityStepFiveTextViewTitle'", AppCompatTextView.class);
    target.fragmentVerifyIdentityStepFiveTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.fragmentVerifyIdentityStepFive_textView_subtitle, "field 'fragmentVerifyIdentityStepFiveTextViewSubtitle'", AppCompatTextView.class);
    target.quabevelStepFiveSelectDocumentType = Utils.findRequiredViewAsType(source, R.id.quabevel_step_five_select_document_type, "field 'quabevelStepFiveSelectDocumentType'", QuabevelEditTextInputLayout.class);
    // One view serves both as a field and as the click source: it is found once, then cast to
    // DrawMeButton for the field.
    view = Utils.findRequiredView(source, R.id.fragmentVerifyIdentityStepFive_button_forward, "field 'fragmentVerifyIdentityStepFiveButtonForward' and method 'forwardClicked'");
    target.fragmentVerifyIdentityStepFiveButtonForward = Utils.castView(view, R.id.fragmentVerifyIdentityStepFive_button_forward, "field 'fragmentVerifyIdentityStepFiveButtonForward'", DrawMeButton.class);
    viewForward = view;
    // Debounced, so rapid repeat taps on forward call forwardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forwardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KycAddressDocumentSelectionActivity target = this.target;
    // target is nulled first, so any second unbind call ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.fragmentVerifyIdentityStepFiveTextViewTitle = null;
    target.fragmentVerifyIdentityStepFiveTextViewSubtitle = null;
    target.quabevelStepFiveSelectDocumentType = null;
    target.fragmentVerifyIdentityStepFiveButtonForward = null;

    viewForward.setOnClickListener(null);
    viewForward = null;

    super.unbind();
  }
}
