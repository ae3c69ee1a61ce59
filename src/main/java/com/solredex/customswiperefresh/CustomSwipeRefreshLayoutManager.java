package com.solredex.customswiperefresh;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;

/**
 * React Native's swipe-refresh view manager under the name that
 * CustomSwipeRefreshLayoutPackage registers.
 */
@ReactModule(name = CustomSwipeRefreshLayoutManager.REACT_CLASS)
public class CustomSwipeRefreshLayoutManager extends SwipeRefreshLayoutManager {
  public static final String REACT_CLASS = "AndroidCustomSwipeRefreshLayout";

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
