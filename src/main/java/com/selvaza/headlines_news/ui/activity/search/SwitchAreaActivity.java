/*
 * Shows a city picker: the saved located city in the header, and a letter-indexed list of cities
 * fetched from the AREA_CITY endpoint. initData starts the request, and onSuccess fills and sorts
 * the list that the adapter already holds. The side bar scrolls the list to the position the
 * adapter gives for a touched letter. Picking a city through the ChooseCityListener callback saves
 * it, broadcasts its code and name as the "cityCode" event, and closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.ChooseCityListener;
import com.selvaza.headlines_news.model.entity.CityAreaBean;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.CityLocationAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.selvaza.headlines_news.utils.pinyin.CharacterParser;
import com.selvaza.headlines_news.utils.pinyin.PinyinComparator;
import com.selvaza.headlines_news.utils.pinyin.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description:切换地区
 */
public class SwitchAreaActivity extends BaseActivity implements Presenter.IView<DataEntity>, ChooseCityListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.header_city_ll)
    LinearLayout header_city_ll;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.location_rv)
    RecyclerView location_rv;
    @BindView(R.id.side_bar)
    SideBar mSidBar;
    @BindView(R.id.group_dialog)
    TextView mDialogTextView;

    NewsListPresenter newsListPresenter;
    /**
     * The adapter is built on this same list instance, so onSuccess fills it in place and then
     * only needs notifyDataSetChanged.
     */
    List<CityAreaBean> mCityAreaBeanList = new ArrayList<>();
    CityLocationAdapter locationAdapter;

    public static void startSwitch(Context context){
        Intent intent = new Intent(context,SwitchAreaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_switch_area;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void initView() {
        issue_title_tv.setText("切换地区");
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        mSidBar.setTextView(mDialogTextView);
    }

    @Override
    public void initData() {
        String city = PreUtils.getString("city_location", "");
        // The stored name lacks the "市" suffix, so it is added back for display; with no stored
        // city the header text stays as the layout sets it.
        if(!TextUtils.isEmpty(city)){
            location_tv.setText(city+"市");
        }
        locationAdapter = new CityLocationAdapter(R.layout.item_location_view,mCityAreaBeanList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        location_rv.setLayoutManager(linearLayoutManager);
        location_rv.setAdapter(locationAdapter);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The city list request takes no parameters, so an empty map is sent; the view callbacks
        // below handle the result.
        newsListPresenter.getInformationList(UrlConstant.AREA_CITY,linkedHashMap);
    }

    @Override
    public void initListener() {
        mSidBar.setOnTouchingLetterChangedListener(s -> {
            // Only the first character of the touched section string is used. The adapter returns
            // -1 when no city falls under it, and then the list does not move.
            int position = locationAdapter.getPositionForSection(s.charAt(0));
            if (position != - 1){
                location_rv.scrollToPosition(position);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep rep) {
        // Replies from other URLs, non-200 codes and null data are all ignored here.
        if(url.contains(UrlConstant.AREA_CITY)){
            if (200 == code) {
                if (rep.getData() == null) {
                    return;
                }
                Gson gson = new Gson();
                List<CityAreaBean> cityAreaBeanList = gson.fromJson(rep.getData(), new TypeToken<List<CityAreaBean>>() {
                }.getType());
                // Each city's cityName is set to the spelling CharacterParser gives for its name,
                // and its letters to that spelling with the first character upper-cased. Both are
                // filled before sorting, so every bean the comparator sees has them set.
                for (CityAreaBean bean : cityAreaBeanList) {
                    bean.setCityName(CharacterParser.getInstance().getSpelling(bean.getName()));
                    bean.setLetters(Utils.replaceFirstCharacterWithUppercase(bean.getCityName()));
                }
                Collections.sort(cityAreaBeanList, PinyinComparator.getInstance());
                // The side bar becomes visible only once a city list has loaded.
                mSidBar.setVisibility(View.VISIBLE);
                mCityAreaBeanList.addAll(cityAreaBeanList);
                locationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        // Failures are passed to Utils.failInData together with the response.
        Utils.failInData(rep);
    }

    @Override
    public void onChoiceCity(CityAreaBean city) {
        // The keys "code" and "city" are what the "cityCode" event carries to its listeners.
        Bundle bundle = new Bundle();
        bundle.putString("code",city.getCode());
        bundle.putString("city",city.getName());
        // Saved so the next opening shows this city, without "市" as the located city is (the
        // header adds it). Then it is broadcast with its code and name, and the picker closes.
        PreUtils.putString("city_location",city.getName().replace("市", ""));
        PreUtils.putString("city_ad_code",city.getCode());
        EventMng.notify("cityCode",bundle);
        finish();
    }
}
