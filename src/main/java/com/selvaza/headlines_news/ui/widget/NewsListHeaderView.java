/*
 * Builds the home list header: an image banner, up to two suggestion titles and six shortcut
 * areas. The constructor inflates and binds the views, then sets the banner's style and image
 * loader. setDetail then feeds in image paths and data and installs the click handlers. Four
 * shortcuts open activities directly, two are forwarded to an OnCenterFiveListener, and a banner
 * tap opens either a web link or a news detail screen. The banner click handler keeps the wheel
 * list given to setDetail and uses banner positions as indexes into it.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.OnCenterFiveListener;
import com.selvaza.headlines_news.model.entity.WheelImagBean;
import com.selvaza.headlines_news.model.response.SuggestionBean;
import com.selvaza.headlines_news.ui.activity.home.LawCaseActivity;
import com.selvaza.headlines_news.ui.activity.home.LawPrevueActivity;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.ui.activity.home.RiskAversionActivity;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsListHeaderView extends FrameLayout {
    private static final String NICK = "demo_nick";
    @BindView(R.id.good_banner)
    Banner good_banner;
    @BindView(R.id.suggestion_one_tv)
    TextView suggestion_one_tv;
    @BindView(R.id.suggestion_two_tv)
    TextView suggestion_two_tv;
    @BindView(R.id.law_case_ll)
    LinearLayout law_case_ll;
    @BindView(R.id.aversion_ll)
    LinearLayout aversion_ll;
    @BindView(R.id.law_libra_ll)
    LinearLayout law_libra_ll;
    @BindView(R.id.prevue_ll)
    LinearLayout prevue_ll;
    @BindView(R.id.soical_ll)
    LinearLayout soical_ll;
    @BindView(R.id.center_ll)
    LinearLayout center_ll;
    @BindView(R.id.zan_iv)
    ImageView zan_iv;
    private String mPhone;
    private Context mContext;

    public NewsListHeaderView(Context context) {
        this(context, null);
    }
    public NewsListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * initView must run before initBanner, because only the binding assigns good_banner; the
     * reverse order would dereference null.
     */
    public NewsListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initBanner();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_news_views, this);
        ButterKnife.bind(this, this);
    }

    /**
     * May be called repeatedly. Each call replaces the banner images and every click handler, and
     * the new handlers capture this call's lists and listener. mListener is used only on click, so
     * a null one fails only when the social or center area is tapped.
     */
    public void setDetail(final List<WheelImagBean> wheelImagBeanList, List<SuggestionBean> suggestionList, final OnCenterFiveListener mListener) {
        // A null wheel list hides the banner and shows zan_iv instead; an empty but non-null list
        // still takes the banner branch.
        if (wheelImagBeanList != null) {
            List<String> imageUrls = getImageUrls(wheelImagBeanList);
            good_banner.setImages(imageUrls);
            // Uses the same 3000 ms value initBanner already set.
            good_banner.setDelayTime(3000);    //轮播间隔
            good_banner.start();    //开始调用
            good_banner.setVisibility(VISIBLE);
            zan_iv.setVisibility(GONE);
        } else{
            zan_iv.setVisibility(VISIBLE);
            good_banner.setVisibility(GONE);
        }
        // With one suggestion the second line is hidden. With two or more, only the first two
        // titles are shown. A null or empty list leaves both text views as they were.
        if (suggestionList != null && !suggestionList.isEmpty()) {
            if (1 == suggestionList.size()) {
                suggestion_one_tv.setText(suggestionList.get(0).getTitle());
                suggestion_two_tv.setVisibility(GONE);
            } else {
                suggestion_one_tv.setText(suggestionList.get(0).getTitle());
                suggestion_two_tv.setText(suggestionList.get(1).getTitle());
                suggestion_two_tv.setVisibility(VISIBLE);
            }
        }


        law_case_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //法律案例
                LawCaseActivity.startLawCase(mContext);
            }
        });

        // Risk aversion and the law library open the same activity, told apart only by the string
        // argument "0" or "1".
        aversion_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //风险规避
                RiskAversionActivity.startRiskAversion(mContext, "0");
            }
        });

        law_libra_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //法律图库
                RiskAversionActivity.startRiskAversion(mContext, "1");
            }
        });


        prevue_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //法律预言
                LawPrevueActivity.startLawPrevue(mContext);
            }
        });

        soical_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //社会
                mListener.onClickSocialListener();
            }
        });

        // Like the social area, this forwards to mListener instead of starting an activity itself.
        center_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //服务中心
                mListener.onFiveCenterListener();
            }
        });



        good_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (wheelImagBeanList == null) {
                    //无数据
                    return;
                }
                // The position indexes wheelImagBeanList directly. This holds because getImageUrls
                // built the image list from it in the same order.
                WheelImagBean wheelImagBean = wheelImagBeanList.get(position);
                // A link that is null or the text "null" counts as none. The tap then opens the
                // related article only when getForeignKeyId is non-zero, and otherwise does
                // nothing.
                if (wheelImagBean.getWheelLink() == null || TextUtils.equals(wheelImagBean.getWheelLink(), "null")) {
                    //无链接关联文章
                    if (wheelImagBean.getForeignKeyId() != 0) {
                        //有关联文章
                        NewsDetailActivity.gotoDetail(mContext, wheelImagBean.getForeignKeyId(), wheelImagBean.getCreateBy());
                    }
                } else {
                    //有链接
                    Utils.startBrowser(mContext, wheelImagBean.getWheelLink());

                }
            }
        });
    }

    /**
     * Maps each bean to its image path in list order, so banner position i matches
     * wheelImagBeanList index i. A null path is kept rather than skipped, which keeps the
     * positions aligned.
     */
    private List<String> getImageUrls(List<WheelImagBean> wheelImagBeanList) {
        List<String> imageUrls = new ArrayList<>();
        for (WheelImagBean bean : wheelImagBeanList) {
            imageUrls.add(bean.getImagePath());
        }
        return imageUrls;
    }

    /**
     * Runs once from the constructor, before any images exist; setDetail supplies the images later
     * and calls start.
     */
    private void initBanner() {
        good_banner.setBannerStyle(1);
        good_banner.setIndicatorGravity(6);
        good_banner.setDelayTime(3000);
        // Each path is cast to String, so setImages must get strings only, which getImageUrls
        // ensures.
        good_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                GlideUtils.load(context, (String) path, imageView);
            }
        });
        good_banner.startAutoPlay();
    }
}
