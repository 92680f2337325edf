package com.quabevel.android.util.recyclerview.visibleitem

/**
 * Defaults of -1 match RecyclerView.NO_POSITION, meaning no item is completely visible.
 */
data class VisibleState @JvmOverloads constructor(
        val firstCompletelyVisible: Int = -1,
        val lastCompletelyVisible: Int = -1
)
