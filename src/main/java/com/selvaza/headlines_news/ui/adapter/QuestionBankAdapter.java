/*
 * Binds question-bank category rows, loading the item's law icon into a circular image and showing
 * its label.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.BankItemBean;
import com.selvaza.headlines_news.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuestionBankAdapter extends BaseQuickAdapter<BankItemBean.ListBean, BaseViewHolder> {

    public QuestionBankAdapter(@Nullable List<BankItemBean.ListBean> data) {
        // The row layout is fixed, so callers pass only the list; no click handling is set here.
        super(R.layout.item_bank_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankItemBean.ListBean listBean) {
        CircleImageView bankQusIv=helper.getView(R.id.bank_qus_iv);
        GlideUtils.load(mContext,listBean.getLawIcon(),bankQusIv);
        helper.setText(R.id.bank_qus_tv,listBean.getLabel());

    }
}
