// Part of the stand-in for the app's REST backend: the endpoints of the fiat balances (BalancesService: balances, history, deposit info, withdrawals and fees), each worked out from the
// request and the ServerState.
package server;

final class BalancesEndpoints {

    static void register(StandInServer s) {
    }

    private BalancesEndpoints() {
    }
}
