// Stands in for the card payment processor and its 3-D Secure page (billing, which is not rebuilt): no money moves.
// Its answer to a card payment is unpaid (DECLINED) unless a test's own call sets approves. It keeps the cards that
// users ask to store, with the number masked, for later payments with the CVC only.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardProcessor {

    /** A stored card as the checkout hands it back (CardDetail). */
    public static class StoredCard {
        public String id, cardNumber, holderName, expiryMonth, expiryYear;
        public Boolean isStored = true;
    }

    /** What the 3-D Secure authentication answers: false leaves every card payment unpaid. */
    public boolean approves;
    final Map<Long, List<StoredCard>> cards = new HashMap<>();   // account id -> stored cards

    List<StoredCard> cards(ServerState.Account account) {
        return cards.computeIfAbsent(account.id, id -> new ArrayList<>());
    }

    StoredCard store(ServerState.Account account, String number, String holderName, String month, String year) {
        StoredCard card = new StoredCard();
        card.id = "card-" + account.id + "-" + (cards(account).size() + 1);
        card.cardNumber = "**** **** **** " + number.substring(number.length() - 4);
        card.holderName = holderName;
        card.expiryMonth = month;
        card.expiryYear = year;
        cards(account).add(card);
        return card;
    }

    /** The 3-D Secure page's outcome for the order's payment. */
    String authenticate() {
        return approves ? "APPROVED" : "DECLINED";
    }
}
