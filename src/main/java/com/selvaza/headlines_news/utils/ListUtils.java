/*
 * Treats a null list and a list with no elements alike as empty.
 */
package com.selvaza.headlines_news.utils;

import java.util.List;

/**
 * 集合工具类
 */
public class ListUtils {

    /**
     * null 或没有元素都算空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
