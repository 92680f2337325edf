/*
 * Holds typed references to the coin amount, price and title text views and the toolbar of the
 * coin detail layout, all set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class CoinDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textViewCoinAmount;
    @NonNull
    public final AppCompatTextView textViewPrice;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order is amount, price, title, toolbar; CoinDetailBinding fills them from slots 3,
     * 2, 1 and 0.
     */
    public CoinDetailBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, AppCompatTextView textViewCoinAmount, AppCompatTextView textViewPrice, AppCompatTextView textViewTitle, Toolbar toolbar) {
        super(_bindingComponent, root_, _localFieldCount);
        this.textViewCoinAmount = textViewCoinAmount;
        this.textViewPrice = textViewPrice;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

}
