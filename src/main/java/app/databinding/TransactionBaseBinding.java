/*
 * Stores final references to the views of a single-transaction screen: status image and text,
 * amount, date, description, title, toolbar, a StateLayout and a button. TransactionBinding finds
 * these views and passes them in through the constructor. Being final, the references cannot be
 * replaced afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; the concrete subclass supplies the rebinding methods that ViewDataBinding requires.
 */
public abstract class TransactionBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonWithdraw;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageViewStatus;
	@NonNull
	public final com.erkutaras.statelayout.StateLayout stateLayout;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewBalanceAmount;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewDate;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewDescription;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewStatus;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewTitle;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;

	/**
	 * Argument order is fixed and shared with TransactionBinding. Since most parameters are
	 * AppCompatTextView, a swapped pair compiles yet stores the wrong text view under a field.
	 */
	public TransactionBaseBinding(Object bindingComponent, View root, int localFieldCount
		, com.rafakob.drawme.DrawMeButton buttonWithdraw
		, androidx.appcompat.widget.AppCompatImageView imageViewStatus
		, com.erkutaras.statelayout.StateLayout stateLayout
		, androidx.appcompat.widget.AppCompatTextView textViewBalanceAmount
		, androidx.appcompat.widget.AppCompatTextView textViewDate
		, androidx.appcompat.widget.AppCompatTextView textViewDateLabel
		, androidx.appcompat.widget.AppCompatTextView textViewDescription
		, androidx.appcompat.widget.AppCompatTextView textViewDescriptionLabel
		, androidx.appcompat.widget.AppCompatTextView textViewStatus
		, androidx.appcompat.widget.AppCompatTextView textViewStatusLabel
		, androidx.appcompat.widget.AppCompatTextView textViewTitle
		, androidx.appcompat.widget.Toolbar toolbar
		, android.view.View viewLine
	) {
		// Passes the observed-field count through; TransactionBinding gives 0.
		super(bindingComponent, root, localFieldCount);
		// Only references are stored; no text, image or visibility is set here.
		this.buttonWithdraw = buttonWithdraw;
		this.imageViewStatus = imageViewStatus;
		this.stateLayout = stateLayout;
		this.textViewBalanceAmount = textViewBalanceAmount;
		this.textViewDate = textViewDate;
		this.textViewDescription = textViewDescription;
		this.textViewStatus = textViewStatus;
		this.textViewTitle = textViewTitle;
		this.toolbar = toolbar;
	}

}
