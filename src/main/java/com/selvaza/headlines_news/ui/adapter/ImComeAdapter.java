/*
 * Shows one record per row with its description, creation date and amount.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.ImComeBean;

import java.util.List;

public class ImComeAdapter extends BaseQuickAdapter<ImComeBean.ListBean, BaseViewHolder> {

    public ImComeAdapter(int layoutResId, @Nullable List<ImComeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImComeBean.ListBean item) {
        helper.setText(R.id.tv_status, item.getOrderDescribe());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Joining with an empty string turns the number into text, so setText treats it as a
        // string rather than as a string resource id.
        helper.setText(R.id.tv_number, item.getOrderSecurity() + "");
    }
}
