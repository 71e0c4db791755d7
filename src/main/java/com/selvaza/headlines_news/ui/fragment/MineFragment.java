/*
 * Shows the signed-in user's profile tab and routes taps on its rows either to other screens or to
 * server lookups. initView creates a MinePresenter and attaches this fragment as its view.
 * initData then asks for platform info, and onResume redraws the avatar, user type and name from
 * the JSON cached under "user_info"; for a nonzero user id it also asks for fresh user info. Every
 * request goes through minePresenter.getCityCode with a URL constant, and each answer comes back
 * to onSuccess or onFailed, which pick a branch by checking which constant the URL contains. The
 * platform answer fills the phone field, which the contact row needs before it does anything.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LawAuthenBean;
import com.selvaza.headlines_news.model.entity.LoginBean;
import com.selvaza.headlines_news.model.entity.RechaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.personal.ChoiceCardActivity;
import com.selvaza.headlines_news.ui.activity.personal.CreditActivity;
import com.selvaza.headlines_news.ui.activity.personal.FocusListActivity;
import com.selvaza.headlines_news.ui.activity.personal.InvitationActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyBankListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyCollectListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyLibraryListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyNewsListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MySystemInfoActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyVideoListActivity;
import com.selvaza.headlines_news.ui.activity.personal.PersonalActivity;
import com.selvaza.headlines_news.ui.activity.personal.PromotionAdActivity;
import com.selvaza.headlines_news.ui.activity.personal.SettingActivity;
import com.selvaza.headlines_news.ui.activity.personal.SignWebViewActivity;
import com.selvaza.headlines_news.ui.activity.personal.SocialHeadActivity;
import com.selvaza.headlines_news.ui.activity.personal.SocialSecurityActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterCardIdActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterWbActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.JoinCenterActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawAuthenActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawDetailWebActivity;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;

/**
 * Serves as the presenter's view typed on DataEntity, so each callback below receives the request
 * URL, a status code, a DataEntity and the raw BaseRep.
 */
public class MineFragment extends BaseFragment implements Presenter.IView<DataEntity> {
    /**
     * Created in initView and then used by initData, onResume and onClick, so those paths rely on
     * initView having run first.
     */
    MinePresenter minePresenter;

    /**
     * 头像
     */
    @BindView(R.id.header_pic_iv)
    CircleImageView header_pic_iv;

    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    /**
     * 个人中心
     */
    @BindView(R.id.personal_ll)
    LinearLayout personal_ll;
    /**
     * 用户类型
     */
    @BindView(R.id.user_type_tv)
    TextView user_type_tv;
    /**
     * 用户名称
     */
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    /**
     * 用户卡
     */
    @BindView(R.id.card_ll)
    LinearLayout card_ll;
    /**
     * 签到
     */
    @BindView(R.id.sign_in_ll)
    LinearLayout sign_in_ll;
    /**
     * 信用
     */
    @BindView(R.id.credit_ll)
    LinearLayout credit_ll;
    /**
     * 新闻
     */
    @BindView(R.id.news_rl)
    RelativeLayout news_rl;
    /**
     * 视频
     */
    @BindView(R.id.video_rl)
    RelativeLayout video_rl;
    /**
     * 社保处理
     */
    @BindView(R.id.social_rl)
    RelativeLayout social_rl;
    /**
     * 图书馆
     */
    @BindView(R.id.library_rl)
    RelativeLayout library_rl;
    /**
     * 法治头条
     */
    @BindView(R.id.rule_law_tv)
    TextView rule_law_tv;
    @BindView(R.id.lawer_authoren_tv)
    TextView lawer_authoren_tv;
    @BindView(R.id.popu_law_center_tv)
    TextView popu_law_center_tv;
    /**
     * 消息
     */
    @BindView(R.id.information_rl)
    RelativeLayout information_rl;

    /**
     * 收藏
     */
    @BindView(R.id.collect_rl)
    RelativeLayout collect_rl;
    /**
     * 关注
     */
    @BindView(R.id.focus_rl)
    RelativeLayout focus_rl;
    /**
     * 邀请好友
     */
    @BindView(R.id.invite_peo_ll)
    LinearLayout invite_peo_ll;
    /**
     * 广告推广
     */
    @BindView(R.id.ad_generalize_ll)
    LinearLayout ad_generalize_ll;
    /**
     * 设置中心
     */
    @BindView(R.id.setting_ll)
    LinearLayout setting_ll;
    /**
     * 联系客服
     */
    @BindView(R.id.contact_kefu_ll)
    LinearLayout contact_kefu_ll;

