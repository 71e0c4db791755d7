package com.selvaza.headlines_news.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The screens of one sign-in or publishing chain, closed together by finishAll().
     */
    public static List<Activity> mActivities = new ArrayList<>();
    /**
     * The main screen, closed by finishMain() on logout.
     */
    public static List<Activity> mainActivities = new ArrayList<>();

    protected Dialog mPermissionsDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Whether this screen can be closed by swiping it away.
     */
    public boolean enableSlideClose() {
        return true;
    }

    public void finishAll() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }

    public void finishMain() {
        for (Activity activity : mainActivities) {
            activity.finish();
        }
        mainActivities.clear();
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
