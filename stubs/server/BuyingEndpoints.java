// Part of the stand-in for the app's REST backend: the endpoints of buying (CheckoutService: quotes, orders, order info, addresses, coupons; the saved addresses by coin), each worked out from the
// request and the ServerState.
package server;

final class BuyingEndpoints {

    static void register(StandInServer s) {
    }

    private BuyingEndpoints() {
    }
}
