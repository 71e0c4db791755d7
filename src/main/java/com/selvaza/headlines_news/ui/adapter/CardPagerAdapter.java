/*
 * Supplies card views to a ViewPager from banner image records. instantiateItem inflates one
 * CardView per page, loads its image, wires its click and adds it to the container, and
 * destroyItem removes that same view. The layout's card elevation is captured once in a shared
 * field, so callers can scale shadows from getBaseElevation.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.WheelImagBean;
import com.selvaza.headlines_news.ui.activity.social.TestDetailActivity;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律社区顶部的试题轮播卡片：每张卡片一张图。点击时有链接打开浏览器，否则有关联试卷就进入试卷详情。
 * 卡片的阴影和缩放由 ShadowTransformer 按滑动位置调整。
 */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * 居中卡片的阴影是基础阴影的倍数。
     */
    public static final float MAX_ELEVATION_FACTOR = 8;

    /**
     * This list only grows. addCardItem does not call notifyDataSetChanged, so a pager that
     * already shows cards needs that call after adding.
     */
    private List<WheelImagBean> mData = new ArrayList<>();
    private float mBaseElevation;

    public void addCardItem(List<WheelImagBean> items) {
        mData.addAll(items);
    }

    /**
     * 布局里卡片的阴影高度，第一张卡片生成后才有值。
     */
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardView cardView = (CardView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_card_pager, container, false);
        // Zero means the value is not yet captured, and every later card reuses the first card's
        // value. For example, a layout elevation of 4 gives every card a maximum of 4 × 8 = 32.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);

        final WheelImagBean bean = mData.get(position);
        ImageView cardIv = cardView.findViewById(R.id.card_iv);
        GlideUtils.load(container.getContext(), bean.getImagePath(), cardIv);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null link and the literal text "null" both count as no link. When there is no
                // link and the id is 0, the click does nothing.
                if (bean.getWheelLink() != null && !TextUtils.equals(bean.getWheelLink(), "null")) {
                    UIUtils.startBrowser(view.getContext(), bean.getWheelLink());
                } else if (bean.getForeignKeyId() != 0) {
                    TestDetailActivity.startTestDetail(view.getContext(), bean.getForeignKeyId());
                }
            }
        });
        // The returned object is the view itself, which is what the identity check in
        // isViewFromObject expects.
        container.addView(cardView);
        return cardView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the CardView that instantiateItem returned.
        container.removeView((View) object);
    }
}
