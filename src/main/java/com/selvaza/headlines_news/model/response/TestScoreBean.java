/*
 * Holds the result of one finished paper: counts of questions and right answers, the right-rate
 * text, remark, title, submit and answer times, amount and the user's rank, plus two lists and an
 * advert. rankDTOList gives the leaderboard rows, and errorDTOList gives one row per wrongly
 * answered question with its correct answer and analysis.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.AdvertBean;

import java.util.List;

/**
 * The user's score on a paper, the ranking and the questions answered wrong
 * (GET /paper/viewGrade/{id}).
 */
public class TestScoreBean {

    private int totalNum;
    private int rightNum;
    /**
     * rightCorrect is text, not a number; nothing here computes it from rightNum and totalNum, so
     * it is kept as received.
     */
    private String rightCorrect;
    private String remark;
    private String paperTitle;
    private String submitTime;
    private String answerTime;
    private int amount;
    /**
     * rank is a String while RankDTOListBean.rankNum is an int, so convert before comparing the
     * two.
     */
    private String rank;
    private List<RankDTOListBean> rankDTOList;
    private List<ErrorDTOListBean> errorDTOList;
    /**
     * Stays null unless the reply includes an advert.
     */
    private AdvertBean advertDTO;

    public int getTotalNum() {
        return totalNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public String getRightCorrect() {
        return rightCorrect;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public int getAmount() {
        return amount;
    }

    public String getRank() {
        return rank;
    }

    public List<RankDTOListBean> getRankDTOList() {
        return rankDTOList;
    }

    public List<ErrorDTOListBean> getErrorDTOList() {
        return errorDTOList;
    }

    public AdvertBean getAdvertDTO() {
        return advertDTO;
    }

    public static class RankDTOListBean {

        private int rankNum;
        private String userName;
        private String rightCorrect;
        private String answerTime;

        public int getRankNum() {
            return rankNum;
        }

        public String getUserName() {
            return userName;
        }

        public String getRightCorrect() {
            return rightCorrect;
        }

        public String getAnswerTime() {
            return answerTime;
        }
    }

    /**
     * One wrongly answered question; answer holds the correct answer to set beside the title.
     */
    public static class ErrorDTOListBean {

        private String questionTitle;
        private String answer;
        private String analysis;

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}
