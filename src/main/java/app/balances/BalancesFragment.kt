/*
 * Shows the user's balances as a list. The fragment attaches itself as the view of a presenter,
 * which hands results back through showBalances to the adapter. Tapping a row opens the history
 * screen for that balance. presenter and balancesAdapter are lateinit and are used without checks
 * in onViewCreated, so both must be set before then. Loading starts when the host calls onRefresh,
 * or at view creation if the host's StateQueries reports hasPrevious. onStop unsubscribes the
 * presenter.
 */
package app.balances

import android.content.Context
import android.os.Bundle
import android.view.View
import app.balances.adapter.BalanceAdapter
import i.k.a.f.balances.ui.BalancesPresenter
import i.k.a.f.balances.ui.BalancesView
import app.databinding.BalancesListBaseBinding
import app.main.callback.Refreshable
import app.main.callback.StateQueries
import com.quabevel.android.R
import com.quabevel.android.base.fragment.QuabevelBaseFragment
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.ui.balances.BalancesHistoryActivity
import com.quabevel.android.util.extension.orFalse

class BalancesFragment : QuabevelBaseFragment<BalancesListBaseBinding>(), BalancesView, Refreshable {

    lateinit var presenter: BalancesPresenter
    lateinit var balancesAdapter: BalanceAdapter
    private var actionListener : StateQueries? = null


    override fun getLayoutId(): Int = R.layout.fragment_balances

    /**
     * A refresh is dropped while the presenter is unset or the fragment is not added, so a call
     * that comes too early or after removal does nothing.
     */
    override fun onRefresh() {
        if (::presenter.isInitialized) {
            if (isAdded) {
                presenter.loadBalances()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement StateQueries; otherwise attaching fails, and the
        // ClassCastException names the context.
        actionListener = try {
            context as StateQueries
        }
        catch (ex :ClassCastException) {
            throw ClassCastException("$context must implement MySizeMyBrandActionListener")
        }
    }

    override fun onStop() {
        unsubscribe()
        super.onStop()
    }

    override fun getScreeningPage(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // orFalse turns a missing listener or a null answer into false, so no load starts in that
        // case.
        if (actionListener?.hasPrevious().orFalse()) {
            onRefresh()
        }
        binding.balancesRecyclerView.adapter = balancesAdapter
        // Each holder copies this listener when it is created, so it must be set before rows are
        // first laid out.
        balancesAdapter.itemClickListener = { balanceItem: BalanceItem ->
            startActivity(BalancesHistoryActivity.createIntent(requireActivity(), balanceItem))
        }
    }

    private fun unsubscribe() {
        presenter.unSubscribe()
    }

    override fun showBalances(balanceList: List<BalanceItem>) {
        balancesAdapter.submitList(balanceList)
    }

    companion object {
        @JvmStatic
        fun newInstance() : BalancesFragment = BalancesFragment()
    }

}
