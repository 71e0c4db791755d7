/*
 * Abstract base for bottom-sheet dialogs that open fully expanded, with a height equal to the
 * display height minus a subclass-supplied top offset. The lifecycle order matters. onCreate sets
 * the theme, onCreateDialog builds a BottomSheetDialog with a transparent style, and onCreateView
 * inflates the subclass layout, binds it with ButterKnife and calls initView. Finally onStart
 * sizes and expands the sheet. Subclasses provide getLayoutId, initView and getTopOffset, and the
 * ButterKnife binding is released in onDestroyView.
 */
package com.selvaza.headlines_news.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.UIUtils;

public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
    /**
     * Stays null until onStart finds the sheet container, so subclasses must not read it earlier.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public int topOffset = 0;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        //当前 Fragment 与 Activity 还没有进行关联
        if (context == null) {
            // Without an attached context the default dialog is returned, without the custom
            // bottom-sheet style.
            return super.onCreateDialog(savedInstanceState);
        }

        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    /**
     * 设置底部弹窗的高度并将其完全展开
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // This second call replaces the mode set on the line above. The final mode keeps the
        // keyboard hidden and leaves the dialog window unchanged when it appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Replaces the ADJUST_PAN mode that onCreate set on the host activity while the sheet is
        // shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // design_bottom_sheet is the Material library's id for the frame that holds the sheet
        // content inside a BottomSheetDialog. It is found through the dialog's delegate.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

            // The height is set before expanding so the expanded sheet takes exactly getHeight()
            // pixels.
            layoutParams.height = getHeight();

            behavior = BottomSheetBehavior.from(bottomSheet);
            // Opens at full height rather than at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns 0 without an activity. Otherwise it starts from the second entry of
     * UIUtils.getScreenWidthAndHeight and, when a WindowManager is available, replaces it with the
     * display height minus getTopOffset(). For example, a display 1920 tall with an offset of 200
     * gives 1720.
     */
    public int getHeight() {
        if (getActivity() == null) {
            return 0;
        }

        //默认使用屏幕高度
        int height = UIUtils.getScreenWidthAndHeight(getActivity())[1];
        //当前 Fragment 与 Activity 还没有进行关联
        Context context = getContext();
        if (context != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);
                //计算实际高度
                height = point.y - getTopOffset();

            }
        }
        return height;
    }

    /**
     * dialog 的高度为屏幕高度减去此偏移值
     *
     * @return 顶部偏移，例如顶部标题栏或状态栏的高度
     */
    protected abstract int getTopOffset();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, so it belongs in
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private View rootView;

    /**
     * 子类必须实现此方法来初始化我们的Dialog布局
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        //通过ButterKnife绑定我们的控件
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    /**
     * 初始化我们的控件
     */
    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is destroyed; unbinder was set in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * 显示Loading提示
     */
    protected void showLoadingDialog() {
    }

    /**
     * 显示loading页面并可以设置显示消息内容
     *
     * @param content 显示的内容
     */
    protected void showLoadingDialog(String content) {
    }

    /**
     * 隐藏Loading提示
     */
    protected void hideLoadingDialog() {
    }


}
