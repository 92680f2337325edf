/*
 * Computes a view's start and end edges in its parent's coordinates, swapping left and right when
 * the view's layout direction is RTL.
 */
package app.ui.tabindicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout-direction aware edges of the tab views: start and end are right and left in RTL.
 */
final class ViewUtils {

    static boolean isLayoutRtl(View v) {
        return v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * withoutPadding moves the edge inward by the padding. In LTR, left 10 with paddingStart 4
     * gives 14; in RTL, right 100 gives 96.
     */
    static int getStart(View v, boolean withoutPadding) {
        int padding = withoutPadding ? v.getPaddingStart() : 0;
        return isLayoutRtl(v) ? v.getRight() - padding : v.getLeft() + padding;
    }

    static int getEnd(View v, boolean withoutPadding) {
        int padding = withoutPadding ? v.getPaddingEnd() : 0;
        return isLayoutRtl(v) ? v.getLeft() + padding : v.getRight() - padding;
    }

    static int getEndEdge(View v) {
        return getEnd(v, false);
    }

    static int getMarginEnd(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginEnd() : 0;
    }
}
