/*
 * Converts a size in the given unit to whole pixels using the display metrics. For example, 10 DP
 * at density 2 gives 20.
 */
package com.quabevel.android.util.image;

import android.content.Context;
import android.util.TypedValue;

public enum SizeUnit {
    DP(TypedValue.COMPLEX_UNIT_DIP);

    private final int unit;

    SizeUnit(int unit) {
        this.unit = unit;
    }

    public int toPx(Context context, int value) {
        return Math.round(TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()));
    }
}
