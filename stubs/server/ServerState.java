// Part of the stand-in for the app's REST backend: all of the server's state in one place (accounts with passwords,
// user and client tokens, profiles, 2FA keys, balances, orders, the version manifest and the content tables).
package server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
        public String passwordResetToken;                                      // sent by mail after user/forgotPassword
        public final Map<String, BankAccount> withdrawAccounts = new LinkedHashMap<>(); // fiat currency -> last account paid out to

        public final List<WalletAddress> walletAddresses = new ArrayList<>();  // saved coin wallet addresses
        public final List<Card> cards = new ArrayList<>();                     // cards sent for confirmation
        public final List<Referral> referrals = new ArrayList<>();             // first purchases of referred users
        public BigDecimal referralPrizeUsed = BigDecimal.ZERO;                 // spent of the referral prizes
        public String identityPhoto;                                           // Base64 photo of the last identity request
        public final List<KycSubmission> kycSubmissions = new ArrayList<>();   // identity verification documents sent

        Account(long id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            profile.id = String.valueOf(id);
            profile.email = email;
        }

        /** The reference that bank transfers to the account's balances carry (TransferDetailResponse.referenceId). */
        public String depositReference() {
            return "QBV" + (100000 + id);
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

    /** The documents of one identity verification call (verify/start, startOnlyKyc, startOnlySelfie), as decoded bytes. */
    public static class KycSubmission {
        public String documentType, documentNumber, issuingCountry, addressType, addressCountry;
        public final List<byte[]> identityDocuments = new ArrayList<>(), addressDocuments = new ArrayList<>();
        public byte[] selfie;
    }

    /** One line of an account's fiat history (BalanceHistoryItem). */
    public static class BalanceEntry {
        public String id, currency, date, description, status, type;
        public double amount;
    }

    /** A bank account that a withdrawal pays out to (WithdrawBankAccount): IBAN and SWIFT, or a GBP sort code and account number. */
    public static class BankAccount {
        public String accountNumber, bankName, currency, holderName, iban, sortCode, swiftCode, type;
    }

    /** A fee rule (FeeResponse): feeType AMOUNT charges feeAmount, RATE charges feeAmount percent; limits in the currency. */
    public static class FeeRule {
        public String feeType, feeCurrency, minLimitCurrency, maxLimitCurrency;
        public BigDecimal feeAmount, minLimit, maxLimit;

        FeeRule(String currency, String feeType, String feeAmount, String minLimit, String maxLimit) {
            this.feeType = feeType;
            this.feeAmount = new BigDecimal(feeAmount);
            this.minLimit = new BigDecimal(minLimit);
            this.maxLimit = maxLimit == null ? null : new BigDecimal(maxLimit);
            feeCurrency = minLimitCurrency = currency;
            maxLimitCurrency = maxLimit == null ? null : currency;
        }

        public BigDecimal fee(BigDecimal amount) {
            BigDecimal fee = "AMOUNT".equals(feeType) ? feeAmount : amount.multiply(feeAmount).movePointLeft(2);
            return fee.setScale(2, java.math.RoundingMode.HALF_UP);
        }
    }

    /** A fiat currency of the balances: its rate to USD, its fee rules and the bank account that takes its deposits. */
    public static class Fiat {
        public final String code;
        public BigDecimal usdRate;
        public FeeRule deposit, withdraw, cryptoWithdraw;
        public String bankName, bankAddress, bankCountry, iban, swiftCode;

        Fiat(String code, String usdRate, FeeRule withdraw, String bankCountry, String iban, String swiftCode) {
            this.code = code;
            this.usdRate = new BigDecimal(usdRate);
            this.deposit = new FeeRule(code, "AMOUNT", "0", "10", null);
            this.withdraw = withdraw;
            this.cryptoWithdraw = new FeeRule(code, "RATE", "1", "50", null);
            this.bankName = "Stand-in Bank";
            this.bankAddress = "1 Bank Street, London EC2V 6DN";
            this.bankCountry = bankCountry;
            this.iban = iban;
            this.swiftCode = swiftCode;
        }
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
    public final Map<String, Fiat> fiats = new LinkedHashMap<>();           // the balances' currencies
    public final String companyName = "Quabevel Ltd", companyAddress = "20 Finsbury Square, London EC2A 1DX";
    private long balanceEntries;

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
        fiats.put("EUR", new Fiat("EUR", "1.08", new FeeRule("EUR", "AMOUNT", "1.50", "20", "10000"), "Germany",
                "DE89370400440532013000", "COBADEFFXXX"));
        fiats.put("GBP", new Fiat("GBP", "1.27", new FeeRule("GBP", "AMOUNT", "1", "20", "10000"), "United Kingdom",
                "GB29NWBK60161331926819", "NWBKGB2L"));
        fiats.put("USD", new Fiat("USD", "1", new FeeRule("USD", "RATE", "0.5", "20", "10000"), "United Kingdom",
                "GB33BUKB20201555555555", "BUKBGB22"));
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

    /** Adds a line to the account's fiat history, newest first. */
    public BalanceEntry addBalanceEntry(Account account, String currency, String type, String status, BigDecimal amount,
                                        String description) {
        BalanceEntry entry = new BalanceEntry();
        entry.id = String.valueOf(++balanceEntries);
        entry.currency = currency;
        entry.type = type;
        entry.status = status;
        entry.amount = amount.doubleValue();
        entry.description = description;
        entry.date = now();
        account.history.add(0, entry);
        return entry;
    }

    /** The bank's part: a transfer with an account's deposit reference comes in and is credited to that balance. */
    public BalanceEntry receiveBankTransfer(String referenceId, String currency, BigDecimal amount) {
        Account account = accounts.values().stream().filter(a -> a.depositReference().equals(referenceId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No account has the reference " + referenceId));
        if (!fiats.containsKey(currency)) throw new IllegalArgumentException("No balance in " + currency);
        account.balances.merge(currency, amount, BigDecimal::add);
        return addBalanceEntry(account, currency, "DEPOSIT", "Completed", amount, "Bank transfer " + referenceId);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The time as the server writes it in dates (createdAt, date). */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }
}
