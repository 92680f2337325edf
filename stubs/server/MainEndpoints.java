// Part of the stand-in for the app's REST backend: the endpoints of the main screen (TransactionRestInterface: the own orders), each worked out from the
// request and the ServerState.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MainEndpoints {

    static void register(StandInServer s) {
        // TransactionRestInterface: the account's orders, newest first, one page of "size", only those of "status" if given
        s.route("GET", "transaction/getOwnTransactions", r -> {
            ServerState.Account account = r.user();
            int page = Integer.parseInt(r.query.getOrDefault("page", "0")), size = Integer.parseInt(r.query.getOrDefault("size", "10"));
            String status = r.query.get("status");
            List<ServerState.Order> own = new ArrayList<>();
            for (int i = r.state.orders.size() - 1; i >= 0; i--) {
                ServerState.Order order = r.state.orders.get(i);
                if (order.account == account && (status == null || status.equals(order.status))) own.add(order);
            }
            int from = Math.min(page * size, own.size());
            return Map.of("content", own.subList(from, Math.min(from + size, own.size())));
        });
    }

    private MainEndpoints() {
    }
}
