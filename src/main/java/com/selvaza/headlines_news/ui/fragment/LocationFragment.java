/*
 * Shows a 2D map with the device's position. On the first successful fix with no stored area code,
 * it saves the city name and area code to preferences and fires the "cateogory_city" event. The
 * fragment acts as the map's LocationSource: setUpMap registers it, the map calls activate to
 * start an AMapLocationClient and deactivate to stop it, and each fix arrives in
 * onLocationChanged, which passes it to the map's listener. MapView lifecycle calls are forwarded
 * from the fragment's own lifecycle methods, and onPause also stops location.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.Constant;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;

public class LocationFragment extends BaseFragment implements LocationSource, AMapLocationListener {

    private AMap aMap;
    @BindView(R.id.red_packet_map)
    MapView locationMapview;
    /**
     * The listener is supplied by the map in activate and set to null by deactivate.
     * onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocation location;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initView(View view) {
        // Forwards creation to the MapView, which, like the other lifecycle calls below, must be
        // passed on for the map to work.
        locationMapview.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // This guard keeps the map from being set up a second time if initData runs again.
        if (aMap == null) {
            aMap = locationMapview.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        // With this fragment registered as the location source, enabling the my-location layer
        // below makes the map call activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Constant.STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Constant.FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    protected void loadData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        locationMapview.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        locationMapview.onPause();
        deactivate();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists. Because deactivate sets it to null, the next
        // activate starts a fresh one.
        if (mlocationClient == null) {
            try {
                // the location SDK makes no client before its privacy terms are shown and agreed
                AMapLocationClient.updatePrivacyShow(getContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getContext(), true);
                mlocationClient = new AMapLocationClient(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                // If the client cannot be built, location stays off: mListener is kept, but no
                // fixes arrive.
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // From here on, fixes are delivered to onLocationChanged until deactivate stops and
            // destroys the client.
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any fix still arriving. The
        // client is then stopped, destroyed and dropped so activate can build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        locationMapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationMapview.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        LoadingHelper.getInstance(mActivity).destroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix counts only while the map listener is set, and an errorCode of 0 marks success.
        if (mListener != null && aMapLocation != null) {
            location = aMapLocation;
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // City data is written only while no area code is stored; later fixes just update
                // the map. For example, the city "上海市" is saved as "上海" together with its adCode,
                // and the event then lets LawSocailFragment request its channels.
                if (TextUtils.isEmpty(PreUtils.getString("city_ad_code", ""))) {
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        String city_nmae = aMapLocation.getCity();
                        if (aMapLocation.getCity().contains("市")) {
                            city_nmae = aMapLocation.getCity().replace("市", "");
                        }
                        PreUtils.putString("city_location", city_nmae);
                        PreUtils.putString("city_ad_code", aMapLocation.getAdCode());
                        EventMng.notify("cateogory_city", new Bundle());
                    }
                }
                mListener.onLocationChanged(aMapLocation);
                // Each successful fix moves the camera to zoom level 18.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }
}
