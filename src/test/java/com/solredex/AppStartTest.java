/*
 * Checks that MainApplication's package list answers each name the JavaScript side uses with the
 * expected class, and that two props reach their views. setUp builds a recording context and a
 * themed context on the application, with no activity, and fetches the packages through
 * ReactHostStandIn. viewManager and props wrap these lookups the way React Native hands them over.
 */
package com.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.swiperefresh.ReactSwipeRefreshLayout;
import com.facebook.react.views.view.ReactViewGroup;
import com.solredex.customswiperefresh.CustomSwipeRefreshLayoutManager;
import com.solredex.dimensionlistener.DimensionListenerModule;
import com.solredex.humanoidjumpgame.GameViewManager;
import com.solredex.pongGame.PongViewManager;
import com.solredex.stubs.ReactHostStandIn;
import com.solredex.stubs.RecordingReactContext;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The packages that MainApplication hands React Native, looked up as React Native does. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private RecordingReactContext reactContext;
  private ThemedReactContext themed;
  private List<ReactPackage> packages;

  @Before
  public void setUp() throws Exception {
    MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    reactContext = new RecordingReactContext(application);
    // The application, not an activity, is the themed context's base; these tests create views
    // without any window.
    themed = new ThemedReactContext(reactContext, application, "solredex", 1);
    packages = ReactHostStandIn.packages(application);
  }

  private ViewManager viewManager(String name) {
    return ReactHostStandIn.viewManager(packages, reactContext, name);
  }

  /** Props as React Native hands them to a view manager. */
  private static ReactStylesDiffMap props(String name, Object value) {
    // One name and value per map; a null value reaches the manager as a cleared prop, which
    // customViewTakesForceDarkAllowed relies on.
    return new ReactStylesDiffMap(JavaOnlyMap.of(name, value));
  }

  @Test
  public void packageListAnswersEveryNameJavaScriptUses() {
    assertTrue(viewManager("HumanoidJumpGameView") instanceof GameViewManager);
    assertTrue(viewManager("PongView") instanceof PongViewManager);
    assertTrue(viewManager("CustomView") instanceof CustomViewManager);
    assertTrue(viewManager("AndroidCustomSwipeRefreshLayout") instanceof CustomSwipeRefreshLayoutManager);
    assertTrue(ReactHostStandIn.module(packages, reactContext, "NativeDimensionListener")
        instanceof DimensionListenerModule);
    // The swipe-refresh package also answers a module lookup by its view's name, returning its
    // view manager.
    assertTrue(ReactHostStandIn.module(packages, reactContext, "AndroidCustomSwipeRefreshLayout")
        instanceof CustomSwipeRefreshLayoutManager);
    // Each package must be a BaseReactPackage, or the cast fails the test, and every one must
    // return null for a name it does not know.
    for (ReactPackage reactPackage : packages) {
      assertNull(((BaseReactPackage) reactPackage).getModule("Unknown", reactContext));
    }
  }

  /** Native graphics: under the legacy ones a view's force-dark flag, once cleared, stays so. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void customViewTakesForceDarkAllowed() {
    ViewManager manager = viewManager("CustomView");
    ReactViewGroup view = (ReactViewGroup) manager.createView(4, themed, null, null, null);
    manager.updateProperties(view, props("forceDarkAllowed", false));
    assertFalse(view.isForceDarkAllowed());
    // Clearing the prop brings back the default, which allows force dark again.
    manager.updateProperties(view, props("forceDarkAllowed", null));
    assertTrue(view.isForceDarkAllowed());
  }

  @Test
  public void swipeRefreshTakesRefreshing() {
    ViewManager manager = viewManager("AndroidCustomSwipeRefreshLayout");
    ReactSwipeRefreshLayout view = (ReactSwipeRefreshLayout) manager.createView(6, themed, null, null, null);
    manager.updateProperties(view, props("refreshing", true));
    view.layout(0, 0, 1080, 2400);
    assertTrue(view.isRefreshing());
  }
}
