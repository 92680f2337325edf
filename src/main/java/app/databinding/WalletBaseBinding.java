/*
 * Stores final references to the views of a wallet screen: a balance icon, a balance name and two
 * amount texts, deposit and withdraw buttons, a history RecyclerView, a LinearLayout named
 * layoutEmpty, a StateLayout and a toolbar. WalletBinding finds the views and hands them to the
 * constructor, which assigns each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; WalletBinding supplies the rebinding methods that ViewDataBinding requires.
 */
public abstract class WalletBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonDeposit;
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonWithdraw;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageViewBalanceIcon;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageViewSepaLogo;
	@NonNull
	public final android.widget.LinearLayout layoutEmpty;
	/**
	 * This class sets no adapter, layout manager or visibility on the RecyclerView or on
	 * layoutEmpty.
	 */
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerViewHistory;
	@NonNull
	public final com.erkutaras.statelayout.StateLayout stateLayout;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewBalanceAmount;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewBalanceName;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textViewBalanceUsdAmount;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;

	/**
	 * Argument order must match WalletBinding's call. Views of the same class, such as the
	 * AppCompatTextView parameters, can be swapped without a compile error.
	 */
	public WalletBaseBinding(Object bindingComponent, View root, int localFieldCount
		, com.google.android.material.appbar.AppBarLayout appBarLayout
		, androidx.constraintlayout.widget.Barrier barrierBottom
		, com.rafakob.drawme.DrawMeButton buttonDeposit
		, com.rafakob.drawme.DrawMeButton buttonWithdraw
		, com.google.android.material.appbar.MaterialToolbar collapsingToolbarLayout
		, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
		, androidx.appcompat.widget.AppCompatTextView fragmentTransactionTextViewInfo
		, androidx.appcompat.widget.AppCompatImageView imageViewBalanceIcon
		, androidx.appcompat.widget.AppCompatImageView imageViewSepaLogo
		, android.widget.LinearLayout layoutEmpty
		, androidx.recyclerview.widget.RecyclerView recyclerViewHistory
		, com.erkutaras.statelayout.StateLayout stateLayout
		, androidx.appcompat.widget.AppCompatTextView textViewBalanceAmount
		, androidx.appcompat.widget.AppCompatTextView textViewBalanceName
		, androidx.appcompat.widget.AppCompatTextView textViewBalanceUsdAmount
		, androidx.appcompat.widget.AppCompatTextView textViewHistoryTitle
		, androidx.appcompat.widget.AppCompatTextView textViewTitle
		, androidx.appcompat.widget.Toolbar toolbar
		, android.view.View viewLine
	) {
		// Forwards the observed-field count; WalletBinding passes 0.
		super(bindingComponent, root, localFieldCount);
		this.buttonDeposit = buttonDeposit;
		this.buttonWithdraw = buttonWithdraw;
		this.imageViewBalanceIcon = imageViewBalanceIcon;
		this.imageViewSepaLogo = imageViewSepaLogo;
		this.layoutEmpty = layoutEmpty;
		this.recyclerViewHistory = recyclerViewHistory;
		this.stateLayout = stateLayout;
		this.textViewBalanceAmount = textViewBalanceAmount;
		this.textViewBalanceName = textViewBalanceName;
		this.textViewBalanceUsdAmount = textViewBalanceUsdAmount;
		this.toolbar = toolbar;
	}

}
