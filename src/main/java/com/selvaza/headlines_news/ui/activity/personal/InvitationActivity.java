/*
 * Shows the invitation web page in a WebView and lets the page start a share. The page URL carries
 * the saved invitation code and login token. A JavaScript bridge named "android" calls back into
 * this activity, whose callback opens the share dialog. The chosen target comes back through
 * onShareListener, which shares a link carrying only the code to WeChat chat or WeChat Moments.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.InvitationJavaScript;
import com.selvaza.headlines_news.listener.OnShareListener;
import com.selvaza.headlines_news.listener.WebContentListener;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.ShareUtils;
import com.selvaza.headlines_news.utils.Utils;

public class InvitationActivity extends BaseActivity implements WebContentListener, OnShareListener {


    @BindView(R.id.invitation_wb)
    WebView invitation_wb;
    /**
     * Path under HOSTS, used both for the page loaded here and for the shared link.
     */
    String webUrl = "/infodetail/invitation.html";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation;
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void startInvitation(Context context) {
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both fall back to empty strings when nothing is saved, leaving the query values empty.
        String invitationCode = PreUtils.getString("invitation_code","");
        String login_token = PreUtils.getString("login_token","");
        Utils.setting(invitation_wb);
        String url = UrlConstant.HOSTS+webUrl+"?code="+invitationCode+"&token="+login_token;
        // The interface is registered before loadUrl, so the page's scripts can reach it under the
        // name "android" from the first load.
        invitation_wb.addJavascriptInterface(new InvitationJavaScript(this,this),"android");
        invitation_wb.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void OnWebContentListener(String content) {
        // Any content the page sends opens the share dialog. The content itself is not used. The
        // page calls in on the WebView's JavaBridge thread, so the dialog goes to the main thread.
        runOnUiThread(() -> DialogUtils.showShareDetail(this,this));
    }

    @Override
    public void onShareListener(String flagTxt) {
        // The shared address carries the user's code only, never the token.
        String shareUrl = UrlConstant.HOSTS + webUrl + "?code=" + PreUtils.getString("invitation_code", "");
        // Flags other than these two are ignored.
        if (TextUtils.equals("wechat", flagTxt)) {
            ShareUtils.getIntance().shareLink(this, SHARE_MEDIA.WEIXIN, shareUrl, null, "邀请好友", "");
        } else if (TextUtils.equals("wechat_peng", flagTxt)) {
            ShareUtils.getIntance().shareLink(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, null, "邀请好友", "");
        }
    }
}
