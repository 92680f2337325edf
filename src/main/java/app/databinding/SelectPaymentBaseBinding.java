package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.base.cv.QuabevelEditTextInputLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

/**
 * Abstract base for the payment selection screen binding; SelectPaymentBinding supplies the mapped
 * views in this parameter order.
 */
public abstract class SelectPaymentBaseBinding extends ViewDataBinding {
    public SelectPaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawMeButton buttonPromotionApply, AppCompatCheckBox checkBoxVerifyAddress, QuabevelEditTextInputLayout destinationTagLayout, AppCompatEditText promotionCodeEditText, QuabevelEditTextInputLayout walletAddressLayout, LinearLayout qrContainer, AppCompatTextView couponAppliedText, AppCompatTextView promotionRemoveText, AppCompatTextView verifyAddressText, AppCompatTextView walletAddressTitleText, DrawMeButton buttonAllSavedAddresses, DrawMeButton buttonNextPayment, PaymentToolbarView paymentToolbar, LinearLayout promotionLayoutContainer) {
        // Only the component, root and local field count reach ViewDataBinding; the view arguments
        // are not kept as fields here.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
