// Part of the backend stand-in: the personal centre: settings, personal info, my lists, collections, follows, messages, applications.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class PersonalApi {
    private PersonalApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-personal.json");
        // the platform's own details: the customer service phone
        b.route("GET", "/platform", c -> b.store.table("platform").get(0));

        b.route("PUT", "/user/changePassword", c -> {
            JsonObject user = c.user();
            if (!String.valueOf(c.param("oldPassword")).equals(Store.text(user, "password"))) {
                throw new Backend.Fail(500, "原密码错误");
            }
            user.addProperty("password", c.param("newPassword"));
            return "密码修改成功";
        });
        // the new phone must have passed its SMS check just before
        b.route("POST", "/user/bind/phone", c -> {
            JsonObject user = c.user();
            String phone = c.param("phone");
            UserApi.usePhone(b, phone);
            if (b.store.find("users", "phone", phone) != null) {
                throw new Backend.Fail(500, "该手机号已绑定其他账号");
            }
            user.addProperty("phone", phone);
            return "绑定成功";
        });
        b.route("POST", "/complaint", c -> {
            JsonObject complaint = mine(c);
            complaint.addProperty("content", c.param("content"));
            complaint.addProperty("createDate", now());
            b.store.insert("complaints", "complaintId", complaint);
            return "提交成功";
        });
        b.route("PUT", "/user/perfect", c -> {
            JsonObject user = c.user();
            for (String field : new String[]{"avatar", "nickName"}) {
                if (c.param(field) != null) {
                    user.addProperty(field, c.param(field));
                }
            }
            return UserApi.view(user);
        });

        // the user's own items by status; articles are every kind but the library
        b.route("GET", "/info/my", c -> myInfos(b, c, i -> !NewsApi.is(i, "LIBRARY")));
        b.route("GET", "/info/my/library", c -> myInfos(b, c, i -> NewsApi.is(i, "LIBRARY")));
        b.route("GET", "/info/MyDetail/{id}", c -> {
            JsonObject info = b.store.find("infos", "informationId", c.path("id"));
            if (info == null || !Store.text(info, "createBy").equals(Store.text(c.user(), "userId"))) {
                throw new Backend.Fail(500, "资讯不存在");
            }
            return info;
        });
        b.route("GET", "/video/my/video", c -> {
            String me = Store.text(c.user(), "userId");
            String status = c.param("auditStatus");
            List<JsonObject> rows = b.store.where("videos", v -> me.equals(Store.text(v, "createBy"))
                    && (status == null || status.equals(Store.text(v.getAsJsonObject("auditStatus"), "name"))));
            rows.sort(NewsApi.byDate());
            JsonArray list = new JsonArray();
            for (JsonObject video : rows) {
                JsonObject row = video.deepCopy();
                JsonObject tag = b.store.find("dictValues", "dictValueId", Store.text(video, "tags"));
                row.addProperty("tagsName", tag == null ? "" : Store.text(tag, "label"));
                list.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });

        // collected articles (referType "1"); the library ones apart
        b.route("GET", "/info/collection", c -> collected(b, c, i -> !NewsApi.is(i, "LIBRARY")));
        b.route("GET", "/info/collection/library", c -> collected(b, c, i -> NewsApi.is(i, "LIBRARY")));

        // followed accounts: lawyers are those with a lawyer record, organisations the rest
        b.route("GET", "/attention/organization", c -> followed(b, c, false));
        b.route("GET", "/attention/lawAndExpert", c -> followed(b, c, true));

        b.route("GET", "/message/readCount", c -> {
            int system = unread(b, c, "SYSTEM").size();
            int audit = unread(b, c, "AUDIT").size();
            JsonObject count = new JsonObject();
            count.addProperty("total", system + audit);
            count.addProperty("systemTotal", system);
            count.addProperty("auditTotal", audit);
            return count;
        });
        b.route("GET", "/message/system", c -> messages(b, c, "SYSTEM"));
        b.route("GET", "/message/audit", c -> messages(b, c, "AUDIT"));

        // applications for an account type, kept for review; a headline account opens at once
        b.route("POST", "/openHeadLines", c -> {
            apply(b, c, "HEADLINE");
            c.user().addProperty("headLine", true);
            return null;
        });
        b.route("POST", "/government", c -> apply(b, c, "GOVERNMENT"));
        b.route("POST", "/propagandist", c -> apply(b, c, "PROPAGANDIST"));
        b.route("POST", "/company", c -> apply(b, c, "COMPANY"));
        b.route("POST", "/promote", c -> apply(b, c, "PROMOTE"));
    }

    /** A new row of the signed-in user. */
    private static JsonObject mine(Backend.Call c) {
        JsonObject row = new JsonObject();
        row.add("userId", c.user().get("userId"));
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonObject myInfos(Backend b, Backend.Call c, Predicate<JsonObject> kind) {
        String me = Store.text(c.user(), "userId");
        String status = c.param("status");
        List<JsonObject> rows = b.store.where("infos", i -> kind.test(i) && me.equals(Store.text(i, "createBy"))
                && (status == null || status.equals(Store.text(i.getAsJsonObject("status"), "name"))));
        rows.sort(NewsApi.byDate());
        return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", NewsApi.PAGE_SIZE));
    }

    /** The collected items, newest collection first; their images as {imagePath}. */
    private static JsonObject collected(Backend b, Backend.Call c, Predicate<JsonObject> kind) {
        String me = Store.text(c.user(), "userId");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> collections = b.store.where("collections", r -> me.equals(Store.text(r, "userId")) && "1".equals(Store.text(r, "referType")));
        for (int i = collections.size() - 1; i >= 0; i--) {
            JsonObject info = b.store.find("infos", "informationId", Store.text(collections.get(i), "referId"));
            if (info != null && kind.test(info)) {
                JsonObject row = info.deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement image : info.getAsJsonArray("images")) {
                    JsonObject path = new JsonObject();
                    path.add("imagePath", image.getAsJsonObject().get("url"));
                    images.add(path);
                }
                row.add("images", images);
                rows.add(row);
            }
        }
        return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", NewsApi.PAGE_SIZE));
    }

    private static JsonObject followed(Backend b, Backend.Call c, boolean lawyers) {
        String me = Store.text(c.user(), "userId");
        JsonArray list = new JsonArray();
        for (JsonObject attention : b.store.where("attentions", a -> me.equals(Store.text(a, "userId")))) {
            String id = Store.text(attention, "attentionUserId");
            JsonObject user = b.store.find("users", "userId", id);
            JsonObject lawyer = b.store.find("lawyers", "userId", id);
            if (user == null || (lawyer != null) != lawyers) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("attentionUserId", Integer.parseInt(id));
            if (lawyers) {
                row.addProperty("headImage", Store.text(lawyer, "headImg"));
                row.addProperty("realName", Store.text(lawyer, "realName"));
                row.addProperty("address", Store.text(lawyer, "address"));
            } else {
                row.addProperty("headImage", Store.text(user, "avatar"));
                row.addProperty("nickName", Store.text(user, "nickName"));
                row.addProperty("labelName", Store.text(user.getAsJsonObject("authType"), "desc"));
            }
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    private static List<JsonObject> unread(Backend b, Backend.Call c, String type) {
        return ofType(b, c, type).stream().filter(m -> !NewsApi.flag(m, "read")).collect(Collectors.toList());
    }

    private static List<JsonObject> ofType(Backend b, Backend.Call c, String type) {
        String me = Store.text(c.user(), "userId");
        return b.store.where("messages", m -> me.equals(Store.text(m, "userId")) && type.equals(Store.text(m, "messageType")));
    }

    /** The user's messages of the type, newest first; reading them marks them read. */
    private static JsonObject messages(Backend b, Backend.Call c, String type) {
        List<JsonObject> rows = ofType(b, c, type);
        rows.sort(NewsApi.byDate());
        JsonObject page = Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", NewsApi.PAGE_SIZE));
        for (JsonElement message : page.getAsJsonArray("list")) {
            message.getAsJsonObject().addProperty("read", true);
        }
        return page;
    }

    /** Keeps the application as sent, waiting for review. */
    private static Object apply(Backend b, Backend.Call c, String type) {
        JsonObject application = c.json.deepCopy();
        application.add("userId", c.user().get("userId"));
        application.addProperty("type", type);
        JsonObject status = new JsonObject();
        status.addProperty("name", "WAIT_AUDIT");
        status.addProperty("desc", "待审核");
        application.add("status", status);
        application.addProperty("createDate", now());
        b.store.insert("applications", "applicationId", application);
        return null;
    }
}
