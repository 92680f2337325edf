/*
 * Lets the user price a purchase of the coin passed in the launch intent, typing either a USD
 * amount or a coin amount, and asks CheckoutPresenter to recalculate on each change. As the
 * CheckoutView, the activity is called back by the presenter through onCalculateStart,
 * showCalculatedOrder, onCalculateError, onOrderCreated and showVerificationRequired. The latest
 * calculation is kept in calculateResponse. Its token is what createOrder sends when the user
 * continues. initializeUIComponents sets the views up in order, reading the coin before any
 * calculation can need it, and onStop unsubscribes the presenter.
 */
package com.quabevel.android.ui.buycoin.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.buycoin.callbacks.MessageListener
import app.buycoin.checkout.CheckoutPresenter
import app.buycoin.checkout.CheckoutView
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.base.cv.MoneyInputLayout
import com.quabevel.android.model.buycoin.CalculateType
import com.quabevel.android.model.buycoin.Coin
import com.quabevel.android.model.buycoin.CoinPrice
import com.quabevel.android.model.buycoin.request.CalculateOrderRequest
import com.quabevel.android.model.buycoin.request.CreateOrderRequest
import com.quabevel.android.model.buycoin.response.CalculateOrderResponse
import com.quabevel.android.model.buycoin.response.CreateOrderResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.login.SowStatus
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.ui.buycoin.adapter.CoinPriceListAdapter
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.invisible
import com.quabevel.android.util.extension.visible
import com.rafakob.drawme.DrawMeButton

class CoinBuyActivity: BaseActivity(), CheckoutView{
	lateinit var presenter: CheckoutPresenter
	/**
	 * Cleared on every text change and set again by showCalculatedOrder, so Continue never submits
	 * a token computed for an earlier amount.
	 */
	private var calculateResponse: CalculateOrderResponse? = null
	@BindView(R.id.activityCoinBuy_button_continue)
	lateinit var buttonContinue: DrawMeButton

	@BindString(R.string.buy_coin_title_formatter)
	lateinit var titleFormatter: String

	@BindView(R.id.activityCoinBuy_moneyInputLayout)
	lateinit var moneyInputLayout: MoneyInputLayout

	@BindView(R.id.activityCoinBuy_toolbar)
	lateinit var toolbar: Toolbar

	@BindView(R.id.activityCoinBuy_textView_title)
	lateinit var textViewTitle: AppCompatTextView

	@BindView(R.id.activityCoinBuy_recyclerView)
	lateinit var recyclerView: RecyclerView

	private var priceListAdapter: CoinPriceListAdapter? = null

	/**
	 * CURRENCY means the user types a fiat amount with 2 decimals and sees the coin amount as the
	 * exchange value; CRYPTO_CURRENCY is the reverse with 6 decimals.
	 */
	private var calculateType: CalculateType = CalculateType.CURRENCY

	private var coin: Coin? = null

	companion object CoinBuyIntentFactory {
		@JvmStatic
		fun createLaunchIntent(context: Context?, coin: Coin?): Intent {
			val intent = Intent(context, CoinBuyActivity::class.java)
			intent.putExtra("extra.coin", coin)
			return intent
		}
	}

