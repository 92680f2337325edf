/*
 * Holds typed references to the views of an action screen layout for the data binding library: a
 * button, a container, two texts, a floating action button and a toolbar. A subclass maps the
 * inflated layout and passes the views into the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rafakob.drawme.DrawMeButton;

public abstract class ActionScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawMeButton actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional. The floating action button arrives as toggleButton and is stored as
   * floatingActionButton, so a subclass must pass the views in exactly this order.
   */
  public ActionScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawMeButton actionButton, LinearLayout containerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, FloatingActionButton toggleButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.floatingActionButton = toggleButton;
    this.toolbar = toolbar;
  }
}
