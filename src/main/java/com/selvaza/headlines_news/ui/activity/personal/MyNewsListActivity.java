/*
 * Shows the user's news entries in a vertical list, filtered by one of four status tabs, and loads
 * them from INFO_MY. initView attaches this activity to a new presenter, and that must happen
 * before any request, since getOrder calls minePresenter. initData sets the adapter over the
 * shared listBeans list, then selects the tab tagged labelTag, which starts the first load. Tab
 * taps go through switchTab and refreshTabs to getOrder. Results come back through onSuccess,
 * which rebuilds listBeans and switches between the list and the empty panel, or through onFailed.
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
 * 我的资讯
 */
public class MyNewsListActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Initial tab tag. It must match the String tag of a child of tabs_news_ll, and only "0" to
     * "3" trigger a request.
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
    /**
     * Holds listBeans by reference, so the list is changed in place and the adapter is then
     * notified.
     */
    MyNewsListAdapter myNewsListAdapter;
    /**
     * Sent as a string with every request, for example "1".
     */
    int pageNum = 1;
    /**
     * Backing list shared with the adapter, emptied and refilled by onSuccess.
     */
    List<MyNewsBean.ListBean> listBeans = new ArrayList<>();
    MinePresenter minePresenter;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void startMyNewsList(Context context) {
        context.startActivity(new Intent(context, MyNewsListActivity.class));
    }

    @Override
    public void initView() {
        // Sets the screen title before attaching the presenter, which delivers all later callbacks
        // to this activity.
        issue_title_tv.setText("我的资讯");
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
        // Marking the initial tab also sends the first status request.
        refreshTabs(labelTag);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_list;
    }

    /**
     * Casts the clicked view's tag to String. A non-String tag throws ClassCastException.
     */
    public void switchTab(View view) {
        refreshTabs((String) view.getTag());
    }

    /**
     * Restyles every child of tabs_news_ll, each cast to TextView. The one whose tag equals tag
     * gets the "on" underline and 15sp text and starts getOrder; the others get the "off"
     * underline and 13sp. TextUtils.equals handles null tags without throwing. If no child
     * matches, no request goes out.
     */
    private void refreshTabs(String tag) {
        for (int i = 0; i < tabs_news_ll.getChildCount(); i++) {
            TextView childAt = (TextView) tabs_news_ll.getChildAt(i);
            if (TextUtils.equals((String) childAt.getTag(), tag)) {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
                // Bounds are required for setCompoundDrawables to draw anything. The minimum size
                // is used, so the underline keeps its natural dimensions.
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
                // Back closes the activity.
                finish();
                break;
        }
    }

    /**
     * Fills the parameters in order, pageNum and then status. For example, tag "3" sends
     * {pageNum="1", status="NO_PASS"} to INFO_MY. Unknown tags send nothing, and a null tag throws
     * NullPointerException in the switch.
     */
    private void getOrder(String order) {
        LinkedHashMap<String, Object> finalParams = new LinkedHashMap<>();
        finalParams.put("pageNum", pageNum + "");
        switch (order) {
            case "0":
                finalParams.put("status", "WAIT_RELEASE");
                minePresenter.getCityCode(UrlConstant.INFO_MY, finalParams);
                break;
            case "1":
                finalParams.put("status", "WAIT_AUDIT");
                minePresenter.getCityCode(UrlConstant.INFO_MY, finalParams);
                break;
            case "2":
                finalParams.put("status", "UP");
                minePresenter.getCityCode(UrlConstant.INFO_MY, finalParams);
                break;
            case "3":
                finalParams.put("status", "NO_PASS");
                minePresenter.getCityCode(UrlConstant.INFO_MY, finalParams);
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
        // Frees the loading helper once the base teardown is done.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        // Passes the response to Utils.failInData and leaves the list unchanged.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep responseJson) {
        // Only a 200 response on a url containing INFO_MY is handled. Null data returns early and
        // keeps the current items.
        if (url.contains(UrlConstant.INFO_MY) && 200 == code) {
            if (responseJson.getData() == null) {
                return;
            }
            // Clearing here, before parsing, means both branches below start from an empty list.
            listBeans.clear();
            MyNewsBean myNewsBean = new Gson().fromJson(responseJson.getData(), MyNewsBean.class);
            // A null or empty list shows zan_wu_tv and hides the RecyclerView. Otherwise the new
            // items fill the emptied list.
            if (myNewsBean.getList() == null || myNewsBean.getList().size() == 0) {
                zan_wu_tv.setVisibility(View.VISIBLE);
                news_list_rv.setVisibility(View.GONE);
                myNewsListAdapter.notifyDataSetChanged();
            } else {
                zan_wu_tv.setVisibility(View.GONE);
                news_list_rv.setVisibility(View.VISIBLE);
                listBeans.addAll(myNewsBean.getList());
                myNewsListAdapter.notifyDataSetChanged();

            }
        }
    }

}
