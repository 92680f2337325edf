// Part of the stand-in for the app's REST backend: the endpoints of buying (CheckoutService: quotes, orders, order info, addresses, coupons; the saved addresses by coin), each worked out from the
// request and the ServerState.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class BuyingEndpoints {
    static final BigDecimal MIN_USD = new BigDecimal("20"), MAX_USD = new BigDecimal("5000");
    static final Map<String, BigDecimal> COMMISSION_RATES =
            Map.of("CREDIT_CARD", new BigDecimal("3.5"), "BALANCE", new BigDecimal("1"));
    // The address format of each coin.
    static final Map<String, Pattern> ADDRESS_FORMATS = Map.of(
            "BTC", Pattern.compile("(bc1[a-z0-9]{25,39}|[13][a-km-zA-HJ-NP-Z1-9]{25,34})"),
            "ETH", Pattern.compile("0x[0-9a-fA-F]{40}"),
            "XRP", Pattern.compile("r[1-9A-HJ-NP-Za-km-z]{24,34}"),
            "XLM", Pattern.compile("G[A-Z2-7]{55}"),
            "LTC", Pattern.compile("([LM3][a-km-zA-HJ-NP-Z1-9]{26,33}|ltc1[a-z0-9]{25,39})"));

    /** Body of v1/quote (CalculateOrderRequest). */
    static class QuoteRequest {
        String currency, cryptocurrency, cryptocurrency_amount, currency_amount, partnerCode;
    }

    /** What the checkout shows of an order (OrderSummary). */
    static class OrderSummary {
        String amountBeforeDiscount, commissionFeeRate, couponCode, cryptoCurrency, cryptoCurrencyAmount, currency,
                usedCurrency;
        BigDecimal commissionFeeAmount, discountAmount, orderAmount, totalAmount, totalAmountInUsedCurrency, withdrawFee;
    }

    static void register(StandInServer s) {
        s.route("POST", "v1/quote-table", r -> {
            Map<?, ?> q = r.body(Map.class);
            if (!"USD".equals(q.get("fiatCurrency"))) throw ApiError.of(ApiError.BAD_REQUEST, "Prices are given in USD only.");
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Object code : q.get("cryptoCurrencies") instanceof List ? (List<?>) q.get("cryptoCurrencies") : List.of()) {
                BigDecimal price = r.state.coinPrices.get(String.valueOf(code));
                if (price != null) prices.add(Map.of("cryptocurrencyCode", code, "last", price));
            }
            return Map.of("date", ServerState.now(), "inCurrency", "USD", "prices", prices);
        });

        s.route("POST", "v1/quote", r -> {
            QuoteRequest q = r.body(QuoteRequest.class);
            BigDecimal price = r.state.coinPrices.get(q.cryptocurrency);
            if (price == null) throw ApiError.of(ApiError.BAD_REQUEST, "This coin can't be bought.");
            if (!"USD".equals(q.currency)) throw ApiError.of(ApiError.BAD_REQUEST, "Prices are given in USD only.");
            ServerState.Quote quote = new ServerState.Quote();
            try {
                if (q.currency_amount != null) {
                    quote.currencyAmount = new BigDecimal(q.currency_amount).setScale(2, RoundingMode.HALF_UP);
                    quote.cryptocurrencyAmount = quote.currencyAmount.divide(price, 6, RoundingMode.DOWN);
                } else {
                    quote.cryptocurrencyAmount = new BigDecimal(q.cryptocurrency_amount).setScale(6, RoundingMode.DOWN);
                    quote.currencyAmount = quote.cryptocurrencyAmount.multiply(price).setScale(2, RoundingMode.HALF_UP);
                }
            } catch (NumberFormatException | NullPointerException e) {
                throw ApiError.of(ApiError.BAD_REQUEST, "Please enter an amount.");
            }
            if (quote.currencyAmount.compareTo(MIN_USD) < 0 || quote.currencyAmount.compareTo(MAX_USD) > 0)
                throw ApiError.of(ApiError.BAD_REQUEST, "The amount must be between 20 and 5,000 USD.");
            quote.token = UUID.randomUUID().toString();
            quote.currency = q.currency;
            quote.cryptocurrency = q.cryptocurrency;
            r.state.quotes.put(quote.token, quote);
            return Map.of("cryptocurrency_amount", quote.cryptocurrencyAmount, "currency_amount", quote.currencyAmount,
                    "cryptocurrency", quote.cryptocurrency, "currency", quote.currency, "token", quote.token);
        });

        // The order belongs to the user the client token was issued to; its checkout URL ends in the order's auth token.
        s.route("POST", "v1/merchant/direct/create-order", r -> {
            ServerState.Account account = r.state.clientTokens.get(r.header("API-TOKEN"));
            if (account == null) throw new ApiError(401, ApiError.UNAUTHORIZED, "Please log in to buy coins.");
            ServerState.Quote quote = r.state.quotes.remove(String.valueOf(r.body(Map.class).get("token")));
            if (quote == null) throw ApiError.of(ApiError.NOT_FOUND, "The price has expired. Please get a new quote.");
            ServerState.Order order = new ServerState.Order();
            order.transactionId = "T" + (1000 + r.state.orders.size() + 1);
            order.orderRefNum = "QB" + (100000 + r.state.orders.size() + 1);
            order.authToken = ServerState.newToken();
            order.createdAt = ServerState.now();
            order.status = "WAITING";
            order.account = account;
            order.currencyCode = quote.currency;
            order.cryptocurrencyCode = quote.cryptocurrency;
            order.cryptoCurrencyAmount = quote.cryptocurrencyAmount;
            order.orderAmount = quote.currencyAmount;
            reprice(order);
            r.state.orders.add(order);
            return Map.of("checkoutUrl", "http://" + r.header("Host") + "/checkout/" + order.authToken);
        });

        s.route("GET", "v2/wizard/direct/order-info", r -> {
            ServerState.Order order = order(r);
            Map<String, Object> info = new java.util.HashMap<>(Map.of("orderRefNum", order.orderRefNum, "orderSummary", summary(r.state, order)));
            if (order.walletAddress != null)
                info.put("walletAddress", Map.of("address", order.walletAddress, "hasTag", order.walletTag != null));
            return info;
        });

        s.route("POST", "v1/merchant/wallet/validate-address", r -> {
            Map<?, ?> q = r.body(Map.class);
            Pattern format = ADDRESS_FORMATS.get(String.valueOf(q.get("cryptocurrency")));
            if (format == null) throw ApiError.of(ApiError.BAD_REQUEST, "Unknown coin.");
            return format.matcher(String.valueOf(q.get("walletAddress"))).matches();
        });

        s.route("POST", "v2/wizard/direct/order-info", r -> {
            ServerState.Order order = order(r);
            Map<?, ?> wallet = (Map<?, ?>) r.body(Map.class).get("walletAddress");
            String address = wallet == null ? null : (String) wallet.get("address");
            if (address == null || !ADDRESS_FORMATS.get(order.cryptocurrencyCode).matcher(address).matches())
                throw ApiError.of(ApiError.BAD_REQUEST, "The wallet address is not valid.");
            order.walletAddress = address;
            String tag = Boolean.TRUE.equals(wallet.get("hasTag")) ? (String) wallet.get("tag") : null;
            order.walletTag = tag == null || tag.isEmpty() ? null : tag;
            for (ServerState.WalletAddress saved : order.account.walletAddresses)
                if (saved.walletAddress.equals(address) && saved.cryptoCurrency.equals(order.cryptocurrencyCode)) saved.isNew = false;
            return true;
        });

        s.route("POST", "v2/wizard/direct/coupon/apply/{couponCode}", r -> {
            ServerState.Order order = order(r);
            String code = r.params.get("couponCode").toUpperCase(java.util.Locale.ROOT);
            if (!r.state.coupons.containsKey(code)) throw ApiError.of(ApiError.NOT_FOUND, "This promotion code is not valid.");
            order.couponCode = code;
            order.couponPercent = r.state.coupons.get(code);
            reprice(order);
            return Map.of("orderSummary", summary(r.state, order));
        });

        s.route("POST", "v2/wizard/direct/coupon/remove", r -> {
            ServerState.Order order = order(r);
            order.couponCode = null;
            reprice(order);
            return Map.of("orderSummary", summary(r.state, order));
        });

        // CoinAddressRestInterface (direct API, the user's own addresses)
        s.route("GET", "walletAddress/getOwnByCryptoCurrency/{coinCode}", r -> r.user().walletAddresses.stream()
                .filter(a -> a.cryptoCurrency.equals(r.params.get("coinCode"))).collect(Collectors.toList()));
    }

    /** The order whose checkout auth token comes as the Authorization header (raw, as the checkout client sends it). */
    static ServerState.Order order(Request r) {
        for (String value : r.exchange.getRequestHeaders().getOrDefault("Authorization", List.of()))
            for (ServerState.Order order : r.state.orders) if (value.equals(order.authToken)) return order;
        throw ApiError.of(ApiError.NOT_FOUND, "There is no order in progress. Please start again.");
    }

    /** Sets the order's total: the quote's amount less the coupon's discount plus the chosen method's commission. */
    static void reprice(ServerState.Order order) {
        order.totalAmount = order.orderAmount.subtract(discount(order)).add(commission(order));
    }

    static BigDecimal discount(ServerState.Order order) {
        BigDecimal percent = order.couponCode == null ? BigDecimal.ZERO : order.couponPercent;
        return order.orderAmount.multiply(percent).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal commission(ServerState.Order order) {
        BigDecimal rate = order.paymentMethod == null ? BigDecimal.ZERO : COMMISSION_RATES.get(order.paymentMethod);
        return order.orderAmount.subtract(discount(order)).multiply(rate).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    static OrderSummary summary(ServerState state, ServerState.Order order) {
        OrderSummary s = new OrderSummary();
        BigDecimal discount = discount(order), commission = commission(order);
        s.orderAmount = order.orderAmount;
        s.amountBeforeDiscount = order.orderAmount.add(commission).toPlainString();
        s.couponCode = order.couponCode;
        s.discountAmount = order.couponCode == null ? null : discount;
        s.commissionFeeRate = order.paymentMethod == null ? "0" : COMMISSION_RATES.get(order.paymentMethod).toPlainString();
        s.commissionFeeAmount = commission;
        s.cryptoCurrency = order.cryptocurrencyCode;
        s.cryptoCurrencyAmount = order.cryptoCurrencyAmount.toPlainString();
        s.currency = order.currencyCode;
        s.totalAmount = order.totalAmount;
        s.withdrawFee = BigDecimal.ZERO;
        s.usedCurrency = order.usedCurrency == null ? order.currencyCode : order.usedCurrency;
        s.totalAmountInUsedCurrency = PaymentEndpoints.inCurrency(state, order.totalAmount, s.usedCurrency);
        return s;
    }

    private BuyingEndpoints() {
    }
}
