// Stands in for the StateLayout library (com.erkutaras.statelayout.StateLayout): a FrameLayout that shows
// either its content children or a centred progress bar.
package com.erkutaras.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class StateLayout extends FrameLayout {
    private ProgressBar progress;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loading() {
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(true);
    }

    public void content() {
        show(false);
    }

    public void showLoading() {
        loading();
    }

    public void hideLoading() {
        content();
    }

    public void showContent() {
        content();
    }

    public void setup() {
        content();
    }

    private void show(boolean loading) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == progress) == loading ? VISIBLE : GONE);
        }
    }
}
