// Part of the backend stand-in: the video tab's channels and lists.
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The video channels are dictValues of dictType VIDEO_TYPE (answered by NewsApi's dictionary
 * route); the videos live in the table "videos", adverts being rows whose sourceType is ADVERT.
 */
final class VideoApi {
    private VideoApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-video.json");
        b.route("GET", "/video/page", c -> {
            String tags = c.param("tags");
            String title = c.param("videoTitle", "");
            List<JsonObject> rows = b.store.where("videos", v -> NewsApi.up(v)
                    && (tags == null || tags.equals(Store.text(v, "tags")))
                    && Store.text(v, "videoTitle").contains(title));
            // pinned first, then newest first
            rows.sort(Comparator.comparing((JsonObject v) -> !NewsApi.flag(v, "topFlag")).thenComparing(NewsApi.byDate()));
            return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", NewsApi.PAGE_SIZE));
        });
    }
}
