/*
 * Wires SecondConfirmationActivity to its layout: the constructor looks up each required view
 * inside source, casts it to the field's type, attaches listeners that forward clicks and checkbox
 * changes to the activity's handler methods, and loads the string fields from the source view's
 * resources. Views that carry listeners are also kept in fields so unbind can detach those
 * listeners after clearing the activity's view fields. The base binding is set up first in the
 * constructor and released last in unbind.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public class SecondConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared at the start of unbind; null here marks the binding as
     * already released.
     */
    public SecondConfirmationActivity target;

    /**
     * Kept only so unbind can remove their listeners; the checkbox has no activity field of its
     * own and is reachable only through viewVerifyAddress.
     */
    public View viewSend;
    public View viewVerifyAddress;
    public View viewStartAgain;
    public View viewInfo;

    @UiThread
    public SecondConfirmationActivity_ViewBinding(SecondConfirmationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_textView_subTitle, "field 'textViewSubTitle'", AppCompatTextView.class);
        target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_textView_index, "field 'textViewIndex'", AppCompatTextView.class);
        target.textViewCheckMessage = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_textView_checkMessage, "field 'textViewCheckMessage'", AppCompatTextView.class);
        target.imageViewFirst = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_imageView_selectedImage, "field 'imageViewFirst'", AppCompatImageView.class);
        // The send button is looked up once and used both as the sendButton field and as the
        // holder of the click listener, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.activitySecondConf_button_send, "field 'sendButton' and method 'onSendClick'");
        target.sendButton = Utils.castView(view, R.id.activitySecondConf_button_send, "field 'sendButton'", DrawMeButton.class);
        viewSend = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onSendClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        target.linearLayoutCardContainer = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_linearLayout_cardConfContainer, "field 'linearLayoutCardContainer'", LinearLayout.class);
        target.editTextFirst4 = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_editText_first4, "field 'editTextFirst4'", AppCompatEditText.class);
        target.editTextSecond2 = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_editText_second2, "field 'editTextSecond2'", AppCompatEditText.class);
        target.editTextLast4 = Utils.findRequiredViewAsType(source, R.id.activitySecondConf_editText_last4, "field 'editTextLast4'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.activitySecondConf_checkBox_verifyAddress, "method 'onCheckChange'");
        viewVerifyAddress = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChange(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activitySecondConf_textView_startAgain, "method 'onStartAgainClick'");
        viewStartAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartAgainClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activitySecondConf_imageView_info, "method 'onInfoClick'");
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });

        // The strings come from the source view's context resources, using the same ids as the
        // activity's @BindString annotations.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.identityConfTitle = res.getString(R.string.identity_confirmation_title);
        target.identityCheckMessage = res.getString(R.string.identity_confirmation_check_message);
        target.cardConfTitle = res.getString(R.string.card_second_confirmation_title);
        target.cardCheckMessage = res.getString(R.string.card_confirmation_check_message);
        target.cardConfInfo = res.getString(R.string.card_confirmation_info);
    }

    @Override
    public void unbind() {

        SecondConfirmationActivity target = this.target;
        // Clearing target before resetting the fields makes a second unbind fail with this
        // exception instead of working on nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;
        target.textViewTitle = null;
        target.textViewSubTitle = null;
        target.textViewIndex = null;
        target.textViewCheckMessage = null;
        target.imageViewFirst = null;
        target.sendButton = null;
        target.linearLayoutCardContainer = null;
        target.editTextFirst4 = null;
        target.editTextSecond2 = null;
        target.editTextLast4 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbinding.
        viewSend.setOnClickListener(null);
        viewSend = null;
        ((CompoundButton) viewVerifyAddress).setOnCheckedChangeListener(null);
        viewVerifyAddress = null;
        viewStartAgain.setOnClickListener(null);
        viewStartAgain = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;

        // Base bindings are released after this class's own, the reverse of the constructor order.
        super.unbind();
    }
}
