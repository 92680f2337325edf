/*
 * Wires StatusActivity's annotated view fields and its two click handlers to the inflated layout.
 * The constructor looks up each required id in the source view, casts it to the field's type and
 * stores it on the target. For the two clickable views it also keeps the view locally and installs
 * a debouncing listener that calls the target's handler. unbind reverses all of this once: it
 * nulls the target's fields, detaches both listeners and drops its own references, and it throws
 * if called a second time.
 */
package com.quabevel.android.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class StatusActivity_ViewBinding implements Unbinder {

    // <editor-fold desc="Variables">

    public StatusActivity target;
    /**
     * Kept so unbind can detach the listener; the same view instance is also stored in
     * target.textViewSecondAction.
     */
    public View viewSecondAction;
    public View viewFirstAction;

    // </editor-fold>


    // <editor-fold desc="Constructors">

    @UiThread
    public StatusActivity_ViewBinding(final StatusActivity target, View source) {
        this.target = target;

        View view;
        // The description strings name the field, and the method where there is one, in the error
        // ButterKnife raises when an id is missing or the view has the wrong type.
        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.activitySuccess_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.activitySuccess_textView_subTitle, "field 'textViewSubTitle'", AppCompatTextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activitySuccess_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
        // One lookup serves both the field and the click handler: the view is found once, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.activitySuccess_textView_secondAction, "field 'textViewSecondAction' and method 'secondActionClick'");
        target.textViewSecondAction = Utils.castView(view, R.id.activitySuccess_textView_secondAction, "field 'textViewSecondAction'", AppCompatTextView.class);
        viewSecondAction = view;
        // DebouncingOnClickListener ignores a click that lands before the previously accepted one
        // has been processed, so a fast double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.secondActionClick();
            }
        });
        target.linearLayoutSecondAction = Utils.findRequiredViewAsType(source, R.id.activitySuccess_linearLayout_secondAction, "field 'linearLayoutSecondAction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activitySuccess_button_action, "field 'buttonFirsAction' and method 'firstActionClick'");
        target.buttonFirsAction = Utils.castView(view, R.id.activitySuccess_button_action, "field 'buttonFirsAction'", DrawMeButton.class);
        viewFirstAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.firstActionClick();
            }
        });
    }

    // </editor-fold>

    // <editor-fold desc="Life Cycles">

    @CallSuper
    @Override
    public void unbind() {
        StatusActivity target = this.target;
        // Clearing this.target first makes a second unbind call fail fast instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewIcon = null;
        target.textViewSubTitle = null;
        target.textViewTitle = null;
        target.textViewSecondAction = null;
        target.linearLayoutSecondAction = null;
        target.buttonFirsAction = null;

        // These references are assigned only in the constructor, so they are still set here even
        // though the target's fields were already cleared.
        viewSecondAction.setOnClickListener(null);
        viewSecondAction = null;
        viewFirstAction.setOnClickListener(null);
        viewFirstAction = null;
    }

    // </editor-fold>
}
