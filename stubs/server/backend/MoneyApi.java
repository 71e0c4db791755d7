// Part of the backend stand-in: the social-security wallet: balances, orders, incomes, spendings,
// claims, gifts, withdrawals and bank cards.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Backend b) {
        b.route("GET", "/user/award/{userId}", c -> {
            c.user();
            return balance(b, Integer.parseInt(c.path("userId")));
        });
    }

    /**
     * A new unpaid order of the user for the amount; paying it sets the field of the row whose
     * idField is referId in the table to the value (e.g. an item's status to UP). Returns its number.
     */
    static String createOrder(Backend b, int userId, int amount, String table, String idField, int referId, String field, JsonElement value) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("amount", amount);
        order.addProperty("status", "UNPAID");
        order.addProperty("table", table);
        order.addProperty("idField", idField);
        order.addProperty("referId", referId);
        order.addProperty("field", field);
        order.add("value", value);
        b.store.insert("orders", "orderId", order);
        String orderNo = String.format("NO%06d", order.get("orderId").getAsInt());
        order.addProperty("orderNo", orderNo);
        return orderNo;
    }

    /** The user's balance in whole yuan; 0 for a user with no account. */
    static int balance(Backend b, int userId) {
        JsonObject account = b.store.find("balances", "userId", userId);
        return account == null ? 0 : account.get("balance").getAsInt();
    }
}
