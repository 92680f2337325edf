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
        public final List<Card> cards = new ArrayList<>();                     // cards sent for confirmation
        public final List<Referral> referrals = new ArrayList<>();             // first purchases of referred users
        public BigDecimal referralPrizeUsed = BigDecimal.ZERO;                 // spent of the referral prizes
        public String identityPhoto;                                           // Base64 photo of the last identity request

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
        public boolean isNew = true;                            // new until an order uses it
    }

    /** A card sent for confirmation with its photo (UserCard). */
    public static class Card {
        public long id, userId;
        public String cardNumber, confirmationDate, imageFilename;
        public boolean isConfirmed;
        public transient String image;
    }

    /** A referred user's first purchase and the referrer's prize from it (BonusModel). */
    public static class Referral {
        @com.google.gson.annotations.SerializedName("created_at") public String createdAt;
        public String email;
        @com.google.gson.annotations.SerializedName("order_amount") public String orderAmount;
        @com.google.gson.annotations.SerializedName("prize_amount") public String prizeAmount;
        @com.google.gson.annotations.SerializedName("referrer_user_id") public long referrerUserId;
        public long userId;
    }

    /** A coin order, from the quote to its payment (Transaction in the app's list). */
    public static class Order {
        public String transactionId, createdAt, status, currencyCode, cryptocurrencyCode;
        public BigDecimal totalAmount, cryptoCurrencyAmount;
        public transient Account account;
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
    }

    public Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public Account addAccount(String email, String password) {
        Account account = new Account(accounts.size() + 1, email.trim(), password);
        accounts.put(account.email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    /** Records a referred user's first purchase: the referrer earns 5 % of it, counting up to 500 USD. */
    public Referral addReferral(Account referrer, Account referred, BigDecimal orderAmount, String createdAt) {
        Referral referral = new Referral();
        referral.createdAt = createdAt;
        referral.email = referred.email;
        referral.orderAmount = orderAmount.toPlainString();
        referral.prizeAmount = orderAmount.min(new BigDecimal("500")).multiply(new BigDecimal("0.05"))
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        referral.referrerUserId = referrer.id;
        referral.userId = referred.id;
        referrer.referrals.add(referral);
        return referral;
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
