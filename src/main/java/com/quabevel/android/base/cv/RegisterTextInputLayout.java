/*
 * Text input layout that puts the input_box drawable back on its edit text after each error change
 * and each drawable state change. In both cases the background is set after the super call, so it
 * replaces whatever background super applied.
 */
package com.quabevel.android.base.cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;

/**
 * Keeps the input_box background on the edit text when the error or drawable state changes.
 */

public class RegisterTextInputLayout extends TextInputLayout {
    /**
     * Kept so that the drawable can be loaded on every call.
     */
    private Context context;

    public RegisterTextInputLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RegisterTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegisterTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setError(@Nullable CharSequence errorText) {
        super.setError(errorText);
        // The edit text must be an AppCompatEditText, or the cast throws ClassCastException; a
        // layout with no edit text yet is skipped.
        AppCompatEditText editText = (AppCompatEditText) getEditText();
        if (editText != null){
            editText.setBackground(ContextCompat.getDrawable(context, R.drawable.input_box));
        }
    }

    @Override
    public void drawableStateChanged() {
        // Drawable state changes on focus, press and similar events, so a new drawable is loaded
        // on each of them.
        super.drawableStateChanged();
        AppCompatEditText editText = (AppCompatEditText) getEditText();
        if (editText != null){
            editText.setBackground(ContextCompat.getDrawable(context, R.drawable.input_box));
        }
    }
}
