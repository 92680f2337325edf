/*
 * Groups the callback interfaces for an animation's start, its stop, and per-step updates that
 * receive a view and a degree.
 */
package com.quabevel.android.base.cv.animator;

import android.view.View;

public class AnimationListener {

    private AnimationListener() {}

    public interface Start {
        void onStart();
    }

    public interface Stop {
        void onStop();
    }

    public interface Update<V extends View> {
        void update(V view, float degree);
    }
}
