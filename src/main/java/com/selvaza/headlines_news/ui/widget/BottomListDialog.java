/*
 * Builds a bottom-aligned dialog listing strings above a separate bottom row, and reports taps
 * through OnClickBottomListListener. The constructor builds the views and adapter once, setList
 * replaces the strings, and show applies the window gravity, width and animation before
 * displaying. A tap on an item or on the bottom row calls the listener and dismisses the dialog,
 * but only when a listener is set; without one, taps do nothing and the dialog stays open.
 */
package com.selvaza.headlines_news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.R;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvBottom;
    private RelativeLayout mRlBottom;
    private RecyclerView mLv;
    private ListAdapter listAdapter;
    private OnClickBottomListListener onClickBottomListListener;

    public BottomListDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Building everything in the constructor lets setList be called before show.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_list_bottom);
        tvBottom = (TextView) dialog.findViewById(R.id.tv_bottom);
        mRlBottom = (RelativeLayout) dialog.findViewById(R.id.rl_bottom);
        mLv = (RecyclerView) dialog.findViewById(R.id.lv_list_view);
        mLv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listAdapter = new ListAdapter();
        mLv.setAdapter(listAdapter);

        listAdapter.notifyDataSetChanged();


        mRlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal sits inside the null check, so with no listener set the dialog stays
                // open.
                if (onClickBottomListListener != null) {
                    onClickBottomListListener.onClickBottom();
                    dialog.dismiss();
                }
            }
        });

    }

    public void show() {
        Window window = dialog.getWindow();
        // Window settings are applied on every show and make the dialog sit at the bottom, fill
        // the width and wrap its content height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_animation); // 添加动画
        dialog.show();
    }

    public void disMiss() {
        // Does nothing when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setOnClickBottomListListener(OnClickBottomListListener onClickBottomListener) {
        this.onClickBottomListListener = onClickBottomListener;

    }

    public void setList(List<String> listStr) {
        // Clearing works because getData returns the adapter's own list rather than a copy; the
        // old strings are dropped, and then the new ones are added in order.
        listAdapter.getData().clear();
        listAdapter.addData(listStr);
        listAdapter.notifyDataSetChanged();
    }


    public interface OnClickBottomListListener {
        void onClickBottom();

        void onClickItem(String str, int position);
    }

    /**
     * Holds its own string list, which is filled only through addData and cleared only through
     * getData.
     */
    class ListAdapter extends RecyclerView.Adapter {
        private List<String> listStr = new ArrayList<>();

        public ListAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListStrHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ListStrHolder) {
                ListStrHolder listStrHolder = (ListStrHolder) holder;
                // Passes the position and list size so the holder can decide whether to show its
                // divider view.
                listStrHolder.setData(listStr.get(position), position, listStr.size());
            }
        }

        @Override
        public int getItemCount() {
            return listStr.size();
        }

        public void addData(List<String> listStr) {
            this.listStr.addAll(listStr);

        }

        public List<String> getData() {
            return listStr;
        }
    }


    class ListStrHolder extends RecyclerView.ViewHolder {
        private TextView mDialogTv;
        private View mDialogView;

        public ListStrHolder(@NonNull View itemView) {
            super(itemView);
            mDialogTv = itemView.findViewById(R.id.dialog_tv);
            mDialogView = itemView.findViewById(R.id.dialog_view);

        }

        public void setData(String str, int position, int size) {
            // The divider view shows on even positions and hides on odd ones, and it always hides
            // when there is only one item. For example, with 3 items, positions 0 and 2 show it
            // and position 1 hides it.
            if (position % 2 == 0) {
                mDialogView.setVisibility(View.VISIBLE);
            } else {
                mDialogView.setVisibility(View.GONE);
            }

            if (1 == size) {
                mDialogView.setVisibility(View.GONE);
            }
            mDialogTv.setText(str);
            // A fresh listener is set on each bind, capturing this binding's string and position,
            // so a tap reports the current item and then dismisses the dialog.
            mDialogTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBottomListListener != null) {
                        onClickBottomListListener.onClickItem(str, position);
                        dialog.dismiss();
                    }
                }
            });


        }


    }


}
