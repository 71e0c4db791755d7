/*
 * Static builders for the app's dialogs and bottom lists. Most methods build an AlertDialog and
 * show it at once, passing the user's choice to a listener interface. showMessageDialog, the
 * bottom-list helpers and the date and hour pickers instead return the dialog unshown, for the
 * caller to show. The date and time methods share dayPicker and hourPicker, which format the
 * chosen moment as text and hand it on through a small private callback. The area pickers refill
 * their lower NumberPickers whenever an upper level changes, and the rule dialogs appear only
 * after a GET reply arrives.
 */
package com.selvaza.headlines_news.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.DateChangeListener;
import com.selvaza.headlines_news.listener.ItemDetailListener;
import com.selvaza.headlines_news.listener.MoldListener;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.listener.OnShareListener;
import com.selvaza.headlines_news.listener.TestDialogListener;
import com.selvaza.headlines_news.listener.TranferPicListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.TestliaixiBean;
import com.selvaza.headlines_news.network.RequestHelper;
import com.selvaza.headlines_news.network.callback.ObjectCallback;
import com.selvaza.headlines_news.ui.activity.personal.ChoiceCardActivity;
import com.selvaza.headlines_news.ui.activity.personal.SocialHeadActivity;
import com.selvaza.headlines_news.ui.activity.social.StartTestActivity;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 描述：对话框的工具类
 */
public class DialogUtils {

