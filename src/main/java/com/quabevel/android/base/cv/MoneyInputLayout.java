/*
 * A money-entry view that inflates a layout holding a currency symbol, an amount edit box, a
 * currency-switch container, an exchange value label and a progress bar. init styles the edit box
 * from XML attributes and adds a watcher that reformats each edit in place through FNumber using
 * digitCount, then passes the resulting text to the callback. Clicking the switch container asks
 * the listener for the CalculateType opposite to the current one. Amounts are read back by parsing
 * the shown text with FNumber and the same digitCount. The exchange label and the progress bar
 * take turns being visible.
 */
package com.quabevel.android.base.cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;

import com.quabevel.android.R;
import com.quabevel.android.model.buycoin.CalculateType;
import com.quabevel.android.util.FNumber;

public class MoneyInputLayout extends FrameLayout {
    /**
     * Passed to FNumber both when formatting typed input and when parsing it back, so both
     * directions use the same value; setDigitCount declares the range 2 to 7.
     */
    private int digitCount = 4;
    /**
     * Boxed so that null means no limit was set, which is the only thing isMaxLimitEnabled checks.
     */
    private Double maxLimit;

    private Handler mHandler;
    private boolean mAutoScaleEditBox;
    private int valueTextSize;
    private TextWatcher watcher;

    // views
    public TextView textView_currencySymbol;
    public AutoScaleEditText editText_currencyAmount;
    public AppCompatTextView textViewCurrencyChange;
    public AppCompatTextView textViewExchangeValue;
    public LinearLayout linearLayout_changeContainer;
    public ProgressBar progressBarExchange;

    private String exchangeCode;
    private String exchangeValue;
    /**
     * The click on the switch container proposes the opposite of this value, so by default the
     * first click asks for CRYPTO_CURRENCY.
     */
    private CalculateType calculateType = CalculateType.CURRENCY;

