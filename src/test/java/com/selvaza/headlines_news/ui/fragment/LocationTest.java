/*
 * Checks that a location fix handed to the location page's listener callback reaches the saved
 * preferences and the law tab's channel strip. The test signs in, finds the page among the main
 * screen's fragments, feeds it an AMapLocation built the way the client delivers one, lets queued
 * work run, and then reads the stored city, the ad code and the law tab's labels.
 */
package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden location page: a fix, delivered as the AMap client delivers it to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * Returns the first attached fragment of the given class. It fails the test instead of
     * returning null, so a missing page is reported by name rather than as a later
     * NullPointerException.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aFixStoresTheCityAndTheLawTabGetsItsCityChannel() {
        StandIn.backend();
        MainActivity main = App.signIn();
        LocationFragment location = page(main, LocationFragment.class);
        // The page must have built its location client when it was created; without one, no fix
        // could reach it on the normal path.
        assertNotNull(location.mlocationClient);

        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("广州市");
        fix.setAdCode("440100");
        // The callback is called directly, so no location service runs; App.settle() then drains
        // the work the callback queued before anything is read.
        location.onLocationChanged(fix);
        App.settle();

        // The stored city drops the trailing 市 of the fix's city name, and the law tab shows that
        // shortened name as its second label, after the fixed first tab.
        assertEquals("广州", PreUtils.getString("city_location", ""));
        assertEquals("440100", PreUtils.getString("city_ad_code", ""));
        TabLayout tabs = page(main, LawSocailFragment.class).getView().findViewById(R.id.tab_channel);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals("热门", labels.get(0));
        assertEquals("广州", labels.get(1));
    }
}
