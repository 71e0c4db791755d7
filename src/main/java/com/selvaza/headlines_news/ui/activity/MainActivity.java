/*
 * Hosts the main screen: a pager that cannot be swiped, holding six tab fragments, and a bottom
 * bar whose taps choose the page. initData builds the fragment list and opens on page 1. onClick
 * and startSocialFragment repaint the four bottom tab icons and labels, move the pager and call
 * setStatusBarColor with the same index, so the pager page and the status-bar index match in every
 * case. Pages 3 and 5 open only when a non-empty login_token is stored; otherwise LoginActivity
 * starts and the current tab stays. Back presses go first to the video player, then to a two-press
 * exit check.
 */
package com.selvaza.headlines_news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.event.TabRefreshCompletedEvent;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.MainTabAdapter;
import com.selvaza.headlines_news.ui.fragment.HomeFragment;
import com.selvaza.headlines_news.ui.fragment.LawSocailFragment;
import com.selvaza.headlines_news.ui.fragment.LocationFragment;
import com.selvaza.headlines_news.ui.fragment.MineFragment;
import com.selvaza.headlines_news.ui.fragment.ThinkTankFragment;
import com.selvaza.headlines_news.ui.fragment.VideoListFragment;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.zhongdian.uikit.NoScrollViewPager;
import com.zhongdian.uikit.statusbar.Eyes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.main_ll)
    LinearLayout main_ll;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;
    @BindView(R.id.think_tank_ll)
    LinearLayout think_tank_ll;
    @BindView(R.id.mine_ll)
    LinearLayout mine_ll;
    @BindView(R.id.main_iv)
    ImageView main_iv;
    @BindView(R.id.video_iv)
    ImageView video_iv;
    @BindView(R.id.think_tank_iv)
    ImageView think_tank_iv;
    @BindView(R.id.mine_iv)
    ImageView mine_iv;
    @BindView(R.id.main_tv)
    TextView main_tv;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.think_tank_tv)
    TextView think_tank_tv;
    @BindView(R.id.mine_tv)
    TextView mine_tv;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.law_soical_iv)
    ImageView law_soical_iv;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press shows the hint.
     */
    private long exitTime;
    NewsListPresenter newsListPresenter;

    private MainTabAdapter mTabAdapter;
    /**
     * Pages in pager order; every index passed to setCurrentItem and setStatusBarColor is a
     * position in this list.
     */
    private List<BaseFragment> mFragments;
    //设置不同fragment状态栏的颜色
    private int[] mStatusColors = {R.color.color_d41012, R.color.color_d41012, R.color.color_d41012, R.color.color_d41012, R.color.color_ffffff};

    /**
     * Starts MainActivity on top of the caller's existing back stack.
     */
    public static void gotoMain(Context from) {
        from.startActivity(new Intent(from, MainActivity.class));
    }

    /**
     * Starts MainActivity as the root of a fresh task: FLAG_ACTIVITY_CLEAR_TASK with
     * FLAG_ACTIVITY_NEW_TASK removes every activity already in the task, so Back from here cannot
     * return to the caller.
     */
    public static void startMain(Context from) {
        Intent intent = new Intent(from, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Adds this instance to the inherited mainActivities collection before the presenter is
        // created.
        mainActivities.add(this);
        // Creates the presenter and attaches this activity as its view, so the presenter's results
        // arrive at this class's IView methods.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);

    }

    @Override
    public void initData() {
        // This order fixes the tab indices: 0 LocationFragment, 1 HomeFragment, 2
        // VideoListFragment, 3 LawSocailFragment, 4 ThinkTankFragment, 5 MineFragment; onClick,
        // startSocialFragment and mStatusColors all rely on these positions.
        mFragments = new ArrayList<>(6);

        mFragments.add(new LocationFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new VideoListFragment());
        mFragments.add(new LawSocailFragment());
        mFragments.add(new ThinkTankFragment());
        mFragments.add(new MineFragment());

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // A limit equal to the page count (6) keeps each page's fragment alive offscreen, so
        // switching tabs does not rebuild a page.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // Opens on HomeFragment (index 1) and applies that index's status bar colour right away.
        mVpContent.setCurrentItem(1);

        setStatusBarColor(1);
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves every bottom-bar view. Each tab case sets all four icon and label pairs,
     * so exactly one tab is highlighted in red (color_d41012) whatever tab was active before.
     */
    @OnClick({R.id.main_ll, R.id.video_ll, R.id.think_tank_ll, R.id.mine_ll, R.id.law_soical_iv, R.id.law_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_ll:
                main_iv.setBackgroundResource(R.mipmap.icon_main_select);
                main_tv.setTextColor(getResources().getColor(R.color.color_d41012));
                video_iv.setBackgroundResource(R.mipmap.icon_video_normal);
                video_tv.setTextColor(getResources().getColor(R.color.color_999999));
                think_tank_iv.setBackgroundResource(R.mipmap.icon_tink_tank);
                think_tank_tv.setTextColor(getResources().getColor(R.color.color_999999));
                mine_iv.setBackgroundResource(R.mipmap.icon_mine_normal);
                mine_tv.setTextColor(getResources().getColor(R.color.color_999999));
                mVpContent.setCurrentItem(1);
                setStatusBarColor(1);

                break;
            case R.id.video_ll:
                main_iv.setBackgroundResource(R.mipmap.icon_main_normal);
                main_tv.setTextColor(getResources().getColor(R.color.color_999999));
                video_iv.setBackgroundResource(R.mipmap.icon_video_select);
                video_tv.setTextColor(getResources().getColor(R.color.color_d41012));
                think_tank_iv.setBackgroundResource(R.mipmap.icon_tink_tank);
                think_tank_tv.setTextColor(getResources().getColor(R.color.color_999999));
                mine_iv.setBackgroundResource(R.mipmap.icon_mine_normal);
                mine_tv.setTextColor(getResources().getColor(R.color.color_999999));
                mVpContent.setCurrentItem(2);
                setStatusBarColor(2);

                break;
            case R.id.think_tank_ll:
                main_iv.setBackgroundResource(R.mipmap.icon_main_normal);
                main_tv.setTextColor(getResources().getColor(R.color.color_999999));
                video_iv.setBackgroundResource(R.mipmap.icon_video_normal);
                video_tv.setTextColor(getResources().getColor(R.color.color_999999));
                think_tank_iv.setBackgroundResource(R.mipmap.icon_think_tank_select);
                think_tank_tv.setTextColor(getResources().getColor(R.color.color_d41012));
                mine_iv.setBackgroundResource(R.mipmap.icon_mine_normal);
                mine_tv.setTextColor(getResources().getColor(R.color.color_999999));
                mVpContent.setCurrentItem(4);
                setStatusBarColor(4);

                break;
            case R.id.mine_ll:
                // PreUtils.getString falls back to the empty string, so a missing or empty token
                // sends the user to login and leaves the pager and the bar as they were.
                String token = PreUtils.getString("login_token", "");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.startLogin(this);
                } else {
                    main_iv.setBackgroundResource(R.mipmap.icon_main_normal);
                    main_tv.setTextColor(getResources().getColor(R.color.color_999999));
                    video_iv.setBackgroundResource(R.mipmap.icon_video_normal);
                    video_tv.setTextColor(getResources().getColor(R.color.color_999999));
                    think_tank_iv.setBackgroundResource(R.mipmap.icon_tink_tank);
                    think_tank_tv.setTextColor(getResources().getColor(R.color.color_999999));
                    mine_iv.setBackgroundResource(R.mipmap.icon_mine_select);
                    mine_tv.setTextColor(getResources().getColor(R.color.color_d41012));
                    mVpContent.setCurrentItem(5);
                    setStatusBarColor(5);

                }
                break;
            // The law/social image delegates to startSocialFragment, which applies the same login
            // check as the mine tab.
            case R.id.law_soical_iv:
                startSocialFragment();
                break;
            case R.id.law_rl:

                break;
        }
    }

    /**
     * Opens page 3 behind the same login_token check as the mine tab. While page 3 is shown, all
     * four tab icons and labels are set to their unselected state.
     */
    public void startSocialFragment() {

        String token = PreUtils.getString("login_token", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.startLogin(this);
        } else {
            main_iv.setBackgroundResource(R.mipmap.icon_main_normal);
            main_tv.setTextColor(getResources().getColor(R.color.color_999999));
            video_iv.setBackgroundResource(R.mipmap.icon_video_normal);
            video_tv.setTextColor(getResources().getColor(R.color.color_999999));
            think_tank_iv.setBackgroundResource(R.mipmap.icon_tink_tank);
            think_tank_tv.setTextColor(getResources().getColor(R.color.color_999999));
            mine_iv.setBackgroundResource(R.mipmap.icon_mine_normal);
            mine_tv.setTextColor(getResources().getColor(R.color.color_999999));
            mVpContent.setCurrentItem(3);
            setStatusBarColor(3);

        }
    }

    //设置不同fragment状态栏颜色
    private void setStatusBarColor(int pos) {
        // Index 5 has no entry in the five-item mStatusColors, so it gets a translucent status bar
        // instead. Indices 0 to 4 read the array: for example, pos 4 gives color_ffffff and pos 1
        // to 3 give color_d41012.
        if (pos == 5) {
            //true是沉浸式状态栏，false正常状态栏
            Eyes.translucentStatusBar(this, true);
        } else {
            Eyes.setStatusBarColor(this, UIUtils.getColor(mStatusColors[pos]));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // activity is visible.
        registerEventBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    /**
     * Runs on the main thread for each TabRefreshCompletedEvent delivered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompletedEvent(TabRefreshCompletedEvent event) {

    }

    @Override
    public void onSuccess(String tag, int code, DataEntity entity, BaseRep rep) {

    }

    @Override
    public void onFailed(String tag, int code, DataEntity entity, BaseRep rep) {
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has handled Back, so the activity must not
        // also close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean enableSlideClose() {
        // Returns false, so the base activity's slide-to-close is not enabled for this screen.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed here and never passed to super.onKeyDown. The video player
        // handles it first, for example to leave full screen; else exit() decides between the
        // hint and quitting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms quit. A press at t=10000 with exitTime 0 shows the hint and
        // stores 10000. A second press at 11500 gives 1500, not above 2000, so the app finishes. A
        // press at 12500 would give 2500 and only repeat the hint.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UIUtils.showToast("再按一次,退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit(0) ends the whole process after finish(), not just this activity.
            System.exit(0);
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog from LoadingHelper.getInstance(this) with a loading message;
        // dismissLoading hides the same instance.
        LoadingHelper.getInstance(this).setMessage("加载中...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the LoadingHelper instance for this activity after the base teardown.
        LoadingHelper.getInstance(this).destroy();
    }
}
