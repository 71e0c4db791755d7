package com.selvaza.headlines_news.model.entity;

/**
 * A city of GET /area/city; code is its area code (a numeric string).
 */
public class CityAreaBean {

    private String name;
    private String code;
    /**
     * Filled in by the app: the pinyin of name.
     */
    private String cityName;
    /**
     * Filled in by the app: cityName with its first letter upper-cased, for sorting and the side index.
     */
    private String letters;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
