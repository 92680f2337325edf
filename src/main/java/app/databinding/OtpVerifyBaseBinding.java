/*
 * Holds typed references to the verify button, OTP entry view and toolbar of the OTP verification
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.util.widget.otp.OtpTextView;
import com.rafakob.drawme.DrawMeButton;

public abstract class OtpVerifyBaseBinding extends ViewDataBinding {

    @NonNull
    public final DrawMeButton buttonVerify;
    @NonNull
    public final OtpTextView otpView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subTitle argument is not stored; only buttonVerify, otpView and toolbar become fields,
     * each set once here. OtpVerifyBinding passes them from slots 4, 3, 2 and 1.
     */
    public OtpVerifyBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, DrawMeButton buttonVerify, OtpTextView otpView, AppCompatTextView subTitle, Toolbar toolbar) {
        super(_bindingComponent, root_, _localFieldCount);
        this.buttonVerify = buttonVerify;
        this.otpView = otpView;
        this.toolbar = toolbar;
    }

}
