/*
 * Checks three utility rules with fixed inputs: the difference in days or hours between two date
 * strings, the relative age text of a creation time, and the pinyin order of city names. The age
 * cases are built from the current clock, so they hold whenever the test runs.
 */
package com.selvaza.headlines_news.utils;

import static org.junit.Assert.assertEquals;

import com.selvaza.headlines_news.model.entity.CityAreaBean;
import com.selvaza.headlines_news.utils.pinyin.CharacterParser;
import com.selvaza.headlines_news.utils.pinyin.PinyinComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rules the jobs rest on: how long a paid top placement lasts, how old a row reads, and the
 * order of the city list.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void timeDifferencesInDaysAndHours() {
        // Differences are end minus start, so swapped arguments give a negative count. Two times
        // one day and two hours apart give 26 hours.
        assertEquals(3, TimeUtils.getDaySub("2026-12-01", "2026-12-04"));
        assertEquals(-1, TimeUtils.getDaySub("2026-12-04", "2026-12-03"));
        assertEquals(26, TimeUtils.getTimerSub("2026-12-01 10:00", "2026-12-02 12:00"));
    }

    @Test
    public void rowAgeReadsAsMinutesHoursOrTheDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        // Each offset goes one second past its boundary, so a clock tick cannot drop it to the
        // lower unit; five minutes and one second still reads as 5 minutes. A creation time long
        // past reads as its date part alone.
        assertEquals("刚刚", TimeUtils.getTimeCreate(format.format(new Date(now - 10_000))));
        assertEquals("5分钟前", TimeUtils.getTimeCreate(format.format(new Date(now - 5 * 60_000 - 1_000))));
        assertEquals("3小时前", TimeUtils.getTimeCreate(format.format(new Date(now - 3 * 3_600_000 - 1_000))));
        assertEquals("2026-01-02", TimeUtils.getTimeCreate("2026-01-02 08:00:00"));
    }

    @Test
    public void citiesSortByPinyinWithOthersLast() {
        List<CityAreaBean> cities = new ArrayList<>();
        for (String name : new String[]{"重庆", "北京", "长沙", "7号区", "安庆"}) {
            CityAreaBean city = new CityAreaBean();
            // Each name is turned into pinyin first, and the letters field gets that pinyin with
            // its first character in upper case; the comparator sorts on the result.
            city.setCityName(CharacterParser.getInstance().getSpelling(name));
            city.setLetters(Utils.replaceFirstCharacterWithUppercase(city.getCityName()));
            cities.add(city);
        }
        Collections.sort(cities, PinyinComparator.getInstance());
        List<String> letters = new ArrayList<>();
        for (CityAreaBean city : cities) {
            letters.add(city.getLetters());
        }
        // Alphabetical order puts Changsha before Chongqing. The name that starts with a digit
        // comes last, not first as plain character order would put it.
        assertEquals(List.of("Anqing", "Beijing", "Changsha", "Chongqing", "7haoqu"), letters);
    }
}
