/*
 * Shows the answer options of one question and tracks which ones the user marks. Options and
 * settings arrive through addAllDetail. A tap marks an option by giving it a non-empty click
 * content and redraws the list. While drawing each marked row, getView reports the current answer
 * to the listener. When answerFlag is set, options named in resultSubmit are also coloured as
 * chosen, until the next tap blanks that string.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.ItemDetailListener;
import com.selvaza.headlines_news.model.response.TestliaixiBean;

import java.util.LinkedList;
import java.util.List;

public class StartTestAdapter extends BaseAdapter {
    private Context mContext;
    private List<TestliaixiBean.OptionListBean> listBeans;
    private String mTag;
    /**
     * Reused for every multi-choice join and emptied before each one.
     */
    private StringBuilder stringBuilder;
    /**
     * Set only by addAllDetail; when true, the submitted answer in resultSubmit is coloured in.
     */
    private boolean answerFlag;
    /**
     * Comma-separated option names of the submitted answer; any tap sets it to an empty string,
     * which stops that colouring.
     */
    private String resultSubmit;
    private ItemDetailListener mListener;

    /**
     * The option list starts empty, so getCount is 0 until addAllDetail runs. Until then mTag is
     * null, which is handled as a multi-choice question.
     */
    public StartTestAdapter(Context mContext, ItemDetailListener listener) {
        this.listBeans = new LinkedList<>();
        stringBuilder = new StringBuilder();
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TestliaixiBean.OptionListBean getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout once and caches its four views in the tag, and a recycled
        // row reuses them. Because of this, every property below must be set on every call.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_test_view, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.choice_lixian_ll = convertView.findViewById(R.id.choice_lixian_ll);
            mViewHolder.test_content_tv = convertView.findViewById(R.id.test_content_tv);
            mViewHolder.test_name_tv = convertView.findViewById(R.id.test_name_tv);
            mViewHolder.test_lianxi_view = convertView.findViewById(R.id.test_lianxi_view);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.test_content_tv.setText(listBeans.get(position).getContent());
        mViewHolder.test_name_tv.setText(listBeans.get(position).getOptionName());
        //未选中时使用默认颜色
        if (TextUtils.isEmpty(listBeans.get(position).getClickContent())) {
            noChoiceColor(mViewHolder);
        } else {
            //选中颜色
            choiceColor(mViewHolder);
            // Because this runs inside getView, the listener is called once for each marked row
            // drawn, each time the rows are drawn.
            if (TextUtils.equals(mTag, "单选题")) {
                //回调选中的答案
                mListener.chociceAnswer(listBeans.get(position).getOptionName());
            } else {
                // The names of all marked options are joined with commas; for example, options x
                // and y give "x,y".
                stringBuilder.setLength(0);
                for (TestliaixiBean.OptionListBean bean : listBeans) {
                    if (!TextUtils.isEmpty(bean.getClickContent())) {
                        stringBuilder.append(stringBuilder.length() == 0 ? "" : ",").append(bean.getOptionName());
                    }
                }
                mListener.chociceAnswer(stringBuilder.toString());
            }

        }

        // A new listener is attached on each call so that it uses this call's position.
        mViewHolder.choice_lixian_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For single choice, every mark is cleared first so that only the tapped option
                // stays marked. A tap also ends the colouring of the submitted answer.
                resultSubmit = "";
                if (TextUtils.equals(mTag, "单选题")) {
                    //单选题只允许一个选中
                    for (TestliaixiBean.OptionListBean bean : listBeans) {
                        bean.setClickContent("");
                    }
                }

                // Any non-empty value marks the option. In multi-choice mode, tapping an option
                // that is already marked leaves it marked.
                listBeans.get(position).setClickContent("color");
                // Redrawing every row reapplies the colours and makes getView report the new
                // answer to the listener.
                notifyDataSetChanged();
            }
        });
        //这里是提交后展示已提交答案的颜色
        if (answerFlag && !TextUtils.isEmpty(resultSubmit)) {
            // A value without a comma is compared whole. Otherwise it is split; for example, B,D
            // gives B and D, and only rows with those names get the chosen colours.
            if (!resultSubmit.contains(",")) {
                if (TextUtils.equals(listBeans.get(position).getOptionName(), resultSubmit))
                    choiceColor(mViewHolder);
            } else {
                String[] strings = resultSubmit.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (TextUtils.equals(strings[i], listBeans.get(position).getOptionName())) {
                        choiceColor(mViewHolder);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Both colour methods set the same four properties, so switching a recycled row between states
     * leaves nothing of the old look.
     */
    private void choiceColor(ViewHolder mViewHolder) {
        mViewHolder.choice_lixian_ll.setBackgroundResource(R.drawable.bg_test_click_bg);
        mViewHolder.test_lianxi_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_d41012));
        mViewHolder.test_content_tv.setTextColor(mContext.getResources().getColor(R.color.color_d41012));
        mViewHolder.test_name_tv.setTextColor(mContext.getResources().getColor(R.color.color_d41012));
    }

    private void noChoiceColor(ViewHolder mViewHolder) {
        mViewHolder.choice_lixian_ll.setBackgroundResource(R.drawable.bg_question_list);
        mViewHolder.test_lianxi_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_cccccc));
        mViewHolder.test_content_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        mViewHolder.test_name_tv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
    }

    /**
     * Replaces the options and settings without notifying the list, so the new options appear only
     * after notifyDataSetChanged or a fresh attach. The list holds the same bean objects that were
     * passed in, so the marks set by taps change those objects.
     */
    public void addAllDetail(List<TestliaixiBean.OptionListBean> optionListBeans, String tag, boolean answerFlag, String resultSubmit) {
        listBeans.clear();
        this.mTag = tag;
        this.answerFlag = answerFlag;
        this.resultSubmit = resultSubmit;
        listBeans.addAll(optionListBeans);
    }

    class ViewHolder {
        TextView test_content_tv, test_name_tv;
        LinearLayout choice_lixian_ll;
        View test_lianxi_view;
    }
}
