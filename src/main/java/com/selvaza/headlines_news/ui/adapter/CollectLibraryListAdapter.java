/*
 * Fills the shared library-item row for each collected item. convert runs on every bind and sets
 * each field it shows, hides the picture when there is none, and always hides the comment count.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.CollectNewBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.TimeUtils;

import java.util.List;

/**
 * 收藏的文库列表，用文库条目布局（item_lawcase_view）：首图、标题、头条号、时间、阅读数。
 */
public class CollectLibraryListAdapter extends BaseQuickAdapter<CollectNewBean.ListBean, BaseViewHolder> {

    public CollectLibraryListAdapter(int layoutResId, @Nullable List<CollectNewBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectNewBean.ListBean item) {
        ImageView caseIv = helper.getView(R.id.case_iv);
        // Only the first image is shown; with none the view is hidden, so a recycled row keeps no
        // old picture.
        if (item.getImages() == null || item.getImages().size() == 0) {
            caseIv.setVisibility(View.GONE);
        } else {
            caseIv.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, item.getImages().get(0).getImagePath(), caseIv);
        }
        // Title and account name are set without checks. A TextView shows empty text for null.
        helper.setText(R.id.lawcase_title_tv, item.getTitle());
        helper.setText(R.id.head_name_tv, item.getHeadLinesName());
        // The time is formatted only when a real date string is present. Null and the text "null"
        // both skip it.
        if (item.getCreateDate() != null && !TextUtils.equals(item.getCreateDate(), "null")) {
            helper.setText(R.id.timen_tv, TimeUtils.getTimeCreate(item.getCreateDate()));
        }
        // The browse count gets the reading suffix appended, so 12 shows as "12阅读".
        helper.setText(R.id.read_tv, item.getBrowseNum() + "阅读");
        // Collected items carry no comment count.
        helper.setGone(R.id.comment_tv, false);
    }
}
