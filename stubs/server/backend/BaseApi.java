// Part of the backend stand-in: what every screen rests on — the SMS code, uploads and sign-out.
package backend;

import com.google.gson.JsonObject;

final class BaseApi {
    private BaseApi() {
    }

    static void register(Backend b) {
        b.store.load("seed.json");
        b.route("GET", "/smsCode/{phone}", c -> {
            b.sendSms(c.path("phone"));
            return "验证码已发送";
        });
        b.route("GET", "/smsCode", c -> {
            b.checkSms(c.param("phone"), c.param("code"));
            return null;
        });
        b.route("POST", "/upload/uploadByIO", c -> {
            if (c.file == null) {
                throw new Backend.Fail(500, "没有文件");
            }
            String name = b.files.size() + 1 + "_" + c.fileName;
            b.files.put(name, c.file);
            return b.url() + "/files/" + name;
        });
        b.route("GET", "/user/exit", c -> {
            JsonObject user = c.user();
            b.tokens.values().remove(user.get("userId").getAsInt());
            return "退出成功";
        });
    }
}
