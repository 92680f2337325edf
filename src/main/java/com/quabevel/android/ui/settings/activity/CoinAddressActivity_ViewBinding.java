/*
 * Binds six views of the coin address screen into the activity's fields through required,
 * type-checked lookups. unbind clears those fields again before handing off to the base binding,
 * and no listeners are attached here.
 */
package com.quabevel.android.ui.settings.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.util.widget.CoinSelectView;
import com.rafakob.drawme.DrawMeButton;

public final class CoinAddressActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The bound activity. It is null after unbind, so a repeated unbind throws.
     */
    public CoinAddressActivity activity;

    @UiThread
    public CoinAddressActivity_ViewBinding(final CoinAddressActivity target, final View source) {
        super(target, source);
        activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewAddNewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddNewAddress, "field 'textViewAddNewAddress'", AppCompatTextView.class);
        target.coinSelectView = Utils.findRequiredViewAsType(source, R.id.coinSelectView, "field 'coinSelectView'", CoinSelectView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", ConstraintLayout.class);
        target.buttonAddNewCoinAddress = Utils.findRequiredViewAsType(source, R.id.buttonAddNewCoinAddress, "field 'buttonAddNewCoinAddress'", DrawMeButton.class);
        // As with the lookups above, an id missing from source or a view of another type throws at
        // bind time rather than leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityCoinAddress_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final CoinAddressActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Nulling the fields drops the activity's hold on the old views, so the activity must not
        // read them after unbind.
        target.toolbar = null;
        target.textViewAddNewAddress = null;
        target.coinSelectView = null;
        target.emptyLayout = null;
        target.buttonAddNewCoinAddress = null;
        target.recyclerView = null;

        super.unbind();
    }
}
