/*
 * Bottom sheet dialog offering three marketing-consent choices, each sending a
 * MarketingConsentStatus to MarketingPreferencesPresenter; when the presenter calls back
 * onConsentUpdated the sheet dismisses itself. The presenter must be assigned before the view is
 * created, and the view binding exists only between onCreateView and onDestroyView.
 */
package app.main.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MarketingPreferencesBottomSheetBinding
import com.quabevel.android.base.fragment.QuabevelBaseBottomSheetDialogFragment
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus
import marketing.preferences.MarketingPreferencesPresenter
import marketing.preferences.MarketingPreferencesView

class MarketingConsentBottomSheet : QuabevelBaseBottomSheetDialogFragment(), MarketingPreferencesView {
    companion object {
        @JvmStatic
        fun newInstance(): MarketingConsentBottomSheet {
            val args = Bundle()
            val fragment = MarketingConsentBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read first in onCreateView; if it has not been set by then Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MarketingPreferencesPresenter
    var binding: MarketingPreferencesBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.attachView(this)
        binding = MarketingPreferencesBottomSheetBinding.inflate(layoutInflater, container, false)

        setupClickListeners()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
    }

    private fun setupClickListeners() {
        // binding is nullable, so each safe call skips wiring if it is null; here it was just
        // inflated.
        with(binding) {
            this?.askMeLaterButton?.setOnClickListener {
                presenter.updateMarketingConsent(MarketingConsentStatus.ASK_LATER)
            }

            this?.subscribeButton?.setOnClickListener {
                presenter.updateMarketingConsent(MarketingConsentStatus.ACCEPTED)
            }

            this?.unsubscribeText?.setOnClickListener {
                presenter.updateMarketingConsent(MarketingConsentStatus.REJECTED)
            }
        }
    }

    override fun onConsentUpdated() {
        dismiss()
    }
}
