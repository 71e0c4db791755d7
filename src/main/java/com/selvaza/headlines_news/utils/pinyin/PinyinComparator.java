/*
 * Orders CityAreaBean entries by their letters string. Entries whose letters start with an
 * uppercase A to Z come first in plain string order. All the others follow, also sorted by string
 * order.
 */
package com.selvaza.headlines_news.utils.pinyin;

import com.selvaza.headlines_news.model.entity.CityAreaBean;

import java.util.Comparator;

/**
 * 城市按拼音（letters）排序；不以字母开头的归入 "#"，排在最后
 */
public class PinyinComparator implements Comparator<CityAreaBean> {
    private static final PinyinComparator INSTANCE = new PinyinComparator();

    public static PinyinComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(CityAreaBean o1, CityAreaBean o2) {
        boolean other1 = isOther(o1.getLetters());
        boolean other2 = isOther(o2.getLetters());
        if (other1 != other2) {
            // Example: "B" against "#": only "#" counts as other, so "B" sorts first.
            return other1 ? 1 : -1;
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }

    private static boolean isOther(String letters) {
        // Empty letters count as other, so charAt is never called on an empty string; a lowercase
        // first letter counts as other too.
        if (letters.isEmpty()) {
            return true;
        }
        char first = letters.charAt(0);
        return first < 'A' || first > 'Z';
    }
}
