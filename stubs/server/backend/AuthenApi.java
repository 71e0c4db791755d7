// Part of the backend stand-in: lawyer certification and the legal-service centres.
package backend;

import com.google.gson.JsonObject;

final class AuthenApi {
    private AuthenApi() {
    }

    static void register(Backend b) {
        // the user's lawyer record; an empty object (lawyerId 0) when there is none
        b.route("GET", "/lawyer", c -> {
            JsonObject lawyer = b.store.find("lawyers", "userId", c.user().get("userId").getAsInt());
            return lawyer == null ? new JsonObject() : lawyer;
        });
        // where the user's centre application stands; NO when there is none
        b.route("GET", "/lawcenter/status", c -> {
            JsonObject center = b.store.find("lawcenters", "userId", c.user().get("userId").getAsInt());
            return center == null ? "NO" : Store.text(center, "status");
        });
    }
}
