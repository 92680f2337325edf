/*
 * Shows a status screen built entirely from a StatusActivityModel carried in the launching Intent.
 * newIntent stores the model under EXTRA_MODEL. onCreate inflates the layout, binds the views
 * through ButterKnife, reads the model back and fills the views with populateViews. Both click
 * handlers start whichever Intents the model holds, so the model is the only source of both the
 * screen's content and its navigation.
 */
package com.quabevel.android.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.model.common.StatusActivityModel;
import com.quabevel.android.util.image.ImageLoader;
import com.rafakob.drawme.DrawMeButton;

public class StatusActivity extends AppCompatActivity {

    // <editor-fold desc="Constants">

    private static final String EXTRA_MODEL = "EXTRA_MODEL";

    // </editor-fold>


    // <editor-fold desc="Variables">

    public StatusActivityModel model;

    @BindView(R.id.activitySuccess_imageView_icon)
    public AppCompatImageView imageViewIcon;

    @BindView(R.id.activitySuccess_textView_subTitle)
    public AppCompatTextView textViewSubTitle;

    @BindView(R.id.activitySuccess_textView_title)
    public AppCompatTextView textViewTitle;

    @BindView(R.id.activitySuccess_textView_secondAction)
    public AppCompatTextView textViewSecondAction;

    @BindView(R.id.activitySuccess_linearLayout_secondAction)
    public LinearLayout linearLayoutSecondAction;

    @BindView(R.id.activitySuccess_button_action)
    public DrawMeButton buttonFirsAction;


    // </editor-fold>


    // <editor-fold desc="Constructors">

    public static Intent newIntent(Context context, StatusActivityModel statusActivityModel) {
        Intent intent = new Intent(context, StatusActivity.class);
        // onCreate reads this back with getParcelable, so the model travels as a Parcelable.
        intent.putExtra(EXTRA_MODEL, statusActivityModel);
        return intent;
    }

    // </editor-fold>


    // <editor-fold desc="Events">

    @OnClick(R.id.activitySuccess_button_action)
    public void firstActionClick() {
        startActivity(model.getActionButtonIntent());
    }

    @OnClick(R.id.activitySuccess_textView_secondAction)
    public void secondActionClick() {
        startActivity(model.getSecondActionIntent());
    }


    // </editor-fold>


    // <editor-fold desc="Helpers">

    public final void populateViews() {
        ImageLoader.loadResourceImages(model.getIconRes(), imageViewIcon);

        textViewTitle.setText(model.getTitle());
        // The subtitle is parsed as HTML, so markup in the model string shows as styled text
        // rather than as literal tags.
        textViewSubTitle.setText(Html.fromHtml(model.getSubTitle()));

        buttonFirsAction.setText(model.getActionButtonText());

        // This is the only place the second-action row is made visible. When the flag is false
        // nothing changes, and the row keeps the visibility set in the layout.
        if (model.isShowSeconActionPart()) {
            linearLayoutSecondAction.setVisibility(View.VISIBLE);
            textViewSecondAction.setText(model.getSecondActionText());
        }
    }

    // </editor-fold>


    // <editor-fold desc="Life Cycles">

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout, and populateViews needs them non-null.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras the model is never read, and every view keeps its layout default.
        if (bundle != null) {
            model = bundle.getParcelable(EXTRA_MODEL);
            populateViews();
        }
    }

    // </editor-fold>
}
