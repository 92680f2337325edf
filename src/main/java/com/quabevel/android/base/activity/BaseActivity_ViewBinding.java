/*
 * Binds and unbinds BaseActivity's optional live-chat button. The one-argument constructor
 * searches the window's decor view, and unbind nulls the field again.
 */
package com.quabevel.android.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevel.android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The optional lookup leaves the field null when the layout has no fabLiveChat view, rather
    // than failing.
    target.liveChatButton = Utils.findOptionalViewAsType(source, R.id.fabLiveChat, "field 'liveChatButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveChatButton = null;
  }
}
