/*
 * Bottom-anchored comment input dialog. setDataComment stores the target id, the refer type, the
 * parent id and a callback. onCreateDialog builds a full-width window with a text field and a send
 * button. Pressing send builds a JSON body, posts it through the presenter and dismisses the
 * dialog. The presenter reports back through the IView methods: a 200 response on the comment URL
 * shows a toast and calls the listener so the caller can reload its comments. The stored values go
 * into the saved-instance bundle so a recreated dialog posts to the same target.
 */
package com.selvaza.headlines_news.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.NewsDetailListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部弹窗实现类
 */

public class CommentDialog extends DialogFragment implements Presenter.IView<DataEntity> {

    /**
     * The presenter is created with the fragment and attached in the constructor, so its responses
     * arrive in this dialog's onSuccess and onFailed.
     */
    private NewsListPresenter newsInfoPresenter = new NewsListPresenter();
    int foreignKeyId;
    String type;
    String ownId;
    private int mParentCommentsId;
    private NewsDetailListener mListener;

    public CommentDialog() {
        // Attaching here, before onCreateDialog, means every instance gets presenter callbacks,
        // including one the framework recreates through this no-argument constructor.
        newsInfoPresenter.attachView(this);
    }

    /**
     * 设置数据
     *
     * @param foreignKeyId       评论所属对象的id
     * @param type               类型
     * @param ownId              作为 referType 提交
     * @param parentId           根评论id
     * @param listener           评论成功后回调
     */
    public void setDataComment(int foreignKeyId, String type, String ownId, int parentId,
                                NewsDetailListener listener) {
        // Call this before the dialog is shown. foreignKeyId and ownId go into the request body,
        // and mListener is what onSuccess calls.
        this.foreignKeyId = foreignKeyId;
        this.type = type;
        this.ownId = ownId;
        this.mParentCommentsId = parentId;
        this.mListener = listener;
    }

    EditText bottom_input_dialog_et;
    public CommentDialogListener commentDialogListener;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateDialog. The listener is not stored;
        // on restore it is taken from the activity instead.
        outState.putInt("foreignKeyId", foreignKeyId);
        outState.putString("type", type);
        outState.putString("ownId", ownId);
        outState.putInt("parentId", mParentCommentsId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog rebuilt with its screen takes back what setDataComment gave. Its listener was
        // that screen, so it is now the rebuilt one.
        if (savedInstanceState != null) {
            foreignKeyId = savedInstanceState.getInt("foreignKeyId");
            type = savedInstanceState.getString("type");
            ownId = savedInstanceState.getString("ownId");
            mParentCommentsId = savedInstanceState.getInt("parentId");
            mListener = (NewsDetailListener) getActivity();
        }
        // requireNonNull makes creation fail at once with a NullPointerException if the fragment
        // has no activity.
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.Comment_Dialog);
        // 去掉默认的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.bottom_input_dialog, null);
        TextView bottom_input_dialog_send = view.findViewById(R.id.bottom_input_dialog_send);
        bottom_input_dialog_et = view.findViewById(R.id.bottom_input_dialog_et);
        // Focus is requested here, and the focus and cursor flags are set below, so the text field
        // is ready for typing when the dialog appears.
        bottom_input_dialog_et.requestFocus();

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottom_input_dialog_et.setFocusableInTouchMode(true);
        bottom_input_dialog_et.setFocusable(true);
        bottom_input_dialog_et.setCursorVisible(true);

        // 设置宽度为屏宽, 靠近屏幕底部。
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 紧贴底部
        lp.alpha = 1f;
        // dimAmount 0 together with FLAG_DIM_BEHIND keeps the dim flag set but leaves the content
        // behind undimmed.
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bottom_input_dialog_send.setOnClickListener((v) -> {
            // The dialog is dismissed right after sendContent, including when sendContent returned
            // early on empty input. The post's result arrives later in onSuccess or onFailed.
            sendContent();
            dialog.dismiss();
        });
        return dialog;
    }

    private void sendContent() {
        // Trimming first makes whitespace-only input count as empty: "  " trims to "", and the
        // method stops after the toast without posting.
        String content = this.bottom_input_dialog_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        try {
            // referId is sent as a string, so foreignKeyId 42 becomes "42". put throws only for a
            // null key or a non-finite number, and neither occurs here.
            jsonObject.put("referId",""+foreignKeyId);
            jsonObject.put("referType",ownId);
            jsonObject.put("comment",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        newsInfoPresenter.postInformationAttent(UrlConstant.COMMENT,jsonObject.toString());
    }

    public interface CommentDialogListener {
        /**
         * 评论成功后回调
         *
         * @param id    id
         * @param type  类型
         * @param ownId ownId
         */
        void commSuccess(int id, String type, String ownId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep message) {
        // Failures are handed to Utils.failInData with the response message; this dialog's fields
        // are left unchanged.
        Utils.failInData(message);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep result) {
        // The URL check filters out responses to other requests made by the same presenter. Only a
        // code of exactly 200 counts as success.
        if(url.contains(UrlConstant.COMMENT)&&code==200){
            UIUtils.showToast("\u8bc4\u8bba\u6210\u529f");
            mListener.onUpdateCommentsListener();
        }
    }
}
