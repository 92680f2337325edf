/*
 * Edit text that, with autoscale on, shrinks its text as the digit count grows and swallows the
 * Enter key. Each text change counts the digits and resizeMain maps the count to a fraction of the
 * starting size. playAnimation then animates textSize to that size, cancelling any animation still
 * running. The starting size is read once the constructor has applied the XML attributes, and
 * again in setAutoscale. While autoscale is on, setTextSize takes pixels, the unit the animated
 * values come in.
 */
package com.quabevel.android.base.cv;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.quabevel.android.R;

/**
 * 描述：AutoScaleEditText
 */
public class AutoScaleEditText extends AppCompatEditText {

    /**
     * Animation length in milliseconds.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 500;

    /**
     * Pixel size taken from XML in init, or when setAutoscale is called; every scale step is a
     * fraction of this value.
     */
    private float textSizeFirst;
    /**
     * True from an animation's start callback until its end callback.
     */
    private boolean resizeInProgress;
    private boolean autoscale;
    private int animationDuration = DEFAULT_ANIMATION_DURATION;
    /**
     * Holds the current animation so the next playAnimation call can cancel it.
     */
    public ObjectAnimator animator;

    public AutoScaleEditText(Context context) {
        super(context);
        init(null);
    }

    public AutoScaleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AutoScaleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void playAnimation(float from, float to) {
        if (animator != null) {
            // Cancelling first keeps two animations from writing textSize at the same time.
            animator.cancel();
        }
        // The "textSize" property makes the animator call setTextSize(float), which reads pixels
        // while autoscale is on, matching the pixel values from getTextSize.
        animator = ObjectAnimator.ofFloat(this, "textSize", from, to);
        animator.setTarget(this);
        animator.setDuration(animationDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
                resizeInProgress = true;
            }

            @Override public void onAnimationEnd(Animator animator) {
                resizeInProgress = false;
            }

            @Override public void onAnimationCancel(Animator animator) {
            }

            @Override public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void resizeMain(int chardiff) {
        Log.d("AutoScaleEditText", "chardiff :  " + chardiff);
        // -1 restores full size, and 0 to 5 pick 0.8, 0.65, 0.55, 0.45, 0.4 and 0.3 of it; larger
        // values leave the size as it is. Example: 8 digits give chardiff 2, so a 40px start
        // animates to 22px.
        if (chardiff == -1) {
            playAnimation(getTextSize(), textSizeFirst);
        }

        if (chardiff == 0) {
            playAnimation(getTextSize(), 0.8f * textSizeFirst);
        }

        if (chardiff == 1) {
            playAnimation(getTextSize(), 0.65f * textSizeFirst);
        }

        if (chardiff == 2) {
            playAnimation(getTextSize(), 0.55f * textSizeFirst);
        }

        if (chardiff == 3) {
            playAnimation(getTextSize(), 0.45f * textSizeFirst);
        }

        if (chardiff == 4) {
            playAnimation(getTextSize(), 0.4f * textSizeFirst);
        }

        if (chardiff == 5) {
            playAnimation(getTextSize(), 0.3f * textSizeFirst);
        }
    }

    public void init(AttributeSet attrs) {
        // Attributes are skipped in the layout editor and when no AttributeSet is given, so
        // autoscale stays false there.
        if (!isInEditMode() && attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AutoScale, 0, 0);
            autoscale = array.getBoolean(R.styleable.AutoScale_autoscale, false);
            array.recycle();
        }
        // Read after the superclass constructor has applied any XML textSize.
        textSizeFirst = this.getTextSize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_ENTER && autoscale) {
            // consume Enter while autoscaling
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (autoscale) {
            // shrink the text step by step once there are 6 or more digits
            String no_of_words = text.toString().replaceAll("\\D", "");
            if (no_of_words.length() == 0) {
                resizeMain(-1);
            }
            // Fewer than 6 digits always returns to the full starting size.
            if (no_of_words.length() >= 6) {
                resizeMain(no_of_words.length() - 6);
            } else {
                resizeMain(-1);
            }
        }
    }

    public void setAutoscale(boolean autoscale) {
        this.autoscale = autoscale;
        // The size set by then is the one that scaling starts from and restores.
        textSizeFirst = getTextSize();
    }

    @Override public void setTextSize(float size) {
        if (autoscale) {
            // While autoscaling, size is taken as pixels; otherwise the superclass call reads it
            // as sp.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } else {
            super.setTextSize(size);
        }
    }
}
