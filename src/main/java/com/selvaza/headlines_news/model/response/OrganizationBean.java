/*
 * Holds one page of followed accounts as ListBean rows, each with the followed user's id, avatar,
 * names, label and address; both classes expose getters only, so values come from whatever fills
 * the private fields.
 */
package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * The accounts the user follows: organisations (GET /attention/organization) or lawyers and
 * experts (GET /attention/lawAndExpert).
 */
public class OrganizationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed account; realName and address sit beside nickName and labelName so one row type
     * serves both the organisation and the lawyer/expert lists.
     */
    public static class ListBean {

        private int attentionUserId;
        private String headImage;
        private String nickName;
        private String labelName;
        private String realName;
        private String address;

        public int getAttentionUserId() {
            return attentionUserId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getRealName() {
            return realName;
        }

        public String getAddress() {
            return address;
        }
    }
}
