/*
 * Compound input field. It inflates a layout holding an edit text, a top label and an overlay that
 * blocks input. When XML attributes are given, init applies text, hint, length limit, input type,
 * background, right drawable and read-only state. It also installs a focus listener and a
 * HintWatcher. The top label doubles as an error line: showErrorHint writes errorHint in the error
 * color, and the next text change clears it and resets the color.
 */
package com.quabevel.android.base.cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quabevel.android.R;

public class QuabevelEditTextInputLayout extends LinearLayout {
    private AppCompatEditText editText;
    private AppCompatTextView topLabel;
    private RelativeLayout disableLayout;

    private boolean isReadOnly;

    private Context context;

    /**
     * Right drawable from XML, kept so setRightIconDefault can restore it.
     */
    private Drawable drawable;

    private String hint;
    /**
     * Shown by showErrorHint only when it is non-null and non-empty.
     */
    private String errorHint;

    public QuabevelEditTextInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public QuabevelEditTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuabevelEditTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as root attaches the layout, so the findViewById calls below find
        // its children.
        inflate(context, R.layout.custom_edittext_inputlayout, this);

        editText = findViewById(R.id.editText);
        topLabel = findViewById(R.id.topLabel);
        disableLayout = findViewById(R.id.customInputLayoutDisableLayout);

        // When built without attributes, none of this runs: no input type, focus listener or
        // HintWatcher is installed.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BuyCoinEditTextInputLayout);

            String label = ta.getString(R.styleable.BuyCoinEditTextInputLayout_label);
            String text = ta.getString(R.styleable.BuyCoinEditTextInputLayout_text);
            drawable = ta.getDrawable(R.styleable.BuyCoinEditTextInputLayout_rightDrawable);
            // Read-only state is applied before the text and the other attributes; the text color
            // defaults to cool_grey_two.
            setReadOnly(ta.getBoolean(R.styleable.BuyCoinEditTextInputLayout_readOnly, false), ta.getColor(R.styleable.BuyCoinEditTextInputLayout_readOnlyTextColor, context.getResources().getColor(R.color.cool_grey_two)));

            int inputType = ta.getInt(R.styleable.BuyCoinEditTextInputLayout_customInputType, 0);
            // A value of 0 means no length limit is set.
            int maxLength = ta.getInt(R.styleable.BuyCoinEditTextInputLayout_inputMaxLength, 0);
            hint = ta.getString(R.styleable.BuyCoinEditTextInputLayout_customHint);
            errorHint = ta.getString(R.styleable.BuyCoinEditTextInputLayout_errorHint);
            Drawable bg = ta.getDrawable(R.styleable.BuyCoinEditTextInputLayout_editBackground);

            if (null != bg) {
                editText.setBackground(bg);
            }

            // setFilters replaces every filter, so a later setLimit or setMaxLength call drops
            // this one; only the last call takes effect.
            if (maxLength != 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (hint != null) {
                editText.setHint(hint);
            }
            if (inputType != 0) {
                // AUTO_COMPLETE is always added; with no inputType the text class is used with it.
                editText.setInputType(inputType | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            }
            // setLabel moves the label into the edit text's hint, so when both label and
            // customHint are given, the label wins.
            if (label != null) {
                setLabel(label);
            }
            if (text != null) {
                editText.setText(text);
            }
            if (drawable != null) {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            ta.recycle();

            // A later setEditTextFocusChangeListener call replaces this listener.
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                handleFocusChange(view, hasFocus);
            });

            editText.addTextChangedListener(new HintWatcher(label, this));
        }
    }

    private void updateTopLabelFocusState(boolean focusState) {
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setInputClickListener(OnClickListener listener) {
        // The overlay receives clicks only while read-only, when it is visible and clickable.
        disableLayout.setOnClickListener(listener);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public AppCompatTextView getTopLabel() {
        return topLabel;
    }

    public void setEditTextFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setLimit(int min, int max) {
        // Replaces any length filter. The bounds may come in either order, and the context is used
        // for the out-of-range toast.
        editText.setFilters(new InputFilter[]{new InputFilterOffset(context, min, max)});
    }

    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setLabel(String label) {
        // The label goes into the hint, and the top label is emptied.
        topLabel.setText("");
        editText.setHint(label);
    }

    public void setValueText(String valueText) {
        editText.setText(valueText);
    }

    public void setTopLabel(String label) {
        topLabel.setText(label);
    }

    /**
     * When read-only, the overlay is shown and made clickable so taps reach setInputClickListener.
     * The else branch hides the overlay and makes the edit text focusable again.
     */
    public void setReadOnly(boolean isReadOnly, int textColor) {
        // The text color is changed only when becoming read-only; the else branch keeps the
        // current color.
        this.isReadOnly = isReadOnly;
        if (isReadOnly) {
            disableLayout.setVisibility(VISIBLE);
            disableLayout.setClickable(true);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(textColor);
        } else {
            disableLayout.setVisibility(GONE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }
    }

    public void setEditTextColorRes(@ColorRes int colorRes) {
        editText.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setRightIconDrawableRes(@DrawableRes int drawableRes) {
        // 0 on the other sides means no drawable there.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public void setRightIconDefault() {
        // Restores the XML right drawable, or clears the right icon if none was given.
        if (null != drawable) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setImeActionLabel(String name, int id) {
        editText.setImeActionLabel(name, id);
    }

    public class HintWatcher implements TextWatcher {
        private String label;
        private QuabevelEditTextInputLayout view;

        public HintWatcher(String label, QuabevelEditTextInputLayout view) {
            this.label = label;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change, whether typed or from setText, clears the top label and resets its
            // color, which removes a shown error hint.
            view.topLabel.setText("");
            topLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.charcoal_grey));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void showErrorHint() {
        if (null != errorHint && !errorHint.isEmpty()) {
            topLabel.setText(errorHint);
            topLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.salmon_pink));
        }
    }

    public void hideErrorHint() {
        // Only the text is cleared; the label keeps the error color until the next text change
        // resets it.
        topLabel.setText("");
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public String getValueText() {
        // Leading and trailing spaces are dropped, so "  12 " gives "12".
        return editText.getText().toString().trim();
    }

    private void handleFocusChange(View view, boolean focusState) {
        updateTopLabelFocusState(focusState);
    }
}
