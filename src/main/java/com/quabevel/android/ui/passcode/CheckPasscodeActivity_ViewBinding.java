/*
 * Connects CheckPasscodeActivity to its layout in ButterKnife's binding style. The constructor
 * looks up each bound view under the source view and writes it into the activity's public fields.
 * It also wires the forgot, clear and ten digit keys to the activity's click handlers. The
 * clickable views are kept in fields here so that unbind can detach their listeners and drop every
 * reference. unbind may run only once, and after it the activity's bound fields are null.
 */
package com.quabevel.android.ui.passcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

/**
 * Implements Unbinder, so the object handed out at bind time can later release the views; one
 * instance serves one target activity.
 */
public class CheckPasscodeActivity_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    public CheckPasscodeActivity target;

    /**
     * Kept so unbind can remove each click listener. Of these views, only the forgot view is also
     * stored on the activity.
     */
    public View viewForgot;
    public View viewClear;
    public View viewOne;
    public View viewTwo;
    public View viewThree;
    public View viewFour;
    public View viewFive;
    public View viewSix;
    public View viewSeven;
    public View viewEight;
    public View viewNine;
    public View viewZero;

    /**
     * The constructor is annotated to run on the UI thread, as it sets listeners on views. Every
     * lookup is required, so a layout lacking any of these ids fails here, and the quoted text
     * names the field or method in the error message.
     */
    @UiThread
    public CheckPasscodeActivity_ViewBinding(final CheckPasscodeActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class; a view of
        // another type also fails, with the same description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView_title = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_textView_title,
                "field 'textView_title'",
                TextView.class);
        target.relativeLayout_initialContainer = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_relativeLayout_initial_container,
                "field 'relativeLayout_initialContainer'",
                RelativeLayout.class);
        target.relativeLayout_errorContainer = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_relativeLayout_error_container,
                "field 'relativeLayout_errorContainer'",
                RelativeLayout.class);
        // The forgot view is both a bound field and a click target, so it is looked up once and
        // cast separately; the description names both uses.
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_forgot,
                "field 'textViewForgot' and method 'onForgotClicked'");
        target.textViewForgot =
            Utils.castView(view, R.id.activityCheckPasscode_textView_forgot, "field 'textViewForgot'", AppCompatTextView.class);
        viewForgot = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on such views until its
        // posted reset runs on the main thread, so a quick double tap counts once. Here doClick
        // forwards to onForgotClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onForgotClicked();
            }
        });
        target.imageView_dot1 = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_imageView_dot1,
                "field 'imageView_dot1'",
                ImageView.class);
        target.imageView_dot2 = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_imageView_dot2,
                "field 'imageView_dot2'",
                ImageView.class);
        target.imageView_dot3 = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_imageView_dot3,
                "field 'imageView_dot3'",
                ImageView.class);
        target.imageView_dot4 = Utils.findRequiredViewAsType(source,
                R.id.activityCheckPasscode_imageView_dot4,
                "field 'imageView_dot4'",
                ImageView.class);
        // The clear area has no field on the activity, because only its listener matters, so it is
        // stored in viewClear alone.
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_linearLayout_clear,
                "method 'onClearClicked'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClearClicked();
            }
        });
        // Each digit key gets a listener that passes the tapped view through, so onClickedNumbers
        // can read the digit from that view's tag.
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_one,
                "method 'onClickedNumbers'");
        viewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        // Same wiring as the key above; only the id and the field that keeps the view differ, and
        // registration order has no effect on behaviour.
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_two,
                "method 'onClickedNumbers'");
        viewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_three,
                "method 'onClickedNumbers'");
        viewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_four,
                "method 'onClickedNumbers'");
        viewFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_five,
                "method 'onClickedNumbers'");
        viewFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_six,
                "method 'onClickedNumbers'");
        viewSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_seven,
                "method 'onClickedNumbers'");
        viewSeven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_eight,
                "method 'onClickedNumbers'");
        viewEight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_nine,
                "method 'onClickedNumbers'");
        viewNine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
        // The zero key is wired last, but it reaches the same handler as the other nine digit
        // keys.
        view = Utils.findRequiredView(source,
                R.id.activityCheckPasscode_textView_zero,
                "method 'onClickedNumbers'");
        viewZero = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v)
            {
                target.onClickedNumbers(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copied to a local so the field can be cleared first while the activity is still
        // reachable for nulling its fields.
        final CheckPasscodeActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any use of these fields by the activity would throw NullPointerException, so
        // unbind must come after the last UI access.
        target.toolbar = null;
        target.textView_title = null;
        target.relativeLayout_initialContainer = null;
        target.relativeLayout_errorContainer = null;
        target.textViewForgot = null;
        target.imageView_dot1 = null;
        target.imageView_dot2 = null;
        target.imageView_dot3 = null;
        target.imageView_dot4 = null;

        // Each anonymous listener captured the activity passed to the constructor, so clearing it
        // stops a surviving view from keeping that activity reachable.
        viewForgot.setOnClickListener(null);
        viewForgot = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewOne.setOnClickListener(null);
        viewOne = null;
        viewTwo.setOnClickListener(null);
        viewTwo = null;
        viewThree.setOnClickListener(null);
        viewThree = null;
        viewFour.setOnClickListener(null);
        viewFour = null;
        viewFive.setOnClickListener(null);
        viewFive = null;
        viewSix.setOnClickListener(null);
        viewSix = null;
        viewSeven.setOnClickListener(null);
        viewSeven = null;
        viewEight.setOnClickListener(null);
        viewEight = null;
        viewNine.setOnClickListener(null);
        viewNine = null;
        viewZero.setOnClickListener(null);
        viewZero = null;
    }
}
