/*
 * Static helpers used across the app for toasts, resource lookups, running tasks on the main
 * thread, dp/sp/px conversion, keyboard control, screen size, an input box with a clear button,
 * simple text and phone-number checks, RecyclerView scroll offset, opening a URL and toggling
 * password visibility. Context, resources, the main Handler and the main thread id all come from
 * MyApp, so every helper that touches them depends on MyApp. The toast helpers share one static
 * Toast, and showToastSafely, postTaskSafely and postTaskDelay reach the main thread through
 * MyApp's Handler.
 */
package com.selvaza.headlines_news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.app.MyApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：UI相关的工具类
 */
public class UIUtils {

    /**
     * 显示吐司，默认短时显示
     *
     * @param resId String 资源ID
     */
    public static void showToast(int resId) {
        // Resolves the resource id to text first, then shows it with the short duration.
        showToast(getString(resId));
    }

    /**
     * 显示吐司，默认短时显示
     *
     * @param text String 显示的文字
     */
    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个长时间的Toast
     *
     * @param text 显示的文字
     */
    public static void showToastLong(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * 创建单例
     */
    public static Toast mToast;

    /**
     * The duration takes effect only on the call that creates mToast. If showToastLong runs first,
     * the Toast is created with LENGTH_LONG, and later showToast(text) calls reuse it, long
     * duration included.
     */
    public static void showToast(String text, int duration) {
        if (null == mToast) {
            mToast = Toast.makeText(UIUtils.getContext(), "", duration);
        }
        mToast.setText(text);
        mToast.show();
    }

    public static void showToastSafely(final String msg) {
        // Always posts to the main Handler, even from the main thread, so it can be called from
        // any thread; the toast appears once the main thread reaches the posted task.
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == mToast) {
                    mToast = Toast.makeText(UIUtils.getContext(), "", Toast.LENGTH_SHORT);
                }
                mToast.setText(msg);
                mToast.show();
            }
        });
    }

    /**
     * 全局可用的上下文
     *
     * @return Context
     */
    public static Context getContext() {
        return MyApp.getContext();
    }

    /**
     * 全局可用的资源
     *
     * @return Resources
     */
    public static Resources getResource() {
        return getContext().getResources();
    }

    /**
     * 从Resources资源中获取文字
     *
     * @param resId String 资源Id
     * @return String 获得的文字字符串
     */
    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /**
     * 从Resources资源中获取文字（可带格式的）
     *
     * @param resId String 资源Id
     * @return String 获得的文字字符串
     */
    public static String getString(int resId, Object... formatArgs) {
        return getResource().getString(resId, formatArgs);
    }

    /**
     * 从Resources中获取字符串数组
     *
     * @param resId String 字符串资源ID
     * @return String[] 获得的字符串数组
     */
    public static String[] getStringArr(int resId) {
        return getResource().getStringArray(resId);
    }

    /**
     * 从Resources获得颜色
     *
     * @param resId int 资源ID
     * @return int 颜色+透明度
     */
    public static int getColor(int resId) {
        return getResource().getColor(resId);
    }

    /**
     * 获得包名
     *
     * @return String 包名
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 获得主线程Handler
     *
     * @return Handler
     */
    public static Handler getMainThreadHandler() {
        return MyApp.getMainHandler();
    }

    /**
     * 获得主线程ID
     */
    public static long getMainThreadId() {
        return MyApp.getMainThreadId();
    }

    /********************************************
     *********    Handler传送基础任务   **********
     ********************************************/
    public static void postTaskSafely(Runnable task) {
        // Compares the calling thread's Linux thread id with the stored main thread id: on the
        // main thread the task runs at once and synchronously, otherwise it is queued on the main
        // Handler and runs later.
        int curThreadId = android.os.Process.myTid();
        // 如果当前线程是主线程
        if (curThreadId == getMainThreadId()) {
            task.run();
        } else {
            //如果当前线程是子线程
            getMainThreadHandler().post(task);
        }
    }

    /**
     * 在主线程执行延时任务
     *
     * @param delayMillis 延时时间，单位毫秒
     */
    public static void postTaskDelay(Runnable task, int delayMillis) {
        // Always queues on the main Handler whatever the calling thread; keep the Runnable to
        // cancel it with removeTask.
        getMainThreadHandler().postDelayed(task, delayMillis);
    }

    /**
     * dip转换像素
     *
     * @param dip float dip值
     * @return int px值
     */
    public static int dip2Px(float dip) {
        //px = dp * density
        float density = getResource().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: with density 3.0, 10.5 dip gives 31.5
        // + 0.5 = 32 px.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 移除任务
     */
    public static void removeTask(Runnable task) {
        // Drops only queued posts of this same Runnable object; a task already running is not
        // stopped.
        getMainThreadHandler().removeCallbacks(task);
    }

    /**
     * 像素转换dip
     *
     * @param px int 像素值
     * @return int dip值
     */
    public static int px2dip(int px) {
        float density = getResource().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 3.0 gives 33.33 + 0.5, cast to 33 dip.
        return (int) (px / density + 0.5f);
    }

    /**
     * sp转化成px
     */
    public static int sp2px(int sp) {
        // applyDimension for SP uses the scaled density, so the user's font size setting counts;
        // 14 sp at scaled density 3.0 gives 42.0, rounded to 42 px.
        float spVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResource().getDisplayMetrics());
        return (int) (spVal + 0.5f);
    }

    /**
     * 隐藏输入法
     *
     * @param view 触发的控件
     */
    public static void hideInput(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示输入法
     *
     * @param view 触发的控件
     */
    public static void showInput(View view) {
        // SHOW_FORCED asks the input method to show the keyboard for this view.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示软键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /**
     * 获得屏幕的宽和高
     */
    public static int[] getScreenWidthAndHeight(Activity activity) {
        // Returns a two-element array, width at index 0 and height at index 1, both in pixels of
        // the default display.
        int[] pxs = new int[2];
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        pxs[0] = width;
        pxs[1] = height;
        return pxs;
    }
    /******************************** 输入框工具  **********************************/

    /**
     * 编辑输入框和删除按钮关联
     *
     * @param etInput 编辑框
     * @param delBtn  清空按钮的View
     */
    public static void linkEditAndDel(final EditText etInput, final View delBtn) {
        // With no clear button there is nothing to link, so the field gets no listeners at all.
        if (null == delBtn) {
            return;
        }

        // 光标为编辑状态 并且 字数文字大于0 才显示删除按钮
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus change the button shows only when the field gains focus with text; the
                // length here is not trimmed, unlike the text watcher below.
                delBtn.setVisibility(b && etInput.getText().length() > 0 ? View.VISIBLE :
                        View.INVISIBLE);
            }
        });

        // 删除按钮事件处理
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires afterTextChanged below, which hides the button as
                // well.
                etInput.setText("");
                delBtn.setVisibility(View.INVISIBLE);
            }
        });

        // 监听输入框的文字变化，编辑状态且有文字时显示右侧删除按钮，反之隐藏
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims before checking, so text made only of spaces keeps the button hidden while
                // the user types.
                delBtn.setVisibility(etInput.isFocused() && !TextUtils.isEmpty(etInput.getText()
                        .toString().trim()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /********************************************
     *********   文字相关   **********
     ********************************************/

    /**
     * 是否是中文
     *
     * @param c char 汉字
     * @return boolean 是否是中文
     */
    public static boolean isChineseChar(char c) {
        // Matches exactly one character in the CJK Unified Ideographs range; punctuation, Latin
        // letters and digits give false.
        String reg = "[\u4e00-\u9fa5]";
        String str = String.valueOf(c);
        return str.matches(reg);
    }

    /********************************************
     *******************   校验   *****************************************
     ********************************************/
    public static boolean isMobileNO(String mobiles) {
        // Two stages: isPhoneNumber demands exactly 11 digits, then the pattern requires a leading
        // 1. For example 13800138000 passes both, while 23800138000 fails the second.
        if (!isPhoneNumber(mobiles))
            return false;

        Pattern p = Pattern.compile("^((1[0-9]))\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 判断是否为手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Null or empty input gives false; otherwise the whole string must be exactly 11 ASCII
        // digits, with no spaces, plus sign or dashes.
        if (null == phone || phone.length() == 0) {
            return false;
        }
        if (phone.matches("\\d{11}")) {
            return true;
        } else {
            return false;
        }
    }

    /********************************************
     *******************   列表判断   *****************************************
     ********************************************/

    /**
     * 获取竖直方向，recyclerview滑动的距离
     */
    public static int getScollYDistance(RecyclerView recyclerView) {
        // Returns 0 when there is no layout manager or it is not a LinearLayoutManager, since only
        // that type can find the first visible position.
        if (recyclerView.getLayoutManager() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 找到可见的第一个view
        int position = manager.findFirstVisibleItemPosition();
        View firstView = manager.findViewByPosition(position);
        // 列表为空时没有可见的view
        if (firstView == null) {
            return 0;
        }
        // 获得该view的高
        int itemHeight = firstView.getHeight();
        // 根据该view定位得出滑动距离
        int bottom = firstView.getTop();
        // Assumes every item above has the height of the first visible one: at position 5 with 200
        // px items and a top of -50, the offset is 5 * 200 - (-50) = 1050 px.
        return (itemHeight * position) - bottom;
    }

    public static void startBrowser(Context context, String url) {
        // Opens the URL with an ACTION_VIEW intent and lets the system pick a handler app.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    /********************************************
     *******************   登录相关   *****************************************
     ********************************************/

    public static void closeOrOpen(EditText edText, ImageView imgView) {
        // The length is read before the input type changes so the cursor can be put back at the
        // end afterwards.
        int inputType = edText.getInputType();
        int length = edText.length();
        // 判断是否是密码隐藏状态
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // 不在密码显示状态
            imgView.setBackgroundResource(R.mipmap.icon_eye_open);
            // 把密码显示状态设置为可见
            edText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //当前为密码可见状态
            imgView.setBackgroundResource(R.mipmap
                    .icon_eye_close);
            // 把密码和显示状态设置为隐藏状态
            edText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        edText.setSelection(length);
    }

}
