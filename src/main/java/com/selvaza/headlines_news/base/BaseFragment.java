package com.selvaza.headlines_news.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvaza.headlines_news.ui.widget.StateView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds its views, lays a state view over getStateViewRoot(), then calls
 * initView, initData and initListener; loadData makes the first request once the page is shown.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected StateView mStateView;
    protected Bundle savedInstanceState;
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean mLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mRootView = inflater.inflate(provideContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        View stateRoot = getStateViewRoot();
        if (stateRoot == null || stateRoot.getClass() != FrameLayout.class) {
            // the state view needs a plain frame to lie over the page
            FrameLayout frame = new FrameLayout(mActivity);
            frame.addView(mRootView);
            mRootView = frame;
            stateRoot = frame;
        }
        mStateView = new StateView(mActivity, (ViewGroup) stateRoot);
        initView(mRootView);
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mLoaded = false;
    }

    /**
     * The view the state views (empty, retry) cover; the whole page unless overridden.
     */
    public View getStateViewRoot() {
        return mRootView;
    }

    protected abstract int provideContentViewId();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected abstract void loadData();
}
