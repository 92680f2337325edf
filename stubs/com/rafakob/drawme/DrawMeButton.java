// Stands in for the DrawMe library's button (com.rafakob.drawme.DrawMeButton): a plain AppCompatButton.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DrawMeButton extends AppCompatButton {
    public DrawMeButton(Context context) {
        super(context);
    }

    /**
     * This stub passes attrs on unchanged and reads no shape attributes, unlike DrawMe, whose
     * button builds its background from them.
     */
    public DrawMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawMeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
