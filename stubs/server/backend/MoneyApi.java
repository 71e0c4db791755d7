// Part of the backend stand-in: the social-security wallet: balances, orders, incomes, spendings,
// claims, gifts, withdrawals and bank cards.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class MoneyApi {
    /** The least that can be withdrawn at a time. */
    static final int MIN_WITHDRAW = 10;

    private MoneyApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-money.json");
        b.route("GET", "/user/award/{userId}", c -> {
            c.user();
            return balance(b, Integer.parseInt(c.path("userId")));
        });

        // paying an order from the balance; WeChat's payments never reach this stand-in
        b.route("GET", "/order/operate/{orderNo}", c -> {
            int userId = c.user().get("userId").getAsInt();
            JsonObject order = unpaid(b, c.path("orderNo"));
            if ("recharges".equals(Store.text(order, "table"))) {
                throw new Backend.Fail(500, "充值请使用微信支付");
            }
            long amount = order.get("amount").getAsLong();
            spend(b, userId, amount, "支付订单" + Store.text(order, "orderNo"));
            order.addProperty("status", "PAID");
            b.store.find(Store.text(order, "table"), Store.text(order, "idField"), Store.text(order, "referId"))
                    .add(Store.text(order, "field"), order.get("value").deepCopy());
            return "支付成功";
        });
        // the prepay data the WeChat SDK is handed; the order stays unpaid
        b.route("GET", "/pay/wechat/payment", c -> {
            c.user();
            JsonObject order = unpaid(b, c.param("orderNo"));
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx0000000000000000");
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayId", "wx" + Store.text(order, "orderNo"));
            pay.addProperty("packageMsg", "Sign=WXPay");
            pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a random string rather than a signature computed over the other fields,
            // which WeChat Pay requires for an app payment, so WeChat would reject a payment
            // started with these values.
            pay.addProperty("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
            return pay;
        });
        // asks another user, by phone, to pay the order
        b.route("GET", "/order/payOther/{phone}/{orderNo}", c -> {
            JsonObject user = c.user();
            JsonObject payer = b.store.find("users", "phone", c.path("phone"));
            if (payer == null) {
                throw new Backend.Fail(500, "该手机号未注册");
            }
            JsonObject request = new JsonObject();
            request.addProperty("orderNo", Store.text(unpaid(b, c.path("orderNo")), "orderNo"));
            request.add("payerId", payer.get("userId"));
            request.add("userId", user.get("userId"));
            b.store.table("payOthers").add(request);
            return "已通知对方代付";
        });
        b.route("GET", "/order/income", c -> mine(b, c, "incomes"));
        b.route("GET", "/order/spending", c -> mine(b, c, "spendings"));

        // recharging the wallet: an order to pay by WeChat
        b.route("GET", "/recharge/add", c -> {
            int userId = c.user().get("userId").getAsInt();
            int amount = amount(c, "amount");
            JsonObject recharge = new JsonObject();
            recharge.addProperty("userId", userId);
            recharge.addProperty("amount", amount);
            recharge.addProperty("status", "UNPAID");
            recharge.addProperty("createDate", now());
            b.store.insert("recharges", "rechargeId", recharge);
            return createOrder(b, userId, amount, "recharges", "rechargeId", recharge.get("rechargeId").getAsInt(),
                    "status", new JsonPrimitive("PAID"));
        });
        // a phone bill topped up from the balance
        b.route("POST", "/recharge", c -> {
            JsonObject user = c.user();
            int amount = amount(c, "amount");
            spend(b, user.get("userId").getAsInt(), amount, "话费充值");
            JsonObject topUp = new JsonObject();
            topUp.add("userId", user.get("userId"));
            topUp.addProperty("phone", c.param("phone"));
            topUp.addProperty("amount", amount);
            topUp.addProperty("createDate", now());
            b.store.table("topUps").add(topUp);
            return "充值成功，话费将在24小时内到账";
        });
        b.route("GET", "/recharge/detail", c -> mine(b, c, "topUps"));

        // the card a claim is paid to, as text; none when no card is bound
        b.route("GET", "/reimbursement/info", c -> {
            JsonObject card = b.store.find("bankCards", "userId", c.user().get("userId").getAsInt());
            return card == null ? null : cardInfo(card);
        });
        b.route("POST", "/reimbursement", c -> {
            JsonObject user = c.user();
            JsonObject claim = new JsonObject();
            claim.add("userId", user.get("userId"));
            claim.add("phone", user.get("phone"));
            claim.addProperty("reimbursementVoucher", c.param("reimbursementVoucher"));
            claim.addProperty("amount", amount(c, "reimbursementAmount"));
            claim.addProperty("status", "WAIT_AUDIT");
            claim.addProperty("createDate", now());
            b.store.table("claims").add(claim);
            return "报销申请已提交，请等待审核";
        });
        b.route("GET", "/reimbursement/detail", c -> mine(b, c, "claims"));

        // giving part of the balance to another user, by phone
        b.route("POST", "/giving", c -> {
            JsonObject user = c.user();
            JsonObject receiver = b.store.find("users", "phone", c.param("phone"));
            if (receiver == null) {
                throw new Backend.Fail(500, "该手机号未注册");
            }
            int amount = amount(c, "amount");
            spend(b, user.get("userId").getAsInt(), amount, "赠送给" + c.param("phone"));
            earn(b, receiver.get("userId").getAsInt(), amount, "好友赠送");
            JsonObject gift = new JsonObject();
            gift.add("userId", user.get("userId"));
            gift.addProperty("phone", c.param("phone"));
            gift.addProperty("amount", amount);
            gift.addProperty("createDate", now());
            b.store.table("gifts").add(gift);
            return "赠送成功";
        });
        b.route("GET", "/giving/record", c -> mine(b, c, "gifts"));

        b.route("GET", "/withdraw/info", c -> {
            int userId = c.user().get("userId").getAsInt();
            JsonObject card = b.store.find("bankCards", "userId", userId);
            JsonObject info = new JsonObject();
            if (card != null) {
                info.addProperty("cardInfo", cardInfo(card));
            }
            info.addProperty("minWithdrawAmount", MIN_WITHDRAW);
            info.addProperty("socialSecurityBalance", balance(b, userId));
            return info;
        });
        b.route("POST", "/withdraw", c -> {
            int userId = c.user().get("userId").getAsInt();
            int amount = amount(c, "withdrawAmount");
            JsonObject card = b.store.find("bankCards", "userId", userId);
            if (card == null) {
                throw new Backend.Fail(500, "请先绑定银行卡");
            }
            if (amount < MIN_WITHDRAW) {
                throw new Backend.Fail(500, "最低提现" + MIN_WITHDRAW);
            }
            spend(b, userId, amount, "提现");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("userId", userId);
            withdrawal.addProperty("cardInfo", cardInfo(card));
            withdrawal.addProperty("withdrawAmount", amount);
            withdrawal.addProperty("createDate", now());
            b.store.table("withdrawals").add(withdrawal);
            return "提现申请已提交";
        });
        b.route("GET", "/withdraw/detail", c -> mine(b, c, "withdrawals"));

        // the user's one bank card; none when not bound
        b.route("GET", "/bindBank/getBinds", c -> {
            JsonObject card = b.store.find("bankCards", "userId", c.user().get("userId").getAsInt());
            if (card == null) {
                return null;
            }
            JsonObject view = new JsonObject();
            view.add("bankName", card.get("bankName"));
            view.add("bankCard", card.get("bankCard"));
            return view;
        });
        // the bank a card number belongs to
        b.route("GET", "/bank/check", c -> {
            c.user();
            String number = c.param("bankCard", "");
            if (!number.matches("\\d{16,19}")) {
                throw new Backend.Fail(500, "银行卡号有误");
            }
            for (JsonObject bank : b.store.table("banks")) {
                if (number.startsWith(Store.text(bank, "prefix"))) {
                    return Store.text(bank, "bankName");
                }
            }
            throw new Backend.Fail(500, "暂不支持该银行的卡");
        });
        // binds the card in place of the one bound before
        b.route("POST", "/bindBank", c -> {
            JsonObject user = c.user();
            b.store.table("bankCards").removeIf(card -> card.get("userId").equals(user.get("userId")));
            JsonObject card = new JsonObject();
            card.add("userId", user.get("userId"));
            card.addProperty("realName", c.param("realName"));
            card.addProperty("bankCard", c.param("bankCard"));
            card.addProperty("bankName", c.param("bankName"));
            b.store.table("bankCards").add(card);
            return "绑定成功";
        });
    }

    /**
     * A new unpaid order of the user for the amount; paying it sets the field of the row whose
     * idField is referId in the table to the value (e.g. an item's status to UP). Returns its number.
     */
    static String createOrder(Backend b, int userId, long amount, String table, String idField, int referId, String field, JsonElement value) {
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

    /** Takes the amount from the user's balance, as a spending; refused when the balance is short. */
    static void spend(Backend b, int userId, long amount, String describe) {
        int balance = balance(b, userId);
        if (balance < amount) {
            throw new Backend.Fail(500, "余额不足");
        }
        setBalance(b, userId, (int) (balance - amount));
        record(b, "spendings", userId, amount, describe);
    }

    /** Adds the amount to the user's balance, as an income. */
    static void earn(Backend b, int userId, int amount, String describe) {
        setBalance(b, userId, balance(b, userId) + amount);
        record(b, "incomes", userId, amount, describe);
    }

    private static void setBalance(Backend b, int userId, int balance) {
        JsonObject account = b.store.find("balances", "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            b.store.table("balances").add(account);
        }
        account.addProperty("balance", balance);
    }

    private static void record(Backend b, String table, int userId, long amount, String describe) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("orderDescribe", describe);
        row.addProperty("createDate", now());
        row.addProperty("orderSecurity", amount);
        b.store.table(table).add(row);
    }

    private static JsonObject unpaid(Backend b, String orderNo) {
        JsonObject order = b.store.find("orders", "orderNo", orderNo);
        if (order == null) {
            throw new Backend.Fail(500, "订单不存在");
        }
        if (!"UNPAID".equals(Store.text(order, "status"))) {
            throw new Backend.Fail(500, "订单已支付");
        }
        return order;
    }

    /** A whole positive amount from the param; refused otherwise. */
    private static int amount(Backend.Call c, String name) {
        int amount = c.intParam(name, 0);
        if (amount <= 0) {
            throw new Backend.Fail(500, "请输入正确的金额");
        }
        return amount;
    }

    /** One page of the user's rows of the table, newest first. */
    private static JsonObject mine(Backend b, Backend.Call c, String table) {
        int userId = c.user().get("userId").getAsInt();
        List<JsonObject> rows = b.store.where(table, r -> r.get("userId").getAsInt() == userId);
        rows.sort(NewsApi.byDate());
        return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", NewsApi.PAGE_SIZE));
    }

    private static String cardInfo(JsonObject card) {
        String number = Store.text(card, "bankCard");
        return Store.text(card, "bankName") + " 尾号" + number.substring(number.length() - 4);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
