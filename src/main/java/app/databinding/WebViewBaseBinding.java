/*
 * Holds typed references to the state layout, toolbar view and web view of a web page screen, set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.util.widget.ToolbarView;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final ToolbarView toolbarView;
    @NonNull
    public final WebView webView;

    /**
     * WebViewBinding fills these from slots 2, 1 and 3, which is parameter order rather than slot
     * order.
     */
    public WebViewBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, StateLayout stateLayout, ToolbarView toolbarView, WebView webView) {
        super(_bindingComponent, root_, _localFieldCount);
        this.stateLayout = stateLayout;
        this.toolbarView = toolbarView;
        this.webView = webView;
    }

}
