/*
 * Binds each bank-card record to one list row. BaseQuickAdapter inflates the given layout and
 * calls convert once per bound row with that row's item.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.BankListBean;

import java.util.List;

/**
 * 我的银行卡：每张卡显示开户银行和卡号。
 */
public class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    public BankListAdapter(int layoutResId, @Nullable List<BankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        // Both texts are set on every bind, so a reused row never keeps the previous card's
        // values.
        helper.setText(R.id.bank_name_tv, item.getBankName());
        helper.setText(R.id.bank_card_tv, item.getBankCard());
    }
}
