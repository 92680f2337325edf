/*
 * Gives every item after the first a negative leading offset, so each one is drawn partly over its
 * predecessor. A LinearLayoutManager in vertical orientation shifts items up; any other layout
 * manager or orientation shifts them left.
 */
package com.quabevel.android.util.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws each item after the first overlapping the previous one by overlapSize dp.
 */
class OverlapItemDecoration(context: Context, overlapSize: Int) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to pixels and truncates, for example 8 dp at density 2.0 gives 16 px.
     */
    private val overlap = (overlapSize * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) both stop here, so the first item and detached views
        // keep zero offsets.
        if (parent.getChildAdapterPosition(view) <= 0) return
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL) {
            outRect.top = -overlap
        } else {
            outRect.left = -overlap
        }
    }
}
