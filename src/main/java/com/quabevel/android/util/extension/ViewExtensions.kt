/*
 * Short forms for view visibility and enabled state, screen size in pixels, and data-binding
 * inflation. hide takes the view out of layout (GONE), while invisible keeps its space.
 */
package com.quabevel.android.util.extension

import android.content.Context
import android.view.LayoutInflater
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

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

// Disabled and dimmed, so a field that can't be changed any more looks it.
fun View.disableWithAlpha() {
    isEnabled = false
    alpha = 0.5f
}

val Context.deviceHeight: Int
    get() = resources.displayMetrics.heightPixels

val Context.deviceWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * The group is passed as parent so the root's layout params come from it, even when attachToRoot
 * is false.
 */
fun <T : ViewDataBinding> ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToRoot)

/**
 * Uses the fragment's own inflater. A null container means the root's layout params are dropped.
 */
fun <T : ViewDataBinding> Fragment.inflate(container: ViewGroup?, @LayoutRes layoutId: Int, attachToParent: Boolean): T =
    DataBindingUtil.inflate(layoutInflater, layoutId, container, attachToParent)
