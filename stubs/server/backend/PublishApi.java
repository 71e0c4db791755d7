// Part of the backend stand-in: publishing news, law items, videos and quizzes, and paying for them.
package backend;

final class PublishApi {
    private PublishApi() {
    }

    static void register(Backend b) {
    }
}
