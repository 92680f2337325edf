/*
 * Binds the update-coin-address screen to its activity. Fourteen views go into the activity's
 * fields, and three of them also get listeners that forward a checkbox change, an update tap and a
 * QR-area tap to the activity. Three strings are also read from the source view's resources.
 * unbind clears the view fields, detaches the three listeners through views kept on this binding,
 * then defers to the base binding. Binding runs on the UI thread and may be undone only once.
 */
package com.quabevel.android.ui.settings.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.util.widget.CoinSelectView;
import com.rafakob.drawme.DrawMeButton;

public final class UpdateCoinAddressActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The bound activity. Its null state marks the binding as released.
     */
    public UpdateCoinAddressActivity activity;

    /**
     * unbind nulls the activity's typed fields before removing listeners, so these untyped copies
     * are how it still reaches the three views.
     */
    public View verifyCheckBoxView;
    public View updateButtonView;
    public View qrContainerView;

    @UiThread
    public UpdateCoinAddressActivity_ViewBinding(final UpdateCoinAddressActivity target, final View source) {
        super(target, source);
        activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityUpdateCoinAddress_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.activityUpdateCoinAddress_textView_title, "field 'toolbarTitle'", AppCompatTextView.class);
        target.coinSelectView = Utils.findRequiredViewAsType(source, R.id.coinSelectView, "field 'coinSelectView'", CoinSelectView.class);
        target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutWalletName, "field 'inputLayoutName'", TextInputLayout.class);
        target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.inputLayoutWalletAddress, "field 'inputLayoutAddress'", TextInputLayout.class);
        target.inputLayoutDestinationTag = Utils.findRequiredViewAsType(source, R.id.inputLayoutDestinationTag, "field 'inputLayoutDestinationTag'", TextInputLayout.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextWalletName, "field 'editTextName'", AppCompatEditText.class);
        target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextWalletAddress, "field 'editTextAddress'", AppCompatEditText.class);
        target.editTextDestinationTag = Utils.findRequiredViewAsType(source, R.id.editTextDestinationTag, "field 'editTextDestinationTag'", AppCompatEditText.class);
        // The checkbox is looked up once, cast to AppCompatCheckBox for the activity's field, and
        // kept raw on this binding for unbind.
        final View checkBoxView = Utils.findRequiredView(source, R.id.activityUpdateCoinAddress_checkBox_verifyAddress, "field 'checkBoxVerify' and method 'onVerifyChecked'");
        target.checkBoxVerify = Utils.castView(checkBoxView, R.id.activityUpdateCoinAddress_checkBox_verifyAddress, "field 'checkBoxVerify'", AppCompatCheckBox.class);
        verifyCheckBoxView = checkBoxView;
        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
                target.onVerifyChecked(isChecked);
            }
        });
        target.textViewVerifyInfo = Utils.findRequiredViewAsType(source, R.id.activityUpdateCoinAddress_textView_verifyAddress, "field 'textViewVerifyInfo'", AppCompatTextView.class);
        final View updateButton = Utils.findRequiredView(source, R.id.activityUpdateCoinAddress_button_update, "field 'updateButton' and method 'onUpdateOrCreateClick'");
        target.updateButton = Utils.castView(updateButton, R.id.activityUpdateCoinAddress_button_update, "field 'updateButton'", DrawMeButton.class);
        updateButtonView = updateButton;
        // Debounced, so rapid repeated taps reach onUpdateOrCreateClick once per main-thread pass
        // instead of once per tap.
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onUpdateOrCreateClick();
            }
        });
        // The whole QR container is the tap target for onScanQRClick, and it is also kept on the
        // activity typed as a LinearLayout.
        final View qrContainer = Utils.findRequiredView(source, R.id.activityUpdateCoinAddress_lineaLayout_qrContainer, "field 'linearLayoutQRContainer' and method 'onScanQRClick'");
        target.linearLayoutQRContainer = Utils.castView(qrContainer, R.id.activityUpdateCoinAddress_lineaLayout_qrContainer, "field 'linearLayoutQRContainer'", LinearLayout.class);
        qrContainerView = qrContainer;
        qrContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onScanQRClick();
            }
        });
        target.layoutDestinationTag = Utils.findRequiredViewAsType(source, R.id.layoutDestinationTag, "field 'layoutDestinationTag'", LinearLayout.class);
        // The strings are resolved once, from the source view's context, so they reflect that
        // context's configuration at bind time. unbind leaves them set.
        Resources resources = source.getContext().getResources();
        target.checkAddressText = resources.getString(R.string.buy_coin_enter_address_check);
        // The two formatter strings are stored unformatted, exactly as read from resources.
        target.coinAddressFormatter = resources.getString(R.string.coin_address_formatter);
        target.pageTitleFormatter = resources.getString(R.string.Enter_coin_adress_formatter);
    }

    @Override
    public void unbind() {
        final UpdateCoinAddressActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling activity first makes a later unbind call throw instead of clearing the fields
        // twice.
        activity = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.coinSelectView = null;
        target.inputLayoutName = null;
        target.inputLayoutAddress = null;
        target.inputLayoutDestinationTag = null;
        target.editTextName = null;
        target.editTextAddress = null;
        target.editTextDestinationTag = null;
        target.checkBoxVerify = null;
        target.textViewVerifyInfo = null;
        target.updateButton = null;
        target.linearLayoutQRContainer = null;
        target.layoutDestinationTag = null;

        ((CompoundButton) verifyCheckBoxView).setOnCheckedChangeListener(null);
        verifyCheckBoxView = null;

        updateButtonView.setOnClickListener(null);
        updateButtonView = null;

        qrContainerView.setOnClickListener(null);
        qrContainerView = null;

        // The base binding is released last, once all screen-specific references are cleared.
        super.unbind();
    }
}
