/*
 * Exposes the views of an identity-verification screen as final fields: the toolbar, the texts,
 * the selfie image and the send button. A concrete binding fills them through the constructor, and
 * this class sets no values itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class VerifyIdentityBaseBinding extends ViewDataBinding {
    /**
     * Parameter names carry a View suffix, and some differ from the field they fill:
     * selfiePhotoIdentityImageViewView becomes imageViewSelfiePhoto, and uploadAgainTextViewView
     * becomes textViewUploadAgain. Four parameters share AppCompatTextView, so only their position
     * decides which field each one fills.
     */
    public VerifyIdentityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawMeButton buttonSendView, AppCompatImageView selfiePhotoIdentityImageViewView, AppCompatTextView textViewIndexView, AppCompatTextView textViewTitleView, AppCompatTextView uploadAgainTextViewView, Toolbar toolbarView, AppCompatTextView verifyIdentityUploadIdentityTypeSubTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSend = buttonSendView;
        this.imageViewSelfiePhoto = selfiePhotoIdentityImageViewView;
    this.textViewIndex = textViewIndexView;
    this.textViewTitle = textViewTitleView;
    this.textViewUploadAgain = uploadAgainTextViewView;
    this.toolbar = toolbarView;
    }

    @NonNull
    public final DrawMeButton buttonSend;
    @NonNull
    public final AppCompatImageView imageViewSelfiePhoto;
    @NonNull
    public final AppCompatTextView textViewIndex;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final AppCompatTextView textViewUploadAgain;
    @NonNull
    public final Toolbar toolbar;
}
