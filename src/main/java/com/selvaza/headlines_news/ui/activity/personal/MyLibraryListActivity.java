/*
 * Shows the user's library entries in a vertical list, filtered by one of four status tabs.
 * initView creates the presenter and attaches this activity as its view, and that must happen
 * before the first request, because getOrder calls minePresenter. initData connects the adapter to
 * the shared listBeans list, then selects the tab whose tag equals labelTag, which sends the first
 * request. Tapping a tab calls switchTab, which restyles the tabs and requests that status. The
 * presenter answers through onSuccess, which replaces listBeans and shows either the list or the
 * empty-state panel, or through onFailed.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.selvaza.headlines_news.model.response.MyNewsBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.MyNewsListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的文库
 */
public class MyLibraryListActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Tag of the tab selected on opening. It must equal the String tag of one child of
     * tabs_news_ll, and only "0" to "3" lead to a request in getOrder.
     */
    String labelTag = "0";
    @BindView(R.id.tabs_news_ll)
    LinearLayout tabs_news_ll;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.news_list_rv)
    RecyclerView news_list_rv;
    @BindView(R.id.zan_wu_tv)
    RelativeLayout zan_wu_tv;
    @BindView(R.id.conten_tv)
    TextView conten_tv;
    /**
     * The adapter reads listBeans directly, so onSuccess changes that list in place and then
     * notifies the adapter, rather than assigning a new list.
     */
    MyNewsListAdapter myNewsListAdapter;
    /**
     * Sent with every status request as a decimal string, so 1 becomes "1".
     */
    int pageNum = 1;
    /**
     * Backing list shared with the adapter. onSuccess clears it and refills it on every 200
     * response that has data.
     */
    List<MyNewsBean.ListBean> listBeans = new ArrayList<>();
    MinePresenter minePresenter;

    /**
     * Opens this screen from any Context. The intent carries no extras.
     */
    public static void startMyNewsList(Context context) {
        context.startActivity(new Intent(context, MyLibraryListActivity.class));
    }

    @Override
    public void initView() {
        // Sets the screen title. The presenter is attached right after, so it can deliver
        // callbacks to this activity.
        issue_title_tv.setText("我的文库");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        myNewsListAdapter = new MyNewsListAdapter(R.layout.item_my_news_view, listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        news_list_rv.setLayoutManager(linearLayoutManager);
        news_list_rv.setAdapter(myNewsListAdapter);
        // Selecting the initial tab also sends the first request, so loading starts as soon as
        // data setup finishes.
        refreshTabs(labelTag);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_list;
    }

    /**
     * The view's tag must be a String, or the cast throws ClassCastException.
     */
    public void switchTab(View view) {
        refreshTabs((String) view.getTag());
    }

    /**
     * Every child of tabs_news_ll is cast to TextView and compared by its String tag. The match
     * gets the "on" underline and 15sp text and triggers getOrder; the rest get the "off"
     * underline and 13sp. If no child matches, nothing is requested. A null tag matches a child
     * with a null tag, and the switch in getOrder then throws NullPointerException.
     */
    private void refreshTabs(String tag) {
        for (int i = 0; i < tabs_news_ll.getChildCount(); i++) {
            TextView childAt = (TextView) tabs_news_ll.getChildAt(i);
            if (TextUtils.equals((String) childAt.getTag(), tag)) {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
                // setCompoundDrawables draws only within the drawable's bounds, so they are set
                // here to its minimum size. Without them the underline would have empty bounds and
                // not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                childAt.setCompoundDrawables(null, null, null, drawable);
                childAt.setTextColor(getResources().getColor(R.color.color_333333));
                childAt.setTextSize(15);
                getOrder(tag);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                childAt.setCompoundDrawables(null, null, null, drawable);
                childAt.setTextColor(getResources().getColor(R.color.color_333333));
                childAt.setTextSize(13);
            }
        }

    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Back closes the screen. The presenter is not detached here.
                finish();
                break;
        }
    }

    /**
     * Builds the parameters in insertion order, pageNum first and then status. For example, tag
     * "2" gives {pageNum="1", status="UP"}, sent to INFO_MY_LIBRARY. Any other tag sends nothing.
     */
    private void getOrder(String order) {
        LinkedHashMap<String, Object> finalParams = new LinkedHashMap<>();
        finalParams.put("pageNum", pageNum + "");
        switch (order) {
            case "0":
                finalParams.put("status", "WAIT_RELEASE");
                minePresenter.getCityCode(UrlConstant.INFO_MY_LIBRARY, finalParams);
                break;
            case "1":
                finalParams.put("status", "WAIT_AUDIT");
                minePresenter.getCityCode(UrlConstant.INFO_MY_LIBRARY, finalParams);
                break;
            case "2":
                finalParams.put("status", "UP");
                minePresenter.getCityCode(UrlConstant.INFO_MY_LIBRARY, finalParams);
                break;
            case "3":
                finalParams.put("status", "NO_PASS");
                minePresenter.getCityCode(UrlConstant.INFO_MY_LIBRARY, finalParams);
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
        // Releases the loading helper after the base class has finished its own teardown.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        // Hands the failed response to Utils.failInData. listBeans and the visible views stay as
        // they were.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep responseJson) {
        // Accepts only code 200 on a url containing INFO_MY. A null data payload returns early and
        // keeps the current list.
        if (url.contains(UrlConstant.INFO_MY) && 200 == code) {
            if (responseJson.getData() == null) {
                return;
            }
            MyNewsBean myNewsBean = new Gson().fromJson(responseJson.getData(), MyNewsBean.class);
            // A null or empty list shows zan_wu_tv with the empty text, hides the RecyclerView and
            // clears listBeans. Otherwise the items replace the old ones rather than being
            // appended.
            if (myNewsBean.getList() == null || myNewsBean.getList().size() == 0) {
                zan_wu_tv.setVisibility(View.VISIBLE);
                conten_tv.setText("暂无文库");
                news_list_rv.setVisibility(View.GONE);
                listBeans.clear();
                myNewsListAdapter.notifyDataSetChanged();
            } else {
                zan_wu_tv.setVisibility(View.GONE);
                news_list_rv.setVisibility(View.VISIBLE);
                listBeans.clear();
                listBeans.addAll(myNewsBean.getList());
                myNewsListAdapter.notifyDataSetChanged();

            }
        }
    }

}
