/*
 * Callback interface that hands the chosen CityAreaBean to its implementer.
 */
package com.selvaza.headlines_news.listener;

import com.selvaza.headlines_news.model.entity.CityAreaBean;

public interface ChooseCityListener {
    void onChoiceCity(CityAreaBean bean);
}
