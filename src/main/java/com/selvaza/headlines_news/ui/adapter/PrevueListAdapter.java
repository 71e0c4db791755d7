/*
 * Binds case and news preview rows from LawCaseBean.ListBean items, showing the first image when
 * there is one, the author name and a formatted creation date. The type string from the
 * constructor picks the title and counter layout: empty shows the plain title with counts, "0"
 * puts a red bracketed tag before the title, and "1" shows the plain title. No click handling is
 * set on rows.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.TimeUtils;

import java.util.List;

public class PrevueListAdapter extends BaseQuickAdapter<LawCaseBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; convert checks it on every bind.
     */
    private String mType;

    public PrevueListAdapter(String type, int layoutResId, @Nullable List<LawCaseBean.ListBean> data) {
        super(layoutResId, data);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LawCaseBean.ListBean listBean) {
        ImageView caseIv=helper.getView(R.id.case_iv);
        // Both branches set visibility so a recycled row does not keep the last item's image.
        if (listBean.getImages()==null || listBean.getImages().size()==0){
            caseIv.setVisibility(View.GONE);
        }else {
            caseIv.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, listBean.getImages().get(0).getUrl(), caseIv);
        }

        helper.setText(R.id.head_name_tv,listBean.getHeadLinesName());
        // The raw creation date is passed through TimeUtils.getTimeCreate before being shown.
        helper.setText(R.id.timen_tv,TimeUtils.getTimeCreate(listBean.getCreateDate()));
        if (TextUtils.isEmpty(mType)){
            helper.setText(R.id.lawcase_title_tv,listBean.getTitle());
            helper.setVisible(R.id.read_tv,true);
            helper.setVisible(R.id.comment_tv,true);
            // Counts are joined with their suffixes, so a comment count of 3 shows as "3评论".
            helper.setText(R.id.read_tv,listBean.getBrowseNum()+"阅读");
            helper.setText(R.id.comment_tv,listBean.getCommentNum()+"评论");
        }else if (TextUtils.equals(mType,"0")){
            String title=listBean.getTitle();
            String tagName=listBean.getTagName();
            // Only a null tag falls back to the plain title; any non-null tag, even the text
            // "null", gets the bracketed prefix.
            if (tagName==null){
                helper.setText(R.id.lawcase_title_tv,title);
            }else {
                String titleText="【"+tagName+"】"+title;
                SpannableString string=new SpannableString(titleText);
                ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_d41012));
                // The end index tagName.length()+2 colors the tag and both brackets; for tag "刑事"
                // the span covers indices 0 to 3 of "【刑事】…".
                string.setSpan(span,0,tagName.length()+2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 前缀变色
                helper.setText(R.id.lawcase_title_tv,string);
            }

            // With false, setGone removes the counters from the layout in the tagged-title mode.
            helper.setGone(R.id.read_tv,false);
            helper.setGone(R.id.comment_tv,false);
        }else if (TextUtils.equals(mType,"1")){
            helper.setGone(R.id.read_tv,false);
            helper.setGone(R.id.comment_tv,false);
            helper.setText(R.id.lawcase_title_tv,listBean.getTitle());
        }

    }
}
