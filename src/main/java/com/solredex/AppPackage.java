/*
 * Supplies React Native with the app's three view managers and, by name, the dimension-listener
 * TurboModule. It also supplies the module info React Native reads to learn that module's class
 * and flags without creating it.
 */
package com.solredex;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.solredex.dimensionlistener.DimensionListenerModule;
import com.solredex.humanoidjumpgame.GameViewManager;
import com.solredex.pongGame.PongViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the app's own view managers and the NativeDimensionListener TurboModule.
 */
public class AppPackage extends BaseReactPackage {
  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Each call makes a new list and new managers; the swipe-refresh manager comes from
    // CustomSwipeRefreshLayoutPackage, not from here.
    List<ViewManager> viewManagers = new ArrayList<>();
    viewManagers.add(new GameViewManager());
    viewManagers.add(new PongViewManager());
    viewManagers.add(new CustomViewManager(reactContext));
    return viewManagers;
  }

  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    // Only NAME creates a module; every other name gets null, as AppStartTest checks with an
    // unknown one.
    if (DimensionListenerModule.NAME.equals(name)) {
      return new DimensionListenerModule(reactContext);
    }
    return null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    // The provider builds a fresh map on each call, with one entry keyed by the same NAME that
    // getModule answers, so the info and the lookup agree.
    return () -> {
      Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
      moduleInfos.put(
              DimensionListenerModule.NAME,
              new ReactModuleInfo(
                      DimensionListenerModule.NAME,
                      DimensionListenerModule.class.getName(),
                      false, // canOverrideExistingModule
                      false, // needsEagerInit
                      false, // isCxxModule
                      true   // isTurboModule
              )
      );
      return moduleInfos;
    };
  }
}
