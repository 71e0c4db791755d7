// Part of the backend stand-in: sign-up, sign-in (password, SMS code, WeChat), password reset and
// the user's own record.
package backend;

import com.google.gson.JsonObject;

final class UserApi {
    private UserApi() {
    }

    static void register(Backend b) {
        b.route("POST", "/user/register", c -> {
            String phone = c.param("phone");
            usePhone(b, phone);
            if (b.store.find("users", "phone", phone) != null) {
                throw new Backend.Fail(500, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", c.param("password"));
            user.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("avatar", "");
            user.add("authType", authType("PERSONAL", "个人用户"));
            b.store.insert("users", "userId", user);
            user.addProperty("invitationCode", String.format("HL%04d", user.get("userId").getAsInt()));
            user.addProperty("invitedBy", c.param("invitationCode", ""));
            return "注册成功";
        });
        b.route("POST", "/user/login/password", c -> {
            JsonObject user = b.store.find("users", "phone", c.param("phone"));
            if (user == null || !String.valueOf(c.param("password")).equals(Store.text(user, "password"))) {
                throw new Backend.Fail(500, "手机号或密码错误");
            }
            return signIn(b, user);
        });
        b.route("POST", "/user/login/code", c -> {
            b.checkSms(c.param("phone"), c.param("code"));
            b.verifiedPhones.remove(c.param("phone"));
            JsonObject user = b.store.find("users", "phone", c.param("phone"));
            if (user == null) {
                throw new Backend.Fail(500, "该手机号未注册");
            }
            return signIn(b, user);
        });
        b.route("PUT", "/user/retrieve", c -> {
            b.checkSms(c.param("phone"), c.param("code"));
            b.verifiedPhones.remove(c.param("phone"));
            JsonObject user = b.store.find("users", "phone", c.param("phone"));
            if (user == null) {
                throw new Backend.Fail(500, "该手机号未注册");
            }
            user.addProperty("password", c.param("password"));
            return "密码已重置";
        });
        // WeChat sign-in: the account of that WeChat identity, or else the account of the phone
        // sent, which the user just verified and the identity is then bound to.
        b.route("POST", "/user/loginByWx", c -> {
            String openId = c.param("openId");
            JsonObject user = b.store.find("users", "openId", openId);
            if (user == null) {
                String phone = c.param("phone");
                usePhone(b, phone);
                user = b.store.find("users", "phone", phone);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("phone", phone);
                    user.addProperty("nickName", "微信用户");
                    user.addProperty("avatar", "");
                    user.add("authType", authType("PERSONAL", "个人用户"));
                    b.store.insert("users", "userId", user);
                    user.addProperty("invitationCode", String.format("HL%04d", user.get("userId").getAsInt()));
                }
                user.addProperty("openId", openId);
            }
            return signIn(b, user);
        });
        // whether the user has a headline account, which publishing needs
        b.route("GET", "/user/headLine", c -> String.valueOf(NewsApi.flag(c.user(), "headLine")));
        b.route("GET", "/user/getInfoByUserId", c -> {
            JsonObject user = b.store.find("users", "userId", c.param("userId"));
            if (user == null) {
                throw new Backend.Fail(500, "用户不存在");
            }
            c.user();
            return view(user);
        });
    }

    /** A phone whose SMS code was checked; each check serves one sign-up, binding or reset. */
    static void usePhone(Backend b, String phone) {
        if (phone == null || !b.verifiedPhones.remove(phone)) {
            throw new Backend.Fail(500, "请先验证手机号");
        }
    }

    static JsonObject authType(String name, String desc) {
        JsonObject type = new JsonObject();
        type.addProperty("name", name);
        type.addProperty("desc", desc);
        return type;
    }

    /** The user as the app sees it: no password, no WeChat identity. */
    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("openId");
        return view;
    }

    private static JsonObject signIn(Backend b, JsonObject user) {
        JsonObject view = view(user);
        view.addProperty("token", b.issueToken(user));
        return view;
    }
}
