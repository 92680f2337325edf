/*
 * Abstract base of the saved-address row binding. The concrete binding passes in the row's views,
 * and the constructor keeps the content area, the swipe layout, the destination-tag group and the
 * row's text views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.util.widget.EasySwipeMenuLayout;

/**
 * Holds the views of one saved address row that the row holder reads. The swipe layout is the
 * root.
 */
public abstract class CoinAddressItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final EasySwipeMenuLayout easySwipeMenuLayout;
  @NonNull
  public final Group groupDestinationTag;
  @NonNull
  public final AppCompatTextView textViewCoinAddress, textViewCoinAddressName, textViewDefault,
      textViewDelete, textViewDestinationTag, textViewDestinationTagTitle, textViewEditAddress,
      textViewIsNew, textViewUsed;

  /**
   * Also takes the bottom barrier, the address status frame, the swipe indicator and the right
   * menu, but stores none of them. Nine AppCompatTextView arguments in a row mean a swapped pair
   * still compiles, so callers must keep to this alphabetical order.
   */
  public CoinAddressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, ConstraintLayout content, EasySwipeMenuLayout easySwipeMenuLayout,
      Group groupDestinationTag, FrameLayout layoutAddressStatus, LinearLayout layoutSwipeIndicator,
      LinearLayout rightMenu, AppCompatTextView textViewCoinAddress,
      AppCompatTextView textViewCoinAddressName, AppCompatTextView textViewDefault,
      AppCompatTextView textViewDelete, AppCompatTextView textViewDestinationTag,
      AppCompatTextView textViewDestinationTagTitle, AppCompatTextView textViewEditAddress,
      AppCompatTextView textViewIsNew, AppCompatTextView textViewUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.easySwipeMenuLayout = easySwipeMenuLayout;
    // A ConstraintLayout Group sets visibility for all the views it references in the layout at
    // once.
    this.groupDestinationTag = groupDestinationTag;
    this.textViewCoinAddress = textViewCoinAddress;
    this.textViewCoinAddressName = textViewCoinAddressName;
    this.textViewDefault = textViewDefault;
    this.textViewDelete = textViewDelete;
    this.textViewDestinationTag = textViewDestinationTag;
    this.textViewDestinationTagTitle = textViewDestinationTagTitle;
    this.textViewEditAddress = textViewEditAddress;
    this.textViewIsNew = textViewIsNew;
    this.textViewUsed = textViewUsed;
  }
}
