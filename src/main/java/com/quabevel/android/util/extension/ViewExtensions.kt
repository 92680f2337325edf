package com.quabevel.android.util.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun <T : ViewDataBinding> Fragment.inflate(container: ViewGroup?, @LayoutRes layoutId: Int, attachToParent: Boolean): T =
    DataBindingUtil.inflate(layoutInflater, layoutId, container, attachToParent)
