// Part of the stand-in for the app's REST backend: the endpoints of payment (CheckoutService: payment methods, balance and card payments, 2FA, payment status), each worked out from the
// request and the ServerState. Card payments go through the CardProcessor stand-in and its 3-D Secure page.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works the checkout's payment steps directly on ServerState. Payment methods are offered,
 * selected and priced from the order. A balance payment is debited at once and completes the
 * order. A card payment is only checked (security code, Luhn digit, holder, expiry or stored card
 * id), stored if asked, and left PENDING. Unlike real 3-D Secure, where the card issuer challenges
 * the cardholder, the 3ds/{token} route asks for nothing and takes CardProcessor's fixed answer. A
 * test therefore decides the outcome by setting approves before the WebView opens that page.
 */
final class PaymentEndpoints {
    static final int SOW_PENDING = 1032;                              // the app's RestResponseCode.SOW_ERROR
    static final BigDecimal TWO_FA_FROM_USD = new BigDecimal("1000"); // orders from this amount need the 2FA code

    static void register(StandInServer s) {
        s.route("GET", "v2/wizard/direct/payment-info", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            return Map.of("orderSummary", BuyingEndpoints.summary(r.state, order),
                    "paymentMethods", List.of(method(r.state, order, "CREDIT_CARD"), method(r.state, order, "BALANCE")));
        });

        s.route("POST", "v2/wizard/direct/select-payment-method/CREDIT_CARD", r -> {
            ServerState.Order order = select(r, "CREDIT_CARD");
            List<CardProcessor.StoredCard> cards = r.state.cardProcessor.cards(order.account);
            Map<String, Object> reply = new HashMap<>(Map.of("orderSummary", BuyingEndpoints.summary(r.state, order)));
            if (!cards.isEmpty()) reply.put("data", cards.get(cards.size() - 1));
            return reply;
        });

        s.route("POST", "v2/wizard/direct/select-payment-method/BALANCE", r -> {
            ServerState.Order order = select(r, "BALANCE");
            List<Map<String, Object>> balances = new ArrayList<>();
            boolean defaultSet = false;
            for (Map.Entry<String, BigDecimal> balance : order.account.balances.entrySet()) {
                boolean enough = enough(r.state, order, balance.getKey());
                balances.add(Map.of("amount", balance.getValue(), "currency", balance.getKey(), "isAvailable", enough,
                        "isDefault", enough && !defaultSet));
                defaultSet |= enough;
            }
            return Map.of("orderSummary", BuyingEndpoints.summary(r.state, order), "data", balances);
        });

