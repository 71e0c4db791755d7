/*
 * Binds the view with id red_packet_map into LocationFragment's locationMapview field, failing if
 * it is absent or not a MapView. unbind clears that field once, and a second unbind throws
 * IllegalStateException.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.selvaza.headlines_news.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  @UiThread
  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    target.locationMapview = Utils.findRequiredViewAsType(source, R.id.red_packet_map, "field 'locationMapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationMapview = null;
  }
}
