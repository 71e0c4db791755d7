/*
 * Works like the recharge list, but over withdrawal records and with an optional click callback.
 * onBindViewHolder fills the three cached text views and attaches a listener that reports the
 * holder's current adapter position.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.DopitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现明细：每条显示到账银行卡、时间和提现金额（沿用收支明细的条目布局 item_withdrawal），点击交给 OnItemClickListen。
 */
public class WithdrawalDetailAdapter extends RecyclerView.Adapter<WithdrawalDetailAdapter.ViewHolder> {

    public interface OnItemClickListen {
        void onItemClick(View view, int position);
    }

    private List<DopitBean.ListBean> mList = new ArrayList<>();
    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnItemClickListen mListener;

    public void setOnItemClickListen(OnItemClickListen listener) {
        mListener = listener;
    }

    /**
     * 追加记录；调用方随后 notifyDataSetChanged。
     */
    public void addData(List<DopitBean.ListBean> list) {
        mList.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        DopitBean.ListBean bean = mList.get(position);
        // The status view carries the card text because the row layout is borrowed.
        holder.tv_status.setText(bean.getCardInfo());
        holder.tv_time.setText(bean.getCreateDate());
        holder.tv_number.setText(bean.getWithdrawAmount() + "");
        // A new listener is attached on each bind, replacing the one from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct if rows move. It can be RecyclerView.NO_POSITION (-1) while a layout
                    // is pending.
                    mListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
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
