// Part of the backend stand-in: the quizzes: papers, questions, answers, scores, records.
package backend;

final class PaperApi {
    private PaperApi() {
    }

    static void register(Backend b) {
    }
}
