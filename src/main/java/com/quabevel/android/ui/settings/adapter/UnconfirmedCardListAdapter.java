/*
 * Shows a list of user cards in a RecyclerView, each row with a status icon, a card-type icon, the
 * formatted card number and its confirmation date. Callers fill the list through replaceCards,
 * which copies into the adapter's own list and redraws every row. onCreateViewHolder inflates
 * item_user_cards into a holder, and onBindViewHolder hands the card at that position to the
 * holder's bindCard. bindCard chooses the success or waiting icon from isConfirmed and parses the
 * confirmation date for display.
 */
package com.quabevel.android.ui.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.quabevel.android.R;
import com.quabevel.android.base.cv.creditcard.internal.CreditCardUtil;
import com.quabevel.android.base.holder.BaseViewHolder;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.date.FDate;
import com.quabevel.android.util.image.ImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * RecyclerView.Adapter that lists user cards with their confirmation status.
 */
public class UnconfirmedCardListAdapter extends RecyclerView.Adapter<UnconfirmedCardListAdapter.UnconfirmedListViewHolder> {

    /**
     * The adapter owns this list; replaceCards changes its contents in place instead of swapping
     * the reference.
     */
    public List<UserCard> cards;

    /**
     * Constructor for this class
     */
    public UnconfirmedCardListAdapter(Context context) {
        // The list starts empty, so getItemCount is 0 until replaceCards is called.
        this.cards = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull UnconfirmedListViewHolder unconfirmedCardListViewHolder, int position) {
        // Position indexes straight into cards, so it must stay in step with the last replaceCards
        // call.
        unconfirmedCardListViewHolder.bindCard(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public UnconfirmedListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_cards, parent, false);
        return new UnconfirmedListViewHolder(view);
    }

    /**
     * Replace cards with given card list.
     *
     * @param data
     */
    public void replaceCards(List<UserCard> data) {
        // Clear runs before addAll, so passing this adapter's own cards list leaves it empty, and
        // a null list throws in addAll after the old contents are already gone.
        this.cards.clear();
        this.cards.addAll(data);

        // Every row is rebound, since no finer change information is kept.
        notifyDataSetChanged();
    }


    /**
     * ViewHolder class for creating ViewHolder for list items.
     */
    public class UnconfirmedListViewHolder extends BaseViewHolder {

        @BindView(R.id.itemUserCard_imageView_icon)
        public AppCompatImageView imageViewIcon;

        @BindView(R.id.itemUserCard_textView_cardNumber)
        public AppCompatTextView textViewCardNumber;

        @BindView(R.id.itemUserCard_textView_confirmDateValue)
        public AppCompatTextView textViewDate;

        @BindView(R.id.itemUserCard_imageView_status)
        public AppCompatImageView imageViewStatus;

        /**
         * Filled from the string resource by the binding class and used in bindCard with three
         * string arguments.
         */
        @BindString(R.string.user_card_number_formatter)
        public String cardFormatter;

        /**
         * Constructor for this class
         *
         * @param itemView
         */
        public UnconfirmedListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Bind given information to the view.
         *
         * @param card
         */
        public void bindCard(UserCard card) {
            // Confirmed cards get the success icon and all others the waiting icon.
            ImageLoader.loadResourceImages(card.isConfirmed() ? R.drawable.icon_dialog_success : R.drawable.icon_waiting, imageViewStatus);
            ImageLoader.loadResourceImages(CreditCardUtil.findCardType(card.getCardNumber()).dropdownIconResource, imageViewIcon);
            // split takes a regex, so Pattern.quote makes the hyphen literal; for example
            // "123456-7890" splits into "123456" and "7890".
            String[] splitedCardNumber = card.getCardNumber().split(Pattern.quote("-"));

            // With no hyphen the array has one element and the number text is not set in this
            // call; the first part must have at least six characters or substring throws.
            if (splitedCardNumber.length > 1) {
                // Continuing the example, the first part "123456" gives "1234" and "56", and the
                // formatter receives "1234", "56" and "7890".
                String firstNumbers = splitedCardNumber[0].substring(0, 4);
                String middleNumbers = splitedCardNumber[0].substring(4, 6);

                textViewCardNumber.setText(String.format(cardFormatter, firstNumbers, middleNumbers, splitedCardNumber[1]));
            }

            try {
                // The stored date must match this pattern; a ParseException is only logged, and
                // the date text is not updated.
                FDate date = DateUtilities.fromString(card.getConfirmationDate(), "yyyy-MM-dd HH:mm:ss");
                textViewDate.setText(DateUtilities.format(date, "DD.MM.YYYY", textViewDate.getContext()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
