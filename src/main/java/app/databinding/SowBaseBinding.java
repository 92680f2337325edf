/*
 * Keeps a typed reference to the go-back button of the sow layout; the image and text views passed
 * in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SowBaseBinding extends   ViewDataBinding {
    @NonNull
    public final Button goBackButton;

    /**
     * Parameter order is button, image, info text, title; SowBinding supplies slots 4, 1, 3 and 2.
     */
    public SowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button goBackButton, AppCompatImageView sowImage, AppCompatTextView sowInfoText, AppCompatTextView sowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goBackButton = goBackButton;
    }

}
