/*
 * Fills the header of a video detail screen from one VideoDetailBean: title, author avatar and
 * name, browse count, praise icon and count, an optional advertisement, the follow button and the
 * video player's cover. The constructors inflate header_video_detail_view into this FrameLayout
 * and bind the annotated fields before setNewsDetail can use them. setNewsDetail writes each view,
 * installs click handlers that report to the NewsDetailListener passed with the bean, and ends by
 * handing the bean to setVideo. The follow handler changes the bean's attention flag, so later
 * taps read the state left by earlier ones.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.NewsDetailListener;
import com.selvaza.headlines_news.listener.VideoStateListenerAdapter;
import com.selvaza.headlines_news.model.response.VideoDetailBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.selvaza.headlines_news.utils.Utils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailHeaderView extends FrameLayout {


    private static final String NICK = "sample_nick";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.focust_detail_bt)
    Button focust_detail_bt;
    @BindView(R.id.read_acount_tv)
    TextView read_acount_tv;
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
    @BindView(R.id.video_player)
    MyJZVideoPlayerStandard video_player;
    /**
     * Context given to the constructor, used for Glide loads and for opening the browser from the
     * advertisement.
     */
    private Context mContext;


    public VideoDetailHeaderView(Context context) {
        this(context, null);
    }

    public VideoDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and binding run exactly once per instance.
     */
    public VideoDetailHeaderView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is attached as children of this view; binding must follow, or every field
        // stays null and setNewsDetail fails.
        inflate(getContext(), R.layout.header_video_detail_view, this);
        ButterKnife.bind(this, this);
    }


    /**
     * Both arguments must be non-null: the bean is read at once and the listener on each tap.
     * Calling again replaces the click handlers and rewrites the views.
     */
    public void setNewsDetail(final VideoDetailBean newDetail, final NewsDetailListener newsDetailListener) {

        tvTitle.setText(newDetail.getVideoTitle());

        GlideUtils.load(mContext, newDetail.getHeadImg(), iv_avatar);
        tv_author.setText(newDetail.getUserName());
        // Appends a fixed label to the browse count, so a count of 1200 shows as 1200 followed by
        // that label.
        read_acount_tv.setText(newDetail.getBrowseNum() + "\u9605\u8bfb");

        // Either branch below overwrites this default icon.
        up_detail_iv.setBackgroundResource(R.mipmap.icon_detail_up);
        // Concatenating with an empty string turns the count into text; a bare int passed to
        // setText would be read as a string resource id.
        up_detail_tv.setText(newDetail.getPraiseNum() + "");
        if (newDetail.isPraiseFlag()) {
            up_detail_iv.setBackgroundResource(R.mipmap.icon_news_detais_up);
        } else {
            up_detail_iv.setBackgroundResource(R.mipmap.icon_detail_up);
        }

        up_detail_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the icon and count are not changed here.
                newsDetailListener.dianZanLike();
            }
        });


        // Advertisement block: hidden without an ad, shown only when the ad has an image
        if (newDetail.getAdvertDTO() == null) {
            content_ad_ll.setVisibility(View.GONE);
        } else {
            // When the ad has no images the block keeps whatever visibility it already had.
            if (newDetail.getAdvertDTO().getImages().size() != 0) {
                content_ad_ll.setVisibility(View.VISIBLE);
                GlideUtils.load(mContext, newDetail.getAdvertDTO().getImages().get(0), content_ad_img_iv);
                ad_user_name.setText(newDetail.getAdvertDTO().getUserName());
                ad_time_tv.setText(newDetail.getAdvertDTO().getTime());
                content_ad_ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at tap time from the bean, not captured at bind time.
                        String urlstr = newDetail.getAdvertDTO().getUrl();
                        // The literal text "null" is treated the same as a missing URL.
                        if (urlstr == null || TextUtils.equals(urlstr, "null")) {
                            return;
                        }
                        Utils.startBrowser(mContext, urlstr);
                    }
                });
            }

        }
        // The button starts from the bean's attention flag.
        if (newDetail.isAttentionFlag()) {
            focusSelect();
        } else {
            focusNormal();
        }
        focust_detail_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report the state before toggling it locally
                newsDetailListener.attentionFocusListener(newDetail.getCreateBy(), newDetail.isAttentionFlag());
                // The toggle happens after reporting: with the flag true, the listener gets
                // (creator, true), the button turns normal and the flag becomes false.
                if (newDetail.isAttentionFlag()) {
                    focusNormal();
                    newDetail.setAttentionFlag(false);
                } else {
                    newDetail.setAttentionFlag(true);
                    focusSelect();
                }
            }
        });



        // Runs last, after the text, ad and follow views are set.
        setVideo(video_player, newDetail);

    }

    /*
      Prepares the player's cover and starts playback when the start button is clicked.
     */
    private void setVideo(final MyJZVideoPlayerStandard videoPlayer, final VideoDetailBean news) {
        videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE,
                View.VISIBLE, View.GONE,
                View.VISIBLE, View.GONE,
                View.GONE);
        GlideUtils.load(mContext, news.getCoverImg(), videoPlayer.thumbImageView, R.color.color_d8d8d8);
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        videoPlayer.titleTextView.setText("");
        videoPlayer.setVideoStateListener(new VideoStateListenerAdapter() {
            // Per-listener flag, so each setVideo call starts with it false.
            boolean isVideoParsing = false;

            @Override
            public void onStartClick() {
                KLog.e("onStartClick");
                // A null URL becomes the empty string so the isEmpty check below covers both
                // cases.
                String videoUrl = "";
                if (news.getVideoUrl() != null) {
                    videoUrl = news.getVideoUrl();
                }

                if (!TextUtils.isEmpty(videoUrl)) {
                    KLog.e("\u53d6\u51fa\u5bf9\u5e94\u7684\u89c6\u9891\u5730\u5740: " + videoUrl);
                    // setUp must come before startVideo so the player knows the source and title.
                    videoPlayer.setUp(videoUrl, news.getVideoTitle(), MyJZVideoPlayerStandard.SCREEN_NORMAL);
                    videoPlayer.startVideo();
                } else {
                    parseVideo();
                }

            }

            /*
            Without a URL, only switches the player into its loading state, once.
             */
            private void parseVideo() {
                // Once set, the flag is never cleared within this listener, so later taps without
                // a URL only log.
                if (isVideoParsing) {
                    KLog.e("\u89c6\u9891\u6b63\u5728\u89e3\u6790\uff0c\u4e0d\u91cd\u590d\u8c03\u7528...");
                    return;
                }
                isVideoParsing = true;
                // Switches the player to a different set of visible controls; no URL is loaded
                // here.
                videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.GONE,
                        View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
            }
        });
    }

    private void focusNormal() {
        focust_detail_bt.setText("+\u5173\u6ce8");
        focust_detail_bt.setTextColor(getResources().getColor(R.color.color_ffffff));
        focust_detail_bt.setBackgroundResource(R.drawable.bg_save_login);
    }

    /**
     * Followed state; focusNormal sets the opposite text, color and background on the same button.
     */
    private void focusSelect() {
        focust_detail_bt.setText("\u5df2\u5173\u6ce8");
        focust_detail_bt.setTextColor(getResources().getColor(R.color.color_d41012));
        focust_detail_bt.setBackgroundResource(R.drawable.bg_delete_bg);
    }



}