    /**
     * Every constructor calls this after super; inflate attaches the layout to this view, so the
     * findViewById calls below can find the child views.
     */
    private void init(Context context, AttributeSet attrs){
        inflate(context, R.layout.layout_money_input, this);

        textView_currencySymbol = findViewById(R.id.moneyInputLayout_textView_mainCurrencySymbol);
        editText_currencyAmount = findViewById(R.id.moneyInputLayout_editText_mainCurrencyAmount);
        textViewCurrencyChange = findViewById(R.id.moneyInputLayout_textView_changeCurrency);
        textViewExchangeValue = findViewById(R.id.moneyInputLayout_textView_exchange);
        linearLayout_changeContainer = findViewById(R.id.moneyInputLayout_linearLayout_changeContainer);
        progressBarExchange = findViewById(R.id.moneyInputLayout_progressBar_exchangeValue);

        //attributes
        if (attrs != null){
            // Runs only when attributes are given, so the one-argument constructor leaves the edit
            // box with its layout defaults and autoscale off.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyInputLayout);
            mAutoScaleEditBox = typedArray.getBoolean(R.styleable.MoneyInputLayout_autoscale, false);
            String hint = typedArray.getString(R.styleable.MoneyInputLayout_valueHint);
            int valueTextColor = typedArray.getColor(R.styleable.MoneyInputLayout_valueTextColor, context.getResources().getColor(R.color.white));
            int valueHintTextColor = typedArray.getColor(R.styleable.MoneyInputLayout_valueHintTextColor, context.getResources().getColor(R.color.white_40_opacity));
            // The size is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // converting it a second time.
            valueTextSize = typedArray.getDimensionPixelSize(R.styleable.MoneyInputLayout_valueTextSize, getResources().getDimensionPixelSize(R.dimen.money_input_value));
            editText_currencyAmount.setHint(hint);
            editText_currencyAmount.setTextColor(valueTextColor);
            editText_currencyAmount.setHintTextColor(valueHintTextColor);
            editText_currencyAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
            editText_currencyAmount.setAutoscale(mAutoScaleEditBox);
            typedArray.recycle();
        }

        editText_currencyAmount.addTextChangedListener(new TextWatcher() {
            // Formatting changes the Editable, which calls afterTextChanged again; while this flag
            // is set, those nested calls return at once instead of formatting again.
            boolean isEditing;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isEditing)
                    return;

                // Empty text is not formatted, but the callback still receives "" so listeners can
                // clear values that depend on the amount.
                if (!(editable.length() > 0)) {
                    if (callback != null) {
                        callback.onTextChanged(editable.toString());
                    }
                    return;
                }

                // clear() calls afterTextChanged again with empty text while isEditing is false,
                // so the callback is told "" through the branch above.
                if (editable.toString().startsWith(",")) {
                    editable.clear();
                    return;
                }

                isEditing = true;

                // Rewrites the Editable in place, so the callback below and getAmountString both
                // see the formatted text.
                FNumber.formatInputValueForTransaction(editable, digitCount);

                if (callback != null) {
                    callback.onTextChanged(editable.toString());
                }

                isEditing = false;
            }
        });

        // The click does not change calculateType itself; callers must call setCalculateType with
        // the new type, or every click proposes the same type.
        linearLayout_changeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCurrencyChangeListener != null) {
                    if (calculateType == CalculateType.CURRENCY) {
                        onCurrencyChangeListener.onCurrencyChanged(CalculateType.CRYPTO_CURRENCY);
                    } else {
                        onCurrencyChangeListener.onCurrencyChanged(CalculateType.CURRENCY);
                    }
                }
            }
        });
    }

    /**
     * Uses no attributes, so init skips the styling block.
     */
    public MoneyInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MoneyInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoneyInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MoneyInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Gets the final text after each change, including "" when the box is emptied.
     */
    private TextWatcherCallback callback;

    public void setCallback(TextWatcherCallback callback) {
        this.callback = callback;
    }

    public interface TextWatcherCallback {
        void onTextChanged(String result);
    }

    private OnCurrencyChangeListener onCurrencyChangeListener;

    public void setChangeCurrencyClickListener(OnCurrencyChangeListener onCurrencyChangeListener) {
        this.onCurrencyChangeListener = onCurrencyChangeListener;
    }

    public interface OnCurrencyChangeListener {
        void onCurrencyChanged(CalculateType type);
    }

    public void setMaxLimit(double amount) {
        this.maxLimit = amount;
    }

    public boolean isMaxLimitEnabled() {
        return maxLimit != null;
    }

    public void setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
    }

    public void setDigitCount(@IntRange(from = 2, to = 7) int digitCount) {
        this.digitCount = digitCount;
    }

    public void setCurrencySymbol(String currency) {
        textView_currencySymbol.setText(currency);
    }

    public String getCurrencySymbol() {
        return textView_currencySymbol.getText().toString();
    }

    /**
     * Parses the shown text with the current digitCount, so changing digitCount after text was
     * formatted makes parsing use the new value.
     */
    public double getAmountDouble() {
        return FNumber.getDoubleValueFromFormattedNumber(editText_currencyAmount.getText().toString(), digitCount);
    }

    /**
     * The parsed value is turned into a string with String.valueOf, so for example 12.5 becomes
     * "12.5", not the formatted text.
     */
    public String getAmountDoubleString() {
        return String.valueOf(FNumber.getDoubleValueFromFormattedNumber(editText_currencyAmount.getText().toString(), digitCount));
    }

    public String getAmountString() {
        return editText_currencyAmount.getText().toString();
    }

    public EditText getEditText() {
        return editText_currencyAmount;
    }

    public String getExchangeValue() {
        return exchangeValue;
    }


    /**
     * Goes through the internal watcher like typed input, so the text is formatted and the
     * callback fires.
     */
    public void setAmount(String text) {
        editText_currencyAmount.setText(text);
    }

    /**
     * Shown on the switch label and also kept in exchangeCode.
     */
    public void setExchangeCode(String exCode) {
        textViewCurrencyChange.setText(exCode);
        exchangeCode = exCode;
    }

    /**
     * Stores the raw value and shows it with a space and the symbol after it, so for example
     * "0.25" and "EUR" show as "0.25 EUR". The progress bar is hidden first so the value is
     * visible.
     */
    public void setExchangeValue(String exValue, String currencySymbol) {
        dismissExchangeProgress();
        this.exchangeValue = exValue;
        textViewExchangeValue.setText(exValue + " " + currencySymbol);
    }

    /**
     * Swaps the exchange label for the progress bar; dismissExchangeProgress or setExchangeValue
     * swaps them back.
     */
    public void showExchangeProgress() {
        progressBarExchange.setVisibility(VISIBLE);
        textViewExchangeValue.setVisibility(GONE);
    }

    public void dismissExchangeProgress() {
        progressBarExchange.setVisibility(GONE);
        textViewExchangeValue.setVisibility(VISIBLE);
    }

    /**
     * Stores the watcher and attaches it after the formatting watcher added in init, without
     * removing any watcher attached earlier.
     */
    public void setWatcher(TextWatcher watcher) {
        this.watcher = watcher;
        editText_currencyAmount.addTextChangedListener(watcher);
    }

    /**
     * Same as setWatcher, but the watcher is not stored.
     */
    public void addTextWatcher(TextWatcher watcher){
        this.editText_currencyAmount.addTextChangedListener(watcher);
    } 

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
