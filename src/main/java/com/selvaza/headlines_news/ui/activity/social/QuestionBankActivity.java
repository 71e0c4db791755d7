/*
 * Shows law-type categories from a dictionary lookup in a four-column grid, and lets the user
 * search papers by name. A single RecyclerView is shared: gride() puts the category adapter into a
 * grid, and linear() puts the search-result adapter into a vertical list. The text watcher and the
 * search actions switch between the two. Tapping a category opens QuestionListActivity with that
 * category's label and dictionary id.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.TestTiBean;
import com.selvaza.headlines_news.model.response.BankItemBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.QuestionListBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.QuestionBankAdapter;
import com.selvaza.headlines_news.ui.adapter.QuestionListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class QuestionBankActivity extends BaseActivity implements Presenter.IView<DataEntity>,
        TextView.OnEditorActionListener {

    @BindView(R.id.search_back_iv)
    ImageView search_back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.cancel_search_tv)
    TextView cancel_search_tv;
    @BindView(R.id.bank_rv)
    RecyclerView bank_rv;

    /**
     * Grid adapter built over listBeans; initListener attaches its click handler, so initData must
     * have created it first.
     */
    QuestionBankAdapter adapter;
    //分类名称
    @BindView(R.id.category_tv)
    TextView category_tv;

    LawSocialPresenter lawSocialPresenter;

    public static void startQuestion(Context context) {
        context.startActivity(new Intent(context, QuestionBankActivity.class));
    }

    /**
     * Filled once, from the dictionary reply in onSuccess.
     */
    List<BankItemBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Replaced with the results of each successful search.
     */
    List<TestTiBean> testTiBeanList = new ArrayList<>();

    @Override
    public void initView() {
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);

        search_et.setHint("请输入试题题目关键词");

    }

    QuestionListAdapter questionListAdapter;

    @Override
    public void initData() {
        adapter = new QuestionBankAdapter(listBeans);

        questionListAdapter = new QuestionListAdapter(testTiBeanList);
        // gride() attaches adapter, so the adapter must be created first; the screen starts in
        // grid mode.
        gride();

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Only page 1, with up to 200 entries, is requested, so any categories beyond that are not
        // shown.
        map.put("pageNum", "1");
        map.put("pageSize", "200");
        //LAW_TYPE
        map.put("dictType", "LAW_TYPE");
        lawSocialPresenter.getSocialNum(UrlConstant.DICTVALUE_GETDICTVALUE, map);
    }

    private void gride() {
        category_tv.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        bank_rv.setLayoutManager(gridLayoutManager);
        bank_rv.setAdapter(adapter);
    }

    private void linear() {
        category_tv.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        bank_rv.setLayoutManager(manager);
        bank_rv.setAdapter(questionListAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_bank;
    }

    @Override
    public void initListener() {
        search_et.setOnEditorActionListener(this);
        //搜索文字变化
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns to the category grid. Any other text switches to the result
                // list, which shows the previous search's results until a new search is sent;
                // linear() runs again on every edit.
                if (editable.length() == 0) {
                    //gride
                    gride();
                    adapter.notifyDataSetChanged();
                } else {
                    //linear
                    linear();
                }

            }
        });


        //适配器的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeans, the list the grid adapter was built from.
                BankItemBean.ListBean listBean = listBeans.get(position);
                String label = listBean.getLabel();
                int lawTypeId = listBean.getDictValueId();
                QuestionListActivity.startListQ(QuestionBankActivity.this, label, lawTypeId);
            }
        });
    }

    /**
     * search_et has no case below, so clicks on it do nothing.
     */
    @OnClick({R.id.search_back_iv, R.id.cancel_search_tv, R.id.search_et})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.search_back_iv:
                finish();
                break;
            case R.id.cancel_search_tv://发送
                sendContent();
                break;
        }
    }


    /**
     * Requests only the first 20 matches; the reply is handled by the PAGER_SEARCH branch of
     * onSuccess.
     */
    private void initSearch() {
        //搜索接口
        String content = search_et.getText().toString().trim();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("paperName", "" + content);
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        lawSocialPresenter.getSocialNum(UrlConstant.PAGER_SEARCH, map);
    }

    @Override
    public void showLoading() {
        // The helper is looked up per context, and onDestroy destroys it.
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
    }


    @Override
    public void onFailed(String url, int code, DataEntity reqModel, BaseRep baseRep) {
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity reqModel, BaseRep baseRep) {
        if (url.contains(UrlConstant.DICTVALUE_GETDICTVALUE)) {
            if (200 == code) {
                BankItemBean bankItemBean = new Gson().fromJson(baseRep.getData(), BankItemBean.class);
                // A reply with no list leaves the current categories unchanged.
                if (bankItemBean.getList() == null) return;
                // Entries are appended, which works because initData requests the dictionary only
                // once.
                listBeans.addAll(bankItemBean.getList());
                adapter.notifyDataSetChanged();
            }
        } else if (url.contains(UrlConstant.PAGER_SEARCH)) {
            if (200 == code) {
                QuestionListBean listBean = new Gson().fromJson(baseRep.getData(), QuestionListBean.class);
                if (listBean.getList() == null) return;
                // Clearing before adding makes each search replace the earlier results instead of
                // adding to them.
                testTiBeanList.clear();
                testTiBeanList.addAll(listBean.getList());
                questionListAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the done action starts a search; returning false leaves the editor's default
        // handling of the action in place.
        switch (i) {
            case EditorInfo.IME_ACTION_DONE:
                sendContent();
                break;
        }
        return false;
    }

    private void sendContent() {

        String content = search_et.getText().toString().trim();

        // Blank or whitespace-only text, after trimming, shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("搜索内容不能为空");
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            //切换linear
            linear();
            initSearch();
        } else {
            gride();
        }

    }

}
