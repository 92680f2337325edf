/*
 * Binds MainActivity's views and tab click handlers from the inflated layout, and undoes both. The
 * constructor looks up each required view under source, writes it into the target's fields and
 * wires the five tab containers to target.onTabClick. unbind must be called once afterwards to
 * null those fields and remove the listeners, after which the binding no longer holds the target.
 */
package com.quabevel.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.base.cv.NoSwipePager;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    public MainActivity target;

    /**
     * Tab containers kept only so unbind can remove the click listeners set on them.
     */
    public View transactionsTabView;
    public View balancesTabView;
    public View buyTabView;
    public View chatTabView;
    public View settingsTabView;

    @UiThread
    public MainActivity_ViewBinding (MainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted string names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activityMain_viewPager, "field 'viewPager'", NoSwipePager.class);
        target.imageViewTransactions = Utils.findRequiredViewAsType(source, R.id.activityMain_imageView_transactions, "field 'imageViewTransactions'", AppCompatImageView.class);
        target.imageViewBuy = Utils.findRequiredViewAsType(source, R.id.activityMain_imageView_buy, "field 'imageViewBuy'", AppCompatImageView.class);
        target.imageViewSettings = Utils.findRequiredViewAsType(source, R.id.activityMain_imageView_settings, "field 'imageViewSettings'", AppCompatImageView.class);
        target.imageViewBalances = Utils.findRequiredViewAsType(source, R.id.activityMain_imageView_balances, "field 'imageViewBalances'", AppCompatImageView.class);
        target.imageViewChat = Utils.findRequiredViewAsType(source, R.id.activityMain_imageView_chat, "field 'imageViewChat'", AppCompatImageView.class);
        target.textViewBuy = Utils.findRequiredViewAsType(source, R.id.activityMain_textView_buy, "field 'textViewBuy'", AppCompatTextView.class);
        target.textViewSettings = Utils.findRequiredViewAsType(source, R.id.activityMain_textView_settings, "field 'textViewSettings'", AppCompatTextView.class);
        target.textViewTransactions = Utils.findRequiredViewAsType(source, R.id.activityMain_textView_transactions, "field 'textViewTransactions'", AppCompatTextView.class);
        target.textViewBalances = Utils.findRequiredViewAsType(source, R.id.activityMain_textView_balances, "field 'textViewBalances'", AppCompatTextView.class);
        target.textViewChant = Utils.findRequiredViewAsType(source, R.id.activityMain_textView_chat, "field 'textViewChant'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.activityMain_linearLayout_transactions, "method 'onTabClick'");
        transactionsTabView = view;
        // DebouncingOnClickListener drops a further click that arrives before the current one has
        // been handled, so a quick double tap selects a tab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onTabClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityMain_linearLayout_balances, "method 'onTabClick'");
        balancesTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onTabClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityMain_linearLayout_buy, "method 'onTabClick'");
        buyTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onTabClick(v);
            }
        });

        // Chat is bound for clicks only and is not part of tabViews, since it has no pager page.
        view = Utils.findRequiredView(source, R.id.activityMain_linearLayout_chat, "method 'onTabClick'");
        chatTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onTabClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityMain_linearLayout_settings, "method 'onTabClick'");
        settingsTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onTabClick(v);
            }
        });

        // Same four containers as the click bindings, in pager order, so indexes match the pages
        // setupViewPager adds; listFilteringNull drops any null entry.
        target.tabViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activityMain_linearLayout_transactions, "field 'tabViews'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activityMain_linearLayout_balances, "field 'tabViews'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activityMain_linearLayout_buy, "field 'tabViews'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activityMain_linearLayout_settings, "field 'tabViews'", LinearLayout.class));
    }

    @Override
    public void unbind () {
        MainActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity reads null, so any view access on it must
        // not happen past unbind.
        target.viewPager = null;
        target.imageViewTransactions = null;
        target.imageViewBuy = null;
        target.imageViewSettings = null;
        target.imageViewBalances = null;
        target.imageViewChat = null;
        target.textViewBuy = null;
        target.textViewSettings = null;
        target.textViewTransactions = null;
        target.textViewBalances = null;
        target.textViewChant = null;
        target.tabViews = null;

        // Listeners are removed before the references are dropped, since the views would otherwise
        // still call into the activity.
        transactionsTabView.setOnClickListener(null);
        transactionsTabView = null;
        balancesTabView.setOnClickListener(null);
        balancesTabView = null;
        buyTabView.setOnClickListener(null);
        buyTabView = null;
        chatTabView.setOnClickListener(null);
        chatTabView = null;
        settingsTabView.setOnClickListener(null);
        settingsTabView = null;

        // The base binding clears its own fields last.
        super.unbind();
    }
}
