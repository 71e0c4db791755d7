/*
 * Search screen that keeps a comma-joined search history in preferences and runs a search either
 * in place or by handing the keyword back to another screen. initData loads up to five history
 * entries into a flow layout and also loads the channel list saved in preferences. search()
 * prepends the keyword to the history. Then, with no "category" extra, it builds one
 * SearchListFragment per saved channel into a tabbed pager; for "case" and "video" it posts the
 * keyword through EventMng and finishes. A search starts from the cancel/search text, the
 * keyboard's done action or a tapped history entry.
 */
package com.selvaza.headlines_news.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.fragment.SearchListFragment;
import com.selvaza.headlines_news.ui.adapter.ChannelPagerSearchAdapter;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayout;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description:搜索
 */
public class SearchActivity extends BaseActivity implements Presenter.IView<DataEntity>, TextView.OnEditorActionListener {
    @BindView(R.id.search_back_iv)
    ImageView search_back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.cancel_search_tv)
    TextView cancel_search_tv;
    @BindView(R.id.delete_his_iv)
    ImageView delete_his_iv;
    @BindView(R.id.tab_channel)
    ColorClipTabLayout mTabChannel;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.content_rl)
    RelativeLayout content_rl;
    @BindView(R.id.his_rl)
    RelativeLayout his_rl;
    @BindView(R.id.persent_flow)
    FlowLayout mPersentFlow;

    /**
     * History entries shown in the flow layout; the flow adapter is built on this list.
     */
    List<String> listPersent = new ArrayList<>();
    private String category;
    private List<News> mNewsList = new ArrayList<>();
    NewsListPresenter newsListPresenter;
    /**
     * channel_code, chanelId and chanelName are read from preferences in initData.
     */
    private String channel_code;
    private String chanelId;
    private String chanelName;
    private String searContent;
    ChannelPagerSearchAdapter mChannelPagerAdapter;
    //选中的tab
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    /**
     * One fragment per entry of mServier_selectedChannel, in the same order, handed to the pager
     * adapter together with that channel list.
     */
    List<SearchListFragment> mChannelFragments = new ArrayList<>();

    /**
     * The category extra decides what search() does: null or empty searches on this screen, while
     * "case" or "video" returns the keyword to another screen.
     */
    public static void  startSearch(Context context,String category){
        Intent intent = new Intent(context,SearchActivity.class);
        intent.putExtra("category",category);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the LoadingHelper used by showLoading and dismissLoading.
        LoadingHelper.getInstance(this).destroy();
    }


    @Override
    public void initView() {
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
    }

    @Override
    public void initData() {
        category = getIntent().getStringExtra("category");
        channel_code = PreUtils.getString("channelCode", "");
        chanelId = PreUtils.getString("dictValueId", "");
        chanelName = PreUtils.getString("channel_name", "");
        List<String> list = getContent();
        listPersent.addAll(list);
        // The history row is hidden when no history has been stored.
        if (listPersent.size() == 0) {
            his_rl.setVisibility(View.GONE);
        } else {
            his_rl.setVisibility(View.VISIBLE);
        }

        FlowLayoutAdapter flowAdapter = new FlowLayoutAdapter<String>(listPersent) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                TextView mTitle_tv = (TextView) holder.getView(R.id.search_title_tv);
                mTitle_tv.setText(item);
            }

            // Tapping an entry puts it in the search box and searches it, which also prepends it
            // to the stored history again.
            @Override
            public void onItemClick(int position, String item) {
                search_et.setText(item);
                search();
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.item_search_view_content;
            }


        };
        mPersentFlow.setAdapter(flowAdapter);
        initChannelData();

    }

    private void initChannelData() {
        //服务器已定的栏目
        String sJson = PreUtils.getString("service_selectedChannelJson", "");
        // The saved channel JSON is parsed into Channel objects and appended to the
        // selected-channel list, from which each search builds its pages.
        Gson gson = new Gson();
        List<Channel> channels = gson.fromJson(sJson, new TypeToken<List<Channel>>() {
        }.getType());
        mServier_selectedChannel.addAll(channels);
    }
    private void initChannelFragments() {
        for (Channel channel : mServier_selectedChannel) {
            SearchListFragment fragment = new SearchListFragment();
            Bundle bundle = new Bundle();
            // sort and dictValueId are passed as strings by concatenation. The keyword set by
            // search() goes in as find_content, so searContent must be assigned before this runs.
            bundle.putString("channelCode", "" + channel.getSort());
            bundle.putString("dictValueId", "" + channel.getDictValueId());
            bundle.putString("channel_name", channel.getLabel());
            bundle.putString("find_content",searContent);
            fragment.setArguments(bundle);
            mChannelFragments.add(fragment);
        }
    }

    /**
     * Splits the stored history on commas and returns at most five entries, newest first because
     * search() prepends. E.g. "g,f,e,d,c,b,a" splits into 7 items; 7 is not below 6, so g through
     * c are kept. "b,a" keeps both. A single stored word with no comma is returned as one entry,
     * and an empty string gives an empty list.
     */
    private List<String> getContent() {
        List<String> listLimit = new LinkedList<>();
        String find_content = PreUtils.getString("search_content", "");
        if(!TextUtils.isEmpty(find_content)){
            if(find_content.contains(",")){
                String[] split = find_content.split(",");
                // Fewer than 6 pieces means at most 5, so all of them fit; otherwise only indices
                // 0 to 4 are copied.
                if (split.length < 6) {
                    for (String s : split) {
                        listLimit.add(s);
                    }
                } else {
                    for (int i=0;i<5;i++) {
                        listLimit.add(split[i]);
                    }
                }
            }else{
                listLimit.add(find_content);
            }

        }else{
           return listLimit;
        }

        return listLimit;
    }

    private void initAdapter() {
        // Hides the history and shows the result area, then attaches a new pager adapter over the
        // freshly built fragments.
        his_rl.setVisibility(View.GONE);
        mPersentFlow.setVisibility(View.GONE);
        content_rl.setVisibility(View.VISIBLE);
        mChannelPagerAdapter = new ChannelPagerSearchAdapter(mChannelFragments, mServier_selectedChannel, getSupportFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        // The offscreen limit equals the channel count, so the pager keeps that many pages on each
        // side of the current one instead of recreating them while swiping.
        mVpContent.setOffscreenPageLimit(mServier_selectedChannel.size());
        mTabChannel.setupWithViewPager(mVpContent);
        mTabChannel.setCurrentItem(1);
        // Posted so it runs after layout, when the tab layout's first child has a measured width;
        // that width then becomes the child's minimum width.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup childAt = (ViewGroup) mTabChannel.getChildAt(0);
                childAt.setMinimumWidth(childAt.getMeasuredWidth());
            }
        });

        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void initListener() {
        search_et.setOnEditorActionListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.length();
            }
        });
    }

    @OnClick({R.id.search_back_iv, R.id.cancel_search_tv, R.id.delete_his_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back_iv:
                finish();
                break;
            case R.id.cancel_search_tv:
                search();
                break;
            case R.id.delete_his_iv:
                his_rl.setVisibility(View.GONE);
                mPersentFlow.setVisibility(View.GONE);
                // Clearing the key empties the stored history; listPersent keeps its entries and
                // the views are only hidden.
                PreUtils.putString("search_content","");
                break;
        }
    }

    private void search() {
        // Leading and trailing spaces are trimmed. An empty keyword shows a toast and returns
        // before anything is stored.
        String keyword = search_et.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            UIUtils.showToast("搜索内容不能为空");
            return;
        }
        String find_content = PreUtils.getString("search_content", "");
        // The newest keyword goes first: stored "b,a" plus keyword "c" gives "c,b,a". The stored
        // string is not cut to five entries, only the displayed list is, and a repeated keyword is
        // stored again.
        if(!TextUtils.isEmpty(find_content)){
           find_content  =keyword+","+find_content;
        }else{
            find_content =keyword;
        }
        PreUtils.putString("search_content",find_content);
        if(TextUtils.isEmpty(category)){
            searContent = keyword;
            // Old fragments and pager views are cleared before rebuilding, so each search produces
            // a fresh set of pages for the new keyword.
            mChannelFragments.clear();
            mVpContent.removeAllViews();
            initChannelFragments();
            initAdapter();
        }else{
            // Any other non-empty category only records the history and leaves the screen as it
            // is.
            if (TextUtils.equals(category,"case")){
                Bundle bundle = new Bundle();
                bundle.putString("lawCase_content",keyword);
                EventMng.notify("lawCase",bundle);
                finish();
            }else if(TextUtils.equals(category,"video")){
                Bundle bundle = new Bundle();
                bundle.putString("video_search",keyword);
                EventMng.notify("video",bundle);
                finish();
            }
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
    public void onSuccess(String url, int code, DataEntity entity, BaseRep rep) {

    }

    @Override
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        Utils.failInData(rep);
    }

    /**
     * Only the done action triggers a search; returning false leaves the editor's default handling
     * of the action in place.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(i == EditorInfo.IME_ACTION_DONE) {
            search();
        }
        return false;
    }

}
