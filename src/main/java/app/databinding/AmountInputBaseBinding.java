/*
 * Abstract base of the amount entry screen's binding. The layout's concrete binding passes every
 * view it found to the constructor, which stores each one under the field name the screen reads.
 * The keyboard layout and the fee label are passed in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.base.cv.AutoScaleEditText;
import com.rafakob.drawme.DrawMeButton;

/**
 * Holds the amount entry views. The keypad keys are kept under the names the screen reads:
 * buttonDigit0 to 9, buttonDecimal (the dot) and buttonBackspace (the clear layout).
 */
public abstract class AmountInputBaseBinding extends ViewDataBinding {

	@NonNull
	public final DrawMeButton buttonContinue;
	@NonNull
	public final AutoScaleEditText editTextPrice;
	@NonNull
	public final AppCompatImageView buttonInfo;
	/**
	 * Holds the LinearLayout passed as layoutClear, so listeners go on the whole layout.
	 */
	@NonNull
	public final LinearLayout buttonBackspace;
	@NonNull
	public final ProgressBar progressBarFee;
	@NonNull
	public final AppCompatTextView buttonDigit0, buttonDigit1, buttonDigit2, buttonDigit3, buttonDigit4,
			buttonDigit5, buttonDigit6, buttonDigit7, buttonDigit8, buttonDigit9, buttonDecimal;
	@NonNull
	public final AppCompatTextView textViewAvailableBalance;
	@NonNull
	public final AppCompatTextView textViewCurrencySymbol;
	@NonNull
	public final AppCompatTextView textViewError;
	@NonNull
	public final AppCompatTextView textViewFee;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Parameters come in alphabetical name order, not field order, and most share one type. A
	 * swapped argument therefore compiles and binds the wrong key. For example, textVieEight is
	 * the first digit argument and lands in buttonDigit8.
	 */
	public AmountInputBaseBinding(Object bindingComponent, View root, int localFieldCount
		, DrawMeButton buttonContinue, AutoScaleEditText editTextPrice, AppCompatImageView imageViewInfo
		, LinearLayout layoutClear, LinearLayout layoutKeyboard, ProgressBar progressBarFee
		, AppCompatTextView textVieEight, AppCompatTextView textVieFive, AppCompatTextView textVieFour
		, AppCompatTextView textVieNine, AppCompatTextView textVieOne, AppCompatTextView textVieSeven
		, AppCompatTextView textVieSix, AppCompatTextView textVieThree, AppCompatTextView textVieTwo
		, AppCompatTextView textVieZero, AppCompatTextView textViewAvailableBalance
		, AppCompatTextView textViewCurrencySymbol, AppCompatTextView textViewDot
		, AppCompatTextView textViewError, AppCompatTextView textViewFee, AppCompatTextView textViewFeeLabel
		, Toolbar toolbar
	) {
		super(bindingComponent, root, localFieldCount);
		this.buttonContinue = buttonContinue;
		this.editTextPrice = editTextPrice;
		// The info icon arrives as imageViewInfo and is exposed as buttonInfo.
		this.buttonInfo = imageViewInfo;
		this.buttonBackspace = layoutClear;
		this.progressBarFee = progressBarFee;
		this.buttonDigit0 = textVieZero;
		this.buttonDigit1 = textVieOne;
		this.buttonDigit2 = textVieTwo;
		this.buttonDigit3 = textVieThree;
		this.buttonDigit4 = textVieFour;
		this.buttonDigit5 = textVieFive;
		this.buttonDigit6 = textVieSix;
		this.buttonDigit7 = textVieSeven;
		this.buttonDigit8 = textVieEight;
		this.buttonDigit9 = textVieNine;
		this.buttonDecimal = textViewDot;
		this.textViewAvailableBalance = textViewAvailableBalance;
		this.textViewCurrencySymbol = textViewCurrencySymbol;
		this.textViewError = textViewError;
		this.textViewFee = textViewFee;
		this.toolbar = toolbar;
	}
}
