// Part of the stand-in for the app's REST backend: the endpoints of the sign-in screens (LoginRestInterface: forgot password), each worked out from the
// request and the ServerState.
package server;

import java.util.Map;
import java.util.UUID;

final class SignInEndpoints {

    static void register(StandInServer s) {
        // LoginRestInterface: a reset link goes to a known address (its token kept on the account); false for an unknown one
        s.route("POST", "user/forgotPassword", r -> {
            String email = String.valueOf(r.body(Map.class).get("email")).trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.of(ApiError.BAD_REQUEST, "Please enter a valid email address.");
            ServerState.Account account = r.state.account(email);
            if (account == null) return false;
            account.passwordResetToken = UUID.randomUUID().toString();
            return true;
        });
    }

    private SignInEndpoints() {
    }
}
