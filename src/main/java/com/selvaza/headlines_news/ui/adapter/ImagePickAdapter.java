/*
 * Shows picked local images as tiles, where an entry whose path is "1" stands for the add-image
 * tile. A tap on any tile goes to one listener together with that tile's current adapter position.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

/**
 * 选择图片
 */
public class ImagePickAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickAdapter(Context mContext, int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Counts only the data items, so extra rows the base adapter could add, such as headers or
        // footers, are left out.
        return getData().size();
    }

    /**
     * Must be set before any tile is tapped, because the click handler calls the listener without
     * a null check.
     */
    public void setOnItemClickListener(ImagePickAdapter.OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView iv = helper.getView(R.id.iv_img_label);
        // A path of "1" marks the add-image tile. It shows the add icon instead of loading a
        // picture, and clears the picture a recycled tile showed.
        if (TextUtils.equals(item.getPath(), "1")) {
            iv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_goods_add));
            Glide.with(mContext).clear(iv);

        } else {
            GlideUtils.load(mContext, item.getPath(), iv);
        }
        // The position is read at click time, so it stays right even when tiles were inserted or
        // removed after this bind.
        iv.setOnClickListener(v -> listener.onItemClick(iv, helper.getAdapterPosition()));
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
