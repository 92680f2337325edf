/*
 * Connects ConfirmationStartActivity's annotated fields to its layout. The constructor finds each
 * view by id in source, casts it to the field's type, gives the button a debounced listener that
 * calls enterMyInfoClick, and loads four strings from resources. unbind undoes this by nulling the
 * view fields, removing the listener and clearing target, so a second call throws
 * IllegalStateException. The string fields are left as they are.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class ConfirmationStartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared.
   */
  public ConfirmationStartActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View viewEnterMyInfo;

  @UiThread
  public ConfirmationStartActivity_ViewBinding(final ConfirmationStartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityConfStart_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.activityConfStart_textView_info, "field 'textViewInfo'", AppCompatTextView.class);
    target.imageViewInfo = Utils.findRequiredViewAsType(source, R.id.activityConfStart_imageView_info, "field 'imageViewInfo'", AppCompatImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activityConfStart_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    // The button is both a field and a click target, so the view is fetched once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.activityConfStart_button_enterMyInfo, "field 'button' and method 'enterMyInfoClick'");
    target.button = Utils.castView(view, R.id.activityConfStart_button_enterMyInfo, "field 'button'", DrawMeButton.class);
    viewEnterMyInfo = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, which
    // keeps a double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyInfoClick();
      }
    });
    // Strings come from the resources of the view's own context.
    Resources res = source.getContext().getResources();
    target.identityTitle = res.getString(R.string.IDENTITY_CONFIRMATION);
    target.cardTitle = res.getString(R.string.CARD_CONFIRMATION);
    target.identityInfo = res.getString(R.string.confirmation_identity_start_message);
    target.cardInfo = res.getString(R.string.confirmation_card_start_message);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationStartActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewInfo = null;
    target.imageViewInfo = null;
    target.textViewTitle = null;
    target.button = null;

    viewEnterMyInfo.setOnClickListener(null);
    viewEnterMyInfo = null;
  }
}
