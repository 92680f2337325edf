/*
 * Sets item offsets from one pixel spacing taken from a dimension resource. GRID gives every cell
 * half the spacing on each side. Any other orientation value is treated as a list and adds only
 * top and bottom gaps.
 */
package com.quabevel.android.util.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list rows (VERTICAL) or grid cells (GRID) by the given dimension; includeEdge also spaces
 * the outer edges of a list.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    @DimenRes spacingRes: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or animated can report NO_POSITION; they get no spacing.
        if (position == RecyclerView.NO_POSITION) return
        if (orientation == GRID) {
            // Two neighbouring cells each add half, so they end up one full spacing apart; for
            // example, 16 px gives 8 + 8.
            outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
        } else {
            if (includeEdge && position == 0) outRect.top = spacing
            // Without includeEdge in a 3-item list, rows 0 and 1 get a bottom gap and row 2 gets
            // none. With includeEdge, every row gets one and row 0 also gets a top gap.
            if (includeEdge || position < state.itemCount - 1) outRect.bottom = spacing
        }
    }

    companion object {
        const val VERTICAL = 0
        const val GRID = 1
    }
}
