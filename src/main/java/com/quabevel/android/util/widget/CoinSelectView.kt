/*
 * Inflates a coin row into this FrameLayout and shows a coin code label and icon. Taps on the row
 * are forwarded to onClickListener together with whatever coin is held at that moment. XML
 * attributes can set the label, icon and icon visibility when the view is built. A later setCoin
 * call replaces those values and makes the icon visible. enable and disable switch the row's
 * clickability and the start image together.
 */
package com.quabevel.android.util.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil

import com.quabevel.android.R
import com.quabevel.android.model.init.Cryptocurrency
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.loadCryptoIcon
import com.quabevel.android.util.extension.visible

import app.databinding.IconTextBaseBinding

class CoinSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: IconTextBaseBinding

    /**
     * Stays null until setCoin runs or a caller assigns it, so the click callback can receive
     * null.
     */
    var selectedCoin: Cryptocurrency? = null
    var onClickListener: ((Cryptocurrency?) -> Unit)? = null

    init {
        val layoutinflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<IconTextBaseBinding>(layoutinflater, R.layout.view_coin_select, this, true)
        // The listener is looked up at click time, so assigning onClickListener after construction
        // still takes effect.
        binding.root.setOnClickListener{ onClickListener?.invoke(selectedCoin) }

        if (attrs != null ) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoinSelectView)
            setCoinName(typedArray.getString(R.styleable.CoinSelectView_coinName))
            setIcon(typedArray.getDrawable(R.styleable.CoinSelectView_coinIcon))
            // The default is true; false uses INVISIBLE, so the icon keeps its space in the
            // layout.
            setShowIcon(typedArray.getBoolean(R.styleable.CoinSelectView_showIcon, true))
            typedArray.recycle()
        }
    }

    /**
     * A null name leaves the layout's own text in place; setIcon treats a null drawable the same
     * way.
     */
    private fun setCoinName(coinCode: String?) { coinCode?.let { binding.textViewLabel.text = coinCode } }

    private fun setIcon(icon: Drawable?) { icon?.let { binding.imageViewEnd.setImageDrawable(icon) } }

    private fun setShowIcon(showIcon: Boolean) { binding.imageViewEnd.visibility = if (showIcon) VISIBLE else INVISIBLE }

    fun disable() {
        binding.root.isEnabled = false
        binding.imageViewStart.hide()
    }

    fun enable() {
        binding.root.isEnabled = true
        binding.imageViewStart.visible()
    }

    fun setCoin(coin: Cryptocurrency) {
        selectedCoin = coin
        binding.textViewLabel.text = coin.code
        // A coin with a null code asks loadCryptoIcon for an empty string.
        binding.imageViewEnd.loadCryptoIcon(coin.code ?: "")
        // This makes the icon visible even when the showIcon attribute hid it.
        binding.imageViewEnd.visible()
    }

}
