/*
 * Describes one question of a paper being answered: ids of the paper, question and answer record,
 * its serial and the neighbouring serials, the time left, type, title and option list. answerFlag
 * with resultSubmit carry an answer already given, while answer and analysis carry the solution.
 * Only clickContent can be changed, so a screen can mark picks on the loaded options themselves.
 */
package com.selvaza.headlines_news.model.response;

import com.selvaza.headlines_news.model.entity.AdvertBean;

import java.util.List;

/**
 * One question of a paper being answered (GET /paper/operate/{id}, POST /paper/next).
 */
public class TestliaixiBean {

    private int examPaperId;
    private int questionBankId;
    private int examRecordId;
    private int serial;
    private int previousSerial;
    private int nextSerial;
    private int questionNum;
    /**
     * True on the last question.
     */
    private boolean endFlag;
    /**
     * Minutes left to answer.
     */
    private int answerTime;
    /**
     * "单选题" for a single choice.
     */
    private String questionType;
    private String questionTitle;
    /**
     * Each option's optionName is what resultSubmit lists, e.g. picking A and C gives "A,C".
     */
    private List<OptionListBean> optionList;
    /**
     * True when resultSubmit holds an answer already given.
     */
    private boolean answerFlag;
    /**
     * The options given, e.g. "B" or "A,C".
     */
    private String resultSubmit;
    /**
     * answer and analysis are the solution texts, kept apart from resultSubmit, which holds what
     * the user gave.
     */
    private String answer;
    private String analysis;
    /**
     * Stays null unless the reply includes an advert.
     */
    private AdvertBean advertDTO;

    public int getExamPaperId() {
        return examPaperId;
    }

    public int getQuestionBankId() {
        return questionBankId;
    }

    public int getExamRecordId() {
        return examRecordId;
    }

    public int getSerial() {
        return serial;
    }

    public int getPreviousSerial() {
        return previousSerial;
    }

    public int getNextSerial() {
        return nextSerial;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public boolean isEndFlag() {
        return endFlag;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public boolean isAnswerFlag() {
        return answerFlag;
    }

    public String getResultSubmit() {
        return resultSubmit;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public AdvertBean getAdvertDTO() {
        return advertDTO;
    }

    public static class OptionListBean {

        private String optionName;
        private String content;
        /**
         * Non-empty while the option is picked on screen.
         */
        private String clickContent;

        public String getOptionName() {
            return optionName;
        }

        public String getContent() {
            return content;
        }

        public String getClickContent() {
            return clickContent;
        }

        /**
         * The only setter in this class; it changes this object in place, so anything holding the
         * same option sees the new pick.
         */
        public void setClickContent(String clickContent) {
            this.clickContent = clickContent;
        }
    }
}
