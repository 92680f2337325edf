package com.quabevel.android.util.recyclerview.visibleitem

import androidx.recyclerview.widget.RecyclerView

/**
 * The NO_POSITION defaults mean that no item is completely visible.
 */
data class VisibleState @JvmOverloads constructor(
        val firstCompletelyVisible: Int = RecyclerView.NO_POSITION,
        val lastCompletelyVisible: Int = RecyclerView.NO_POSITION
)
