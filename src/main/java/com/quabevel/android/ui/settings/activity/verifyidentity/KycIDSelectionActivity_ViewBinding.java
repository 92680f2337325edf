/*
 * Copies the toolbar, title, index, recycler view and forward button of KycIDSelectionActivity
 * from the layout into the activity's public fields. unbind nulls them again. No listeners are
 * attached here, so unbind has only fields to clear.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public class KycIDSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycIDSelectionActivity target;

  @UiThread
  public KycIDSelectionActivity_ViewBinding(KycIDSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type. The quoted text names
    // the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIndex, "field 'textViewIndex'", AppCompatTextView.class);
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.fragmentVerifyIdentityStepOne_recycler_select, "field 'recyclerSelect'", RecyclerView.class);
    target.buttonForward = Utils.findRequiredViewAsType(source, R.id.fragmentVerifyIdentityStepOne_button_forward, "field 'buttonForward'", DrawMeButton.class);
  }

  @Override
  public void unbind() {
    KycIDSelectionActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewIndex = null;
    target.recyclerSelect = null;
    target.buttonForward = null;

    super.unbind();
  }
}