	/**
	 * Done on the keyboard runs onContinueClick directly, whatever the button's enabled state, and
	 * returns true to consume the action.
	 */
	private val editorActionListener = object : TextView.OnEditorActionListener {
		override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> {
					onContinueClick()
					return true
				}
				else ->
					return false
			}
		}
	}

	private fun setupMoneyInputLayout() {
		moneyInputLayout.editText.requestFocus()
		moneyInputLayout.setDigitCount(2)
		moneyInputLayout.editText.setOnEditorActionListener(editorActionListener)
		// Each edit disables Continue and drops the old result before a new calculation is
		// requested.
		moneyInputLayout.setCallback(object : MoneyInputLayout.TextWatcherCallback {
			override fun onTextChanged(s: String?) {
				disableButton(buttonContinue)
				calculateResponse = null
				calculateOrderFromInput()
			}
		})
		moneyInputLayout.setChangeCurrencyClickListener(object : MoneyInputLayout.OnCurrencyChangeListener {
			override fun onCurrencyChanged(type: CalculateType) {
				calculateType = type
				moneyInputLayout.setCalculateType(calculateType)
				// Without a coin from the intent, switching only records the new type and leaves
				// digits, symbol and list unchanged.
				coin?.let { coin ->
					if (calculateType == CalculateType.CURRENCY) {
						moneyInputLayout.setDigitCount(2)
						moneyInputLayout.currencySymbol = "USD"
						recyclerView.visible()
						moneyInputLayout.setExchangeCode(coin.cryptocurrencyCode)
					} else {
						moneyInputLayout.setDigitCount(6)
						moneyInputLayout.currencySymbol = coin.cryptocurrencyCode
						recyclerView.invisible()
						moneyInputLayout.setExchangeCode(coin.currencyCode)
					}
					// Moves the previously shown converted value into the input so the amount
					// carries over to the new side, then prices it again.
					moneyInputLayout.setAmount(moneyInputLayout.exchangeValue)
					calculateOrderFromInput()
				}
			}
		})
	}

	private fun setupToolbarAndTitle() {
		toolbar.setNavigationOnClickListener {
			onBackPressed()
		}
		// The "extra.coin" key must match createLaunchIntent. The exchange code set here is the
		// coin code, which fits the default CURRENCY mode.
		intent.extras?.getParcelable<Coin?>("extra.coin")?.let {
			coin = it
			textViewTitle.text = String.format(titleFormatter, it.cryptocurrencyCode.toUpperCase())
			moneyInputLayout.setExchangeCode(it.cryptocurrencyCode)
		}
	}

	private fun setupRecyclerView() {
		recyclerView.setHasFixedSize(true)
		val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
		recyclerView.layoutManager = layoutManager
		// Tapping a preset price writes it into the input, which then goes through the same
		// calculation path as typed text.
		priceListAdapter = CoinPriceListAdapter(createPriceList(), MessageListener { message ->
			moneyInputLayout.setAmount(message)
		})
		recyclerView.adapter = priceListAdapter
	}

	private fun requestOrderCalculation(calculateOrderRequest: CalculateOrderRequest) {
		presenter.calculateOrder(calculateOrderRequest)
	}

	override fun onCheckoutTokenLoaded() {
	}

	override fun onOrderCreated(createOrderResponse: CreateOrderResponse) {
		val intent = PaymentSelectionActivity.createIntent(this)
		startActivity(intent)
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}

	override fun showVerificationRequired(profileSummary: ProfileSummary) {
		val buyCoinIntent = VerificationRequestHolder.getVerificationStepOneIntent(this, profileSummary)
		startActivity(buyCoinIntent)
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}

	override fun initializePresenter() {
		super.initializePresenter()
		presenter.attachView(this)
	}

	/**
	 * The coin is set in setupToolbarAndTitle before the input callbacks are attached, and
	 * Continue starts disabled until a calculation arrives.
	 */
	override fun initializeUIComponents() {
		disableButton(buttonContinue)
		setupToolbarAndTitle()
		setupMoneyInputLayout()
		setupRecyclerView()
		presenter.fetchCheckoutToken()
	}

	@OnClick(R.id.activityCoinBuy_button_continue)
	fun onContinueClick() {
		// A PENDING SOW status sends the user to SowActivity first. Otherwise an order is created
		// only if a calculation response is held, with a null token sent as an empty string.
		val profileSummary = presenter.getProfileSummary()
		if (profileSummary?.sowStatus == SowStatus.PENDING) {
			startActivity(SowActivity.createIntent(this))
		} else {
			calculateResponse?.let {
				val request = CreateOrderRequest(it.token.orEmpty())
				presenter.createOrder(request)
			}
		}
	}

	override fun onStop() {
		// Guards against onStop running before presenter has been assigned.
		if (::presenter.isInitialized) {
			presenter.unSubscribe()
		}
		super.onStop()
	}

	override fun getContentView(): Int = R.layout.activity_buy_coin

	override fun showCalculatedOrder(response: CalculateOrderResponse) {
		calculateResponse = response
		// If the input was cleared while the request was in flight, the result is stored but
		// neither shown nor used to enable Continue. Null amounts are shown as zero.
		if (moneyInputLayout.amountString.isNotEmpty()) {
			if (calculateType == CalculateType.CURRENCY) {
				moneyInputLayout.setExchangeValue(FNumber.getFormattedPriceWithoutZero((response.cryptocurrencyAmount).orZero(), 6), response.cryptocurrencyCode)
			} else {
				moneyInputLayout.setExchangeValue(FNumber.getFormattedPriceWithoutZero(response.currencyAmount.orZero(), 2), response.currencyCode)
			}
			enableButton(buttonContinue)
		}
	}

	override fun onCalculateStart() {
		moneyInputLayout.showExchangeProgress()
	}

	override fun onCalculateError() {
		moneyInputLayout.dismissExchangeProgress()
	}

	private fun calculateOrderFromInput() {
		// An empty input cancels any pending calculation through unSubscribe and clears the
		// exchange value instead of sending a request.
		if (moneyInputLayout.amountString.isNotEmpty()) {
			coin?.let { coin ->
				val calculateOrderRequest = CalculateOrderRequest(coin.currencyCode, coin.cryptocurrencyCode)
				if (calculateType == CalculateType.CURRENCY) {
					// In CURRENCY mode a single typed character requests nothing. For example,
					// "50" is parsed to a double and sent as orderAmount, while "5" is ignored;
					// the return skips the crypto branch.
					if (moneyInputLayout.amountString.length > 1) {
						requestOrderCalculation(calculateOrderRequest.copy(orderAmount =
								FNumber.getDoubleValueFromFormattedNumber(moneyInputLayout.amountString).toString()))
						return
					}
				}
				if (calculateType == CalculateType.CRYPTO_CURRENCY) {
					requestOrderCalculation(calculateOrderRequest.copy(cryptocurrencyAmount = moneyInputLayout.amountDoubleString))
				}
			}
		} else {
			presenter.unSubscribe()
			moneyInputLayout.setExchangeValue("", "")
		}
	}

	/**
	 * Builds 10 USD presets: 250 first, then 500 times 1 through 9, which gives 500, 1000 and so
	 * on up to 4500.
	 */
	private fun createPriceList(): List<CoinPrice> {
		val coinPriceList = mutableListOf<CoinPrice>()
		coinPriceList.add(CoinPrice(250.toString(), "USD"))
		for (index in 1..9) {
			coinPriceList.add(CoinPrice((500 * index).toString(), "USD"))
		}
		return coinPriceList
	}
}
