// Part of the backend stand-in: reading an article or a video: details, comments, likes, collections, follows and reading rewards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * An item is an article (referType "1", table infos) or a video (referType "2", table videos).
 * Comments are counted from the table comments; likes are counted on the item (praiseStepNum,
 * praiseNum) as they come and go. The reading reward an item carries is what is left of its award
 * (shown as awardBalance on an article), paid singleAward at a time, once a reader, into the
 * reader's balance.
 */
final class DetailApi {
    private DetailApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-detail.json");
        b.route("GET", "/info/detail/{id}", c -> {
            JsonObject info = item(b, "1", c.path("id"));
            JsonObject detail = info.deepCopy();
            detail.addProperty("headLinesCorn", Store.text(user(b, info.get("createBy").getAsInt()), "avatar"));
            detail.addProperty("commentNum", comments(b, "1", info.get("informationId").getAsInt()).size());
            detail.addProperty("awardBalance", number(info, "award"));
            detail.addProperty("isCollection", mine(b, c, "collections", "1", info));
            detail.addProperty("isPraiseStep", mine(b, c, "praises", "1", info));
            detail.addProperty("isAttention", follows(b, c, info));
            String tags = Store.text(info, "tags");
            List<JsonObject> related = b.store.where("infos", i -> i != info && NewsApi.is(i, "NEWS") && NewsApi.up(i)
                    && !NewsApi.advert(i) && tags != null && tags.equals(Store.text(i, "tags")));
            related.sort(NewsApi.byDate());
            detail.add("infoList", NewsApi.toArray(related.subList(0, Math.min(3, related.size()))));
            detail.add("comment", commentPage(b, "1", info.get("informationId").getAsInt()));
            return detail;
        });
        b.route("GET", "/video/query/{id}", c -> {
            JsonObject video = item(b, "2", c.path("id"));
            JsonObject detail = video.deepCopy();
            detail.addProperty("commentNum", comments(b, "2", video.get("videoId").getAsInt()).size());
            detail.addProperty("collectionFlag", mine(b, c, "collections", "2", video));
            detail.addProperty("praiseFlag", mine(b, c, "praises", "2", video));
            detail.addProperty("attentionFlag", follows(b, c, video));
            detail.add("comment", commentPage(b, "2", video.get("videoId").getAsInt()));
            return detail;
        });
        b.route("POST", "/comment", c -> {
            int me = c.user().get("userId").getAsInt();
            String type = c.param("referType");
            JsonObject item = item(b, type, c.param("referId"));
            String text = c.param("comment", "").trim();
            if (text.isEmpty()) {
                throw new Backend.Fail(500, "请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", me);
            comment.addProperty("referId", id(type, item));
            comment.addProperty("referType", type);
            comment.addProperty("comment", text);
            comment.addProperty("createTime", now());
            b.store.insert("comments", "commentId", comment);
            item.addProperty("commentNum", comments(b, type, id(type, item)).size());
            return null;
        });
        b.route("POST", "/praiseStep", c -> praise(b, c, true));
        b.route("DELETE", "/praiseStep", c -> praise(b, c, false));
        b.route("POST", "/collection", c -> {
            JsonObject row = refer(b, c);
            if (b.store.where("collections", same(row)).isEmpty()) {
                b.store.table("collections").add(row);
            }
            return null;
        });
        b.route("DELETE", "/collection/cancel", c -> {
            b.store.table("collections").removeIf(same(refer(b, c)));
            return null;
        });
        b.route("POST", "/attention", c -> {
            int me = c.user().get("userId").getAsInt();
            int author = user(b, c.intParam("attentionUserId", 0)).get("userId").getAsInt();
            if (b.store.where("attentions", a -> follow(a, me, author)).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("attentionUserId", author);
                b.store.table("attentions").add(row);
            }
            return null;
        });
        b.route("DELETE", "/attention/{userId}", c -> {
            int me = c.user().get("userId").getAsInt();
            int author = Integer.parseInt(c.path("userId"));
            b.store.table("attentions").removeIf(a -> follow(a, me, author));
            return null;
        });
        b.route("PUT", "/red/{id}/{channelType}", c -> {
            int me = c.user().get("userId").getAsInt();
            String type = "VIDEO".equals(c.path("channelType")) ? "2" : "1";
            JsonObject item = item(b, type, c.path("id"));
            int left = number(item, "award");
            if (left <= 0) {
                throw new Backend.Fail(500, "奖励已领完");
            }
            if (!b.store.where("rewards", r -> r.get("userId").getAsInt() == me && same(r, type, id(type, item))).isEmpty()) {
                throw new Backend.Fail(500, "您已领取过该奖励");
            }
            int amount = Math.min(Math.max(number(item, "singleAward"), 1), left);
            item.addProperty("award", left - amount);
            MoneyApi.earn(b, me, amount, "阅读奖励");
            JsonObject reward = new JsonObject();
            reward.addProperty("userId", me);
            reward.addProperty("referId", id(type, item));
            reward.addProperty("referType", type);
            reward.addProperty("amount", amount);
            reward.addProperty("createTime", now());
            b.store.insert("rewards", "rewardId", reward);
            return "恭喜您获得" + amount + "元阅读奖励";
        });
        b.route("GET", "/share", c -> {
            c.user();
            JsonObject share = new JsonObject();
            share.addProperty("link", b.url() + "/share/download.html");
            share.addProperty("icon", "");
            share.addProperty("title", "法治资讯");
            share.addProperty("content", "阅读法治资讯与普法视频");
            return share;
        });
    }