    /**
     * Customer-service number taken from the platform response; it stays null until that response
     * arrives, and the contact row ignores taps while it is empty.
     */
    String phone;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        minePresenter = new MinePresenter();
        // This fragment is handed to attachView so that the presenter's results can reach the
        // IView callbacks below.
        minePresenter.attachView(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //获取平台信息
        LinkedHashMap<String, String> paramsPlaftform = new LinkedHashMap<>();
        // The platform request sends an empty parameter map; its answer is handled in the PLATFORM
        // branch of onSuccess, which sets phone.
        minePresenter.getCityCode(UrlConstant.PLATFORM, paramsPlaftform);
    }

    @Override
    public void onResume() {
        super.onResume();
        String json = PreUtils.getString("user_info", "");
        // Without cached user info the method returns early, leaving the header views unchanged
        // and sending no user-info request.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The cached LoginBean JSON is parsed again on every resume, so a changed cache shows up
        // each time the fragment comes back to the foreground.
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        GlideUtils.load(mActivity, bean.getAvatar(), header_pic_iv);
        user_type_tv.setText(bean.getAuthType().getDesc());
        user_name_tv.setText(bean.getNickName());
        // A user id of 0 gets no server refresh; any other id is sent as a decimal string, e.g. 42
        // becomes "42".
        if (bean.getUserId() != 0){
            //获取用户信息
            LinkedHashMap<String, String> paramsInfo = new LinkedHashMap<>();
            paramsInfo.put("userId", bean.getUserId() + "");
            minePresenter.getCityCode(UrlConstant.GETINFOBYUSERID, paramsInfo);
        }
    }

    /**
     * One handler serves every listed view id; most rows start an activity at once, while the
     * lawyer and legal-center rows first query the server and leave the choice of screen to
     * onSuccess.
     */
    @OnClick({R.id.personal_ll, R.id.card_ll, R.id.sign_in_ll, R.id.credit_ll, R.id.news_rl, R.id.video_rl,
                R.id.banks_rl, R.id.library_rl, R.id.rule_law_tv, R.id.information_rl, R.id.collect_rl,
            R.id.social_rl,R.id.focus_rl, R.id.invite_peo_ll, R.id.ad_generalize_ll, R.id.contact_kefu_ll, R.id.setting_ll,
            R.id.lawer_authoren_tv,R.id.popu_law_center_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_ll:
                startActivity(new Intent(mActivity, PersonalActivity.class));
                break;
            case R.id.card_ll:
                startActivity(new Intent(mActivity, ChoiceCardActivity.class));
                break;
            case R.id.sign_in_ll:
                // Several destinations open through a static start helper on the target activity
                // instead of a plain Intent built here.
                SignWebViewActivity.startSignWV(mActivity);
                break;
            case R.id.credit_ll:
                startActivity(new Intent(mActivity, CreditActivity.class));
                break;
            case R.id.news_rl:
                MyNewsListActivity.startMyNewsList(mActivity);
                break;
            case R.id.video_rl:
                MyVideoListActivity.startVideo(mActivity);
                break;
            case R.id.social_rl:
                startActivity(new Intent(mActivity, SocialSecurityActivity.class));
                break;
            case R.id.banks_rl:
                MyBankListActivity.startBankList(mActivity);
                break;
            case R.id.library_rl:
                MyLibraryListActivity.startMyNewsList(mActivity);
                break;
            case R.id.rule_law_tv:
                // If the stored auth_name is exactly "PERSONAL", a dialog asks for identity
                // verification instead of opening the headline screen; any other value, including
                // an empty one, goes straight on.
                if (TextUtils.equals("PERSONAL", PreUtils.getString("auth_name", ""))) {
                    DialogUtils.showGocard(mActivity, "您需要完成身份认证即可开通法治头条号");
                    return;
                }
                SocialHeadActivity.startSocialHead(mActivity);
                break;
            case R.id.lawer_authoren_tv:
                //律师认证信息
                LinkedHashMap<String, String> paramsLawyer = new LinkedHashMap<>();
                // No screen opens here; the LAWYER branch of onSuccess chooses between the
                // authentication form and the detail page.
                minePresenter.getCityCode(UrlConstant.LAWYER, paramsLawyer);
                break;
            case R.id.popu_law_center_tv:
                //普法圈信息
                LinkedHashMap<String, String> paramsPop = new LinkedHashMap<>();
                // As with the lawyer row, the destination depends on the status string handled in
                // the LAWCENTER_STATUS branch of onSuccess.
                minePresenter.getCityCode(UrlConstant.LAWCENTER_STATUS, paramsPop);
                break;
            case R.id.information_rl:
                MySystemInfoActivity.startMySystem(mActivity);
                break;
            case R.id.collect_rl:
                MyCollectListActivity.startCollect(mActivity);
                break;
            case R.id.focus_rl:
                FocusListActivity.startFocusList(mActivity);
                break;
            case R.id.invite_peo_ll:
                InvitationActivity.startInvitation(mActivity);
                break;
            case R.id.ad_generalize_ll:
                PromotionAdActivity.startPromotion(mActivity);
                break;
            case R.id.contact_kefu_ll:
                // Until the platform response has set phone, a tap on the contact row does
                // nothing.
                if (TextUtils.isEmpty(phone)) return;
                DialogUtils.showConstact(mActivity, phone);
                break;
            case R.id.setting_ll:
                SettingActivity.startSetting(mActivity);
                break;
        }
    }


