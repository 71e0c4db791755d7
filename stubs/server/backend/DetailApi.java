// Part of the backend stand-in: reading an article or a video: details, comments, likes, collections, follows and reading rewards.
package backend;

final class DetailApi {
    private DetailApi() {
    }

    static void register(Backend b) {
    }
}
