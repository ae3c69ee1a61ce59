package com.solredex.stubs;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for React Native's host (ReactHost, its TurboModule manager and view-manager
 * registry), which needs RN's native runtime: it reads the packages that the application hands
 * React Native and finds view managers and modules in them by the names JavaScript uses.
 */
public final class ReactHostStandIn {
  private ReactHostStandIn() {}

  @SuppressWarnings("unchecked")
  public static List<ReactPackage> packages(ReactApplication application)
      throws ReflectiveOperationException {
    Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
    getPackages.setAccessible(true);
    return (List<ReactPackage>) getPackages.invoke(application.getReactNativeHost());
  }

  public static ViewManager viewManager(
      List<ReactPackage> packages, ReactApplicationContext context, String name) {
    for (ReactPackage reactPackage : packages) {
      if (reactPackage instanceof ViewManagerOnDemandReactPackage) {
        ViewManager manager =
            ((ViewManagerOnDemandReactPackage) reactPackage).createViewManager(context, name);
        if (manager != null) {
          return manager;
        }
      } else {
        for (ViewManager manager : reactPackage.createViewManagers(context)) {
          if (manager.getName().equals(name)) {
            return manager;
          }
        }
      }
    }
    return null;
  }

  /** As RN's TurboModule manager: a package answers for the modules its module infos list. */
  public static NativeModule module(
      List<ReactPackage> packages, ReactApplicationContext context, String name) {
    for (ReactPackage reactPackage : packages) {
      if (reactPackage instanceof BaseReactPackage) {
        BaseReactPackage basePackage = (BaseReactPackage) reactPackage;
        if (basePackage.getReactModuleInfoProvider().getReactModuleInfos().containsKey(name)) {
          return basePackage.getModule(name, context);
        }
      }
    }
    return null;
  }
}
