/*
 * Base binding for a SEPA mandate screen. It exposes the next button, the approval checkbox, the
 * SEPA layout, the StateLayout, the third, fifth, sixth and seventh content texts, and the
 * toolbar. SepaMandateBinding maps the layout and passes every view positionally into the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.erkutaras.statelayout.StateLayout;
import com.rafakob.drawme.DrawMeButton;

public abstract class SepaMandateBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawMeButton nextButton;

  @NonNull
  public final AppCompatCheckBox approveCheckBox;

  @NonNull
  public final LinearLayout sepaLayout;

  /**
   * Receives bindings[0], the root of the mapped layout.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Set from textViewContent3; the Five, Six and Seven fields follow the same numbering from
   * textViewContent5, 6 and 7.
   */
  @NonNull
  public final AppCompatTextView contentThreeText;

  @NonNull
  public final AppCompatTextView contentFiveText;

  @NonNull
  public final AppCompatTextView contentSixText;

  @NonNull
  public final AppCompatTextView contentSevenText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The image and text parameters come in runs of the same type, so the argument order in the
   * subclass decides which view lands in each field. For example, textViewContent3 is the
   * sixteenth argument and receives bindings[10].
   */
  public SepaMandateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView activitySelfieTextViewIndex, DrawMeButton buttonNext,
      AppCompatCheckBox checkboxApprove, AppCompatImageView imageViewDot1,
      AppCompatImageView imageViewDot2, AppCompatImageView imageViewDot3,
      AppCompatImageView imageViewDot4, AppCompatImageView imageViewDot5,
      AppCompatImageView imageViewDot6, AppCompatImageView imageViewDot7,
      AppCompatImageView imageViewSepaLogo, LinearLayout layoutSepa, StateLayout stateLayout,
      AppCompatTextView textViewConten2, AppCompatTextView textViewContent,
      AppCompatTextView textViewContent3, AppCompatTextView textViewContent4,
      AppCompatTextView textViewContent5, AppCompatTextView textViewContent6,
      AppCompatTextView textViewContent7, AppCompatTextView textViewContentTitle,
      AppCompatTextView textViewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = buttonNext;
    this.approveCheckBox = checkboxApprove;
    this.sepaLayout = layoutSepa;
    this.stateLayout = stateLayout;
    this.contentThreeText = textViewContent3;
    this.contentFiveText = textViewContent5;
    this.contentSixText = textViewContent6;
    this.contentSevenText = textViewContent7;
    this.toolbar = toolbar;
  }
}
