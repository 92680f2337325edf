// Part of the stand-in for the app's REST backend: the endpoints of the main screen (TransactionRestInterface: the own orders), each worked out from the
// request and the ServerState.
package server;

final class MainEndpoints {

    static void register(StandInServer s) {
    }

    private MainEndpoints() {
    }
}
