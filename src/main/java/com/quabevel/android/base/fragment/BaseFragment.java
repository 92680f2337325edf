/*
 * Abstract fragment base that wires dependency injection, layout inflation and view binding into
 * the lifecycle, and implements BaseView by turning progress and error callbacks into a progress
 * dialog, toasts or a passcode screen. Subclasses supply the layout id through getContentView and
 * build their UI in initializeUIComponents; initializeInjector and initializePresenter are
 * optional hooks. The hooks run in lifecycle order: injection and initializeInjector in onAttach,
 * initializePresenter in onCreate, inflation and binding in onCreateView, then
 * initializeUIComponents in onViewCreated, so bound views exist by then. UI work is posted to the
 * activity's UI thread and is skipped when the fragment has no activity.
 */
package com.quabevel.android.base.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevel.android.R;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.dialog.DialogUtil;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base class for Dumb Fragment
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Request code for the passcode screen started on an unauthorized error; its result comes back
     * to this fragment's onActivityResult with 1009.
     */
    public static final int REQUEST_MEMBER_LOGIN = 1009;

    public abstract void initializeUIComponents();

    public abstract int getContentView();

    public void initializeInjector() {

    }

    public void initializePresenter() {

    }

    /**
     * Optional: layouts without fabLiveChat leave this null, and onCreateView attaches the live
     * chat listener only when it is set.
     */
    @BindView(R.id.fabLiveChat)
    @Nullable
    public FloatingActionButton liveChatButton;

    public BaseFragment() {
    }

    public Context getSafeContext() {
        // On API 23 and above getContext() is used, below it the host activity; either can be null
        // while the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext();
        }
        return getActivity();
    }

    public String getScreeningPage() {
        // For a subclass named WalletFragment this returns "#WalletFragment".
        return "#" + this.getClass().getSimpleName();
    }

    public void disableButton(View view) {
        view.setEnabled(false);
        // Half opacity marks the view as disabled; enableButton restores full opacity.
        view.setAlpha(.5F);
    }

    public void enableButton(View view) {
        view.setEnabled(true);
        view.setAlpha(1.0F);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are already set when
        // initializeInjector runs after it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        initializeInjector();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        if (liveChatButton != null) {
            liveChatButton.setOnClickListener(v -> {
                QuabevelSupport.startConversation();
            });
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initializeUIComponents();
    }

    @Override
    public void showProgress() {
        if (getActivity() != null) {
            // Posting to the UI thread lets a callback from a background thread still touch the
            // dialog safely on the main thread.
            getActivity().runOnUiThread(this::showProgressDialog);
        }
    }

    @Override
    public void dismissProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(DialogUtil::hideProgressDialog);
        }
    }

    @Override
    public void onSystemError(BaseResponse baseResponse) {
        showMessage(baseResponse.getMessage());
    }

    @Override
    public void showError(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // A null response shows no message.
            showMessage(baseResponse.getMessage());
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                showToast(message);
            });
        }
    }

    private void showToast(String message) {
        // The toast uses the host activity as its context, which is why showMessage checks for an
        // activity first.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void showProgressDialog() {
        DialogUtil.showDialog(getActivity());
    }

    /**
     * Empty by default; subclasses override it to react.
     */
    @Override
    public void unauthorizedUserError() {

    }

    @Override
    public void unauthorizedUserError(BaseResponse baseResponse, String action) {
        // isAdded guards requireActivity, which throws when the fragment is not attached.
        if (isAdded()) {
            startActivityForResult(PasscodeActivity.getUnauthorizedIntent(requireActivity()), REQUEST_MEMBER_LOGIN);
        }
    }

    @Override
    public void serverError(BaseResponse baseResponse) {
        showError(baseResponse);
    }

    @Override
    public void timeoutError() {
        // getString needs an attached context, so the message is skipped when the fragment is not
        // added.
        if (isAdded())
            showMessage(getString(R.string.network_timeout_error));
    }

    @Override
    public void networkError() {
        if (isAdded()) showMessage(getString(R.string.network_error));
    }
}
