/*
 * Registers the swipe-refresh view manager with React Native and also exposes it under the module
 * name AndroidCustomSwipeRefreshLayout. createViewManagers gives the UI layer a fresh manager.
 * getModule builds another one when asked for that exact name. getReactModuleInfoProvider
 * advertises the same name so the host can create the module lazily.
 */
package com.solredex.customswiperefresh;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSwipeRefreshLayoutPackage extends BaseReactPackage {
  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    List<ViewManager> viewManagers = new ArrayList<>();
    viewManagers.add(new CustomSwipeRefreshLayoutManager());
    return viewManagers;
  }

  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    // Any other name gets null, meaning this package has no such module; the string must match the
    // key and both name fields in the info map below.
    if ("AndroidCustomSwipeRefreshLayout".equals(name)) {
      return new CustomSwipeRefreshLayoutManager();
    }
    return null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return new ReactModuleInfoProvider() {
      @Override
      public Map<String, ReactModuleInfo> getReactModuleInfos() {
        Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
        // The flags declare a lazily created TurboModule that may not replace an existing module.
        moduleInfos.put(
                "AndroidCustomSwipeRefreshLayout",
                new ReactModuleInfo(
                        "AndroidCustomSwipeRefreshLayout",
                        "AndroidCustomSwipeRefreshLayout",
                        false, // canOverrideExistingModule
                        false, // needsEagerInit
                        false, // isCxxModule
                        true   // isTurboModule
                )
        );
        return moduleInfos;
      }
    };
  }
}