    /**
     * A message with two buttons; the caller shows it, and each listener dismisses it as it needs.
     */
    public static Dialog showMessageDialog(Context context, String title, String message, String negative, String positive,
                                           View.OnClickListener onNegative, View.OnClickListener onPositive) {
        // Builder buttons get null listeners and are rewired once shown, so a tap does not dismiss
        // the dialog by itself.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, null)
                .create();
        // An AlertDialog's buttons exist only once it is shown, so getButton is called inside the
        // show listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onNegative);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onPositive);
        });
        return dialog;
    }


    /**
     * 选图方式："拍照"、"相册"。The caller shows it and sets the item listener.
     */
    public static BottomListDialog showPicCarema(Activity activity) {
        return bottomList(activity, "拍照", "相册");
    }

    /**
     * 选视频方式："拍摄"、"相册"
     */
    public static BottomListDialog showPicVideo(Activity activity) {
        return bottomList(activity, "拍摄", "相册");
    }

    /**
     * 人脸照片只能现拍："拍照"
     */
    public static BottomListDialog showPicFace(Activity activity) {
        return bottomList(activity, "拍照");
    }

    /**
     * 性别："男"、"女"
     */
    public static BottomListDialog showGender(Activity activity) {
        return bottomList(activity, "男", "女");
    }

    /**
     * Item order follows the arguments; showPicCarema gives the list [拍照, 相册].
     */
    private static BottomListDialog bottomList(Activity activity, String... items) {
        BottomListDialog dialog = new BottomListDialog(activity);
        dialog.setList(Arrays.asList(items));
        return dialog;
    }


    /**
     * 按天置顶的开始日期 "yyyy-MM-dd" → changeDateListener
     */
    public static Dialog showTimerCard(Activity activity, TextView textView, DateChangeListener listener) {
        // The TextView and the listener get the same formatted string, the TextView first.
        return dayPicker(activity, time -> {
            textView.setText(time);
            listener.changeDateListener(time);
        });
    }

    /**
     * 按小时置顶的开始时间 "yyyy-MM-dd HH:mm"（整点）→ changeDateListener
     */
    public static Dialog showTimers(Activity activity, TextView textView, DateChangeListener listener) {
        return hourPicker(activity, time -> {
            textView.setText(time);
            listener.changeDateListener(time);
        });
    }

    /**
     * 按小时置顶的结束时间 "yyyy-MM-dd HH:mm"（整点）→ onEndDateListener
     */
    public static Dialog showTimerEnd(Activity activity, TextView textView, DateChangeListener listener) {
        return hourPicker(activity, time -> {
            textView.setText(time);
            listener.onEndDateListener(time);
        });
    }

    /**
     * 结束日期 "yyyy-MM-dd"（按天置顶的结束、身份证有效期）→ onEndDateListener
     */
    public static Dialog showBirthEnd(Activity activity, TextView textView, DateChangeListener listener) {
        return dayPicker(activity, time -> {
            textView.setText(time);
            listener.onEndDateListener(time);
        });
    }

    /**
     * 日期 "yyyy-MM-dd"，只写入 TextView
     */
    public static Dialog showTimer(Activity activity, TextView textView) {
        return dayPicker(activity, textView::setText);
    }

    /**
     * Lets each public method decide where the text goes, while dayPicker and hourPicker only
     * format it.
     */
    private interface OnTimePicked {
        void onPicked(String time);
    }

    private static Dialog dayPicker(Activity activity, OnTimePicked picked) {
        Calendar now = Calendar.getInstance();
        // Opens on today's date; DatePicker months start at 0, so month index 2 with day 5 becomes
        // the text yyyy-03-05.
        return new DatePickerDialog(activity, (view, year, month, dayOfMonth) ->
                picked.onPicked(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A date picker and an hour column share one AlertDialog, since DatePickerDialog has no hour
     * choice; both start at the current date and hour.
     */
    private static Dialog hourPicker(Activity activity, OnTimePicked picked) {
        View view = activity.getLayoutInflater().inflate(R.layout.utils_hour_picker, null);
        DatePicker datePicker = view.findViewById(R.id.utils_date_dp);
        NumberPicker hourPicker = view.findViewById(R.id.utils_hour_np);
        // Labels only: the picker's value stays the integer 0 to 23, so the entry shown as 07时 is
        // read back as 7.
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format(Locale.CHINA, "%02d时", i);
        }
        Calendar now = Calendar.getInstance();
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setDisplayedValues(hours);
        hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        // The text is built only on 确定, from the pickers' values at that moment, with minutes
        // fixed at 00; month index 2, day 5 and hour 9 give yyyy-03-05 09:00.
        return new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> picked.onPicked(String.format(Locale.CHINA,
                        "%04d-%02d-%02d %02d:00", datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth(), hourPicker.getValue())))
                .create();
    }


    /**
     * Province, city and district from the area tree. On OK the listener gets the names joined
     * ("广东省广州市天河区") and the three codes; a level the tree lacks gives "".
     */
    public static void showPickerView(Activity activity, List<AmapAreaBean.DataBean> areas, OnChoiceCityListener listener) {
        areaPicker(activity, areas, true, listener);
    }

    /**
     * 资讯的展示地区，只选省和市：名称为 "广东省广州市"，区县编码为 ""
     */
    public static void showPickerInfo(Activity activity, List<AmapAreaBean.DataBean> areas, OnChoiceCityListener listener) {
        areaPicker(activity, areas, false, listener);
    }

    private static void areaPicker(Activity activity, List<AmapAreaBean.DataBean> provinces, boolean withDistrict,
                                   OnChoiceCityListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.utils_area_picker, null);
        NumberPicker provincePicker = view.findViewById(R.id.utils_province_np);
        NumberPicker cityPicker = view.findViewById(R.id.utils_city_np);
        NumberPicker districtPicker = view.findViewById(R.id.utils_district_np);
        // The district column is filled even when hidden; the OK handler simply ignores it when
        // withDistrict is false.
        districtPicker.setVisibility(withDistrict ? View.VISIBLE : View.GONE);

        // The first fill follows the first province and its first city, matching each picker's
        // starting value 0.
        fillPicker(provincePicker, provinces);
        fillPicker(cityPicker, children(provinces, 0));
        fillPicker(districtPicker, children(children(provinces, 0), 0));
        // A new province refills the city list and the districts of its first city; fillPicker
        // resets each value to 0, so indexes stay inside the new lists.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillPicker(cityPicker, children(provinces, newVal));
            fillPicker(districtPicker, children(children(provinces, newVal), 0));
        });
        // Reads the province picker's current value to reach the city list the changed city
        // belongs to.
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillPicker(districtPicker, children(children(provinces, provincePicker.getValue()), newVal)));

        // Built and shown here, so the callers get no reference to the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // item returns null for an index past the list, which happens when a level is
                    // empty and its picker holds only the blank entry.
                    AmapAreaBean.DataBean province = item(provinces, provincePicker.getValue());
                    List<AmapAreaBean.DataBean> cities = children(provinces, provincePicker.getValue());
                    AmapAreaBean.DataBean city = item(cities, cityPicker.getValue());
                    AmapAreaBean.DataBean district = withDistrict
                            ? item(children(cities, cityPicker.getValue()), districtPicker.getValue()) : null;
                    // With no province (an empty tree) the listener is not called, and the dialog
                    // closes as for any positive button.
                    if (province == null) {
                        return;
                    }
                    listener.onChoicCity(name(province) + name(city) + name(district),
                            code(province), code(city), code(district));
                })
                .show();
    }

    private static void fillPicker(NumberPicker picker, List<AmapAreaBean.DataBean> items) {
        // Keeps at least one slot: an empty list shows one blank entry, so the max value below is
        // never under 0.
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        // Clearing the labels before changing the range lets the range grow past the old label
        // array; going from 3 labels to a max of 9 would otherwise index labels that do not exist.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    private static AmapAreaBean.DataBean item(List<AmapAreaBean.DataBean> items, int index) {
        return index < items.size() ? items.get(index) : null;
    }

    /**
     * Never returns null: a missing parent or child list gives a new empty list, so calls can be
     * nested and size() called freely.
     */
    private static List<AmapAreaBean.DataBean> children(List<AmapAreaBean.DataBean> items, int index) {
        AmapAreaBean.DataBean parent = item(items, index);
        if (parent == null || parent.getChildren() == null) {
            return new ArrayList<>();
        }
        return parent.getChildren();
    }

    /**
     * Turns a missing level into empty text, so the joined name never holds the word null.
     */
    private static String name(AmapAreaBean.DataBean bean) {
        return bean == null ? "" : bean.getName();
    }

    private static String code(AmapAreaBean.DataBean bean) {
        return bean == null ? "" : bean.getCode();
    }


    /**
     * 资讯/视频的类型。Channels before index start are the home page's fixed tabs (关注, 推荐, 热门,
     * 同城), which are no types, so the list begins at start. A pick goes to onRoomListener.
     */
    public static void showNewsTypeDialog(Activity activity, int start, List<Channel> channels, MoldListener listener) {
        // min keeps subList in range; if start is past the end, the list is empty. With start 4
        // and 10 channels, tap 0 maps to channel 4, because types is a view that starts there.
        List<Channel> types = channels.subList(Math.min(start, channels.size()), channels.size());
        new AlertDialog.Builder(activity)
                .setTitle("请选择类型")
                .setItems(labels(types), (dialog, which) -> listener.onRoomListener(types.get(which)))
                .show();
    }

    /**
     * 单位分类，选中的回调 onMoldListener
     */
    public static void showCategoryDialog(Activity activity, List<Channel> channels, MoldListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("请选择单位分类")
                .setItems(labels(channels), (dialog, which) -> listener.onMoldListener(channels.get(which)))
                .show();
    }

    /**
     * Labels keep list order, so the tapped index picks the matching Channel.
     */
    private static String[] labels(List<Channel> channels) {
        String[] labels = new String[channels.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = channels.get(i).getLabel();
        }
        return labels;
    }


    /**
     * 申请、发布提交成功，等待审核
     */
    public static void showIssueUp(Activity activity, OnPayListener listener) {
        finishNotice(activity, "提交成功", "您的申请已提交，请耐心等待审核", listener);
    }

    /**
     * 提现申请提交成功
     */
    public static void showupWith(Activity activity, OnPayListener listener) {
        finishNotice(activity, "提交成功", "提现申请已提交，请耐心等待审核", listener);
    }

    /**
     * 广告推广申请提交成功
     */
    public static void showupadSuccess(Activity activity, OnPayListener listener) {
        finishNotice(activity, "提交成功", "推广申请已提交，工作人员会尽快与您联系", listener);
    }

    /**
     * 支付成功
     */
    public static void showPaySuccess(Activity activity, OnPayListener listener) {
        finishNotice(activity, "支付成功", "订单已支付成功", listener);
    }

    /**
     * 请客支付的请求已发给对方
     */
    public static void showOther(Activity activity, OnPayListener listener) {
        finishNotice(activity, "发送成功", "已通知对方代付，对方支付后订单即完成", listener);
    }

    /**
     * 退出登录的确认，确定后 onFinishPayListener
     */
    public static void showLoginOut(Activity activity, OnPayListener listener) {
        // Cancel does nothing; only 确定 reaches the listener, through the same callback the success
        // notices use.
        new AlertDialog.Builder(activity)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onFinishPayListener())
                .show();
    }

    /**
     * 请客支付：输入代付人的手机号，号码有效时 onGetPhoneListener
     */
    public static void showPhoneDialog(Activity activity, OnPayListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.utils_phone, null);
        EditText phoneEt = view.findViewById(R.id.utils_phone_et);
        // The positive button gets no listener from the builder; the real one is set after show,
        // so it can refuse to close.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("请客支付")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The dialog stays open while the number is not valid.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            // isMobileNO decides validity; on failure only a toast appears, and the typed text
            // stays for correction.
            if (!UIUtils.isMobileNO(phone)) {
                UIUtils.showToast("请输入正确的手机号");
                return;
            }
            dialog.dismiss();
            listener.onGetPhoneListener(phone);
        }));
        dialog.show();
    }

    /**
     * Not cancelable, so back or a tap outside cannot close it; the only way out is 确定, which
     * always calls onFinishPayListener.
     */
    private static void finishNotice(Activity activity, String title, String message, OnPayListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> listener.onFinishPayListener())
                .show();
    }


    /**
     * 分享到：微信好友 "wechat"，朋友圈 "wechat_peng"，微博 "webo"
     */
    public static void showShareDetail(Activity activity, OnShareListener listener) {
        // Matches the labels below index for index: tapping the second item sends platforms[1].
        String[] platforms = {"wechat", "wechat_peng", "webo"};
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈", "微博"},
                        (dialog, which) -> listener.onShareListener(platforms[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 上传转账凭证：点图片 onTranferListener(该 ImageView)，由页面选图上传后显示在其中；提交 onPayOrderListener
     */
    public static void showTransfer(Activity activity, TranferPicListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.utils_transfer, null);
        ImageView imageView = view.findViewById(R.id.utils_transfer_iv);
        // The dialog passes its own ImageView so the page can load the chosen picture into it; 提交
        // passes nothing and only calls onPayOrderListener.
        imageView.setOnClickListener(v -> listener.onTranferListener(imageView));
        new AlertDialog.Builder(activity)
                .setTitle("上传支付凭证")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> listener.onPayOrderListener())
                .show();
    }

    /**
     * 确认操作（取消发布、删除试题），确定后 doneDialog
     */
    public static void ShowDeleteQuestion(Activity activity, String message, TestDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.doneDialog())
                .show();
    }

    /**
     * 答题中返回：确定则离开答题页，取消则继续答题。The remaining time has already been sent by
     * the page; the listener is the page itself and gets no call from here.
     */
    public static void showDoneCancel(Activity activity, ItemDetailListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("答题进度已保存，确定退出答题吗？")
                .setNegativeButton("继续答题", null)
                .setPositiveButton("确定", (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * 本题的正确答案和解析
     */
    public static void showAnswerParse(Activity activity, TestliaixiBean bean) {
        new AlertDialog.Builder(activity)
                .setTitle("答案解析")
                .setMessage("正确答案: " + bean.getAnswer() + "\n\n" + bean.getAnalysis())
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 练习已提交：去参加正式答题，或离开。Either way the practice page closes.
     */
    public static void showFormalAnswer(Activity activity, int examPaperId) {
        // Not cancelable, so the user has to pick a button; 正式答题 starts the exam page with the
        // same paper id before this page finishes.
        new AlertDialog.Builder(activity)
                .setTitle("练习完成")
                .setMessage("是否参加正式答题？")
                .setCancelable(false)
                .setNegativeButton("以后再说", (dialog, which) -> activity.finish())
                .setPositiveButton("正式答题", (dialog, which) -> {
                    StartTestActivity.startItemDetail(activity, examPaperId);
                    activity.finish();
                })
                .show();
    }

    /**
     * 需要先做身份认证：去认证打开身份选择页
     */
    public static void showGocard(Activity activity, String message) {
        // The choice page opens on top, and the current page stays below it.
        new AlertDialog.Builder(activity)
                .setTitle("身份认证")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", (dialog, which) ->
                        activity.startActivity(new Intent(activity, ChoiceCardActivity.class)))
                .show();
    }

    /**
     * 功能暂未开放的提示
     */
    public static void showforWard(Activity activity, String message) {
        notice(activity, message);
    }

    /**
     * 服务器返回的"即将开放"提示
     */
    public static void showUpComing(Activity activity, String message) {
        notice(activity, message);
    }

    /**
     * 阅读奖励领取成功，message 为服务器返回的文字
     */
    public static void showReadSuccess(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("领取成功")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 联系客服：显示电话，拨打打开拨号盘
     */
    public static void showConstact(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    /**
     * 还不是法治头条号：去申请打开开通页
     */
    public static void showGoApply(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("您还不是法治头条号，申请开通后即可发布")
                .setNegativeButton("取消", null)
                .setPositiveButton("去申请", (dialog, which) -> SocialHeadActivity.startSocialHead(activity))
                .show();
    }

    /**
     * 正式答题提交成功
     */
    public static void showGoSuccess(Activity activity) {
        notice(activity, "答题完成，试卷已提交成功");
    }

    /**
     * 申请流程说明，内容取自 url
     */
    public static void showFiveCenter(Activity activity, String title, String url) {
        // Differs from showliu only in the title and url passed in.
        showRule(activity, title, url);
    }

    /**
     * 规则说明（如置顶规则），内容取自 url
     */
    public static void showliu(Activity activity, String title, String url) {
        showRule(activity, title, url);
    }

    /**
     * GETs the url; the reply's data is the rule text (HTML or plain), shown in a WebView once it
     * arrives. A failed reply shows its message.
     */
    private static void showRule(Activity activity, String title, String url) {
        // The params map is empty, so the request carries only the url; the reply can arrive after
        // the page has closed, which is why the callback checks isFinishing before building a
        // dialog on it.
        RequestHelper.requestGet(url, new LinkedHashMap<>(), new ObjectCallback<DataEntity>() {
            @Override
            public void onSuccess(Call call, String requestUrl, int code, DataEntity data, BaseRep rep) {
                if (activity.isFinishing()) {
                    return;
                }
                // A null base URL with the text/html type renders the reply's data as HTML, so
                // plain-text line breaks fold into spaces.
                WebView webView = new WebView(activity);
                webView.loadDataWithBaseURL(null, rep.getData(), "text/html", "utf-8", null);
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setView(webView)
                        .setPositiveButton("知道了", null)
                        .show();
            }

            @Override
            public void onFailed(Call call, String requestUrl, int code, DataEntity data, Exception exception, BaseRep rep) {
                // Only a parsed reply reaches failInData; a failure with no reply shows nothing.
                if (rep != null) {
                    Utils.failInData(rep);
                }
            }
        });
    }

    /**
     * One-button notice shared by showforWard, showUpComing and showGoSuccess.
     */
    private static void notice(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
