/*
 * Holds typed references to two views of the success screen, the bottom text and the toolbar, for
 * subclasses that map the layout's views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySuccessBaseBinding extends  ViewDataBinding {

    @NonNull
    public final AppCompatTextView textViewBottomText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes five views but keeps only textViewBottomText and toolbar; the icon, subtitle and title
     * arguments are not stored.
     */
    public ActivitySuccessBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView activitySuccessImageViewIcon, AppCompatTextView activitySuccessTextViewSubTitle, AppCompatTextView textViewBottomText, AppCompatTextView textViewTitle, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.textViewBottomText = textViewBottomText;
        this.toolbar = toolbar;

    }

}
