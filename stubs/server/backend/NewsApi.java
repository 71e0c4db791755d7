// Part of the backend stand-in: the dictionary (channels and types), the home carousel and the
// news and law lists (notices, risks, library, cases). Items of every kind (news, risk, library,
// notice, case) live in the table "infos", told apart by infoType; adverts are rows whose
// sourceType is ADVERT.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class NewsApi {
    static final int PAGE_SIZE = 10;

    private NewsApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-news.json");
        b.store.load("seed-law.json");
        b.route("GET", "/dictValue/getDictValueList", c -> {
            List<JsonObject> values = b.store.where("dictValues", v -> String.valueOf(c.param("dictType")).equals(Store.text(v, "dictType")));
            values.sort(Comparator.comparingInt(v -> v.get("sort").getAsInt()));
            return toArray(values);
        });
        b.route("GET", "/wheel/list/{wheelType}", c -> toArray(b.store.where("wheels", w -> c.path("wheelType").equals(Store.text(w, "wheelType")))));
        b.route("GET", "/info/law/notices/suggestion", c -> toArray(b.store.where("infos", i -> is(i, "NOTICE") && flag(i, "suggestion"))));
        b.route("GET", "/info/list", c -> {
            String tags = c.param("tags");
            String region = c.param("showRegion");
            return list(b, c, i -> is(i, "NEWS") && !advert(i)
                    && (tags == null || tags.equals(Store.text(i, "tags")))
                    && (region == null || region.equals(Store.text(i, "showRegion"))), byDate());
        });
        b.route("GET", "/info/recommends", c -> list(b, c, i -> is(i, "NEWS") && (flag(i, "recommend") || advert(i)), byDate()));
        b.route("GET", "/info/hots", c -> list(b, c, i -> is(i, "NEWS") && !advert(i), byBrowse()));
        b.route("GET", "/info/law/libraries", c -> law(b, c, i -> is(i, "LIBRARY"), byDate()));
        b.route("GET", "/info/risks", c -> law(b, c, i -> is(i, "RISK"), byDate()));
        b.route("GET", "/info/cases", c -> law(b, c, i -> is(i, "CASE"), byDate()));
        b.route("GET", "/info/attentions", c -> {
            List<String> followed = followed(b, c);
            return list(b, c, i -> is(i, "NEWS") && followed.contains(Store.text(i, "createBy")), byDate());
        });
        b.route("GET", "/info/law/notices", c -> {
            String tags = c.param("tags");
            String region = c.param("showRegion");
            return law(b, c, i -> is(i, "NOTICE")
                    && (tags == null || tags.equals(Store.text(i, "tags")))
                    && (region == null || region.equals(Store.text(i, "showRegion"))), byDate());
        });
        b.route("GET", "/info/law/notices/recommends", c -> law(b, c, i -> is(i, "NOTICE") && flag(i, "recommend"), byDate()));
        b.route("GET", "/info/law/notices/hots", c -> law(b, c, i -> is(i, "NOTICE"), byBrowse()));
        b.route("GET", "/info/law/notices/attentions", c -> {
            List<String> followed = followed(b, c);
            return law(b, c, i -> is(i, "NOTICE") && followed.contains(Store.text(i, "createBy")), byDate());
        });
    }

    /** The ids (as text) of the users the signed-in user follows; 700 when no one is signed in. */
    private static List<String> followed(Backend b, Backend.Call c) {
        int me = c.user().get("userId").getAsInt();
        return b.store.where("attentions", a -> a.get("userId").getAsInt() == me).stream()
                .map(a -> Store.text(a, "attentionUserId")).collect(Collectors.toList());
    }

    /** A page of law items as {@link #list} gives it, each row with the label of its tag as tagName. */
    private static JsonObject law(Backend b, Backend.Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        JsonObject page = list(b, c, filter, order);
        JsonArray rows = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject tag = b.store.find("dictValues", "dictValueId", Store.text(row, "tags"));
            if (tag != null) {
                row.add("tagName", tag.get("label"));
            }
            rows.add(row);
        }
        page.add("list", rows);
        return page;
    }

    /** The items on line (status UP) that pass the filter and whose title holds findContent, one page of them. */
    static JsonObject list(Backend b, Backend.Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        String find = c.param("findContent", "");
        List<JsonObject> rows = b.store.where("infos", i -> filter.test(i) && up(i) && Store.text(i, "title").contains(find));
        rows.sort(order);
        return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", PAGE_SIZE));
    }

    /** Whether the item is on line: its status (infos) or audit status (videos) is UP. */
    static boolean up(JsonObject row) {
        JsonObject status = row.has("status") && row.get("status").isJsonObject() ? row.getAsJsonObject("status") : row.getAsJsonObject("auditStatus");
        return status != null && "UP".equals(Store.text(status, "name"));
    }

    static boolean is(JsonObject info, String infoType) {
        return infoType.equals(Store.text(info, "infoType"));
    }

    static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    static boolean advert(JsonObject info) {
        return info.has("sourceType") && "ADVERT".equals(Store.text(info.getAsJsonObject("sourceType"), "name"));
    }

    /** Newest first ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    static Comparator<JsonObject> byDate() {
        return Comparator.comparing((JsonObject i) -> Store.text(i, "createDate")).reversed();
    }

    /** Most read first. */
    static Comparator<JsonObject> byBrowse() {
        return Comparator.comparingInt((JsonObject i) -> i.get("browseNum").getAsInt()).reversed();
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
