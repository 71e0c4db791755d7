/*
 * Three callbacks, each receiving the MyQuesBean.ListBean item to delete, issue again or cancel.
 */
package com.selvaza.headlines_news.listener;

import com.selvaza.headlines_news.model.response.MyQuesBean;

public interface QuestionItemListener {
    void deleteTest(MyQuesBean.ListBean listBean);
    void againIssueTest(MyQuesBean.ListBean listBean);
    void cancelIssue(MyQuesBean.ListBean listBean);
}
