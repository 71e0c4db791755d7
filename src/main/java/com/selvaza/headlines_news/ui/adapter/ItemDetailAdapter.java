/*
 * Shows the options of one practice question and turns taps into an answer string sent to the
 * listener. addAllDetail loads the options together with the question mode, a replay flag and a
 * submitted answer. Each bind colors an option by whether its clickContent is set, reports the
 * answer for marked rows, and can overlay the submitted answer. A tap changes clickContent and
 * calls notifyDataSetChanged, so the answer reaches the listener during the rebind that follows,
 * not in the click handler.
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

public class ItemDetailAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Selection state lives on these beans: a non-empty clickContent marks an option as chosen,
     * and the adapter writes it into the same objects the caller passed in.
     */
    private List<TestliaixiBean.OptionListBean> listBeans = new LinkedList<>();

    /**
     * Holds the comma-joined names reported in multi-choice mode, rebuilt from the marked options
     * on each bind of a marked row.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Only the single-choice value changes behavior; any other value, null included, takes the
     * multi-choice path.
     */
    private String mTag;
    /**
     * When true, rows also highlight the options named in resultSubmit.
     */
    private boolean answerFlag;
    /**
     * Option names of the submitted answer, one name or several joined by commas; cleared on the
     * first tap.
     */
    private String resultSubmit;

    /**
     * Gets the answer string each time a marked row is bound, so it can be called several times
     * per refresh with the same value.
     */
    private ItemDetailListener mListener;

    public ItemDetailAdapter(Context mContext, ItemDetailListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }


    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public TestliaixiBean.OptionListBean getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_detail_view, parent, false);
            holder = new ViewHolder();
            holder.choice_lixian_ll = convertView.findViewById(R.id.choice_lixian_ll);
            holder.test_content_tv = convertView.findViewById(R.id.test_content_tv);
            holder.test_name_tv = convertView.findViewById(R.id.test_name_tv);
            holder.test_lianxi_view = convertView.findViewById(R.id.test_lianxi_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Content and name are set on every bind, before coloring, since the row may be recycled
        // from another option.
        holder.test_content_tv.setText(listBeans.get(position).getContent());
        holder.test_name_tv.setText(listBeans.get(position).getOptionName());
        //点击之后变色
        if (TextUtils.isEmpty(listBeans.get(position).getClickContent())) {
            // The unmarked style resets every property the marked style sets, so a recycled row
            // never keeps a stale highlight.
            noChoiceColor(holder);
        } else {
            choiceColor(holder);
            // Single choice reports the option name alone. Other modes report the names of all
            // marked options joined, e.g. marked A and C report "A,C".
            if (TextUtils.equals(mTag, "单选题")) {
                mListener.chociceAnswer(listBeans.get(position).getOptionName());
            } else {
                stringBuilder.setLength(0);
                // Scans all options, not just this row, so each marked row reports the full
                // selection.
                for (TestliaixiBean.OptionListBean item : listBeans) {
                    if (!TextUtils.isEmpty(item.getClickContent())) {
                        stringBuilder.append(stringBuilder.length() == 0 ? "" : ",").append(item.getOptionName());
                    }
                }
                mListener.chociceAnswer(stringBuilder.toString());
            }
        }

        holder.choice_lixian_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single choice every marker is cleared first, so only the tapped option stays
                // marked. In other modes marks only accumulate, and tapping a marked option again
                // does not unmark it. A tap also ends the replay of a submitted answer.
                resultSubmit = "";
                if (TextUtils.equals(mTag, "单选题")) {
                    for (TestliaixiBean.OptionListBean item : listBeans) {
                        item.setClickContent("");
                    }
                }
                // Any non-empty value marks the option, because elsewhere only emptiness is
                // checked.
                listBeans.get(position).setClickContent("color");
                // Rebinding the visible rows applies the new colors and sends the new answer to
                // the listener.
                notifyDataSetChanged();
            }
        });

        //回显结果
        if (answerFlag) {
            // Replays a submitted answer: "B" matches one option name, and "A,C" matches each
            // listed name. Every row reads it until the user taps an option.
            if (!TextUtils.isEmpty(resultSubmit)) {
                // The replay only adds highlight and never removes it, so a row already marked by
                // clickContent stays highlighted even when the submitted answer does not name it.
                if (!resultSubmit.contains(",")) {
                    if (TextUtils.equals(listBeans.get(position).getOptionName(), resultSubmit)) {
                        choiceColor(holder);
                    }
                } else {
                    // Parts are compared exactly, so a space after a comma would stop that name
                    // from matching.
                    String[] split = resultSubmit.split(",");
                    for (String finish : split) {
                        if (TextUtils.equals(finish, listBeans.get(position).getOptionName())) {
                            choiceColor(holder);
                        }
                    }
                }
            }

        }


        return convertView;
    }

    class ViewHolder {
        LinearLayout choice_lixian_ll;
        TextView test_content_tv;
        TextView test_name_tv;
        View test_lianxi_view;
    }


    private void choiceColor(ViewHolder holder) {
        holder.choice_lixian_ll.setBackgroundResource(R.drawable.bg_xianli_list);
        holder.test_lianxi_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_487cff));
        holder.test_content_tv.setTextColor(mContext.getResources().getColor(R.color.color_487cff));
        holder.test_name_tv.setTextColor(mContext.getResources().getColor(R.color.color_487cff));
    }

    private void noChoiceColor(ViewHolder holder) {
        holder.choice_lixian_ll.setBackgroundResource(R.drawable.bg_question_list);
        holder.test_lianxi_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_cccccc));
        holder.test_content_tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        holder.test_name_tv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
    }

    /**
     * Replaces the options and stores the mode and replay state but does not redraw, so the caller
     * must call notifyDataSetChanged. Options that already carry a clickContent show as marked
     * again.
     */
    public void addAllDetail(List<TestliaixiBean.OptionListBean> optionListBeans, String mTag, boolean answerFlag, String resultSubmit) {
        listBeans.clear();
        this.mTag = mTag;
        this.answerFlag = answerFlag;
        this.resultSubmit = resultSubmit;
        listBeans.addAll(optionListBeans);
    }
}
