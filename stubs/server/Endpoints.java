// Part of the stand-in for the app's REST backend: the endpoints, by Retrofit interface, each worked out from the
// request and the ServerState.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Endpoints {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Body of user/signup and user/login (AuthenticationRequest). */
    static class AuthenticationRequest {
        String email, password, passwordAgain;
    }

    static void register(StandInServer s) {
        // Version manifest (AppInitRestInterface.getAppVersionWithUrl), served at the storage path without envelope
        s.rawRoute("GET", "mobile/android-version-manifest.json", r -> r.state.versionManifest);

        // AppInitRestInterface: a new client token, tied to the logged-in user when a login token comes with it
        s.route("GET", "order/token", r -> r.state.newClientToken(r.userOrNull()));
        s.route("GET", "v1/content/cryptocurrencies", r -> {
            List<ServerState.Cryptocurrency> list = new ArrayList<>(r.state.cryptocurrencies);
            list.sort(Comparator.comparingInt(c -> c.viewOrder));
            return list;
        });

        // ContentService
        s.route("GET", "v1/merchant/countries", r -> r.state.countries);

        // RegisterRestInterface
        s.route("POST", "user/signup", r -> {
            AuthenticationRequest q = r.body(AuthenticationRequest.class);
            String email = q.email == null ? "" : q.email.trim();
            if (!EMAIL.matcher(email).matches()) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter a valid email address.");
            if (q.password == null || q.password.length() < 8)
                throw ApiError.of(ApiError.BAD_REQUEST, "Your password must be at least 8 characters long.");
            if (!q.password.equals(q.passwordAgain)) throw ApiError.of(ApiError.BAD_REQUEST, "Passwords do not match.");
            if (r.state.account(email) != null)
                throw ApiError.of(ApiError.ALREADY_EXISTS, "An account with this email address already exists.");
            r.state.addAccount(email, q.password);
            return true;
        });

        // LoginRestInterface
        s.route("POST", "user/login", r -> {
            AuthenticationRequest q = r.body(AuthenticationRequest.class);
            ServerState.Account account = r.state.account(q.email);
            if (account == null || !account.password.equals(q.password))
                throw ApiError.of(ApiError.WRONG_CREDENTIALS, "The email or password is incorrect.");
            return Map.of("token", r.state.newUserToken(account));
        });

        // ProfileService
        s.route("GET", "user/self", r -> r.user().profile);
        s.route("POST", "user/changeMarketingConsentStatus", r -> {
            String status = r.body(Map.class).get("status") + "";
            if (!status.matches("ACCEPTED|REJECTED|ASK_LATER|MUST_ASK")) throw ApiError.of(ApiError.BAD_REQUEST, "Unknown status.");
            r.user().profile.marketingConsentStatus = status;
            return true;
        });

        // ConfirmationRestInterface: the same profile
        s.route("POST", "user/getprofilesummary", r -> r.user().profile);
    }

    private Endpoints() {
    }
}
