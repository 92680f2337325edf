/*
 * Decides how the two edges of a tab indicator move while the pager scrolls between tabs. forId
 * maps 0 to a shared accelerate/decelerate instance and 1 to a shared linear one, throwing for any
 * other id. interpolateForward and interpolateBackward each map a scroll offset from 0 to 1 onto
 * one edge's progress, and getScale gives a thickness factor that is 1 unless overridden.
 */
package app.ui.tabindicator;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Strategy-pattern based tab interpolator.
 */
public abstract class TabInterpolator {

    public static final TabInterpolator accelerateDecelerate;
    public static final TabInterpolator linear;

    static {
        accelerateDecelerate = new AccelerateDecelerateTabInterpolator();
        linear = new LinearTabInterpolator();
    }

    public static TabInterpolator forId(int id) {
        switch (id) {
            case 0:
                return accelerateDecelerate;
            case 1:
                return linear;
            default:
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    public abstract float interpolateForward(float f);

    public abstract float interpolateBackward(float f);

    public float getScale(float f) {
        return 1.0f;
    }

    public static class AccelerateDecelerateTabInterpolator extends TabInterpolator {
        public final Interpolator accelerateInterpolator;
        public final Interpolator decelerateInterpolator;

        public AccelerateDecelerateTabInterpolator() {
            // Factor 3 makes the forward curve t^6 and the backward curve 1 - (1 - t)^6, the
            // standard Android formulas for these interpolators.
            this(3.0f);
        }

        public AccelerateDecelerateTabInterpolator(float f) {
            this.accelerateInterpolator = new AccelerateInterpolator(f);
            this.decelerateInterpolator = new DecelerateInterpolator(f);
        }

        @Override
        public float interpolateForward(float f) {
            return accelerateInterpolator.getInterpolation(f);
        }

        @Override
        public float interpolateBackward(float f) {
            return decelerateInterpolator.getInterpolation(f);
        }

        @Override
        public float getScale(float f) {
            // Thins the indicator mid-scroll: at offset 0.5 forward is 0.015625 and backward
            // 0.984375, so the scale is 1 / 1.96875, about 0.51; at 0 and at 1 it is 1.
            return 1.0f / ((1.0f - interpolateForward(f)) + interpolateBackward(f));
        }
    }

    public static class LinearTabInterpolator extends TabInterpolator {

        @Override
        public float interpolateForward(float f) {
            return f;
        }

        @Override
        public float interpolateBackward(float f) {
            return f;
        }
    }
}
