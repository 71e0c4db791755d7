/*
 * A plain RecyclerView adapter over a growing list of recharge records. onCreateViewHolder
 * inflates the shared row and caches its three text views once, and onBindViewHolder fills them
 * from the record at that position.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.RechargeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值明细：每条显示充值号码、时间和金额（沿用收支明细的条目布局 item_withdrawal）。
 */
public class RechargeDetailAdapter extends RecyclerView.Adapter<RechargeDetailAdapter.ViewHolder> {

    /**
     * Starts empty and grows only through addData. Nothing here clears or replaces records.
     */
    private List<RechargeBean.ListBean> mList = new ArrayList<>();

    /**
     * 追加记录；调用方随后 notifyDataSetChanged。
     */
    public void addData(List<RechargeBean.ListBean> list) {
        mList.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeBean.ListBean bean = mList.get(position);
        // The view named for status shows the phone number here, because the row layout is shared
        // with the withdrawal list.
        holder.tv_status.setText(bean.getPhone());
        holder.tv_time.setText(bean.getCreateDate());
        // Concatenation turns the amount into its default text form, with no currency sign and no
        // rounding applied.
        holder.tv_number.setText(bean.getAmount() + "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status;
        TextView tv_time;
        TextView tv_number;

        ViewHolder(View itemView) {
            super(itemView);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
