/*
 * Feeds a ListView of related news rows, each showing title, source name, read count, formatted
 * creation date and the first image, and a tap on a row opens the detail screen for that item. A
 * row view is inflated only when none can be reused, and its child views are cached in a
 * ViewHolder stored as the row's tag.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情页
 */
public class DetailListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor copies entries into this list, so later adds or removals on the caller's
     * list are not seen here, while changes made to the shared item objects are.
     */
    private List<NewDetailBean.InfoListBean> mList = new ArrayList<>();

    public DetailListAdapter(Context mContext, List<NewDetailBean.InfoListBean> mList) {
        this.mContext = mContext;
        this.mList.clear();
        // A null list throws here, and an empty one gives an adapter with no rows.
        this.mList.addAll(mList);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public NewDetailBean.InfoListBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an item when the data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse; otherwise the holder saved in its tag
        // supplies the child views without another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_detail_list_view, parent, false);
            holder.detail_title_tv = convertView.findViewById(R.id.detail_title_tv);
            holder.detail_dan_tv = convertView.findViewById(R.id.detail_dan_tv);
            holder.detail_read_tv = convertView.findViewById(R.id.detail_read_tv);
            holder.detail_time_tv = convertView.findViewById(R.id.detail_time_tv);
            holder.list_detail_iv = convertView.findViewById(R.id.list_detail_iv);
            holder.detail_list_ll = convertView.findViewById(R.id.detail_list_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.detail_title_tv.setText(mList.get(position).getTitle());
        holder.detail_dan_tv.setText(mList.get(position).getHeadLinesName());
        holder.detail_read_tv.setText(mList.get(position).getBrowseNum() + "阅读");
        holder.detail_time_tv.setText(TimeUtils.getTimeCreate(mList.get(position).getCreateDate()));
        // Only the first image's URL is loaded. A null or empty image list clears the picture a
        // recycled row showed.
        if (mList.get(position).getImages() != null && mList.get(position).getImages().size() != 0) {
            GlideUtils.load(mContext, mList.get(position).getImages().get(0).getUrl(), holder.list_detail_iv);
        } else {
            Glide.with(mContext).clear(holder.list_detail_iv);
        }
        // A new listener is set on every bind, so a recycled row opens the item now at its
        // position, not the one it first showed.
        holder.detail_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's information id and creator id to the detail screen.
                NewsDetailActivity.gotoDetail(mContext, mList.get(position).getInformationId(), mList.get(position).getCreateBy());
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView detail_title_tv;
        private TextView detail_dan_tv;
        private TextView detail_read_tv;
        private TextView detail_time_tv;
        private ImageView list_detail_iv;
        private LinearLayout detail_list_ll;
    }
}
