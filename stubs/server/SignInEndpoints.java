// Part of the stand-in for the app's REST backend: the endpoints of the sign-in screens (LoginRestInterface: forgot password), each worked out from the
// request and the ServerState.
package server;

final class SignInEndpoints {

    static void register(StandInServer s) {
    }

    private SignInEndpoints() {
    }
}
