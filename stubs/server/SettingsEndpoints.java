// Part of the stand-in for the app's REST backend: the endpoints of settings (CoinAddressRestInterface, ConfirmationRestInterface, ReferenceRestInterface), each worked out from the
// request and the ServerState.
package server;

final class SettingsEndpoints {

    static void register(StandInServer s) {
    }

    private SettingsEndpoints() {
    }
}
