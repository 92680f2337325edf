/*
 * Inflates a toolbar layout into this FrameLayout. Navigation, title and action-text clicks are
 * forwarded to nullable listener properties. Because those properties are read at click time,
 * callers can assign them at any point after construction. XML attributes can supply the title and
 * the action text when the view is built.
 */
package com.quabevel.android.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil

import com.quabevel.android.R
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible

import app.databinding.ToolbarBaseBinding

class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ToolbarBaseBinding
    var titleActionListener: ((View) -> Unit)? = null
    var textViewActionListener: ((View) -> Unit)? = null
    var imageViewActionListener: ((View) -> Unit)? = null
    var imageViewBackListener: (() -> Unit)? = null

    init {
        val layoutinflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ToolbarBaseBinding>(layoutinflater, R.layout.view_toolbar, this, true)

        // The navigation click passes no view, unlike the title and action-text callbacks.
        binding.toolbar.setNavigationOnClickListener { imageViewBackListener?.invoke() }
        binding.toolbarTitle.setOnClickListener { titleActionListener?.invoke(it) }
        binding.toolbarActionText.setOnClickListener { textViewActionListener?.invoke(it) }

        if (attrs != null ) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
            // A missing attribute reads as null, and setTitle then leaves the layout's default
            // title unchanged.
            setTitle(typedArray.getString(R.styleable.ToolbarView_title))
            setActionText(typedArray.getString(R.styleable.ToolbarView_actionText))
            typedArray.recycle()
        }
    }

    fun setTitle(string: String?) { string?.let { binding.toolbarTitle.text = it } }

    /**
     * Setting action text also makes it visible, while null changes neither the text nor the
     * visibility. hideActionText hides it again.
     */
    fun setActionText(string: String?) { string?.let { binding.toolbarActionText.text = it; binding.toolbarActionText.visible() } }

    fun hideActionText() { binding.toolbarActionText.hide() }

}
