// Part of the stand-in for the app's REST backend: the endpoints of settings (CoinAddressRestInterface, ConfirmationRestInterface, ReferenceRestInterface), each worked out from the
// request and the ServerState.
package server;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SettingsEndpoints {
    private static final int BONUS_PAGE_SIZE = 10;

    /** Body of walletAddress/create and walletAddress/update (Create/UpdateCoinAddressRequest). */
    static class AddressRequest {
        String id, name, cryptoCurrency, walletAddress, destinationTag;
        boolean isDefault;
    }

    /** Body of user/createkycrequest and user/createnewcard. */
    static class PhotoRequest {
        String image, imageExtension;
        Integer first6, last4;
    }

    static void register(StandInServer s) {
        // CoinAddressRestInterface (getOwnByCryptoCurrency is served with the buying endpoints)
        s.route("GET", "walletAddress/getOwn", r -> r.user().walletAddresses);
        s.route("POST", "walletAddress/create", r -> {
            ServerState.Account account = r.user();
            ServerState.WalletAddress address = new ServerState.WalletAddress();
            address.id = UUID.randomUUID().toString();
            fill(r, address, r.body(AddressRequest.class));
            account.walletAddresses.add(address);
            if (address.isDefault || account.walletAddresses.stream().noneMatch(a -> a != address
                    && a.cryptoCurrency.equals(address.cryptoCurrency))) makeDefault(account, address);
            return address.id;
        });
        s.route("PUT", "walletAddress/update", r -> {
            AddressRequest q = r.body(AddressRequest.class);
            ServerState.Account account = r.user();
            ServerState.WalletAddress address = find(account, q.id);
            if (!address.cryptoCurrency.equals(q.cryptoCurrency)) throw ApiError.of(ApiError.BAD_REQUEST, "The coin of an address can't be changed.");
            fill(r, address, q);
            if (q.isDefault) makeDefault(account, address);
            return address.id;
        });
        s.route("DELETE", "walletAddress/delete/{walletId}", r -> r.user().walletAddresses.remove(find(r.user(), r.params.get("walletId"))));
        s.route("PUT", "walletAddress/setDefault", r -> {
            ServerState.Account account = r.user();
            makeDefault(account, find(account, r.body(Map.class).get("id") + ""));
            return true;
        });

        // ConfirmationRestInterface (user/getprofilesummary is in Endpoints)
        s.route("GET", "user/card/all", r -> r.user().cards);
        s.route("POST", "user/createkycrequest", r -> {
            ServerState.Account account = r.user();
            account.identityPhoto = photo(r.body(PhotoRequest.class));
            account.profile.isVerificationProcessing = true;
            return true;
        });
        s.route("POST", "user/createnewcard", r -> {
            ServerState.Account account = r.user();
            PhotoRequest q = r.body(PhotoRequest.class);
            if (q.first6 == null || q.first6 < 100000 || q.first6 > 999999 || q.last4 == null || q.last4 < 0 || q.last4 > 9999)
                throw ApiError.of(ApiError.BAD_REQUEST, "Please enter the first six and the last four digits of your card.");
            String number = q.first6 + "-" + String.format("%04d", q.last4);
            ServerState.Card card = account.cards.stream().filter(c -> c.cardNumber.equals(number)).findFirst().orElse(null);
            if (card != null && card.isConfirmed) throw ApiError.of(ApiError.ALREADY_EXISTS, "This card is already confirmed.");
            if (card == null) {
                card = new ServerState.Card();
                card.id = r.state.accounts.values().stream().mapToLong(a -> a.cards.size()).sum() + 1;
                card.userId = account.id;
                card.cardNumber = number;
                account.cards.add(card);
            }
            card.image = photo(q);
            card.confirmationDate = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); // the request's date until confirmed
            card.imageFilename = "card-" + card.id + "." + q.imageExtension;
            return true;
        });

        // ReferenceRestInterface
        s.route("GET", "user/referrer/summary", r -> {
            ServerState.Account account = r.user();
            BigDecimal total = account.referrals.stream().map(x -> new BigDecimal(x.prizeAmount)).reduce(BigDecimal.ZERO, BigDecimal::add);
            return Map.of("availablePrizeSum", total.subtract(account.referralPrizeUsed).toPlainString(),
                    "referrerCount", account.referrals.stream().map(x -> x.userId).distinct().count(),
                    "totalPrizeSum", total.toPlainString(), "usedPrizeSum", account.referralPrizeUsed.toPlainString(),
                    "userId", account.id);
        });
        s.route("POST", "user/referrer/list/", r -> {
            List<ServerState.Referral> all = r.user().referrals;
            Object page = r.body(Map.class).get("page");
            int from = (page instanceof Number ? ((Number) page).intValue() : 0) * BONUS_PAGE_SIZE;
            if (from < 0) throw ApiError.of(ApiError.BAD_REQUEST, "Unknown page.");
            return Map.of("list", all.subList(Math.min(from, all.size()), Math.min(from + BONUS_PAGE_SIZE, all.size())),
                    "pageCount", (all.size() + BONUS_PAGE_SIZE - 1) / BONUS_PAGE_SIZE);
        });
    }

    private static void fill(Request r, ServerState.WalletAddress address, AddressRequest q) {
        if (q.name == null || q.name.isBlank()) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter a name for the address.");
        if (q.walletAddress == null || q.walletAddress.isBlank()) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter the wallet address.");
        if (r.state.cryptocurrencies.stream().noneMatch(c -> c.code.equals(q.cryptoCurrency)))
            throw ApiError.of(ApiError.BAD_REQUEST, "Unknown coin.");
        address.name = q.name.trim();
        address.cryptoCurrency = q.cryptoCurrency;
        address.walletAddress = q.walletAddress.trim();
        address.destinationTag = q.destinationTag;
    }

    private static ServerState.WalletAddress find(ServerState.Account account, String id) {
        return account.walletAddresses.stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.of(ApiError.NOT_FOUND, "No such wallet address."));
    }

    /** One default per coin: the given address becomes it. */
    private static void makeDefault(ServerState.Account account, ServerState.WalletAddress address) {
        for (ServerState.WalletAddress a : account.walletAddresses)
            if (a.cryptoCurrency.equals(address.cryptoCurrency)) a.isDefault = a == address;
    }

    /** The photo of a confirmation request: Base64 of an image. */
    private static String photo(PhotoRequest q) {
        try {
            if (q.image != null && Base64.getMimeDecoder().decode(q.image).length > 0) return q.image;
        } catch (IllegalArgumentException e) {
            // falls through to the error below
        }
        throw ApiError.of(ApiError.BAD_REQUEST, "Please send a photo.");
    }

    private SettingsEndpoints() {
    }
}
