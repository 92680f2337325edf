/*
 * TextInputLayout that keeps its edit text on the buy_coin_input_box drawable. After every
 * drawable state change and every setError call it sets that background again. Both overrides run
 * after the superclass call, so this background replaces whatever the superclass set for the new
 * state or error.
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
 * 描述：文字輸入框 包含小提示
 */
public class BuyCoinTextInputLayout extends TextInputLayout {
    /**
     * Constructor context, used to load the background drawable.
     */
    private Context context;

    public BuyCoinTextInputLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BuyCoinTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BuyCoinTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The cast requires the child edit text to be an AppCompatEditText; any other EditText
        // type throws ClassCastException here.
        AppCompatEditText appCompatEditText = (AppCompatEditText) getEditText();
        // Null until an edit text has been added to the layout.
        if (null != appCompatEditText) {
            appCompatEditText.setBackground(ContextCompat.getDrawable(context, R.drawable.buy_coin_input_box));
        }
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);

        AppCompatEditText appCompatEditText = (AppCompatEditText) getEditText();
        if (null != appCompatEditText) {
            // Each call loads the drawable again through ContextCompat.
            appCompatEditText.setBackground(ContextCompat.getDrawable(context, R.drawable.buy_coin_input_box));
        }
    }
}