    @Override
    public void showLoading() {
        // LoadingHelper is looked up with getInstance on each call, so showLoading, dismissLoading
        // and onDestroy all act on whatever instance it returns for mActivity.
        LoadingHelper.getInstance(mActivity).setMessage("正在加载中...").show();
    }


    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(mActivity).dimiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(mActivity).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Every failed request, whatever its URL, is passed to Utils.failInData with its BaseRep.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Branches are tested with contains in this order, so a URL holding more than one constant
        // is handled by the first branch that matches; in the branches that check for code 200,
        // any other code is dropped without feedback.
        if (url.contains(UrlConstant.LAWYER)) {
            if (200 == code) {
                String json = baseRep.getData();
                LawAuthenBean bean = new Gson().fromJson(json, LawAuthenBean.class);
                // A lawyerId of 0 sends the user to the authentication form with an empty
                // argument; any other id passes the raw JSON on to the detail page.
                if (bean.getLawyerId() == 0 ){
                    LawAuthenActivity.startLawAuthen(mActivity,"");
                } else {
                    LawDetailWebActivity.startLawDetail(mActivity,json);
                }
            }
        } else if (url.contains(UrlConstant.LAWCENTER_STATUS)) {
            if (200 == code) {
                //按普法中心状态跳转或提示
                String status = baseRep.getData();
                // "NO" opens the join page and "ALREADY_CONTACT" the card-id page; "PASS_PAY" and
                // any status not listed open the Wb center; "CONTACT", "WAIT_AUDIT" and
                // "WAIT_COLLECTION" only show an under-review toast.
                if (TextUtils.equals(status, "NO"))
                    JoinCenterActivity.startJoinCenter(mActivity);
                else if (TextUtils.equals(status, "CONTACT"))
                    UIUtils.showToast("审核中，暂时不能操作");
                else if (TextUtils.equals(status, "ALREADY_CONTACT"))
                    FiveCenterCardIdActivity.startFiveCenter(mActivity);
                else if (TextUtils.equals(status, "WAIT_AUDIT"))
                    UIUtils.showToast("审核中，暂时不能操作");
                else if (TextUtils.equals(status, "PASS_PAY"))
                    FiveCenterWbActivity.startWbCenter(mActivity);
                else if (TextUtils.equals(status, "WAIT_COLLECTION"))
                    UIUtils.showToast("审核中，暂时不能操作");
                 else {
                    FiveCenterWbActivity.startWbCenter(mActivity);
                }
            }
        } else if (url.contains(UrlConstant.USER_HEADLINE)) {
            if (200 == code) {
                String data = baseRep.getData();
                // Only the exact string "false" opens the headline screen; any other payload does
                // nothing.
                if (TextUtils.equals(data, "false")) {
                    SocialHeadActivity.startSocialHead(mActivity);
                }
            }
        } else if (url.contains(UrlConstant.PLATFORM)) {
            Gson gson = new Gson();
            // A null body or an empty JSON array "[]" returns before parsing, leaving phone unset
            // and the contact row inactive.
            if (baseRep.getData() == null || TextUtils.equals(baseRep.getData(), "[]")) {
                return;
            }
            // Unlike the other branches, this one parses the body without checking for code 200.
            RechaBean bean = gson.fromJson(baseRep.getData(), RechaBean.class);
            phone = bean.getServiceTel();
        } else if (url.contains(UrlConstant.GETINFOBYUSERID)) {
            // The body must be present, the code must be 200, and the data must not be the literal
            // string "null" before it is handed to Utils.getUserInfo.
            if (200 == code  && baseRep.getData() != null && !TextUtils.equals(baseRep.getData(),"null")) {
                Utils.getUserInfo(baseRep);
            }
        }
    }
}
