/*
 * Connects UpdatePasswordActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, wires the Save button to onSaveClick and loads the success message
 * string. unbind later undoes this. It builds on BaseActivity_ViewBinding, whose constructor runs
 * first and whose unbind runs last.
 */
package com.quabevel.android.ui.settings.activity.updatepassword;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UpdatePasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the Save button.
   */
  public View viewSave;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_textView_subTitle, "field 'textViewSubTitle'", AppCompatTextView.class);
    target.textInputLayout_currentPassword = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_textInputLayout_currentPassword, "field 'textInputLayout_currentPassword'", TextInputLayout.class);
    target.textInputLayout_newPassword = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_textInputLayout_newPassword, "field 'textInputLayout_newPassword'", TextInputLayout.class);
    target.textInputLayout_newPasswordAgain = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_textInputLayout_newPasswordAgain, "field 'textInputLayout_newPasswordAgain'", TextInputLayout.class);
    target.editText_currentPassword = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_editText_currentPassword, "field 'editText_currentPassword'", TextInputEditText.class);
    target.editText_newPassword = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_editText_newPassword, "field 'editText_newPassword'", TextInputEditText.class);
    target.editText_newPasswordAgain = Utils.findRequiredViewAsType(source, R.id.activityUpdatePassword_editText_newPasswordAgain, "field 'editText_newPasswordAgain'", TextInputEditText.class);
    // The description text appears only in the exception message when the view is not found.
    view = Utils.findRequiredView(source, R.id.activityUpdatePassword_button_save, "method 'onSaveClick'");
    viewSave = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // Resolved through the source view's context.
    target.successMessage = res.getString(R.string.change_password_success_message);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is cleared first below, so a second unbind finds it null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.toolbar = null;
    target.textViewSubTitle = null;
    target.textInputLayout_currentPassword = null;
    target.textInputLayout_newPassword = null;
    target.textInputLayout_newPasswordAgain = null;
    target.editText_currentPassword = null;
    target.editText_newPassword = null;
    target.editText_newPasswordAgain = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // field is nulled.
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
