/*
 * Exposes a plain ReactViewGroup to React Native under the name "CustomView", with clipping
 * support and one prop that toggles Android force-dark on the view.
 */
package com.solredex;

import android.os.Build;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactClippingViewManager;
import com.facebook.react.views.view.ReactViewGroup;

public class CustomViewManager extends ReactClippingViewManager<ReactViewGroup> {

  public static final String REACT_CLASS = "CustomView";

  ReactApplicationContext mCallerContext;

  public CustomViewManager(ReactApplicationContext reactContext) {
    mCallerContext = reactContext;
  }

  @NonNull
  @Override
  protected ReactViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new ReactViewGroup(reactContext);
  }

  /**
   * When JS omits or clears this prop, React Native passes the default true.
   */
  @ReactProp(name = "forceDarkAllowed", defaultBoolean = true)
  public void setForceDarkAllowed(ReactViewGroup view, boolean forceDarkAllowed) {
    // View.setForceDarkAllowed exists only from API 29 (Q), so on older devices the prop is
    // ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      view.setForceDarkAllowed(forceDarkAllowed);
    }
  }

  @NonNull
  @Override
  public String getName() {
    // JS code must request the component by this exact name.
    return REACT_CLASS;
  }
}
