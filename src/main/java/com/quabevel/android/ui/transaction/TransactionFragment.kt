/*
 * Builds a three-tab pager of transaction lists (all, waiting, completed) and tells the pages when
 * they gain or lose focus. onAttach keeps the host context as StateQueries. initializeUIComponents
 * builds the pager at once only if that host reports refreshing, and reset() rebuilds it on
 * demand. Each build makes a new TransactionPagerAdapter, connects the tab strip to the pager,
 * registers one page-change listener and posts a selection of the current page. The listener then
 * asks the page left behind to refresh and the page now shown to retry.
 */
package com.quabevel.android.ui.transaction

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindString
import butterknife.BindView
import com.quabevel.android.R
import com.quabevel.android.base.fragment.BaseFragment
import com.quabevel.android.model.transaction.TransactionStatus
import app.main.callback.Clearable
import app.main.callback.StateQueries
import app.transaction.listener.TransactionFragmentListener
import app.transaction.tabs.TransactionPagerAdapter
import com.quabevel.android.util.extension.orFalse
import com.ogaclejapan.smarttablayout.SmartTabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Hosts the three transaction tabs. The host context must implement StateQueries, and every page
 * must implement TransactionFragmentListener.
 */
class TransactionFragment : BaseFragment(), SmartTabLayout.TabProvider, HasSupportFragmentInjector, Clearable {

    //-------------------Binds------------------------------------------------------------------------------------------------------------------------------------------------

    @BindView(R.id.fragmentTransaction_smartTabLayout) lateinit var smartTabLayout: SmartTabLayout
    @BindView(R.id.fragmentTransaction_viewPager) lateinit var viewPager: ViewPager
    @BindString(R.string.ALL) lateinit var allTitle: String
    @BindString(R.string.WAITING) lateinit var waitingTitle: String
    @BindString(R.string.PURCHASED) lateinit var purchasedTitle: String

    //-------------------Initialization---------------------------------------------------------------------------------------------------------------------------------------

    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    //-------------------Fields-----------------------------------------------------------------------------------------------------------------------------------------------

    private var listener: StateQueries? = null
    /**
     * Replaced on every initializeViewPager call. createTabView and the page listener read it, so
     * neither may run before the first build.
     */
    private lateinit var adapter: TransactionPagerAdapter

    //-------------------Override---------------------------------------------------------------------------------------------------------------------------------------------

    override fun getContentView(): Int = R.layout.fragment_transactions

    /**
     * Child fragments, such as the pages, are injected through this fragment's injector.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //-------------------Override (TabProvider)-------------------------------------------------------------------------------------------------------------------------

    override fun createTabView(container: ViewGroup, position: Int, pagerAdapter: PagerAdapter): View {
        // Tab views come from the current adapter. SmartTabLayout asks for them only once
        // setViewPager has run, which is after adapter is assigned.
        return adapter.getTabView(container, position, pagerAdapter)
    }

    //-------------------Implementation---------------------------------------------------------------------------------------------------------------------------------------

    override fun initializeUIComponents() {
        // Set before setViewPager so the tab strip builds its tabs through createTabView.
        smartTabLayout.setCustomTabView(this)
        // If the host is missing or not refreshing, no pager exists until reset() is called.
        if (listener?.isRefreshing().orFalse()) initializeViewPager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as StateQueries?
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement MySizeMyBrandActionListener")
        }
    }

    override fun reset() {
        initializeViewPager()
    }

    fun initializeViewPager() {
        adapter = TransactionPagerAdapter(childFragmentManager)
        val allFragment = ChildTransactionFragment.newInstance(TransactionStatus.ALL)
        adapter.addFragment(allFragment, allTitle, "0")
        val waitingFragment = ChildTransactionFragment.newInstance(TransactionStatus.WAITING)
        adapter.addFragment(waitingFragment, waitingTitle, "0")
        val completedFragment = ChildTransactionFragment.newInstance(TransactionStatus.COMPLETED)
        adapter.addFragment(completedFragment, purchasedTitle, "0")
        viewPager.adapter = adapter
        smartTabLayout.setViewPager(viewPager)
        // A limit of 3 covers all three pages, so no page is destroyed while swiping.
        viewPager.offscreenPageLimit = 3
        // Removing first keeps the single listener object from being registered twice when reset()
        // rebuilds the pager.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        dispatchInitialPageSelection()
    }

    // Notifies the current page once the pager has been laid out
    private fun dispatchInitialPageSelection() {
        if (::adapter.isInitialized) {
            // Posting defers the call until the queued layout work has run, so currentItem is read
            // after the new adapter is in place.
            viewPager.post { pageChangeListener.onPageSelected(viewPager.currentItem) }
        }
    }
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        // Held in the single listener object, so it carries over across rebuilds from reset(). It
        // starts at 0, the first page.
        private var previousPosition = 0

        override fun onPageScrollStateChanged(state: Int) {
            // Empty --> Not needed
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Empty --> Not needed
        }


        override fun onPageSelected(position: Int) {
            // Both casts throw ClassCastException if a page does not implement
            // TransactionFragmentListener.
            val previousItem = adapter.getItem(previousPosition) as TransactionFragmentListener
            // Example: moving from page 0 to page 2 asks page 0 to refresh, then page 2 to retry,
            // and stores 2. Reselecting the same page, as the initial dispatch on page 0 does,
            // skips the refresh and only retries.
            if (previousPosition != position) previousItem.onRefreshRequested()
            val item = adapter.getItem(position) as TransactionFragmentListener
            item.onRetryRequested()
            previousPosition = position
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TransactionFragment {
            return TransactionFragment()
        }
    }
}
