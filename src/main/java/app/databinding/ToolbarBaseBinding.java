/*
 * Holds typed references to a toolbar, its title text and its action text, set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarActionText;
    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * ToolbarBinding passes the toolbar from slot 0, the action text from slot 2 and the title
     * from slot 1.
     */
    public ToolbarBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, Toolbar toolbar, AppCompatTextView toolbarActionText, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, root_, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarActionText = toolbarActionText;
        this.toolbarTitle = toolbarTitle;
    }

}
