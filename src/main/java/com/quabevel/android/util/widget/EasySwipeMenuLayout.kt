/*
 * Two-child row that the user can drag left to reveal a menu placed just beyond its right edge.
 * Measuring sizes the content to the parent spec and gives the menu the content's height. Layout
 * puts the menu at x = width, so scrollX alone decides how much of it shows. Touch handling takes
 * over a gesture after horizontal travel passes the touch slop, moves scrollX with the finger
 * within 0..menuWidth, and on release snaps fully open or closed.
 */
package com.quabevel.android.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Row whose first child is the content and whose second child is a menu laid out to its right,
 * shown by swiping the row to the left.
 */
class EasySwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var canLeftSwipe = true
    private var downX = 0f
    private var lastX = 0f

    /**
     * A single child gives 0, which clamps every scroll back to 0.
     */
    private val menuWidth get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    fun setCanLeftSwipe(canLeftSwipe: Boolean) {
        this.canLeftSwipe = canLeftSwipe
        // Turning swiping off also closes an open menu.
        if (!canLeftSwipe) scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        // The menu chooses its own width, but its height is forced to match the content exactly.
        if (childCount > 1) measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        getChildAt(0)?.layout(0, 0, width, b - t)
        // The menu's left edge sits at the right edge of the visible area and only comes into view
        // when scrollX is positive.
        if (childCount > 1) getChildAt(1).let { it.layout(width, 0, width + it.measuredWidth, b - t) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            // Travel in either direction counts toward the slop; the clamp in onTouchEvent later
            // stops any rightward scroll past 0.
            MotionEvent.ACTION_MOVE -> if (canLeftSwipe && abs(ev.x - downX) > touchSlop) {
                lastX = ev.x
                // Stops an enclosing list from taking the gesture back once the row has claimed
                // it.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> if (canLeftSwipe) {
                // Finger movement to the left increases scrollX. For example, with a 200 px menu,
                // scrollX 150 and a 80 px move left, the target 230 clamps to 200.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
        }
        // Returning true keeps this view receiving the rest of the gesture, including the up event
        // that snaps the menu.
        return true
    }
}
