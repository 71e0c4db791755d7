package com.selvaza.headlines_news.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类。日期选择器写出的格式：按天 "yyyy-MM-dd"，按小时 "yyyy-MM-dd HH:mm"。
 */
public class TimeUtils {

    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_HOUR = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_CREATE = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" as the lists show it: "刚刚", "N分钟前", "N小时前",
     * or the date alone when it is a day or more ago. Text in another format is returned as is.
     */
    public static String getTimeCreate(String createDate) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN_CREATE, Locale.CHINA).parse(createDate);
        } catch (ParseException e) {
            return createDate;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).format(date);
    }

    /**
     * 时间戳形式的名称，例如 "20240102150405"
     */
    public static String getTimes(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(date);
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd"; negative when end is before start.
     */
    public static long getDaySub(String start, String end) {
        return sub(PATTERN_DAY, start, end) / DAY;
    }

    /**
     * Whole hours from start to end, both "yyyy-MM-dd HH:mm"; negative when end is before start.
     */
    public static long getTimerSub(String start, String end) {
        return sub(PATTERN_HOUR, start, end) / HOUR;
    }

    private static long sub(String pattern, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not " + pattern + ": " + start + " / " + end, e);
        }
    }
}
