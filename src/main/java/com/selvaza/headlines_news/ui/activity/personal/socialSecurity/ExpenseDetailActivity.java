/*
 * Reuses IncreaseDetailActivity's list screen for reimbursement records by replacing the URL,
 * title and empty-state text in an instance initializer, which runs during construction and so
 * before initView or initData read those fields.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.content.Context;
import android.content.Intent;

import com.selvaza.headlines_news.constants.UrlConstant;

/**
 * 报销明细：lists REIMBURMENT_DETAIL as the gift records are listed.
 */
public class ExpenseDetailActivity extends IncreaseDetailActivity {

  {
    recordsUrl = UrlConstant.REIMBURMENT_DETAIL;
    title = "报销明细";
    none = "暂无报销明细";
  }

  public static void startDetailExpense(Context mContext) {
    mContext.startActivity(new Intent(mContext, ExpenseDetailActivity.class));
  }
}
