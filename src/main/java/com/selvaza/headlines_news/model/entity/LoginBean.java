package com.selvaza.headlines_news.model.entity;

/**
 * The signed-in user as kept in the "user_info" preference (the data of the login reply).
 * Utils.getUserInfo reads the token, invitationCode and authType.name from the same JSON.
 */
public class LoginBean {

    private int userId;
    private String nickName;
    private String avatar;
    /**
     * name e.g. PERSONAL; desc is shown as the user's type.
     */
    private EnumBean authType;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public EnumBean getAuthType() {
        return authType;
    }
}
