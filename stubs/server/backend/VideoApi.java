// Part of the backend stand-in: the video tab's channels and lists.
package backend;

final class VideoApi {
    private VideoApi() {
    }

    static void register(Backend b) {
    }
}
