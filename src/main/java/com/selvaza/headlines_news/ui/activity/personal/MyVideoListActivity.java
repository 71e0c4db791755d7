/*
 * Lists videos fetched from the VIDEO_MY_VIDEO endpoint, filtered by a row of audit-status tabs.
 * initView creates and attaches the presenter, then initData wires the RecyclerView and selects
 * the default tab. Selecting a tab restyles every tab and sends a request through getOrder. The
 * presenter's onSuccess callback parses the response into listBeans, which the adapter displays,
 * or shows the empty-state view when no videos come back. Loading dialogs go through the shared
 * LoadingHelper, which is destroyed with the activity.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.MyVideoListBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.MyVideoListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyVideoListActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.video_rv)
    RecyclerView video_rv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.tabs_video_ll)
    LinearLayout tabs_video_ll;

    MyVideoListAdapter myVideoListAdapter;
    MinePresenter minePresenter;
    /**
     * Tag of the tab selected at start; it must equal the tag of one child of tabs_video_ll and
     * one of the keys handled in getOrder.
     */
    String labelTag="0";//0待发布 1待审核 2已发布 3审核未通过

    /**
     * Backing list handed to the adapter in initData; onSuccess refills this same instance instead
     * of replacing it.
     */
    List<MyVideoListBean.ListBean> listBeans=new ArrayList<>();
    @BindView(R.id.zanwu_tv)
    RelativeLayout zanwu_tv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_video_list;
    }
    /**
     * Starts this screen with no extras, so it always opens on the labelTag tab.
     */
    public static void startVideo(Context context) {
        Intent intent = new Intent(context, MyVideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("我的视频");
        // The presenter must exist before initData runs, because initData's first tab selection
        // already sends a request through it.
        minePresenter=new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myVideoListAdapter=new MyVideoListAdapter(R.layout.item_my_video_view,listBeans);
        video_rv.setLayoutManager(linearLayoutManager);
        video_rv.setAdapter(myVideoListAdapter);

        // Selecting the default tab triggers the first load; without this call the list stays
        // empty until a tab is clicked.
        refreshTabs(labelTag);

    }
    /**
     * Click handler for a tab view; its tag must be a String equal to some child's tag, or no tab
     * is highlighted and no request is sent.
     */
    public void switchTab(View v) {
        String tag = (String) v.getTag();
        refreshTabs(tag);
    }
    /**
     * Restyles every tab: the child whose tag equals tag gets the "on" underline and 15sp text and
     * fires getOrder, while all others get the "off" underline and 13sp. Each child must be a
     * TextView or the cast throws. If two children share the tag, getOrder runs twice.
     */
    private void refreshTabs(String tag) {
        for (int i = 0; i < tabs_video_ll.getChildCount(); i++) {

            TextView child = (TextView) tabs_video_ll.getChildAt(i);
            String childTag = (String) child.getTag();
            if (TextUtils.equals(childTag, tag)) {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                child.setCompoundDrawables(null, null, null, drawable);
                child.setTextColor(getResources().getColor(R.color.color_333333));
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                getOrder(tag);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                child.setCompoundDrawables(null, null, null, drawable);
                child.setTextColor(getResources().getColor(R.color.color_333333));
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
        }
    }
    /**
     * Maps the tab tag to an auditStatus query value and asks the presenter for VIDEO_MY_VIDEO
     * with it. For example, tag "2" gives type 2 and auditStatus=UP.
     */
    private void getOrder(String tag) {
        // An unrecognised tag leaves type at -1, so no case matches and the request goes out with
        // an empty params map.
        int type = -1;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        switch (tag){
            case "0":
                type=0;
                break;
            case "1":
                type=1;
                break;
            case "2":
                type=2;
                break;
            case "3":
                type=3;
                break;
        }
        switch (type){
            case 0://待发布
                params.put("auditStatus", "WAIT_RELEASE");
                break;
            case 1://待审核
                params.put("auditStatus", "WAIT_AUDIT");
                break;
            case 2://已发布
                params.put("auditStatus", "UP");
                break;
            case 3://审核未通过
                params.put("auditStatus", "NO_PASS");
                break;

        }

        minePresenter.getCityCode(UrlConstant.VIDEO_MY_VIDEO, params);
    }


    @Override
    public void initListener() {

    }
    @OnClick({R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();

    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
    }
    @Override
    public void onFailed(String url, int state, DataEntity data, BaseRep baseRep) {
        // Every failure, for any URL, is passed to Utils.failInData; the list and the empty view
        // keep their current state.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int state, DataEntity data, BaseRep baseRep) {
        // Only a 200 response for the video-list URL is handled; other URLs or states are ignored.
        // The check uses contains, so a URL with extra query text still matches.
        if(url.contains(UrlConstant.VIDEO_MY_VIDEO)&&200==state){
            MyVideoListBean myVideoListBean = new Gson().fromJson(baseRep.getData(), MyVideoListBean.class);
            if (myVideoListBean.getList()!=null&&myVideoListBean.getList().size()!=0){
                zanwu_tv.setVisibility(View.GONE);
                video_rv.setVisibility(View.VISIBLE);
                // The list is cleared and refilled in place because the adapter was built with
                // this same instance; notifyDataSetChanged then redraws it.
                listBeans.clear();
                listBeans.addAll(myVideoListBean.getList());
                myVideoListAdapter.notifyDataSetChanged();
            }else {
                // An empty or null list only swaps visibility; listBeans keeps the previous tab's
                // items, hidden behind the empty view.
                zanwu_tv.setVisibility(View.VISIBLE);
                video_rv.setVisibility(View.GONE);
            }
        }
    }
}
