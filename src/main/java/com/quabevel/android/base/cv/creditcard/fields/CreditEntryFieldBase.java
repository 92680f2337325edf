package com.quabevel.android.base.cv.creditcard.fields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.quabevel.android.base.cv.creditcard.internal.CreditCardFieldDelegate;

/**
 * A card entry field that checks its text after each change and reports to the delegate: valid,
 * bad input once complete, or emptied.
 */
public abstract class CreditEntryFieldBase extends AppCompatEditText implements TextWatcher {

    protected CreditCardFieldDelegate delegate;
    private boolean formatting;

    public CreditEntryFieldBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setDelegate(CreditCardFieldDelegate delegate) {
        this.delegate = delegate;
    }

    public abstract boolean isValid();

    /**
     * The text as the field shows it, or null to keep it.
     */
    protected String format(String text) {
        return null;
    }

    /**
     * True once the text is long enough to be judged.
     */
    protected abstract boolean isComplete();

    protected abstract void onValid(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String formatted = format(s.toString());
        if (formatted != null && !formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        if (delegate == null) return;
        if (s.length() == 0) delegate.focusOnPreviousField(this);
        else if (isValid()) onValid(s.toString());
        else if (isComplete()) delegate.onBadInput(this);
    }
}
