/*
 * Connects the passcode layout to PasscodeActivity. The constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the forgot link, the clear area and the ten
 * digit buttons a debouncing click listener that forwards to the matching activity method. The
 * clickable views are also kept in this object's fields so unbind can remove their listeners.
 * unbind clears the activity's view fields and the listeners, then defers to the base binding. It
 * may run once only: a second call finds target null and throws.
 */
package com.quabevel.android.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class PasscodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity that receives the views. unbind sets it to null, which also marks the binding as
     * cleared.
     */
    public PasscodeActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners; each is null after unbind.
     */
    public View forgotView;
    public View clearView;
    public View oneView;
    public View twoView;
    public View threeView;
    public View fourView;
    public View fiveView;
    public View sixView;
    public View sevenView;
    public View eightView;
    public View nineView;
    public View zeroView;

    @UiThread
    public PasscodeActivity_ViewBinding(PasscodeActivity target, View source) {
        // Base bindings are set up first, so the BaseActivity fields are ready before these.
        super(target, source);

        this.target = target;

        target.textView_title = Utils.findRequiredViewAsType(source, R.id.activityPasscode_textView_title, "field 'textView_title'", TextView.class);
        target.relativeLayout_initialContainer = Utils.findRequiredViewAsType(source, R.id.activityPasscode_relativeLayout_initial_container, "field 'relativeLayout_initialContainer'", RelativeLayout.class);
        target.relativeLayout_errorContainer = Utils.findRequiredViewAsType(source, R.id.activityPasscode_relativeLayout_error_container, "field 'relativeLayout_errorContainer'", RelativeLayout.class);

        View view;
        // The forgot link is both a field and a click target. It is looked up once as a plain
        // View, cast for the field, and kept as the owner of its listener.
        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_forgot, "field 'textViewForgot' and method 'onForgotClicked'");
        target.textViewForgot = Utils.castView(view, R.id.activityPasscode_textView_forgot, "field 'textViewForgot'", AppCompatTextView.class);
        forgotView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
        // reset, so a quick double tap runs onForgotClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForgotClicked();
            }
        });

        target.imageView_dot1 = Utils.findRequiredViewAsType(source, R.id.activityPasscode_imageView_dot1, "field 'imageView_dot1'", ImageView.class);
        target.imageView_dot2 = Utils.findRequiredViewAsType(source, R.id.activityPasscode_imageView_dot2, "field 'imageView_dot2'", ImageView.class);
        target.imageView_dot3 = Utils.findRequiredViewAsType(source, R.id.activityPasscode_imageView_dot3, "field 'imageView_dot3'", ImageView.class);
        target.imageView_dot4 = Utils.findRequiredViewAsType(source, R.id.activityPasscode_imageView_dot4, "field 'imageView_dot4'", ImageView.class);

        // The clear area has no activity field. Only its listener is needed, so clearView alone
        // keeps the view.
        view = Utils.findRequiredView(source, R.id.activityPasscode_linearLayout_clear, "method 'onClearClicked'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClearClicked();
            }
        });

        // Every digit button shares the same handler, which receives the tapped view and reads its
        // tag as the digit. The order of wiring here does not change which digit is entered.
        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_one, "method 'onClickedNumbers'");
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_two, "method 'onClickedNumbers'");
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_three, "method 'onClickedNumbers'");
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_four, "method 'onClickedNumbers'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_five, "method 'onClickedNumbers'");
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_six, "method 'onClickedNumbers'");
        sixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_seven, "method 'onClickedNumbers'");
        sevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_eight, "method 'onClickedNumbers'");
        eightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_nine, "method 'onClickedNumbers'");
        nineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.activityPasscode_textView_zero, "method 'onClickedNumbers'");
        zeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickedNumbers(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local because the field is nulled before the activity's fields are
        // cleared.
        PasscodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Dropping these references stops the activity from holding views of the unbound layout.
        target.textView_title = null;
        target.relativeLayout_initialContainer = null;
        target.relativeLayout_errorContainer = null;
        target.textViewForgot = null;

        target.imageView_dot1 = null;
        target.imageView_dot2 = null;
        target.imageView_dot3 = null;
        target.imageView_dot4 = null;

        // Each listener is removed before its view is dropped, so the views stop calling into the
        // activity.
        forgotView.setOnClickListener(null);
        forgotView = null;

        clearView.setOnClickListener(null);
        clearView = null;

        oneView.setOnClickListener(null);
        oneView = null;

        twoView.setOnClickListener(null);
        twoView = null;

        threeView.setOnClickListener(null);
        threeView = null;

        fourView.setOnClickListener(null);
        fourView = null;

        fiveView.setOnClickListener(null);
        fiveView = null;

        sixView.setOnClickListener(null);
        sixView = null;

        sevenView.setOnClickListener(null);
        sevenView = null;

        eightView.setOnClickListener(null);
        eightView = null;

        nineView.setOnClickListener(null);
        nineView = null;

        zeroView.setOnClickListener(null);
        zeroView = null;

        // Base bindings are cleared last, the reverse of the constructor, which set them up first.
        super.unbind();
    }
}
