/*
 * View binding for the marketing preferences bottom sheet layout. inflate creates the view tree
 * and hands it to bind, which looks up each required view by id and builds the binding. If a view
 * is missing, bind throws and names the first id it could not find. The binding keeps the root
 * ConstraintLayout and exposes the two buttons and the unsubscribe text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabevel.android.R;

public final class MarketingPreferencesBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button askMeLaterButton;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final AppCompatTextView unsubscribeText;

  /**
   * Called by bind only after every required lookup has returned a view, so no argument is null
   * here.
   */
  public MarketingPreferencesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button askMeLaterButton, @NonNull AppCompatTextView marketingPreferencesInfoText,
      @NonNull Button subscribeButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView unsubscribeText) {
    this.rootView = rootView;
    this.askMeLaterButton = askMeLaterButton;
    this.subscribeButton = subscribeButton;
    this.unsubscribeText = unsubscribeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingPreferencesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root is returned instead of the parent, then adds
    // the root to the parent only when asked. The parent still supplies layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_marketing_preferences_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingPreferencesBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if subscribe_button is absent, the two earlier lookups succeed and the error names
    // subscribe_button.
    missingId: {
      id = R.id.ask_me_later_button;
      Button askMeLaterButton = (Button) rootView.findViewById(id);
      if (askMeLaterButton == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_info_text;
      AppCompatTextView marketingPreferencesInfoText = (AppCompatTextView) rootView.findViewById(id);
      if (marketingPreferencesInfoText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = (Button) rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unsubscribe_text;
      AppCompatTextView unsubscribeText = (AppCompatTextView) rootView.findViewById(id);
      if (unsubscribeText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root itself is cast to ConstraintLayout,
      // so a layout with another root type fails here with ClassCastException.
      return new MarketingPreferencesBottomSheetBinding((ConstraintLayout) rootView,
          askMeLaterButton, marketingPreferencesInfoText, subscribeButton, titleText,
          unsubscribeText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
