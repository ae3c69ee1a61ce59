/*
 * Starts React Native for the app: onCreate sets up native library loading and the new
 * architecture. The host handed to React Native lists three packages, uses the JavaScript entry
 * module index, and runs with Hermes and the new architecture and without developer support.
 * getReactHost builds on the same reactNativeHost, so both hosts share these settings.
 */
package com.solredex;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import com.solredex.customswiperefresh.CustomSwipeRefreshLayoutPackage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands React Native the app's packages and starts the new architecture.
 */
public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // False turns off the developer tools, so the JavaScript comes from the bundled file rather
      // than a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // MainReactPackage supplies React Native's core views and modules; the other two add the
      // app's own, and AppStartTest looks names up across all three.
      List<ReactPackage> packages = new ArrayList<>();
      packages.add(new MainReactPackage());
      packages.add(new AppPackage());
      packages.add(new CustomSwipeRefreshLayoutPackage());
      return packages;
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }

    @Override
    protected boolean isNewArchEnabled() {
      return true;
    }

    @Override
    protected Boolean isHermesEnabled() {
      return true;
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public ReactHost getReactHost() {
    return DefaultReactHost.getDefaultReactHost(getApplicationContext(), reactNativeHost, null);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      // SoLoader must be initialised before the load call below loads native code; an IOException
      // is rethrown unchecked, so a failed setup stops the start instead of going on without
      // native code.
      SoLoader.init(this, OpenSourceMergedSoMapping.INSTANCE);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    DefaultNewArchitectureEntryPoint.load();
  }
}
