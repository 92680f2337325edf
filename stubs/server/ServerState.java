// Part of the stand-in for the app's REST backend: all of the server's state in one place (accounts with passwords,
// user and client tokens, profiles, 2FA keys, balances, orders, the version manifest and the content tables).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ServerState {

    public static class Account {
        public final long id;
        public final String email;
        public String password;
        public final Profile profile = new Profile();
        public String twoFaKey;                                                // Base32 TOTP secret once generated
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>(); // fiat currency -> balance
        public final List<BalanceEntry> history = new ArrayList<>();           // deposits, withdrawals, payments
        public final List<WalletAddress> walletAddresses = new ArrayList<>();  // saved coin wallet addresses

        Account(long id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            profile.id = String.valueOf(id);
            profile.email = email;
        }
    }

    /** The account's profile as user/self reports it (ProfileSummary). */
    public static class Profile {
        public String id, email, firstName, middleName, lastName, birthDate, phoneCode, phoneNumber, country, city,
                address, address2, postCode;
        public boolean isVerified, isVerificationProcessing, isKycApproved, isSelfieApproved, is2FaEnabled;
        public String sowStatus;                                // PENDING, APPROVED, REJECTED or null
        public String marketingConsentStatus = "MUST_ASK";      // ACCEPTED, REJECTED, ASK_LATER, MUST_ASK
    }

    /** One line of an account's fiat history (BalanceHistoryItem). */
    public static class BalanceEntry {
        public String id, currency, date, description, status, type;
        public double amount;
    }

    /** A saved coin wallet address (MyCoinAddressItem); one default per coin. */
    public static class WalletAddress {
        public String id, name, cryptoCurrency, walletAddress, destinationTag;
        public boolean isDefault;
    }

    /** A coin order, from the quote to its payment (Transaction in the app's list). */
    public static class Order {
        public String transactionId, createdAt, status, currencyCode, cryptocurrencyCode;
        public BigDecimal totalAmount, cryptoCurrencyAmount;
        public transient Account account;
        // The checkout: the order's auth token, what the wizard has set so far and the payment's state.
        public transient String orderRefNum, authToken, couponCode, paymentMethod, usedCurrency, walletAddress, walletTag,
                paymentStatus;
        public transient BigDecimal orderAmount, couponPercent;          // the quote's fiat amount; the coupon's discount
        public transient boolean twoFaVerified;
    }

    /** A price quote (CalculateOrderResponse) that create-order turns into an order by its token. */
    public static class Quote {
        public String token, currency, cryptocurrency;
        public BigDecimal currencyAmount, cryptocurrencyAmount;
    }

    public static class Cryptocurrency {
        public final int id, viewOrder;
        public final String name, code;
        public final Boolean hasDTag, hasMemo;

        Cryptocurrency(int id, String name, String code, boolean hasDTag, boolean hasMemo, int viewOrder) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.hasDTag = hasDTag;
            this.hasMemo = hasMemo;
            this.viewOrder = viewOrder;
        }
    }

    public static class Country {
        public final String id, name, phoneCode;
        public final Boolean hasCardRestriction;

        Country(String id, String name, String phoneCode, boolean hasCardRestriction) {
            this.id = id;
            this.name = name;
            this.phoneCode = phoneCode;
            this.hasCardRestriction = hasCardRestriction;
        }
    }

    public final VersionManifest versionManifest = new VersionManifest();
    public final Map<String, Account> accounts = new LinkedHashMap<>();      // by lower-case email
    public final Map<String, Account> userTokens = new HashMap<>();         // login token -> account
    public final Map<String, Account> clientTokens = new LinkedHashMap<>(); // client token -> account (null if anonymous)
    public final List<Cryptocurrency> cryptocurrencies = new ArrayList<>();
    public final List<Country> countries = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, BigDecimal> coinPrices = new LinkedHashMap<>(); // coin -> price in USD
    public final Map<String, BigDecimal> coupons = new LinkedHashMap<>();    // promotion code -> discount in percent
    public final Map<String, Quote> quotes = new HashMap<>();                // quote token -> quote
    public final CardProcessor cardProcessor = new CardProcessor();

    public ServerState() {
        cryptocurrencies.add(new Cryptocurrency(1, "Bitcoin", "BTC", false, false, 1));
        cryptocurrencies.add(new Cryptocurrency(2, "Ethereum", "ETH", false, false, 2));
        cryptocurrencies.add(new Cryptocurrency(3, "Ripple", "XRP", true, false, 3));
        cryptocurrencies.add(new Cryptocurrency(4, "Stellar", "XLM", false, true, 5));
        cryptocurrencies.add(new Cryptocurrency(5, "Litecoin", "LTC", false, false, 4));
        countries.add(new Country("GB", "United Kingdom", "44", false));
        countries.add(new Country("DE", "Germany", "49", false));
        countries.add(new Country("FR", "France", "33", false));
        countries.add(new Country("TR", "Turkey", "90", false));
        countries.add(new Country("US", "United States", "1", true));
        coinPrices.put("BTC", new BigDecimal("42000"));
        coinPrices.put("ETH", new BigDecimal("2500"));
        coinPrices.put("XRP", new BigDecimal("0.6"));
        coinPrices.put("XLM", new BigDecimal("0.12"));
        coinPrices.put("LTC", new BigDecimal("70"));
        coupons.put("WELCOME10", new BigDecimal("10"));
        coupons.put("SPRING5", new BigDecimal("5"));
    }

    public Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public Account addAccount(String email, String password) {
        Account account = new Account(accounts.size() + 1, email.trim(), password);
        accounts.put(account.email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    public String newUserToken(Account account) {
        String token = newToken();
        userTokens.put(token, account);
        return token;
    }

    public String newClientToken(Account account) {
        String token = newToken();
        clientTokens.put(token, account);
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
