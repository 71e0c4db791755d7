/*
 * Shows an account screen with a dashboard gauge filled from a per-user award request, a two-tab
 * pager of income and spending fragments, and buttons that open related screens or dialogs.
 * initView creates and attaches the MinePresenter, and initData relies on it, so initView has to
 * run first. initData builds the fragments, links the tab bar and pager in both directions, and
 * sends the award request through the presenter. Results come back through onSuccess or onFailed
 * keyed by URL, so one callback handles both the award request and the withdrawal-info request
 * sent by the withdrawal button.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.iron.chart.dashboard.DashboardView2;
import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.personal.fragment.MoneyDetailsFragment;
import com.selvaza.headlines_news.ui.activity.personal.fragment.SpendDetailsFragment;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.ChargeActivity;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.ExpenseActivity;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.IncreaseActivity;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.RechargeActivity;
import com.selvaza.headlines_news.ui.dialog.RuleDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SocialSecurityActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_increase)
    TextView tvIncrease;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.credit_dv)
    DashboardView2 credit_dv;
    @BindView(R.id.scroll_social)
    ScrollView scrollView;
    /**
     * Built by initFragment and read by MyPagerAdapter, so it must exist before setData installs
     * the adapter.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Its length sets the tab count and the offscreen page limit. It must match the fragment
     * count, since the adapter indexes both by position.
     */
    protected String[] mTitles = {"收入","支出"};
    /**
     * setData appends one entry per title before handing the list to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    MinePresenter minePresenter;

    @Override
    public void initView() {
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Fragments are created before setData because the adapter it sets reads the fragments
        // list.
        super.initData();
        initFragment();
        setData();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // An absent user_id falls back to 0. The id becomes a path segment, so user 42 requests
        // USER_AWARD + "/42" with an empty parameter map.
        int id=PreUtils.getInt("user_id",0);
        minePresenter.getCityCode(UrlConstant.USER_AWARD+"/"+id,params);
    }

    private void setData() {
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < mTitles.length; i++) {
            // index copies i so each anonymous tab entry returns its own title; both icon getters
            // return 0.
            final int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each direction checks the current position first, so a tab change moves the
                // pager, and the resulting page callback sees the tab already matching and stops
                // there. The same holds in reverse.
                if (pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two titles the limit is 2, so both fragments stay alive while switching tabs.
        pager.setOffscreenPageLimit(mTitles.length);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(MoneyDetailsFragment.newInstance(0));
        fragments.add(SpendDetailsFragment.newInstance(1));
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_social_security;
    }

    @OnClick({R.id.tv_rule, R.id.tv_withdrawal, R.id.tv_review, R.id.tv_recharge,
            R.id.tv_charge, R.id.tv_increase,R.id.back_rl,R.id.tv_exchange})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; every id listed in @OnClick has a case here.
        switch (view.getId()) {
            case R.id.tv_rule:
                RuleDialog.newInstance().setShowBottom(true).setOutCancel(true).show(getSupportFragmentManager());
                break;
            case R.id.tv_withdrawal:
               // When auth_name equals PERSONAL, a dialog is shown and no request is sent. Any
               // other value, including the default when unset, sends WITHDRAW_INFO, whose answer
               // is handled in onSuccess.
               String auth= PreUtils.getString("auth_name","");
                if (TextUtils.equals("PERSONAL",auth)) {
                    DialogUtils.showGocard(SocialSecurityActivity.this, "您需要完成身份认证即可申请提现");
                }else {
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    minePresenter.getCityCode(UrlConstant.WITHDRAW_INFO, params);
                }
                break;
            case R.id.tv_review:
                ExpenseActivity.startExpense(SocialSecurityActivity.this);
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_charge:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.tv_increase:
                IncreaseActivity.startIncrease(SocialSecurityActivity.this);
                break;
            case R.id.back_rl:
                finish();
                break;
            case R.id.tv_exchange:
                DialogUtils.showforWard(SocialSecurityActivity.this, "即将上线，敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载中...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading helper once the activity itself is torn down.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Every failure, whatever its URL, is passed on to Utils.failInData with the response
        // wrapper.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Uses contains because the award URL carries the user id as a suffix. Only code 200
        // counts.
        if (url.contains(UrlConstant.USER_AWARD) && 200 == code) {
            // The award data is parsed as an int, so "35" sets the gauge to 35. Data that is not a
            // plain integer throws NumberFormatException here. Scrolling to the top afterwards
            // brings the gauge into view.
            int price= Integer.parseInt(baseRep.getData());
            credit_dv.setValue(price);
            scrollView.smoothScrollTo(0, 0);
        }
        if (url.contains(UrlConstant.WITHDRAW_INFO) && 200 == code) {
            Gson gson = new Gson();
            // A literal "null" ends handling with nothing shown. Data containing 即将 is shown in an
            // upcoming-feature dialog, and anything else opens WithdrawalActivity.
            if (TextUtils.equals("null",baseRep.getData())){
                return;
            }else if (baseRep.getData().contains("即将")){
                DialogUtils.showUpComing(this,baseRep.getData());
            }else {
                startActivity(new Intent(this,WithdrawalActivity.class));
            }
        }
    }

    /**
     * Serves fragments by position and takes each page title from mTitles at that same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
