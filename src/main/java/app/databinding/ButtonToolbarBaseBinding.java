/*
 * Holds typed references to the action button, title, subtitle, description text and toolbar of a
 * toolbar-with-button layout, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class ButtonToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final DrawMeButton buttonAction;
    @NonNull
    public final AppCompatTextView textViewDescription;
    @NonNull
    public final AppCompatTextView textViewSubTitle;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Of the fourteen views passed in, only buttonAction, textViewDescription, textViewSubTitle,
     * textViewTitle and toolbar are stored; dateTextView, optionImageView, the three success
     * views, typeTextView, valueTextView and both dividers are not kept by this class.
     */
    public ButtonToolbarBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, AppCompatTextView dateTextView, DrawMeButton buttonAction, AppCompatImageView optionImageView, AppCompatImageView successBackgroundView, AppCompatImageView successImageView, AppCompatTextView successLabelTextView, AppCompatTextView textViewTitle, AppCompatTextView typeTextView, AppCompatTextView textViewSubTitle, AppCompatTextView valueTextView, AppCompatTextView textViewDescription, Toolbar toolbar, View viewDivider, View viewDividerSecond) {
        super(_bindingComponent, root_, _localFieldCount);
        this.buttonAction = buttonAction;
        this.textViewDescription = textViewDescription;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

}
