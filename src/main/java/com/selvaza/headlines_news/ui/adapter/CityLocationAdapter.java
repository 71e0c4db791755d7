/*
 * Binds each city row in convert and sends a tapped city to the listener. getSection derives a
 * row's letter, and getPositionForSection scans the data for the first row with that letter.
 * convert compares that position with the row's own position to decide whether the header shows.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.ChooseCityListener;
import com.selvaza.headlines_news.model.entity.CityAreaBean;

import java.util.List;

/**
 * 切换地区的城市列表（按拼音排好序）：每个首字母的第一个城市上方显示该字母，点城市交给 ChooseCityListener。
 */
public class CityLocationAdapter extends BaseQuickAdapter<CityAreaBean, BaseViewHolder> {

    private ChooseCityListener mListener;

    public CityLocationAdapter(int layoutResId, @Nullable List<CityAreaBean> data, ChooseCityListener listener) {
        super(layoutResId, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityAreaBean item) {
        char section = getSection(item);
        // Only the first city of each letter carries the letter header.
        helper.setGone(R.id.catalog_tv, helper.getLayoutPosition() == getPositionForSection(section));
        // The letter is set on every row, shown or not, so a reused row always carries its own
        // letter.
        helper.setText(R.id.catalog_tv, String.valueOf(section));
        helper.setText(R.id.city_name_tv, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onChoiceCity(item);
            }
        });
    }

    /**
     * 第一个属于 section（拼音首字母大写，或 '#'）的城市的位置；没有则为 -1。
     */
    public int getPositionForSection(char section) {
        // This is a linear scan from the top on each call, so one bind can cost a full pass over
        // the list. A letter's header lands on its whole run only if the list is sorted.
        for (int i = 0; i < getData().size(); i++) {
            if (getSection(getData().get(i)) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 拼音首字母；不以字母开头的城市归入 '#'（与 PinyinComparator 的分组一致）。
     */
    private char getSection(CityAreaBean bean) {
        String letters = bean.getLetters();
        // Only the first character counts. "Bei" gives 'B', while an empty string, a lowercase
        // letter or a digit gives '#'.
        if (letters.isEmpty() || letters.charAt(0) < 'A' || letters.charAt(0) > 'Z') {
            return '#';
        }
        return letters.charAt(0);
    }
}
