/*
 * Exposes the views of a payment-selection screen as final fields: wallet-address entry, address
 * verification, the promotion-code section, the toolbar and the navigation buttons. A concrete
 * binding finds each view and hands it to the constructor, which stores all fourteen. This class
 * sets no values and adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.base.cv.QuabevelEditTextInputLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

public abstract class SelectPaymentBaseBinding extends ViewDataBinding {
    /**
     * Views are matched by position only. Several parameters share a type (three DrawMeButtons,
     * two QuabevelEditTextInputLayouts, four AppCompatTextViews), so swapping two of the same type
     * still compiles but wires the wrong view to a field.
     */
    public SelectPaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawMeButton buttonPromotionApply, AppCompatCheckBox checkBoxVerifyAddress, QuabevelEditTextInputLayout destinationTagLayout, AppCompatEditText promotionCodeEditText, QuabevelEditTextInputLayout walletAddressLayout, LinearLayout qrContainer, AppCompatTextView couponAppliedText, AppCompatTextView promotionRemoveText, AppCompatTextView verifyAddressText, AppCompatTextView walletAddressTitleText, DrawMeButton buttonAllSavedAddresses, DrawMeButton buttonNextPayment, PaymentToolbarView paymentToolbar, LinearLayout promotionLayoutContainer) {
        // The local field count is forwarded unchanged; the shown subclass passes 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPromotionApply = buttonPromotionApply;
        this.checkBoxVerifyAddress = checkBoxVerifyAddress;
        this.destinationTagLayout = destinationTagLayout;
        this.promotionCodeEditText = promotionCodeEditText;
        this.walletAddressLayout = walletAddressLayout;
        this.qrContainer = qrContainer;
        this.couponAppliedText = couponAppliedText;
        this.promotionRemoveText = promotionRemoveText;
        this.verifyAddressText = verifyAddressText;
        this.walletAddressTitleText = walletAddressTitleText;
        this.buttonAllSavedAddresses = buttonAllSavedAddresses;
        this.buttonNextPayment = buttonNextPayment;
        this.paymentToolbar = paymentToolbar;
        this.promotionLayoutContainer = promotionLayoutContainer;
    }
    /**
     * Each field is final and assigned once in the constructor, so it stays tied to the single
     * inflated layout for the life of the binding.
     */
    @NonNull
    public final DrawMeButton buttonPromotionApply;
    @NonNull
    public final AppCompatCheckBox checkBoxVerifyAddress;
    @NonNull
    public final QuabevelEditTextInputLayout destinationTagLayout;
    @NonNull
    public final AppCompatEditText promotionCodeEditText;
    @NonNull
    public final QuabevelEditTextInputLayout walletAddressLayout;
    @NonNull
    public final LinearLayout qrContainer;
    @NonNull
    public final AppCompatTextView couponAppliedText;
    @NonNull
    public final AppCompatTextView promotionRemoveText;
    @NonNull
    public final AppCompatTextView verifyAddressText;
    @NonNull
    public final AppCompatTextView walletAddressTitleText;
    @NonNull
    public final DrawMeButton buttonAllSavedAddresses;
    @NonNull
    public final DrawMeButton buttonNextPayment;
    @NonNull
    public final PaymentToolbarView paymentToolbar;
    @NonNull
    public final LinearLayout promotionLayoutContainer;

}
