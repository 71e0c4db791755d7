// Part of the backend stand-in: the area tree (province, city, district) and the city list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AreaApi {
    private AreaApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-area.json");
        b.route("GET", "/area/treeProvinceAndCityNode", c -> NewsApi.toArray(b.store.table("areas")));
        b.route("GET", "/area/city", c -> {
            JsonArray cities = new JsonArray();
            for (JsonObject province : b.store.table("areas")) {
                for (JsonElement city : province.getAsJsonArray("children")) {
                    JsonObject row = new JsonObject();
                    row.add("name", city.getAsJsonObject().get("name"));
                    row.add("code", city.getAsJsonObject().get("code"));
                    cities.add(row);
                }
            }
            return cities;
        });
    }

    /** The name of the area with the code, at any level; null if none. */
    static String name(Backend b, String code) {
        return name(b.store.table("areas"), code);
    }

    private static String name(Iterable<?> areas, String code) {
        for (Object o : areas) {
            JsonObject area = o instanceof JsonObject ? (JsonObject) o : ((JsonElement) o).getAsJsonObject();
            if (String.valueOf(code).equals(Store.text(area, "code"))) {
                return Store.text(area, "name");
            }
            if (area.has("children")) {
                String found = name(area.getAsJsonArray("children"), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
