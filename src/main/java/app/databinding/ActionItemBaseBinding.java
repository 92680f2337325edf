/*
 * Holds typed references to the views of an action item row: a constraint group, an icon, title
 * and subtitle texts and a separator. A concrete subclass supplies the views through the
 * constructor, which stores them once in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBaseBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies one visibility to every view it references, so changing it
   * shows or hides them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View separatorView;

  public ActionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, AppCompatImageView iconImage, AppCompatImageView chevronImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View separatorView,
      View spacerView) {
    // The super call comes first and takes the binding component, the root view and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
  }
}