        s.route("POST", "v2/wizard/direct/use-balance/{currency}", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            if (!"BALANCE".equals(order.paymentMethod)) throw ApiError.of(ApiError.BAD_REQUEST, "Please choose to pay with your balance first.");
            String currency = r.params.get("currency");
            if (!enough(r.state, order, currency)) throw ApiError.of(ApiError.BAD_REQUEST, "Your " + currency + " balance is too small for this order.");
            order.usedCurrency = currency;
            return Map.of("orderSummary", BuyingEndpoints.summary(r.state, order));
        });

        s.route("POST", "v2/wizard/direct/card/check/{binNumber}", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            if (!luhn(r.params.get("binNumber"))) throw ApiError.of(ApiError.BAD_REQUEST, "The card number is not valid.");
            return Map.of("orderSummary", BuyingEndpoints.summary(r.state, order));
        });

        s.route("POST", "v2/wizard/direct/2fa-verify/{code}", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            if (!order.account.profile.is2FaEnabled) throw ApiError.of(ApiError.BAD_REQUEST, "Two-factor authentication is not enabled.");
            if (!Totp.verify(order.account.twoFaKey, r.params.get("code")))
                throw ApiError.of(ApiError.WRONG_CREDENTIALS, "The 2FA code is not correct.");
            order.twoFaVerified = true;
            return true;
        });

        s.route("POST", "v2/wizard/direct/payment-info", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            ServerState.Account account = order.account;
            if (!"WAITING".equals(order.status) || "PENDING".equals(order.paymentStatus))
                throw ApiError.of(ApiError.BAD_REQUEST, "This order is already paid.");
            if (order.walletAddress == null) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter your wallet address first.");
            if ("PENDING".equals(account.profile.sowStatus))
                throw ApiError.of(SOW_PENDING, "Your source of wealth declaration is being reviewed.");
            if (order.paymentMethod == null) throw ApiError.of(ApiError.BAD_REQUEST, "Please choose a payment method.");
            Map<String, Object> method = method(r.state, order, order.paymentMethod);
            if (!(Boolean) method.get("isAvailable")) throw ApiError.of(ApiError.BAD_REQUEST, (String) method.get("notAvailableReasonMessage"));
            if ((Boolean) method.get("is2faVerificationRequired") && !order.twoFaVerified)
                throw ApiError.of(ApiError.BAD_REQUEST, "Please verify the payment with your 2FA code.");
            Map<?, ?> q = r.body(Map.class);
            if ("BALANCE".equals(order.paymentMethod)) {
                if (order.usedCurrency == null || !enough(r.state, order, order.usedCurrency))
                    throw ApiError.of(ApiError.BAD_REQUEST, "Please choose a balance that covers the order.");
                BigDecimal paid = inCurrency(r.state, order.totalAmount, order.usedCurrency);
                account.balances.merge(order.usedCurrency, paid.negate(), BigDecimal::add);
                r.state.addBalanceEntry(account, order.usedCurrency, "PAYMENT", "Completed", paid.negate(),
                        order.cryptoCurrencyAmount.toPlainString() + " " + order.cryptocurrencyCode + " bought, order " + order.orderRefNum);
                order.paymentStatus = "APPROVED";
                order.status = "COMPLETED";
                return Map.of("payment3DUrl", "", "requiredKycLevel", "NONE");
            }
            checkCard(r, account, (Map<?, ?>) q.get("creditCard"));
            order.paymentStatus = "PENDING";
            return Map.of("payment3DUrl", "http://" + r.header("Host") + "/3ds/" + order.authToken, "requiredKycLevel", "NONE");
        });

        s.route("POST", "v1/order/payment/status", r -> {
            ServerState.Order order = BuyingEndpoints.order(r);
            return order.paymentStatus == null ? "PENDING" : order.paymentStatus;
        });

        // The card processor's 3-D Secure page, opened by the app's WebView: it authenticates the payment and sends the
        // browser on to the return address, whose path ends in payment/status.
        s.route("GET", "3ds/{token}", r -> {
            ServerState.Order order = r.state.orders.stream().filter(o -> o.authToken.equals(r.params.get("token"))
                    && "PENDING".equals(o.paymentStatus)).findFirst()
                    .orElseThrow(() -> new ApiError(404, ApiError.NOT_FOUND, "No payment waits for authentication."));
            order.paymentStatus = r.state.cardProcessor.authenticate();
            if ("APPROVED".equals(order.paymentStatus)) order.status = "COMPLETED";
            r.exchange.getResponseHeaders().set("Location", "/3ds/" + order.authToken + "/payment/status");
            throw new ApiError(302, 0, "Found");
        });
        s.route("GET", "3ds/{token}/payment/status", r -> true);
    }

    /** Sets the order's payment method if it is open to the user. */
    private static ServerState.Order select(Request r, String type) {
        ServerState.Order order = BuyingEndpoints.order(r);
        Map<String, Object> method = method(r.state, order, type);
        if (!(Boolean) method.get("isAvailable")) throw ApiError.of(ApiError.BAD_REQUEST, (String) method.get("notAvailableReasonMessage"));
        order.paymentMethod = type;
        order.usedCurrency = null;
        BuyingEndpoints.reprice(order);
        return order;
    }

    /** A payment method as the order offers it (PaymentMethod): large orders need 2FA, the balance must cover the order. */
    private static Map<String, Object> method(ServerState state, ServerState.Order order, String type) {
        boolean card = type.equals("CREDIT_CARD"), large = order.orderAmount.compareTo(TWO_FA_FROM_USD) >= 0;
        BigDecimal rate = BuyingEndpoints.COMMISSION_RATES.get(type);
        Map<String, Object> m = new HashMap<>();
        m.put("paymentMethod", type);
        m.put("title", card ? "Credit or debit card" : "Balance");
        m.put("feeTitle", card ? "Card commission" : "Balance commission");
        m.put("feeRate", rate);
        m.put("feeAmount", order.orderAmount.subtract(BuyingEndpoints.discount(order)).multiply(rate).movePointLeft(2)
                .setScale(2, RoundingMode.HALF_UP));
        m.put("isDefault", card);
        m.put("is2faVerificationRequired", large);
        if (large && !order.account.profile.is2FaEnabled) {
            m.put("notAvailableReason", "TWO_FA_ACTIVATION_REQUIRED");
            m.put("notAvailableReasonTitle", "Two-factor authentication needed");
            m.put("notAvailableReasonMessage", "Orders of 1,000 USD or more need two-factor authentication.");
        } else if (!card && order.account.balances.keySet().stream().noneMatch(c -> enough(state, order, c, "BALANCE"))) {
            m.put("notAvailableReason", "INSUFFICIENT_BALANCE");
            m.put("notAvailableReasonTitle", "Not enough balance");
            m.put("notAvailableReasonMessage", "Your balances don't cover this order.");
        }
        m.put("isAvailable", !m.containsKey("notAvailableReason"));
        return m;
    }

    private static boolean enough(ServerState state, ServerState.Order order, String currency) {
        return enough(state, order, currency, order.paymentMethod);
    }

    /** Whether the account's balance in the currency covers the order paid with the given method. */
    private static boolean enough(ServerState state, ServerState.Order order, String currency, String method) {
        BigDecimal balance = order.account.balances.get(currency);
        BigDecimal discounted = order.orderAmount.subtract(BuyingEndpoints.discount(order));
        BigDecimal total = discounted.add(discounted.multiply(BuyingEndpoints.COMMISSION_RATES.get(method)).movePointLeft(2)
                .setScale(2, RoundingMode.HALF_UP));
        return balance != null && state.fiats.containsKey(currency) && balance.compareTo(inCurrency(state, total, currency)) >= 0;
    }

    /** The USD amount in the given currency, rounded up to the cent; null for a currency without a rate. */
    static BigDecimal inCurrency(ServerState state, BigDecimal usd, String currency) {
        ServerState.Fiat fiat = state.fiats.get(currency);
        return fiat == null ? null : usd.divide(fiat.usdRate, 2, RoundingMode.UP);
    }

    /** Checks the card of a payment (CardDetail): a stored card takes its CVC only; a new one is stored if asked. */
    private static void checkCard(Request r, ServerState.Account account, Map<?, ?> card) {
        if (card == null) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter your card.");
        if (!String.valueOf(card.get("cvv")).matches("\\d{3,4}")) throw ApiError.of(ApiError.BAD_REQUEST, "The security code is not valid.");
        CardProcessor processor = r.state.cardProcessor;
        if (Boolean.TRUE.equals(card.get("isStored")) && card.get("id") != null) {
            if (processor.cards(account).stream().noneMatch(c -> c.id.equals(card.get("id"))))
                throw ApiError.of(ApiError.NOT_FOUND, "The stored card was not found.");
            return;
        }
        String number = String.valueOf(card.get("cardNumber")).replace(" ", "");
        if (!luhn(number)) throw ApiError.of(ApiError.BAD_REQUEST, "The card number is not valid.");
        String holder = (String) card.get("holderName");
        if (holder == null || holder.isBlank()) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter the card holder's name.");
        try {
            String month = (String) card.get("expiryMonth"), year = (String) card.get("expiryYear");
            if (YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now()))
                throw ApiError.of(ApiError.BAD_REQUEST, "The card has expired.");
            if (Boolean.TRUE.equals(card.get("isStored"))) processor.store(account, number, holder, month, year);
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw ApiError.of(ApiError.BAD_REQUEST, "The expiry date is not valid.");
        }
    }

    /** A card number: 15 to 19 digits with a valid Luhn check digit. */
    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{15,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private PaymentEndpoints() {
    }
}
