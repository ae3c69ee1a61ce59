package com.solredex;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

/**
 * The React Native activity: it loads the JavaScript app registered under the main component
 * name, through the new-architecture delegate.
 */
public class MainActivity extends ReactActivity {

  /**
   * The name the JavaScript side passes to AppRegistry.registerComponent.
   */
  @Override
  protected String getMainComponentName() {
    return "solredex";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
}