    /** The article's body page (INFORMATION_CONTEXT/{id}), answered as it is. */
    static String page(Backend b, String id) {
        JsonObject info = b.store.find("infos", "informationId", id);
        String body = info == null ? "<p>内容不存在</p>" : "<h3>" + Store.text(info, "title") + "</h3>" + Store.text(info, "content");
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject item(Backend b, String referType, String id) {
        JsonObject item = "2".equals(referType) ? b.store.find("videos", "videoId", id) : b.store.find("infos", "informationId", id);
        if (item == null) {
            throw new Backend.Fail(500, "内容不存在");
        }
        return item;
    }

    private static int id(String referType, JsonObject item) {
        return item.get("2".equals(referType) ? "videoId" : "informationId").getAsInt();
    }

    private static JsonObject user(Backend b, int userId) {
        JsonObject user = b.store.find("users", "userId", userId);
        if (user == null) {
            throw new Backend.Fail(500, "用户不存在");
        }
        return user;
    }

    private static int number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    /** {userId, referId, referType} of the signed-in user for the item the call names. */
    private static JsonObject refer(Backend b, Backend.Call c) {
        String type = c.param("referType");
        JsonObject row = new JsonObject();
        row.addProperty("userId", c.user().get("userId").getAsInt());
        row.addProperty("referId", id(type, item(b, type, c.param("referId"))));
        row.addProperty("referType", type);
        return row;
    }

    private static Predicate<JsonObject> same(JsonObject refer) {
        return r -> r.get("userId").getAsInt() == refer.get("userId").getAsInt()
                && same(r, Store.text(refer, "referType"), refer.get("referId").getAsInt());
    }

    private static boolean same(JsonObject row, String referType, int referId) {
        return referType.equals(Store.text(row, "referType")) && row.get("referId").getAsInt() == referId;
    }

    /** Likes or unlikes the item, counting it on the item's praiseStepNum (article) or praiseNum (video). */
    private static Object praise(Backend b, Backend.Call c, boolean like) {
        JsonObject row = refer(b, c);
        List<JsonObject> had = b.store.where("praises", same(row));
        if (like == had.isEmpty()) {
            String type = Store.text(row, "referType");
            JsonObject item = item(b, type, Store.text(row, "referId"));
            String field = "2".equals(type) ? "praiseNum" : "praiseStepNum";
            item.addProperty(field, number(item, field) + (like ? 1 : -1));
            if (like) {
                b.store.table("praises").add(row);
            } else {
                b.store.table("praises").removeAll(had);
            }
        }
        return null;
    }

    private static boolean mine(Backend b, Backend.Call c, String table, String referType, JsonObject item) {
        JsonObject me = c.userOrNull();
        return me != null && !b.store.where(table, r -> r.get("userId").getAsInt() == me.get("userId").getAsInt()
                && same(r, referType, id(referType, item))).isEmpty();
    }

    private static boolean follows(Backend b, Backend.Call c, JsonObject item) {
        JsonObject me = c.userOrNull();
        return me != null && !b.store.where("attentions",
                a -> follow(a, me.get("userId").getAsInt(), item.get("createBy").getAsInt())).isEmpty();
    }

    private static boolean follow(JsonObject attention, int userId, int author) {
        return attention.get("userId").getAsInt() == userId && attention.get("attentionUserId").getAsInt() == author;
    }

    private static List<JsonObject> comments(Backend b, String referType, int referId) {
        return b.store.where("comments", r -> same(r, referType, referId));
    }

    /** The item's comments, newest first, as the screens show them: {list:[{headImg, nickName, createTime, comment, createBy}]}. */
    private static JsonObject commentPage(Backend b, String referType, int referId) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = comments(b, referType, referId);
        rows.sort((x, y) -> Store.text(y, "createTime").compareTo(Store.text(x, "createTime")));
        for (JsonObject row : rows) {
            JsonObject user = b.store.find("users", "userId", row.get("userId").getAsInt());
            JsonObject shown = row.deepCopy();
            shown.addProperty("createBy", row.get("userId").getAsInt());
            shown.addProperty("nickName", user == null ? "" : Store.text(user, "nickName"));
            shown.addProperty("headImg", user == null ? "" : Store.text(user, "avatar"));
            list.add(shown);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }
}
