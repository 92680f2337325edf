/*
 * Holds typed references to seven views of the two-factor verification layout: verify button, code
 * entry, QR image, copy action, error text, manual code text and toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class VerifyTwoFaBaseBinding extends ViewDataBinding {

    @NonNull
    public final DrawMeButton buttonVerify;
    @NonNull
    public final AppCompatEditText editText2FaCode;
    @NonNull
    public final AppCompatImageView imageViewQrCode;
    @NonNull
    public final LinearLayout layoutCopyAction;
    @NonNull
    public final AppCompatTextView textView2FaError;
    @NonNull
    public final AppCompatTextView textViewManuelCode;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Eleven views arrive but seven are kept; textView2fas, textViewInstructionSteps,
     * textViewPopUpTitle and textViewVerifyWith are not stored. The argument named backButton is
     * stored as imageViewQrCode, and VerifyTwoFaBinding fills it from slot 7, the imageViewQrCode
     * id, so parameter names here do not always match the views they carry.
     */
    public VerifyTwoFaBaseBinding(Object _bindingComponent, View root_, int _localFieldCount, DrawMeButton buttonVerify, AppCompatEditText editText2FaCode, AppCompatImageView backButton, LinearLayout layoutCopyAction, AppCompatTextView textView2FaError, AppCompatTextView textView2fas, AppCompatTextView textViewInstructionSteps, AppCompatTextView textViewManuelCode, AppCompatTextView textViewPopUpTitle, AppCompatTextView textViewVerifyWith, Toolbar toolbar) {
        super(_bindingComponent, root_, _localFieldCount);
        this.buttonVerify = buttonVerify;
        this.editText2FaCode = editText2FaCode;
        this.imageViewQrCode = backButton;
        this.layoutCopyAction = layoutCopyAction;
        this.textView2FaError = textView2FaError;
        this.textViewManuelCode = textViewManuelCode;
        this.toolbar = toolbar;
    }

}
