// Part of the stand-in for the app's REST backend: the endpoints of the fiat balances (BalancesService: balances, history, deposit info, withdrawals and fees), each worked out from the
// request and the ServerState.
package server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BalancesEndpoints {

    /** Body of fiat/transaction/balanceHistory (BalanceHistoryFilterRequest). */
    static class HistoryFilter {
        List<String> currencies, statuses, types;
    }

    /** Body of fiat/withdraw/calculateFee and fiat/withdraw/create (CalculateFeeRequest, CreateWithdrawRequest). */
    static class WithdrawRequest {
        BigDecimal amount;
        String currency, twoFaCode;
        ServerState.BankAccount bankAccount;
    }

    static void register(StandInServer s) {
        // The bank's part, for runs of the server by itself: a transfer with an account's deposit reference comes in
        s.route("POST", "bank/transfer", r -> {
            Map<?, ?> q = r.body(Map.class);
            return r.state.receiveBankTransfer(String.valueOf(q.get("referenceId")), String.valueOf(q.get("currency")),
                    new BigDecimal(String.valueOf(q.get("amount"))));
        });
        s.route("GET", "fiat/transaction/totalBalance", r -> {
            ServerState.Account account = r.user();
            Map<String, Object> balances = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (ServerState.Fiat fiat : r.state.fiats.values()) {
                BigDecimal amount = account.balances.getOrDefault(fiat.code, BigDecimal.ZERO);
                BigDecimal usd = amount.multiply(fiat.usdRate).setScale(2, RoundingMode.HALF_UP);
                total = total.add(usd);
                balances.put(fiat.code, balance(fiat.code, amount, usd));
            }
            return Map.of("balanceMap", balances, "totalBalance", balance("USD", total, total));
        });

        s.route("POST", "fiat/transaction/balanceHistory", r -> {
            ServerState.Account account = r.user();
            HistoryFilter filter = r.body(HistoryFilter.class);
            List<ServerState.BalanceEntry> found = new ArrayList<>();
            for (ServerState.BalanceEntry e : account.history)
                if (matches(filter.currencies, e.currency) && matches(filter.statuses, e.status) && matches(filter.types, e.type))
                    found.add(e);
            int page = Integer.parseInt(r.query.getOrDefault("page", "0")), size = Integer.parseInt(r.query.getOrDefault("size", "20"));
            List<ServerState.BalanceEntry> content = found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size));
            int pages = (found.size() + size - 1) / size;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("content", content);
            reply.put("empty", content.isEmpty());
            reply.put("first", page == 0);
            reply.put("last", page >= pages - 1);
            reply.put("number", page);
            reply.put("numberOfElements", content.size());
            reply.put("size", size);
            reply.put("totalElements", found.size());
            reply.put("totalPages", pages);
            return reply;
        });

        s.route("GET", "fiat/deposit/info/{currencyCode}", r -> {
            ServerState.Account account = r.user();
            ServerState.Fiat fiat = fiat(r, r.params.get("currencyCode"));
            Map<String, Object> transfer = new LinkedHashMap<>();
            transfer.put("bankName", fiat.bankName);
            transfer.put("bankAddress", fiat.bankAddress);
            transfer.put("country", fiat.bankCountry);
            transfer.put("iban", fiat.iban);
            transfer.put("recipient", r.state.companyName);
            transfer.put("referenceId", account.depositReference());
            transfer.put("accountOwnerAddress", r.state.companyAddress);
            transfer.put("swiftCode", fiat.swiftCode);
            return Map.of("currency", fiat.code, "depositFees", List.of(fiat.deposit), "transferDetail", transfer,
                    "withdrawFees", List.of(fiat.withdraw, fiat.cryptoWithdraw));
        });

        s.route("GET", "fiat/withdraw/account/{currencyCode}", r -> r.user().withdrawAccounts.get(r.params.get("currencyCode")));

        s.route("POST", "fiat/withdraw/calculateFee", r -> {
            ServerState.Account account = r.user();
            WithdrawRequest q = r.body(WithdrawRequest.class);
            ServerState.Fiat fiat = fiat(r, q.currency);
            BigDecimal fee = checkedFee(account, fiat, q.amount);
            return Map.of("amount", q.amount, "currency", fiat.code, "feeAmount", fee, "totalAmount", q.amount.add(fee));
        });

        s.route("POST", "fiat/withdraw/create", r -> {
            ServerState.Account account = r.user();
            WithdrawRequest q = r.body(WithdrawRequest.class);
            if (!account.profile.is2FaEnabled) throw ApiError.of(ApiError.BAD_REQUEST, "Two-factor authentication is not enabled.");
            if (!Totp.verify(account.twoFaKey, q.twoFaCode))
                throw ApiError.of(ApiError.BAD_REQUEST, "The 2FA code is not correct.");
            ServerState.Fiat fiat = fiat(r, q.currency);
            String payee = checkBankAccount(q.bankAccount, fiat.code);
            BigDecimal fee = checkedFee(account, fiat, q.amount);
            BigDecimal remaining = account.balances.merge(fiat.code, q.amount.add(fee).negate(), BigDecimal::add);
            ServerState.BalanceEntry entry = r.state.addBalanceEntry(account, fiat.code, "WITHDRAW", "In progress",
                    q.amount.add(fee).negate(), "Withdrawal to " + payee);
            account.withdrawAccounts.put(fiat.code, q.bankAccount);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("bankAccount", q.bankAccount);
            reply.put("currency", fiat.code);
            reply.put("feeAmount", fee);
            reply.put("id", entry.id);
            reply.put("remainingAmount", remaining);
            reply.put("withdrawAmount", q.amount);
            return reply;
        });

        // A withdrawal can be taken back while the bank has not paid it out; the amount and fee return to the balance.
        s.route("POST", "fiat/withdraw/cancel", r -> {
            ServerState.Account account = r.user();
            String id = String.valueOf(r.body(Map.class).get("id"));
            ServerState.BalanceEntry entry = account.history.stream().filter(e -> e.id.equals(id) && "WITHDRAW".equals(e.type))
                    .findFirst().orElseThrow(() -> ApiError.of(ApiError.NOT_FOUND, "No such withdrawal."));
            if (!"In progress".equals(entry.status)) return false;
            entry.status = "Rejected";
            entry.description += " (cancelled)";
            account.balances.merge(entry.currency, BigDecimal.valueOf(entry.amount).negate(), BigDecimal::add);
            return true;
        });
    }

    private static Map<String, Object> balance(String currency, BigDecimal amount, BigDecimal usd) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("amount", amount);
        item.put("currency", currency);
        item.put("isDepositEnabled", true);
        item.put("isWithdrawEnabled", amount.signum() > 0);
        item.put("usdAmount", usd);
        return item;
    }

    private static boolean matches(List<String> wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.contains(value);
    }

    private static ServerState.Fiat fiat(Request r, String code) {
        ServerState.Fiat fiat = code == null ? null : r.state.fiats.get(code);
        if (fiat == null) throw ApiError.of(ApiError.BAD_REQUEST, "There is no balance in " + code + ".");
        return fiat;
    }

    /** The withdrawal fee, once the amount is within the limits and, with the fee, within the balance. */
    private static BigDecimal checkedFee(ServerState.Account account, ServerState.Fiat fiat, BigDecimal amount) {
        ServerState.FeeRule rule = fiat.withdraw;
        if (amount == null || amount.compareTo(rule.minLimit) < 0)
            throw ApiError.of(ApiError.BAD_REQUEST, "The minimum withdrawal is " + rule.minLimit.toPlainString() + " " + fiat.code + ".");
        if (rule.maxLimit != null && amount.compareTo(rule.maxLimit) > 0)
            throw ApiError.of(ApiError.BAD_REQUEST, "The maximum withdrawal is " + rule.maxLimit.toPlainString() + " " + fiat.code + ".");
        BigDecimal fee = rule.fee(amount);
        if (amount.add(fee).compareTo(account.balances.getOrDefault(fiat.code, BigDecimal.ZERO)) > 0)
            throw ApiError.of(ApiError.BAD_REQUEST, "The amount and the fee exceed your balance.");
        return fee;
    }

    /** Checks the account to pay out to and says how the history names it. */
    private static String checkBankAccount(ServerState.BankAccount a, String currency) {
        if (a == null || a.holderName == null || a.holderName.isBlank())
            throw ApiError.of(ApiError.BAD_REQUEST, "The account holder's name is required.");
        if ("SORT_CODE".equals(a.type)) {
            if (!"GBP".equals(currency)) throw ApiError.of(ApiError.BAD_REQUEST, "Sort codes are for GBP withdrawals only.");
            if (a.sortCode == null || !a.sortCode.matches("\\d{6}")) throw ApiError.of(ApiError.BAD_REQUEST, "The sort code is not valid.");
            if (a.accountNumber == null || !a.accountNumber.matches("\\d{8}"))
                throw ApiError.of(ApiError.BAD_REQUEST, "The account number is not valid.");
            return "sort code " + a.sortCode + " account " + a.accountNumber;
        }
        String iban = a.iban == null ? "" : a.iban.replace(" ", "").toUpperCase();
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")
                || !new BigInteger((iban.substring(4) + iban.substring(0, 4)).chars()
                .mapToObj(c -> String.valueOf(Character.getNumericValue(c))).reduce("", String::concat))
                .mod(BigInteger.valueOf(97)).equals(BigInteger.ONE))
            throw ApiError.of(ApiError.BAD_REQUEST, "The IBAN is not valid.");
        if (a.swiftCode == null || !a.swiftCode.toUpperCase().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?"))
            throw ApiError.of(ApiError.BAD_REQUEST, "The SWIFT code is not valid.");
        return iban;
    }

    private BalancesEndpoints() {
    }
}
