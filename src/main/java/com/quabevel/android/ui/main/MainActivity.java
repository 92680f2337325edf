/*
 * Hosts the main screen: a four-page pager with swiping turned off, moved only by the bottom tab
 * bar, plus a chat tab that opens a support conversation instead of a page. On start,
 * initializeUIComponents reads the requested tab index from the intent, sets one-shot flags for
 * it, builds the pager and then loads the stored profile, which onCreate uses to decide whether to
 * show a consent sheet. Tab clicks go through selectTab, which moves the pager and repaints icons
 * and labels. The page-change listener then notifies the shown page's fragment through its
 * callback interface, and tells the buy coin fragment whether it was shown or hidden. Fragments
 * query this activity through StateQueries to learn which tab was asked for at start and whether
 * buy coin is current.
 */
package com.quabevel.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.base.cv.NoSwipePager;
import com.quabevel.android.model.MainPageTabs;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus;
import com.quabevel.android.ui.buycoin.fragment.CoinListFragment;
import com.quabevel.android.ui.settings.SettingsFragment;
import com.quabevel.android.ui.transaction.TransactionFragment;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.TrackingManager;

import app.balances.BalancesFragment;
import app.main.MainPagerAdapter;
import app.main.adapter.MarketingConsentBottomSheet;
import app.main.callback.Clearable;
import app.main.callback.Navigable;
import app.main.callback.Refreshable;
import app.main.callback.Selectable;
import app.main.callback.StateQueries;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements HasSupportFragmentInjector, StateQueries {
    /**
     * Order here is transactions, balances, buy, settings, the same order setupViewPager adds
     * pages, so tabViews.get(i) is the tab for pager page i; chat is left out because it has no
     * page.
     */
    @BindViews({R.id.activityMain_linearLayout_transactions, R.id.activityMain_linearLayout_balances,
            R.id.activityMain_linearLayout_buy, R.id.activityMain_linearLayout_settings})
    public List<LinearLayout> tabViews;
    @BindView(R.id.activityMain_viewPager)
    public NoSwipePager viewPager;
    @BindView(R.id.activityMain_imageView_transactions)
    public AppCompatImageView imageViewTransactions;
    @BindView(R.id.activityMain_imageView_buy)
    public AppCompatImageView imageViewBuy;
    @BindView(R.id.activityMain_imageView_settings)
    public AppCompatImageView imageViewSettings;
    @BindView(R.id.activityMain_imageView_balances)
    public AppCompatImageView imageViewBalances;
    @BindView(R.id.activityMain_imageView_chat)
    public AppCompatImageView imageViewChat;
    @BindView(R.id.activityMain_textView_transactions)
    public AppCompatTextView textViewTransactions;
    @BindView(R.id.activityMain_textView_buy)
    public AppCompatTextView textViewBuy;
    @BindView(R.id.activityMain_textView_balances)
    public AppCompatTextView textViewBalances;
    @BindView(R.id.activityMain_textView_settings)
    public AppCompatTextView textViewSettings;
    @BindView(R.id.activityMain_textView_chat)
    public AppCompatTextView textViewChant;

    /**
     * One-shot flags derived from the start index. Each query method clears its flag, so only
     * the first query after start sees true.
     */
    public boolean pendingTransactionsTab = false;
    public boolean pendingBalancesTab = false;
    public boolean pendingSettingsTab = false;
    /**
     * Tab to select first: stays the buy coin index when the intent has no extras, but becomes 0
     * when extras exist without EXTRA_INIT_INDEX. It is used as an index into tabViews, so it must
     * be 0 to 3.
     */
    public int initIndex = MainPageTabs.BUY_COIN.getIndex();

    /**
     * Page fragments taken from the adapter once in setupViewPager, each typed by the callback it
     * is driven through; the casts there throw ClassCastException if a page fragment does not
     * implement its interface.
     */
    public MainPagerAdapter pagerAdapter;
    public Clearable transactionsFragment;
    public Refreshable balancesFragment;
    public Selectable settingsFragment;
    public Navigable buyCoinFragment;

    /**
     * Loaded after the pager is built, so it is still null while setupViewPager selects the first
     * tab; onCreate reads it to decide on the consent sheet.
     */
    public ProfileSummary profile;

    /**
     * Dagger injector handed to this activity's fragments through supportFragmentInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity already in the task, so the main
     * screen starts as the root of a fresh task. Without an extra, initIndex keeps its buy coin
     * default and no pending flag is set.
     */
    public static Intent newIntent (Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Creates an intent that opens the main screen on the given tab index.
     *
     * @param context
     * @param initIndex
     * @return
     */
    public static Intent newIntentWithIndex (Context context, int initIndex) {
        // EXTRA_INIT_INDEX is read back in initializeUIComponents; the value must be a pager index
        // from 0 to 3, or the tabViews lookup in setupViewPager throws.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_INIT_INDEX", initIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector () {
        return fragmentInjector;
    }

    /**
     * Left empty, so progress requests on this screen show nothing.
     */
    @Override
    public void showProgress () {

    }

    @Override
    public void dismissProgress () {

    }

    /**
     * The three StateQueries answers map flags to tabs: hasNext reports the settings flag,
     * hasPrevious the balances flag and isRefreshing the transactions flag.
     */
    @Override
    public boolean hasNext () {
        if (!pendingSettingsTab) return false;
        pendingSettingsTab = false;
        return true;
    }

    @Override
    public boolean hasPrevious () {
        if (!pendingBalancesTab) return false;
        pendingBalancesTab = false;
        return true;
    }

    @Override
    public boolean isRefreshing () {
        if (!pendingTransactionsTab) return false;
        pendingTransactionsTab = false;
        return true;
    }

    @Override
    public void initializeUIComponents () {

        // Example: an intent from newIntentWithIndex with the balances index sets only
        // pendingBalancesTab, so the first hasPrevious call returns true and every later query
        // returns false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initIndex = bundle.getInt("EXTRA_INIT_INDEX", 0);
            pendingTransactionsTab = (initIndex == MainPageTabs.TRANSACTIONS.getIndex());
            pendingBalancesTab = (initIndex == MainPageTabs.BALANCES.getIndex());
            MainPageTabs.BUY_COIN.getIndex();
            pendingSettingsTab = (initIndex == MainPageTabs.SETTINGS.getIndex());
        }

        // Builds the pager and selects the first tab before profile is loaded, so on a first run
        // the tracking inside that initial selectTab call is skipped.
        setupViewPager();

        profile = UserPrefUtil.getProfile();
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires profile to be set by this point. The sheet is non-cancelable, so back and
        // outside touches do not close it; it is shown without a tag.
        if (profile.getMarketingConsentStatus() == MarketingConsentStatus.MUST_ASK) {
            // prompt user to give consent
            DialogFragment bottomSheet = MarketingConsentBottomSheet.newInstance();
            bottomSheet.setCancelable(false);
            bottomSheet.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onResume () {
        super.onResume();

        // This compares the pager's current item, so onTabUnselected is called on resume only
        // when a page other than buy coin is showing.
        if (viewPager.getCurrentItem() != MainPageTabs.BUY_COIN.getIndex()) {
            buyCoinFragment.onTabUnselected();
        }
    }

    @OnClick({R.id.activityMain_linearLayout_transactions, R.id.activityMain_linearLayout_balances,
            R.id.activityMain_linearLayout_buy, R.id.activityMain_linearLayout_chat, R.id.activityMain_linearLayout_settings})
    public void onTabClick (View view) {
        // Every bound tab, chat included, is handled by selectTab; setupViewPager also calls this
        // with a tabViews entry to pick the first tab.
        selectTab(view);
    }

    @Override
    public boolean isSelected () {
        // Compares the live pager item rather than a stored flag, so it is true only while the buy
        // coin page is current.
        return viewPager.getCurrentItem() == MainPageTabs.BUY_COIN.getIndex();
    }

    public final void selectTab (View view) {
        // Each page case moves the pager, then repaints all five icons and labels so only the
        // chosen tab is sky blue and the others cool grey; an id not listed falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.activityMain_linearLayout_transactions: {
                // When the page actually changes, this fires onPageSelected, which notifies the
                // fragments; the repainting below runs either way.
                viewPager.setCurrentItem(MainPageTabs.TRANSACTIONS.getIndex());
                imageViewBuy.setImageResource(R.drawable.icon_buy_unselected);
                imageViewTransactions.setImageResource(R.drawable.icon_transaction_selected);
                imageViewSettings.setImageResource(R.drawable.icon_settings);
                imageViewBalances.setImageResource(R.drawable.ic_balances_unselected);
                imageViewChat.setImageResource(R.drawable.ic_chat_unselected);

                textViewBuy.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewTransactions.setTextColor(ContextCompat.getColor(this, R.color.sky_blue));
                textViewSettings.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewBalances.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewChant.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));

                // Tracking is skipped while profile is null, as during the first selection made
                // from setupViewPager.
                if (profile != null)
                    TrackingManager.trackMyTransactionButtonClick(this, profile);
                break;
            }
            case R.id.activityMain_linearLayout_balances: {
                viewPager.setCurrentItem(MainPageTabs.BALANCES.getIndex());
                imageViewBuy.setImageResource(R.drawable.icon_buy_unselected);
                imageViewTransactions.setImageResource(R.drawable.icon_transaction);
                imageViewSettings.setImageResource(R.drawable.icon_settings);
                imageViewBalances.setImageResource(R.drawable.ic_balances);
                imageViewChat.setImageResource(R.drawable.ic_chat_unselected);

                textViewBuy.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewTransactions.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewSettings.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewBalances.setTextColor(ContextCompat.getColor(this, R.color.sky_blue));
                textViewChant.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));

                break;
            }
            case R.id.activityMain_linearLayout_buy: {
                viewPager.setCurrentItem(MainPageTabs.BUY_COIN.getIndex());
                imageViewBuy.setImageResource(R.drawable.icon_buy);
                imageViewTransactions.setImageResource(R.drawable.icon_transaction);
                imageViewSettings.setImageResource(R.drawable.icon_settings);
                imageViewBalances.setImageResource(R.drawable.ic_balances_unselected);
                imageViewChat.setImageResource(R.drawable.ic_chat_unselected);

                textViewBuy.setTextColor(ContextCompat.getColor(this, R.color.sky_blue));
                textViewTransactions.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewSettings.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewBalances.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewChant.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                break;
            }
            case R.id.activityMain_linearLayout_chat: {
                // Chat only opens a support conversation; pager, icons and labels stay as they
                // were, so the previous tab remains highlighted.
                QuabevelSupport.startConversation();
                break;
            }
            case R.id.activityMain_linearLayout_settings: {
                viewPager.setCurrentItem(MainPageTabs.SETTINGS.getIndex());
                imageViewBuy.setImageResource(R.drawable.icon_buy_unselected);
                imageViewTransactions.setImageResource(R.drawable.icon_transaction);
                imageViewSettings.setImageResource(R.drawable.icon_settings_selected);
                imageViewBalances.setImageResource(R.drawable.ic_balances_unselected);
                imageViewChat.setImageResource(R.drawable.ic_chat_unselected);

                textViewBuy.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewTransactions.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewSettings.setTextColor(ContextCompat.getColor(this, R.color.sky_blue));
                textViewBalances.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));
                textViewChant.setTextColor(ContextCompat.getColor(this, R.color.cool_grey));

                if (profile != null)
                    TrackingManager.trackSettingsButtonClick(this, profile);
                break;
            }
        }
    }

    public final void setupViewPager () {

        // Swiping is off so pages change only through selectTab; an offscreen limit of 4 with four
        // pages keeps every page retained instead of destroyed when it is not adjacent to the
        // current one.
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Add order fixes the positions 0 to 3 that onPageSelected switches on and that tabViews
        // and the pending flags refer to.
        pagerAdapter.addFragment(TransactionFragment.newInstance());
        pagerAdapter.addFragment(BalancesFragment.newInstance());
        pagerAdapter.addFragment(CoinListFragment.newInstance());
        pagerAdapter.addFragment(SettingsFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);

        // assign fragment references
        transactionsFragment = (Clearable) pagerAdapter.getItem(MainPageTabs.TRANSACTIONS.getIndex());
        balancesFragment = (Refreshable) pagerAdapter.getItem(MainPageTabs.BALANCES.getIndex());
        buyCoinFragment = (Navigable) pagerAdapter.getItem(MainPageTabs.BUY_COIN.getIndex());
        settingsFragment = (Selectable) pagerAdapter.getItem(MainPageTabs.SETTINGS.getIndex());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected (int position) {
                // Any position other than 2 tells buy coin it was hidden, even if it was not
                // showing before; then transactions is reset, balances refreshed or settings
                // notified. Only position 2 calls onTabSelected.
                switch (position) {
                    case 0:
                        // Transactions
                        getBuyCoinFragment(MainActivity.this).onTabUnselected();
                        getTransactionsFragment(MainActivity.this).reset();
                        break;
                    case 1:
                        // Balances
                        getBuyCoinFragment(MainActivity.this).onTabUnselected();
                        getBalancesFragment(MainActivity.this).onRefresh();
                        break;
                    case 2:
                        // Buy Coin
                        getBuyCoinFragment(MainActivity.this).onTabSelected();
                        break;
                    case 3:
                        // Settings
                        getBuyCoinFragment(MainActivity.this).onTabUnselected();
                        getSettingsFragment(MainActivity.this).onItemClick();
                        break;
                    default:
                        getBuyCoinFragment(MainActivity.this).onTabUnselected();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged (int state) {
            }
        });

        // selected tab
        onTabClick(tabViews.get(initIndex));
    }

    /**
     * The listener reads fragments through these accessors, which return the current fields; each
     * returns null until setupViewPager assigns it.
     */
    public static Navigable getBuyCoinFragment (MainActivity activity) {
        return activity.buyCoinFragment;
    }

    public static Clearable getTransactionsFragment (MainActivity activity) {
        return activity.transactionsFragment;
    }

    public static Refreshable getBalancesFragment (MainActivity activity) {
        return activity.balancesFragment;
    }

    public static Selectable getSettingsFragment (MainActivity activity) {
        return activity.settingsFragment;
    }
}
