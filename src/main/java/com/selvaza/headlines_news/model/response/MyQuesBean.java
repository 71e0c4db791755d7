package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * A page of the papers the user published (GET /paper/my).
 */
public class MyQuesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int examPaperId;
        private String tagsName;
        private String paperName;
        private int answerTime;
        /**
         * Until when the paper is valid, as shown.
         */
        private String validity;
        /**
         * True once the validity has run out (the row shows the expired mark).
         */
        private boolean isValidity;
        private String remark;

        public int getExamPaperId() {
            return examPaperId;
        }

        public String getTagsName() {
            return tagsName;
        }

        public String getPaperName() {
            return paperName;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public String getValidity() {
            return validity;
        }

        public boolean isValidity() {
            return isValidity;
        }

        public String getRemark() {
            return remark;
        }
    }
}
