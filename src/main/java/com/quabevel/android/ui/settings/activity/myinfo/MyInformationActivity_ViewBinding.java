/*
 * Connects MyInformationActivity to its inflated layout. The constructor looks up each widget by
 * resource ID and stores it in the activity's fields, wires the verify-address checkbox and the
 * update button to activity methods, and loads one string resource. unbind reverses this by
 * clearing those fields and detaching both listeners, and it may run only once per binding. The
 * base binding is set up first in the constructor and cleared last in unbind. Each required lookup
 * throws an exception naming the field if the layout lacks the ID or holds the wrong widget type.
 */
package com.quabevel.android.ui.settings.activity.myinfo;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public class MyInformationActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held so unbind can reach the activity; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public MyInformationActivity target;

    /**
     * The checkbox and update button are also kept as plain Views so unbind can remove their
     * listeners. Those listeners capture the activity, so leaving them attached would keep it
     * reachable through the views.
     */
    public View checkBoxView;
    public View updateButtonView;

    @UiThread
    public MyInformationActivity_ViewBinding(MyInformationActivity target, View source) {
        // The base binding runs first, so base fields are bound before the fields below.
        super(target, source);
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityMyInfo_toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewCheck = Utils.findRequiredViewAsType(source, R.id.activityMyInfo_textView_verifyAddress, "field 'textViewCheck'", AppCompatTextView.class);
        // Looked up untyped first because the same view serves both the checkBox field and the
        // change listener; castView then checks that it is an AppCompatCheckBox.
        View checkBoxView = Utils.findRequiredView(source, R.id.activityMyInfo_checkBox_verifyAddress, "field 'checkBox' and method 'onVerifyChecked'");
        target.checkBox = Utils.castView(checkBoxView, R.id.activityMyInfo_checkBox_verifyAddress, "field 'checkBox'", AppCompatCheckBox.class);
        // Saved for unbind, then given a listener that forwards each checked-state change, true or
        // false, to onVerifyChecked.
        this.checkBoxView = checkBoxView;
        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onVerifyChecked(isChecked);
            }
        });
        // Same pattern as the checkbox: one lookup feeds both the updateButton field, cast to
        // DrawMeButton, and the click listener.
        View updateButtonView = Utils.findRequiredView(source, R.id.activityMyInfo_button_update, "field 'updateButton' and method 'onUpdateClick'");
        target.updateButton = Utils.castView(updateButtonView, R.id.activityMyInfo_button_update, "field 'updateButton'", DrawMeButton.class);
        this.updateButtonView = updateButtonView;
        // Butter Knife's debouncing listener drops a further click that arrives before the
        // previous one has been handled, so a rapid double tap calls onUpdateClick once.
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUpdateClick();
            }
        });
        // The input layouts and edit texts below are plain field bindings with no listeners; a
        // missing or mistyped ID throws here at bind time rather than later on first use.
        target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
        target.inputLayoutSurname = Utils.findRequiredViewAsType(source, R.id.inputLayoutSurname, "field 'inputLayoutSurname'", TextInputLayout.class);
        target.inputLayoutDateOfBirth = Utils.findRequiredViewAsType(source, R.id.inputLayoutDatOfBirth, "field 'inputLayoutDateOfBirth'", TextInputLayout.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.inputLayoutCountryCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountryCode, "field 'inputLayoutCountryCode'", TextInputLayout.class);
        target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.inputLayoutPhonrNumber, "field 'inputLayoutPhone'", TextInputLayout.class);
        target.inputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
        target.inputLayoutCity = Utils.findRequiredViewAsType(source, R.id.inputLayoutCity, "field 'inputLayoutCity'", TextInputLayout.class);
        target.inputLayoutAddressLine1 = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddressLine1, "field 'inputLayoutAddressLine1'", TextInputLayout.class);
        target.inputLayoutAddressLine2 = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddressLine2, "field 'inputLayoutAddressLine2'", TextInputLayout.class);
        target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.inputLayoutPostalCode, "field 'inputLayoutPostalCode'", TextInputLayout.class);
        target.inputLayoutSecondName = Utils.findRequiredViewAsType(source, R.id.inputLayoutSecondName, "field 'inputLayoutSecondName'", TextInputLayout.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", AppCompatEditText.class);
        target.editTextSurname = Utils.findRequiredViewAsType(source, R.id.editTextSurname, "field 'editTextSurname'", AppCompatEditText.class);
        target.editTextDateOfBirth = Utils.findRequiredViewAsType(source, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth'", AppCompatEditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", AppCompatEditText.class);
        target.editTextCountryCode = Utils.findRequiredViewAsType(source, R.id.editTextCountryCode, "field 'editTextCountryCode'", AppCompatEditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhone'", AppCompatEditText.class);
        target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.editTextCountry, "field 'editTextCountry'", AppCompatEditText.class);
        target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", AppCompatEditText.class);
        target.editTextAddressLine1 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine1, "field 'editTextAddressLine1'", AppCompatEditText.class);
        target.editTextAddressLine2 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine2, "field 'editTextAddressLine2'", AppCompatEditText.class);
        target.editTextPostalCode = Utils.findRequiredViewAsType(source, R.id.editTextPostalCode, "field 'editTextPostalCode'", AppCompatEditText.class);
        target.editTextSecondName = Utils.findRequiredViewAsType(source, R.id.editTextSecondName, "field 'editTextSecondName'", AppCompatEditText.class);
        // These two are bound as plain View with no type check, so any widget with the ID is
        // accepted.
        target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
        target.viewCountryCode = Utils.findRequiredView(source, R.id.viewCountryCode, "field 'viewCountryCode'");
        // Not a view: the check message is resolved from string resources through the source
        // view's context, and unbind leaves it in place.
        target.checkMessage = source.getContext().getResources().getString(R.string.my_info_check_message);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a repeat
        // call hits the exception instead of clearing twice.
        MyInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is cleared here, so the activity holds no views
        // after unbind; checkMessage is not among them.
        target.scrollView = null;
        target.toolbar = null;
        target.textViewCheck = null;
        target.checkBox = null;
        target.updateButton = null;
        target.inputLayoutName = null;
        target.inputLayoutSurname = null;
        target.inputLayoutDateOfBirth = null;
        target.inputLayoutEmail = null;
        target.inputLayoutCountryCode = null;
        target.inputLayoutPhone = null;
        target.inputLayoutCountry = null;
        target.inputLayoutCity = null;
        target.inputLayoutAddressLine1 = null;
        target.inputLayoutAddressLine2 = null;
        target.inputLayoutPostalCode = null;
        target.inputLayoutSecondName = null;
        target.editTextName = null;
        target.editTextSurname = null;
        target.editTextDateOfBirth = null;
        target.editTextEmail = null;
        target.editTextCountryCode = null;
        target.editTextPhone = null;
        target.editTextCountry = null;
        target.editTextCity = null;
        target.editTextAddressLine1 = null;
        target.editTextAddressLine2 = null;
        target.editTextPostalCode = null;
        target.editTextSecondName = null;
        target.viewCountry = null;
        target.viewCountryCode = null;

        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        // With its listener removed just above, the checkbox reference is dropped; the update
        // button goes through the same two steps.
        checkBoxView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;

        // The base binding is cleared last, the reverse of the constructor order.
        super.unbind();
    }
}
