/*
 * Binds FirstConfirmationActivity's fields on top of BaseActivity_ViewBinding, whose constructor
 * runs first. Eleven views are found by id and cast to their field types. Three views get
 * debounced listeners that call infoClick, takePhotoClick and uploadPhotoClick, and four strings
 * are read from resources. unbind clears target, nulls the view fields and detaches the three
 * listeners before calling super.unbind. A second call throws IllegalStateException.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class FirstConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This binding's own reference to the activity. It is nulled in unbind so a repeat call is
   * detected.
   */
  public FirstConfirmationActivity target;

  /**
   * viewInfo, viewTakePhoto and viewUploadPhoto are kept only so unbind can remove their
   * listeners.
   */
  public View viewInfo;

  public View viewTakePhoto;

  public View viewUploadPhoto;

  @UiThread
  public FirstConfirmationActivity_ViewBinding(final FirstConfirmationActivity target,
      View source) {
    // The base binding runs before this class's fields are bound, and its unbind runs after they
    // are cleared.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from activity_first_confirmation or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_textView_subTitle, "field 'textViewSubTitle'", AppCompatTextView.class);
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_textView_index, "field 'textViewIndex'", AppCompatTextView.class);
    target.relativeLayoutConfirmedCards = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_relativeLayout_confirmedCards, "field 'relativeLayoutConfirmedCards'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_recyclerView_confirmedCards, "field 'recyclerView'", RecyclerView.class);
    target.linearLayoutEmptyUnfirmedCards = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_linearLayout_emptyConfirmedCards, "field 'linearLayoutEmptyUnfirmedCards'", LinearLayout.class);
    target.textViewEmptyCard = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_textView_emptyUnconfirmedCard, "field 'textViewEmptyCard'", AppCompatTextView.class);
    target.requestLetterContent = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_sample_request_letter_content, "field 'requestLetterContent'", AppCompatTextView.class);
    target.requestLetterUserName = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_sample_request_letter_user_name, "field 'requestLetterUserName'", AppCompatTextView.class);
    target.requestLetterDate = Utils.findRequiredViewAsType(source, R.id.activityFirstConf_sample_request_letter_date, "field 'requestLetterDate'", AppCompatTextView.class);
    // These three views are click targets only, with no matching activity field, so they are
    // fetched without a cast.
    view = Utils.findRequiredView(source, R.id.activityFirstConf_imageView_1_info, "method 'infoClick'");
    viewInfo = view;
    // The debounced listener ignores clicks in quick succession, so a double tap cannot open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityFirstConf_button_takePhoto, "method 'takePhotoClick'");
    viewTakePhoto = view;
    // A quick double tap cannot start two permission requests or two camera captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityFirstConf_textView_uploadPhoto, "method 'uploadPhotoClick'");
    viewUploadPhoto = view;
    // A quick double tap cannot open the gallery picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPhotoClick();
      }
    });

    // Strings are read from the resources of the view's context.
    Resources res = source.getContext().getResources();
    target.identityConfTitle = res.getString(R.string.identity_confirmation_title);
    target.identityConfInfo = res.getString(R.string.identity_confirmation_info);
    target.cardConfTitle = res.getString(R.string.card_confirmation_title);
    target.emptyCardsString = res.getString(R.string.createnew_card_empty_info_text);
  }

  @Override
  public void unbind() {
    FirstConfirmationActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewSubTitle = null;
    target.textViewIndex = null;
    target.relativeLayoutConfirmedCards = null;
    target.recyclerView = null;
    target.linearLayoutEmptyUnfirmedCards = null;
    target.textViewEmptyCard = null;
    target.requestLetterContent = null;
    target.requestLetterUserName = null;
    target.requestLetterDate = null;

    // Listeners are removed so the detached views no longer hold references back to the activity.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewUploadPhoto.setOnClickListener(null);
    viewUploadPhoto = null;

    // Base bindings are released last, in reverse order of the constructor.
    super.unbind();
  }
}
