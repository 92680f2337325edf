/*
 * Binds the optional fabLiveChat view from an inflated layout into a BaseFragment's liveChatButton
 * and clears it again on unbind. The target reference is nulled on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.quabevel.android.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevel.android.R;

public class BaseFragment_ViewBinding implements Unbinder {
	private BaseFragment target;

	@UiThread
	public BaseFragment_ViewBinding(BaseFragment target, View source) {
		this.target = target;

		// Leaves the field null when the layout has no such view.
		target.liveChatButton = Utils.findOptionalViewAsType(source, R.id.fabLiveChat, "field 'liveChatButton'", FloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.liveChatButton = null;
	}
}
