package com.selvaza.headlines_news.model.response;

import java.util.List;

/**
 * The province, city and county tree of GET /area/treeProvinceAndCityNode, whose data is a
 * JSON array of DataBean.
 */
public class AmapAreaBean {

    /**
     * An area: its name, its code (sent as provinceCode, cityCode or countyCode) and the areas
     * under it.
     */
    public static class DataBean {

        private String name;
        private String code;
        private List<DataBean> children;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
