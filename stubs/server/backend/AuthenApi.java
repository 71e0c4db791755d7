// Part of the backend stand-in: lawyer certification and the legal-service centres.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AuthenApi {
    /** What a centre's status reads as; the auditor's steps (ALREADY_CONTACT, PASS_PAY, NORMAL, NOT_PASS) are seeded. */
    private static final Map<String, String> CENTER_STATUS = new HashMap<>();

    static {
        CENTER_STATUS.put("CONTACT", "待联系");
        CENTER_STATUS.put("ALREADY_CONTACT", "已联系，待上传资料");
        CENTER_STATUS.put("WAIT_AUDIT", "资料审核中");
        CENTER_STATUS.put("PASS_PAY", "审核已通过，待支付");
        CENTER_STATUS.put("WAIT_COLLECTION", "待确认收款");
        CENTER_STATUS.put("NORMAL", "已加盟");
        CENTER_STATUS.put("NOT_PASS", "审核未通过");
    }

    private AuthenApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-authen.json");
        // the user's lawyer record; an empty object (lawyerId 0) when there is none
        b.route("GET", "/lawyer", c -> {
            JsonObject lawyer = b.store.find("lawyers", "userId", c.user().get("userId").getAsInt());
            return lawyer == null ? new JsonObject() : lawyer;
        });
        b.route("GET", "/lawyer/field/list", c -> {
            List<JsonObject> fields = b.store.where("dictValues", v -> "LAWYER_FIELD".equals(Store.text(v, "dictType")));
            fields.sort(Comparator.comparingInt(v -> v.get("sort").getAsInt()));
            return NewsApi.toArray(fields);
        });
        // a first application, or a new one after a refusal: either way it waits for the auditor
        b.route("POST", "/lawyer/add", c -> {
            int userId = c.user().get("userId").getAsInt();
            JsonObject lawyer = b.store.find("lawyers", "userId", userId);
            if (lawyer != null && !"NOT_PASS".equals(lawyer.getAsJsonObject("status").get("name").getAsString())) {
                throw new Backend.Fail(500, "已提交过律师认证");
            }
            if (lawyer == null) {
                lawyer = new JsonObject();
                lawyer.addProperty("userId", userId);
                lawyer.addProperty("createDate", now());
                b.store.insert("lawyers", "lawyerId", lawyer);
            }
            for (String key : c.json.keySet()) {
                lawyer.add(key, c.json.get(key));
            }
            StringBuilder address = new StringBuilder();
            for (String level : new String[]{"provinceCode", "cityCode", "countryCode"}) {
                String name = AreaApi.name(b, Store.text(lawyer, level));
                address.append(name == null ? "" : name);
            }
            lawyer.addProperty("address", address.toString());
            lawyer.add("status", status("WAIT_AUDIT", "审核中"));
            lawyer.addProperty("remark", "");
            lawyer.addProperty("updateDate", now());
            return null;
        });
        // where the user's centre application stands; NO when there is none
        b.route("GET", "/lawcenter/status", c -> {
            JsonObject center = b.store.find("lawcenters", "userId", c.user().get("userId").getAsInt());
            return center == null ? "NO" : Store.text(center, "status");
        });
        // "0" when a centre already sits in the district
        b.route("GET", "/lawcenter/check", c -> taken(b, c.user(), c.param("countyCode")) ? "0" : "1");
        b.route("POST", "/lawcenter", c -> {
            JsonObject user = c.user();
            if (b.store.find("lawcenters", "userId", user.get("userId").getAsInt()) != null) {
                throw new Backend.Fail(500, "已提交过加盟申请");
            }
            if (taken(b, user, c.param("countyCode"))) {
                throw new Backend.Fail(500, "该区域不可入驻");
            }
            JsonObject center = c.json.deepCopy();
            center.addProperty("userId", user.get("userId").getAsInt());
            center.addProperty("status", "CONTACT");
            center.addProperty("remark", "");
            center.addProperty("createDate", now());
            b.store.insert("lawcenters", "enterLawCenterId", center);
            return null;
        });
        b.route("PUT", "/lawcenter/material", c -> {
            JsonObject center = center(b, c, "ALREADY_CONTACT");
            for (String key : new String[]{"executeDirectorIdCard", "cardFront", "cardBack", "businessLicense"}) {
                center.add(key, c.json.get(key));
            }
            center.addProperty("status", "WAIT_AUDIT");
            return null;
        });
        b.route("GET", "/lawcenter/my", c -> {
            JsonObject center = center(b, c, null);
            JsonObject my = new JsonObject();
            my.add("enterLawCenterId", center.get("enterLawCenterId"));
            my.add("auditStatus", status(Store.text(center, "status"), CENTER_STATUS.get(Store.text(center, "status"))));
            my.addProperty("descOne", CENTER_STATUS.get(Store.text(center, "status")));
            my.add("descTwo", center.get("remark"));
            my.add("createDate", center.get("createDate"));
            return my;
        });
        // the joining fee is paid by bank transfer; the voucher waits for the money to be seen
        b.route("PUT", "/lawcenter/payorder", c -> {
            JsonObject center = center(b, c, "PASS_PAY");
            if (c.param("payImg") == null) {
                throw new Backend.Fail(500, "请上传支付凭证");
            }
            center.addProperty("payImg", c.param("payImg"));
            center.addProperty("status", "WAIT_COLLECTION");
            return null;
        });
    }

    /** The user's centre, which must be in the status (any, for null). */
    private static JsonObject center(Backend b, Backend.Call c, String status) {
        JsonObject center = b.store.find("lawcenters", "userId", c.user().get("userId").getAsInt());
        if (center == null) {
            throw new Backend.Fail(500, "没有加盟申请");
        }
        if (status != null && !status.equals(Store.text(center, "status"))) {
            throw new Backend.Fail(500, "当前状态不能操作");
        }
        return center;
    }

    /** Whether another user's centre, not refused, is in the district. */
    private static boolean taken(Backend b, JsonObject user, String countyCode) {
        return !b.store.where("lawcenters", l -> String.valueOf(countyCode).equals(Store.text(l, "countyCode"))
                && !user.get("userId").equals(l.get("userId")) && !"NOT_PASS".equals(Store.text(l, "status"))).isEmpty();
    }

    private static JsonObject status(String name, String desc) {
        JsonObject status = new JsonObject();
        status.addProperty("name", name);
        status.addProperty("desc", desc);
        return status;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
