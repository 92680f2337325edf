// Part of the stand-in for the app's REST backend: the endpoints of identity verification (KycService), each worked out from the
// request and the ServerState.
package server;

final class VerificationEndpoints {

    static void register(StandInServer s) {
    }

    private VerificationEndpoints() {
    }
}
