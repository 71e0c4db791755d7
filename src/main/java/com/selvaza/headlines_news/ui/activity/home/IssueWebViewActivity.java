package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.IssueJavaScript;
import com.selvaza.headlines_news.listener.WebContentListener;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;

/**
 * 发布第二步：正文在网页编辑器里写，网页通过 IssueJavaScript 把正文交回来，再进入第三步
 */
public class IssueWebViewActivity extends BaseActivity implements WebContentListener {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.issue_wb)
    WebView issue_wb;

    /**
     * Relative path joined onto UrlConstant.WEBHOSTS.
     */
    private String webUrl = "/editor/editor.html";
    private String mType;
    private String mTagsId;
    private String mCoverType;
    private String mShowRegion;
    private String mTitle;
    private ArrayList<String> mImageList;
    private String mImgUrl;

    /**
     * 资讯：tags, cover type and the uploaded cover images go on to step 3.
     */
    public static void startIssueWbList(Context context, String type, String tagsId, String coverType, String showRegion,
                                        String title, ArrayList<String> imageList) {
        Intent intent = new Intent(context, IssueWebViewActivity.class);
        intent.putExtra("type_name", type);
        intent.putExtra("tags_id", tagsId);
        intent.putExtra("cover_type", coverType);
        intent.putExtra("showregion", showRegion);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("image_list", imageList);
        context.startActivity(intent);
    }

    /**
     * 普法类：only the one uploaded image URL goes on to step 3.
     */
    public static void startIssueWb(Context context, String type, String showRegion, String title, String imgUrl) {
        Intent intent = new Intent(context, IssueWebViewActivity.class);
        intent.putExtra("type_name", type);
        intent.putExtra("showregion", showRegion);
        intent.putExtra("title", title);
        intent.putExtra("imge_url", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_issue_webview;
    }

    @Override
    public void initView() {
        // Step 3 ends with finishAll(), which closes this screen too.
        mActivities.add(this);
        issue_title_tv.setText("编辑正文");
    }

    @Override
    public void initData() {
        mType = getIntent().getStringExtra("type_name");
        mTagsId = getIntent().getStringExtra("tags_id");
        mCoverType = getIntent().getStringExtra("cover_type");
        mShowRegion = getIntent().getStringExtra("showregion");
        mTitle = getIntent().getStringExtra("title");
        mImageList = getIntent().getStringArrayListExtra("image_list");
        mImgUrl = getIntent().getStringExtra("imge_url");

        Utils.setting(issue_wb);
        // Added before loadUrl so the page's scripts can reach it on the first load.
        issue_wb.addJavascriptInterface(new IssueJavaScript(this, this), "android");
        issue_wb.loadUrl(UrlConstant.WEBHOSTS + webUrl);
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * The page's body, sent through IssueJavaScript.jsToOcNoPrams (never empty, never
     * "backtrack"). 资讯 continues with its tags, cover type and image list, the other types with
     * their one image URL.
     */
    @Override
    public void OnWebContentListener(String content) {
        if (TextUtils.equals(mType, "资讯")) {
            IssueThreeStepActivity.startIssueLawList(this, mType, mTagsId, mCoverType, mShowRegion, mTitle, mImageList, content);
        } else {
            IssueThreeStepActivity.startIssueLaw(this, mType, mShowRegion, mTitle, mImgUrl, content);
        }
    }
}
