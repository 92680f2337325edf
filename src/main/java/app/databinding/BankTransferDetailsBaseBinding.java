/*
 * Base binding for a bank transfer details screen. It exposes the cards and value texts for
 * reference, recipient, IBAN, bank name, country, address and SWIFT code, plus a disabled-field
 * card, a balances button, a StateLayout and a toolbar. BankTransferDetailsBinding maps the
 * inflated layout and feeds the views positionally through the constructor, which stores them in
 * the fields declared here. The reference, recipient, IBAN, bank name and SWIFT code texts each
 * have a paired copy-text field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.erkutaras.statelayout.StateLayout;
import com.google.android.material.card.MaterialCardView;
import com.rafakob.drawme.DrawMeButton;

public abstract class BankTransferDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawMeButton showBalancesButton;

  /**
   * Filled from the cardViewBanName parameter, which the subclass takes from bindings[16].
   */
  @NonNull
  public final MaterialCardView bankNameCard;

  @NonNull
  public final MaterialCardView bankAddressCard;

  @NonNull
  public final MaterialCardView bankCountryCard;

  /**
   * Set from cardViewDisableField, which is slot 36 of the subclass's bindings array.
   */
  @NonNull
  public final MaterialCardView disableFieldCard;

  @NonNull
  public final MaterialCardView ibanCard;

  /**
   * Set from cardViewReceiptAddress; receiptInfoCard below is a separate card that comes from
   * cardViewReceiptInfo.
   */
  @NonNull
  public final MaterialCardView receiptAddressCard;

  @NonNull
  public final MaterialCardView receiptInfoCard;

  @NonNull
  public final MaterialCardView referenceCard;

  @NonNull
  public final MaterialCardView swiftCodeCard;

  /**
   * Arrives as the containerLayout parameter. The subclass passes bindings[0], the root of the
   * mapped layout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView bankAddressText;

  @NonNull
  public final AppCompatTextView bankCountryText;

  @NonNull
  public final AppCompatTextView bankNameText;

  @NonNull
  public final AppCompatTextView bankNameCopyText;

  @NonNull
  public final AppCompatTextView ibanText;

  @NonNull
  public final AppCompatTextView ibanCopyText;

  /**
   * Set from textViewReceipent, slot 10; receipentAddressText comes from slot 30 and
   * receipentCopyText from slot 11.
   */
  @NonNull
  public final AppCompatTextView receipentText;

  @NonNull
  public final AppCompatTextView receipentAddressText;

  @NonNull
  public final AppCompatTextView receipentCopyText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView referenceCopyText;

  @NonNull
  public final AppCompatTextView swiftCodeText;

  @NonNull
  public final AppCompatTextView swiftCodeCopyText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and most of them share the type AppCompatTextView, so swapping two
   * in the subclass's super call still compiles but wires the wrong view. For example,
   * textViewBankAddress is the thirteenth view argument and receives bindings[26].
   */
  public BankTransferDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView activitySelfieTextViewIndex, DrawMeButton buttonShowMyBalances,
      MaterialCardView cardViewBanName, MaterialCardView cardViewBankAddress,
      MaterialCardView cardViewBankCountry, MaterialCardView cardViewDisableField,
      MaterialCardView cardViewIban, MaterialCardView cardViewReceiptAddress,
      MaterialCardView cardViewReceiptInfo, MaterialCardView cardViewReference,
      MaterialCardView cardViewSwiftCode, StateLayout containerLayout,
      AppCompatTextView textViewBankAddress, AppCompatTextView textViewBankAddressCopy,
      AppCompatTextView textViewBankAddressLabel, AppCompatTextView textViewBankCountry,
      AppCompatTextView textViewBankCountryCopy, AppCompatTextView textViewBankCountryLabel,
      AppCompatTextView textViewBankName, AppCompatTextView textViewBankNameCopy,
      AppCompatTextView textViewBankNameLabel, AppCompatTextView textViewDisableBankInfo,
      AppCompatTextView textViewIban, AppCompatTextView textViewIbanCopy,
      AppCompatTextView textViewIbanLabel, AppCompatTextView textViewReceipent,
      AppCompatTextView textViewReceipentAddress, AppCompatTextView textViewReceipentAddressCopy,
      AppCompatTextView textViewReceipentAddressLabel, AppCompatTextView textViewReceipentCopy,
      AppCompatTextView textViewReceipentLabel, AppCompatTextView textViewReference,
      AppCompatTextView textViewReferenceCopy, AppCompatTextView textViewReferenceLabel,
      AppCompatTextView textViewSwiftCode, AppCompatTextView textViewSwiftCodeCopy,
      AppCompatTextView textViewSwiftCodeLabel, AppCompatTextView textViewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showBalancesButton = buttonShowMyBalances;
    this.bankNameCard = cardViewBanName;
    this.bankAddressCard = cardViewBankAddress;
    this.bankCountryCard = cardViewBankCountry;
    this.disableFieldCard = cardViewDisableField;
    this.ibanCard = cardViewIban;
    this.receiptAddressCard = cardViewReceiptAddress;
    this.receiptInfoCard = cardViewReceiptInfo;
    this.referenceCard = cardViewReference;
    this.swiftCodeCard = cardViewSwiftCode;
    // The StateLayout is stored as stateLayout even though its parameter is named containerLayout.
    this.stateLayout = containerLayout;
    this.bankAddressText = textViewBankAddress;
    this.bankCountryText = textViewBankCountry;
    this.bankNameText = textViewBankName;
    this.bankNameCopyText = textViewBankNameCopy;
    this.ibanText = textViewIban;
    this.ibanCopyText = textViewIbanCopy;
    this.receipentText = textViewReceipent;
    this.receipentAddressText = textViewReceipentAddress;
    this.receipentCopyText = textViewReceipentCopy;
    this.referenceText = textViewReference;
    this.referenceCopyText = textViewReferenceCopy;
    this.swiftCodeText = textViewSwiftCode;
    this.swiftCodeCopyText = textViewSwiftCodeCopy;
    this.toolbar = toolbar;
  }
}
