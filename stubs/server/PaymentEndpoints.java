// Part of the stand-in for the app's REST backend: the endpoints of payment (CheckoutService: payment info and methods, balance, card, 3-D Secure status, 2FA), each worked out from the
// request and the ServerState.
package server;

final class PaymentEndpoints {

    static void register(StandInServer s) {
    }

    private PaymentEndpoints() {
    }
}
