/*
 * Keeps fixed references to a label text view and to start and end image views for an
 * icon-and-text layout. A concrete binding finds these views and passes them to the constructor,
 * and this class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageViewStart, AppCompatImageView imageViewEnd, AppCompatTextView textViewLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewStart = imageViewStart;
        this.imageViewEnd = imageViewEnd;
        this.textViewLabel = textViewLabel;
    }
    @NonNull
    public final AppCompatImageView imageViewStart;
    @NonNull
    public final AppCompatImageView imageViewEnd;
    @NonNull
    public final AppCompatTextView textViewLabel;
}
