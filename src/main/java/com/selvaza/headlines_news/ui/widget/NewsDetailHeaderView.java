/*
 * Fills a news-detail header from one NewDetailBean. It inflates a layout and binds its child
 * views through ButterKnife. setNewsDetail then loads the article page into a WebView and writes
 * the title, author, time, like count, advert, follow button and a related list. Clicks on the
 * like area and the follow button go to the caller's NewsDetailListener, while an advert click
 * opens a browser. The follow button's look tracks the bean's attention flag, which the click
 * handler flips in place, so the bean is state shared across later clicks.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.NewsDetailListener;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.ui.adapter.DetailListAdapter;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailHeaderView extends FrameLayout {
    private static final String NICK = "demo_nick";

    @BindView(R.id.tvTitle)
    TextView tvTitle;         //新闻标题
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;         //头像
    @BindView(R.id.tv_author)
    TextView tv_author;         //作者名称
    @BindView(R.id.tv_time)
    TextView tv_time;         //时间
    @BindView(R.id.focust_detail_bt)
    Button focust_detail_bt;         //关注
    @BindView(R.id.wv_content)
    WebView wv_content;         //内容
    @BindView(R.id.up_detail_ll)
    LinearLayout up_detail_ll;
    @BindView(R.id.up_detail_iv)
    ImageView up_detail_iv;
    @BindView(R.id.up_detail_tv)
    TextView up_detail_tv;
    @BindView(R.id.content_ad_ll)
    LinearLayout content_ad_ll;
    @BindView(R.id.content_ad_img_iv)
    ImageView content_ad_img_iv;
    @BindView(R.id.mylistview_lv)
    MyListView mylistview_lv;
    @BindView(R.id.ad_user_name)
    TextView ad_user_name;
    @BindView(R.id.ad_time_tv)
    TextView ad_time_tv;
    private Context mContext;

    public NewsDetailHeaderView(Context context) {
        this(context, null);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance inflates and binds its children before
     * any setter can touch the fields.
     */
    public NewsDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_news_detail_view, this);
        // Binding must follow inflate, because the annotated fields are looked up among the
        // children just added; before this they are null.
        ButterKnife.bind(this, this);
    }

    /**
     * Call after construction. newDetailBean and listener are read again inside click handlers, so
     * they must stay valid for as long as the view can be clicked.
     */
    public void setNewsDetail(final NewDetailBean newDetailBean, String htmlUrl, final NewsDetailListener listener) {
        // Caching is off, so each load of htmlUrl fetches the page again rather than showing a
        // stored copy.
        wv_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_content.loadUrl(htmlUrl);
        tvTitle.setText(newDetailBean.getTitle());
        GlideUtils.load(mContext,newDetailBean.getHeadLinesCorn(), iv_avatar);
        tv_author.setText(newDetailBean.getHeadLinesName());
        // Joins the date, three spaces, the browse count and a fixed suffix, so a count of 12
        // shows as the date, three spaces, then "12" and the suffix.
        tv_time.setText(newDetailBean.getCreateDate() + "   " + newDetailBean.getBrowseNum() + "阅读");
        // The like icon is chosen from the praise flag only here; nothing in this class changes it
        // after a like click.
        if (newDetailBean.isIsPraiseStep()) {
            up_detail_iv.setBackgroundResource(R.mipmap.icon_news_detais_up);
        } else {
            up_detail_iv.setBackgroundResource(R.mipmap.icon_detail_up);
        }

        up_detail_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.dianZanLike();
            }
        });
        // Concatenating with an empty string turns the count into text, so the CharSequence
        // overload of setText is used whatever the count's numeric type.
        up_detail_tv.setText("" + newDetailBean.getPraiseStepNum());

        // With no advert the block is hidden. With an advert whose image list is empty, neither
        // branch runs, so the block keeps whatever visibility it already had.
        if (newDetailBean.getAdvertDTO() == null) {
            content_ad_ll.setVisibility(View.GONE);
        } else if (newDetailBean.getAdvertDTO().getImages().size() != 0) {
            content_ad_ll.setVisibility(View.VISIBLE);
            // Only the first image is shown, even when the advert carries several.
            GlideUtils.load(mContext,newDetailBean.getAdvertDTO().getImages().get(0), content_ad_img_iv);
            ad_user_name.setText(newDetailBean.getAdvertDTO().getUserName());
            ad_time_tv.setText(newDetailBean.getAdvertDTO().getTime());

            content_ad_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String gotoUrl = newDetailBean.getAdvertDTO().getUrl();
                    // A null URL and the literal text "null" both mean there is no target, so the
                    // click does nothing; the URL is read from the bean at click time.
                    if (gotoUrl != null && !TextUtils.equals(gotoUrl, "null")) {
                        //跳转
                        Utils.startBrowser(mContext, gotoUrl);
                    }
                }
            });
        }


        // Draws the follow button from the attention flag as it is at bind time.
        if (newDetailBean.isIsAttention()) {
            focusSelect();
        } else {
            focusNormal();
        }
        focust_detail_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the creator and the flag as it was before this click, for
                // example true when the user is unfollowing. The flag is then flipped locally,
                // without waiting for any result.
                listener.attentionFocusListener(newDetailBean.getCreateBy(), newDetailBean.isIsAttention());
                if (newDetailBean.isIsAttention()) {
                    // 已关注,取消按钮
                    focusNormal();
                    newDetailBean.setIsAttention(false);
                } else {
                    newDetailBean.setIsAttention(true);
                    focusSelect();
                }
            }
        });


        //显示listView
        if (newDetailBean.getInfoList() == null || newDetailBean.getInfoList().size() == 0) {
            // Reached when the info list is null or empty; otherwise a new adapter is built on
            // each call.
            mylistview_lv.setVisibility(GONE);
        } else {
            mylistview_lv.setVisibility(VISIBLE);
            DetailListAdapter adapter = new DetailListAdapter(mContext, newDetailBean.getInfoList());
            mylistview_lv.setAdapter(adapter);
        }
    }


    //未关注
    private void focusNormal() {
        // focusNormal and focusSelect are the only places that set the button's text, colour and
        // background, and each sets all three, so they fully replace one another.
        focust_detail_bt.setText("+关注");
        focust_detail_bt.setTextColor(getResources().getColor(R.color.color_ffffff));
        focust_detail_bt.setBackgroundResource(R.drawable.bg_save_login);
    }

    //已关注
    private void focusSelect() {
        focust_detail_bt.setText("已关注");
        focust_detail_bt.setTextColor(getResources().getColor(R.color.color_d41012));
        focust_detail_bt.setBackgroundResource(R.drawable.bg_delete_bg);
    }
}
