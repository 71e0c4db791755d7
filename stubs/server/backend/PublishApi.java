// Part of the backend stand-in: publishing news, law items and videos, which wait for their payment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PublishApi {
    /** Published items take their ids from here on. */
    private static final int FIRST_ID = 600;

    private PublishApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-publish.json");
        // the sticky fee rules: INFO for news, VIDEO for videos
        b.route("GET", "/top/{topType}", c -> {
            JsonObject top = b.store.find("tops", "topType", c.path("topType"));
            if (top == null) {
                throw new Backend.Fail(500, "没有该置顶规则");
            }
            return top;
        });
        b.route("GET", "/rule/rule/{ruleType}", c -> {
            JsonObject rule = b.store.find("rules", "ruleType", c.path("ruleType"));
            if (rule == null) {
                throw new Backend.Fail(500, "暂无规则");
            }
            return Store.text(rule, "content");
        });
        b.route("POST", "/info/add", c -> info(b, c, "NEWS"));
        b.route("POST", "/info/risk", c -> info(b, c, "RISK"));
        b.route("POST", "/info/law/library", c -> info(b, c, "LIBRARY"));
        b.route("POST", "/info/law/notice", c -> info(b, c, "NOTICE"));
        b.route("POST", "/info/case", c -> info(b, c, "CASE"));
        b.route("POST", "/video", c -> {
            JsonObject user = c.user();
            JsonObject video = c.json.deepCopy();
            int id = nextId(b, "videos", "videoId");
            video.addProperty("videoId", id);
            video.add("createBy", user.get("userId"));
            video.add("userName", user.get("nickName"));
            video.add("headImg", user.get("avatar"));
            video.addProperty("coverImg", "");
            video.addProperty("tags", Store.text(video, "tags"));
            video.addProperty("browseNum", 0);
            video.addProperty("praiseNum", 0);
            video.addProperty("commentNum", 0);
            video.addProperty("topFlag", false);
            video.add("sourceType", nameDesc("VIDEO", "视频"));
            video.addProperty("createDate", MoneyApi.now());
            video.add("auditStatus", nameDesc("WAIT_RELEASE", "待发布"));
            b.store.table("videos").add(video);
            return MoneyApi.createOrder(b, user.get("userId").getAsInt(), c.longParam("award", 0) + c.intParam("stickAward", 0),
                    "videos", "videoId", id, "auditStatus", nameDesc("UP", "已上线"));
        });
    }

    /**
     * A news or law item as the publish screens send it, kept until paid; returns the number of
     * its order (the read awards plus the sticky fee), whose payment puts it on line.
     */
    private static String info(Backend b, Backend.Call c, String infoType) {
        JsonObject user = c.user();
        JsonObject info = c.json.deepCopy();
        int id = nextId(b, "infos", "informationId");
        info.addProperty("informationId", id);
        info.addProperty("infoType", infoType);
        info.add("createBy", user.get("userId"));
        info.add("headLinesName", user.get("nickName"));
        info.add("headLinesCorn", user.get("avatar"));
        info.addProperty("browseNum", 0);
        info.addProperty("commentNum", 0);
        info.addProperty("praiseStepNum", 0);
        info.addProperty("createDate", MoneyApi.now());
        info.add("sourceType", nameDesc("ORIGINAL", "原创"));
        // the screens send "province,city"; the lists go by the city
        String region = Store.text(info, "showRegion");
        info.addProperty("showRegion", region.substring(region.lastIndexOf(',') + 1));
        if (!info.has("images")) {
            info.add("images", new JsonArray());
        }
        info.add("status", nameDesc("WAIT_RELEASE", "待发布"));
        b.store.table("infos").add(info);
        return MoneyApi.createOrder(b, user.get("userId").getAsInt(), c.longParam("award", 0) + c.intParam("stickAward", 0),
                "infos", "informationId", id, "status", nameDesc("UP", "已上线"));
    }

    /** The next id from FIRST_ID on. */
    private static int nextId(Backend b, String table, String idField) {
        int max = FIRST_ID - 1;
        for (JsonObject row : b.store.table(table)) {
            int id = row.get(idField).getAsInt();
            if (id >= FIRST_ID && id < FIRST_ID + 100) {
                max = Math.max(max, id);
            }
        }
        return max + 1;
    }

    static JsonObject nameDesc(String name, String desc) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("desc", desc);
        return pair;
    }
}
