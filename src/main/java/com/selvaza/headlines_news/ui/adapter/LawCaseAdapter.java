/*
 * Binds case and news list rows from LawCaseBean.ListBean items, choosing the title and counter
 * layout from the type string given at construction. An empty type shows the plain title with read
 * and comment counts. "0" puts a red bracketed tag before the title and hides both counters. "1"
 * hides the counters and shows the plain title. Any other type leaves the title and counters as
 * the recycled row last had them. Tapping the row opens the news detail screen unless the item's
 * information id is 0.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

public class LawCaseAdapter extends BaseQuickAdapter<LawCaseBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; convert checks it on every bind to pick one of the three
     * title/counter branches.
     */
    private String mType;

    public LawCaseAdapter( String type, int layoutResId, @Nullable List<LawCaseBean.ListBean> data) {
        super(layoutResId, data);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LawCaseBean.ListBean listBean) {
        ImageView caseIv=helper.getView(R.id.case_iv);
        LinearLayout caseLl=helper.getView(R.id.case_ll);
        // Visibility is set in both branches because rows are recycled: without the GONE, an item
        // with no images could keep showing the previous item's picture.
        if (listBean.getImages()==null || listBean.getImages().size()==0){
            caseIv.setVisibility(View.GONE);
        }else {
            caseIv.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, listBean.getImages().get(0).getUrl(), caseIv);
        }

        helper.setText(R.id.head_name_tv,listBean.getHeadLinesName());
        helper.setText(R.id.timen_tv,listBean.getCreateDate());
        if (TextUtils.isEmpty(mType)){
            helper.setText(R.id.lawcase_title_tv,listBean.getTitle());
            helper.setVisible(R.id.read_tv,true);
            helper.setVisible(R.id.comment_tv,true);
            // Each count is joined with its suffix, so a browse count of 12 shows as "12阅读".
            helper.setText(R.id.read_tv,listBean.getBrowseNum()+"阅读");
            helper.setText(R.id.comment_tv,listBean.getCommentNum()+"评论");
        }else if (TextUtils.equals(mType,"0")){
            String title=listBean.getTitle();
            String tagName=listBean.getTagName();
            // The tag is also dropped when it is the literal text "null", so that value never
            // shows up as 【null】 in the title.
            if (tagName==null || TextUtils.equals(tagName,"null")){
                helper.setText(R.id.lawcase_title_tv,title);
            }else {
                String titleText="【"+tagName+"】"+title;
                SpannableString string=new SpannableString(titleText);
                ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_d41012));
                // The span ends at tagName.length()+2 to cover the tag and both brackets; with tag
                // "民事" and title "X" the text is "【民事】X" and indices 0 to 3 turn red while the
                // title keeps its normal color.
                string.setSpan(span,0,tagName.length()+2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 前缀变色
                helper.setText(R.id.lawcase_title_tv,string);
            }

            // Passing false to setGone removes the counters from the layout, so they take no space
            // in this mode.
            helper.setGone(R.id.read_tv,false);
            helper.setGone(R.id.comment_tv,false);
        }else if (TextUtils.equals(mType,"1")){
            helper.setGone(R.id.read_tv,false);
            helper.setGone(R.id.comment_tv,false);
            helper.setText(R.id.lawcase_title_tv,listBean.getTitle());
        }
        caseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An information id of 0 counts as having no linked article, so the tap does
                // nothing.
                if (listBean.getInformationId()==0){
                    return;
                }
                NewsDetailActivity.gotoDetail(mContext,listBean.getInformationId(), listBean.getCreateBy());
            }
        });
    }
}
