// Part of the stand-in for the app's REST backend: the endpoints of the account settings (ProfileService: 2FA, password, details), each worked out from the
// request and the ServerState.
package server;

final class AccountEndpoints {

    static void register(StandInServer s) {
    }

    private AccountEndpoints() {
    }
}
