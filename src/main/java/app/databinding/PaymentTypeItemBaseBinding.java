/*
 * Holds the views of a payment-type list item as final fields that callers read directly: the
 * deposit button, the icon, the arrow container and several text views. A concrete binding locates
 * the views and hands them to the constructor, which stores the ones exposed below. This class
 * sets no values and adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class PaymentTypeItemBaseBinding extends ViewDataBinding {
    /**
     * Argument names differ from the fields they fill, so discountedPriceRootView, for instance,
     * becomes textViewDiscountedPrice. Because many parameters share AppCompatTextView, only their
     * position decides which view lands in which field.
     */
    public PaymentTypeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawMeButton buttonDepositView, AppCompatImageView imageViewIconView, AppCompatImageView itemPaymentTypeImageViewRightArrow, LinearLayout itemPaymentTypeLinearLayoutCommissionContainer, AppCompatTextView itemPaymentTypeTextViewSoon, RelativeLayout layoutArrowContainerView, AppCompatTextView textViewCommissionTextView, AppCompatTextView textViewDisabledReasonView, AppCompatTextView discountedPriceRootView, AppCompatTextView originalPriceView, AppCompatTextView textViewTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDeposit = buttonDepositView;
        this.imageViewIcon = imageViewIconView;
    this.layoutArrowContainer = layoutArrowContainerView;
    this.textViewCommissionText = textViewCommissionTextView;
    this.textViewDisabledReason = textViewDisabledReasonView;
    this.textViewDiscountedPrice = discountedPriceRootView;
    this.textViewTitle = textViewTitleView;
    }
    @NonNull
    public final DrawMeButton buttonDeposit;
    @NonNull
    public final AppCompatImageView imageViewIcon;
    @NonNull
    public final RelativeLayout layoutArrowContainer;
    @NonNull
    public final AppCompatTextView textViewCommissionText;
    @NonNull
    public final AppCompatTextView textViewDisabledReason;
    @NonNull
    public final AppCompatTextView textViewDiscountedPrice;
    @NonNull
    public final AppCompatTextView textViewTitle;
}
