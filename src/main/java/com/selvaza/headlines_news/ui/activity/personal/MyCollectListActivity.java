/*
 * Shows the user's saved items in one list under a row of tabs, loading one page of news or
 * gallery entries from the server through MinePresenter. initView must run before initData,
 * because initView creates the presenter that refreshTabs uses when it requests the selected tab.
 * Selecting a tab restyles every tab view and requests that tab's url. onSuccess picks its branch
 * by url, sets the matching adapter and refills the single shared list. Both adapters wrap the
 * same listBeans instance, so whichever adapter is set shows what the last reply put there.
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
import com.selvaza.headlines_news.model.response.CollectNewBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.CollectLibraryListAdapter;
import com.selvaza.headlines_news.ui.adapter.CollectNewsListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * 我的收藏
 *
 * */
public class MyCollectListActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Every child must be a TextView whose tag is a String tab key, because refreshTabs casts each
     * child and compares its tag.
     */
    @BindView(R.id.tabs_collect_ll)
    LinearLayout tabs_collect_ll;

    @BindView(R.id.collect_list_rv)
    RecyclerView collect_list_rv;

    /**
     * Placeholder shown in place of the list when a reply carries an empty list.
     */
    @BindView(R.id.zan_wu_tv)
    RelativeLayout zan_wu_tv;

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    /**
     * Both adapters are built over listBeans, so clearing or filling that list changes what either
     * of them shows.
     */
    CollectNewsListAdapter collectNewsListAdapter;
    CollectLibraryListAdapter collectLibraryListAdapter;

    MinePresenter minePresenter;

    /**
     * Tab key selected on entry; "1" is the news branch in getOrder.
     */
    String labelTag = "1";
    /**
     * Sent as the page number on every request. Nothing in this class changes it, so each request
     * asks for page 1.
     */
    int pageNum = 1;

    List<CollectNewBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void initListener() {

    }

    /**
     * Starts the screen with no extras, so it always opens on the tab named by labelTag.
     */
    public static void startCollect(Context context) {
        Intent intent = new Intent(context, MyCollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect_list;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("我的收藏");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {

        collectNewsListAdapter = new CollectNewsListAdapter(R.layout.item_collect_news_view, listBeans);
        collectLibraryListAdapter = new CollectLibraryListAdapter(R.layout.item_lawcase_view, listBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        collect_list_rv.setLayoutManager(linearLayoutManager);

        //默认进入资讯tab
        refreshTabs(labelTag);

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
     * Reads the tab key from the clicked view's tag, which must be a String. labelTag is left
     * unchanged.
     */
    public void switchTab(View view) {
        String tag = (String) view.getTag();
        refreshTabs(tag);
    }

    /**
     * Walks all tab children. The child whose tag equals tag gets the on underline and 15sp text,
     * and every other child gets the off underline and 13sp text. Only a matched tab sends a
     * request. If no child's tag matches, all tabs are styled as off and nothing is requested.
     */
    private void refreshTabs(String tag) {
        TextView tabBtn;
        for (int i = 0; i < tabs_collect_ll.getChildCount(); i++) {
            tabBtn = (TextView) tabs_collect_ll.getChildAt(i);
            if (TextUtils.equals((String) tabBtn.getTag(), tag)) {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
                // Drawables set through setCompoundDrawables need bounds or they draw at zero
                // size, so the bounds are set to the drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tabBtn.setCompoundDrawables(null, null, null, drawable);
                tabBtn.setTextColor(getResources().getColor(R.color.color_333333));
                tabBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // This runs inside the loop, so a request goes out once for each child whose tag
                // matches.
                getOrder(tag);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tabBtn.setCompoundDrawables(null, null, null, drawable);
                tabBtn.setTextColor(getResources().getColor(R.color.color_333333));
                tabBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
        }

    }

    //TYPG (0：案例 1：资讯 2：图库）

    private void getOrder(String tag) {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("pageNum", pageNum + "");

        // A key that no case matches sends nothing.
        switch (tag) {
            case "0":
                //案例
                break;

            case "1":
                //资讯
                minePresenter.getCityCode(UrlConstant.INFO_COLLECTION, param);
                break;

            case "2":
                //图库
                minePresenter.getCityCode(UrlConstant.COLLECT_LIBRATY, param);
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
        // The loading helper is destroyed after the base class has run its own teardown.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // The whole response is passed to Utils.failInData, and the list and placeholder are left
        // as they were.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Responses are routed by substring of the url. COLLECT_LIBRATY contains INFO_COLLECTION,
        // so the news branch leaves it out. A non-200 code changes nothing.
        if (url.contains(UrlConstant.INFO_COLLECTION) && !url.contains(UrlConstant.COLLECT_LIBRATY)) {
            if (200 == code) {
                // The shared list is cleared and the news adapter is set before the data is
                // checked. A reply with no data therefore empties the list on screen, while the
                // placeholder keeps its visibility.
                listBeans.clear();
                collect_list_rv.setAdapter(collectNewsListAdapter);
                if (baseRep.getData() == null) {
                    return;
                }
                // Both branches parse the data as CollectNewBean; only the adapter differs.
                CollectNewBean baseBean = new Gson().fromJson(baseRep.getData(), CollectNewBean.class);
                // A null or empty list hides the list view and shows the placeholder, and nothing
                // is added.
                if (baseBean.getList() == null || baseBean.getList().size() == 0) {
                    zan_wu_tv.setVisibility(View.VISIBLE);
                    collect_list_rv.setVisibility(View.GONE);
                    return;
                }
                zan_wu_tv.setVisibility(View.GONE);
                collect_list_rv.setVisibility(View.VISIBLE);
                listBeans.addAll(baseBean.getList());

                // listBeans was changed directly after the adapter was set, so the adapter has to
                // be told to redraw.
                collectNewsListAdapter.notifyDataSetChanged();
            }

        } else if (url.contains(UrlConstant.COLLECT_LIBRATY)) {
            if (200 == code) {
                // These are the same steps as the news branch but with the library adapter. Going
                // from news to gallery therefore replaces the adapter and reuses the cleared list.
                listBeans.clear();
                collect_list_rv.setAdapter(collectLibraryListAdapter);
                if (baseRep.getData() == null) {
                    return;
                }
                CollectNewBean baseBean = new Gson().fromJson(baseRep.getData(), CollectNewBean.class);
                if (baseBean.getList() == null || baseBean.getList().size() == 0) {
                    zan_wu_tv.setVisibility(View.VISIBLE);
                    collect_list_rv.setVisibility(View.GONE);
                    return;
                }
                zan_wu_tv.setVisibility(View.GONE);
                collect_list_rv.setVisibility(View.VISIBLE);
                listBeans.addAll(baseBean.getList());

                collectLibraryListAdapter.notifyDataSetChanged();

            }

        }

    }
}
