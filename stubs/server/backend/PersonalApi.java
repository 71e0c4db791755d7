// Part of the backend stand-in: the personal centre: settings, personal info, my lists, collections, follows, messages, applications.
package backend;

final class PersonalApi {
    private PersonalApi() {
    }

    static void register(Backend b) {
    }
}
