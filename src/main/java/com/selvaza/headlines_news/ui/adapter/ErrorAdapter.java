/*
 * Lists the wrong answers from a test result in a ListView, each row showing the question title,
 * the correct answer after a fixed label, and the analysis. Rows are recycled through a ViewHolder
 * kept in the row view's tag.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.TestScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题回顾
 */
public class ErrorAdapter extends BaseAdapter {

    private Context mContext;

    private List<TestScoreBean.ErrorDTOListBean> errorDTOListBeans = new ArrayList<>();

    /**
     * Appends to the current entries instead of replacing them and does not notify the ListView,
     * so the caller must call notifyDataSetChanged for new rows to appear. Passing the same list
     * twice shows each entry twice.
     */
    public void addAll(List<TestScoreBean.ErrorDTOListBean> errorDTOList) {
        this.errorDTOListBeans.addAll(errorDTOList);
    }

    public ErrorAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return errorDTOListBeans.size();
    }

    @Override
    public TestScoreBean.ErrorDTOListBean getItem(int position) {
        return errorDTOListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_error_view, parent, false);
            holder.error_title_tv = convertView.findViewById(R.id.error_title_tv);
            holder.error_ansswer_tv = convertView.findViewById(R.id.error_ansswer_tv);
            holder.analys_tv = convertView.findViewById(R.id.analys_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.error_title_tv.setText(errorDTOListBeans.get(position).getQuestionTitle());
        // The label is joined in code, so an answer of "B" shows as the label followed by B.
        holder.error_ansswer_tv.setText("正确答案: " + errorDTOListBeans.get(position).getAnswer());
        holder.analys_tv.setText(errorDTOListBeans.get(position).getAnalysis());
        return convertView;
    }

    class ViewHolder {
        TextView error_title_tv;
        TextView error_ansswer_tv;
        TextView analys_tv;
    }
}
