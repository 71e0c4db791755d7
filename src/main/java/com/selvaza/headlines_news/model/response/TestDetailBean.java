/*
 * Carries one paper's detail: who set it, its room, total and remaining amounts, question count,
 * start and end times, attribute, status and a permission object. The nested PermissionBean holds
 * only a code, whose comment gives the value that asks for a password.
 */
package com.selvaza.headlines_news.model.response;

/**
 * A paper's detail (GET /paper/detail/{id}).
 */
public class TestDetailBean {

    private int examPaperId;
    private String userName;
    private String roomName;
    private int totalAmount;
    private int restAmount;
    private int questionNum;
    private String startTime;
    private String endTime;
    private String paperAttribute;
    /**
     * 1 to 7, as in the paper lists.
     */
    private int status;
    /**
     * Stays null unless the reply fills it, so check it before calling getCode().
     */
    private PermissionBean permission;

    public int getExamPaperId() {
        return examPaperId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getRestAmount() {
        return restAmount;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPaperAttribute() {
        return paperAttribute;
    }

    public int getStatus() {
        return status;
    }

    public PermissionBean getPermission() {
        return permission;
    }

    /**
     * code 2: practising needs the paper's password.
     */
    public static class PermissionBean {

        /**
         * No meaning is given here to any code other than 2.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
