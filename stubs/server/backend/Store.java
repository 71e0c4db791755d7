// Part of the backend stand-in: the in-memory store, a table of JSON rows per kind, loaded from
// the seed files (seed*.json beside this file) at start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<String> seeds = new ArrayList<>();

    /** Adds the tables of a seed file to the store. */
    public void load(String seed) {
        seeds.add(seed);
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(seed), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(seed, e);
        }
    }

    /** Back to what the seed files hold. */
    public void reset() {
        tables.clear();
        List<String> loaded = new ArrayList<>(seeds);
        seeds.clear();
        loaded.forEach(this::load);
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    /** The first row whose field has the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (String.valueOf(value).equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row with the next id in its id field. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) {
            if (r.has(idField)) {
                max = Math.max(max, r.get(idField).getAsInt());
            }
        }
        row.addProperty(idField, max + 1);
        table(table).add(row);
        return row;
    }

    /** A field as text; null when absent or JSON null. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page of rows as {"list":[…],"total":n,"totalPage":p,"pageNum":k}. */
    public static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            list.add(rows.get(i));
        }
        page.add("list", list);
        page.addProperty("total", rows.size());
        page.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        page.addProperty("pageNum", pageNum);
        return page;
    }
}
