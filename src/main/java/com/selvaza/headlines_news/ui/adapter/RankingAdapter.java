/*
 * Binds one ranking entry per row. Ranks 1 to 3 appear as a medal image, and any other rank
 * appears as its number in text. The user's name, correct rate and answer time are shown beside
 * it.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.TestScoreBean;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<TestScoreBean.RankDTOListBean, BaseViewHolder> {


    public RankingAdapter(int layoutResId, @Nullable List<TestScoreBean.RankDTOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestScoreBean.RankDTOListBean bean) {

        ImageView iv = helper.getView(R.id.pangming_iv);
        TextView tv = helper.getView(R.id.pangming_tv);
        // Both views are reset first because a recycled row may still show the other state from an
        // earlier rank.
        tv.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        if (bean.getRankNum() == 1) {
            iv.setBackgroundResource(R.mipmap.icon_goden);
        } else if (bean.getRankNum() == 2) {
            iv.setBackgroundResource(R.mipmap.icon_yin);
        } else if (bean.getRankNum() == 3) {
            iv.setBackgroundResource(R.mipmap.icon_tong);
        } else {
            // Any other rank, such as 4 or 0, hides the image and shows the number instead; rank 4
            // shows the text 4.
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            // The number is made a String first, because TextView treats a bare int as a resource
            // id.
            tv.setText(bean.getRankNum() + "");
        }
        helper.setText(R.id.name_tv, bean.getUserName());
        helper.setText(R.id.donelv_tv, bean.getRightCorrect());
        helper.setText(R.id.time_tv, bean.getAnswerTime());

    }
}
