/*
 * Checks the dimension listener's emits: sizes in dp as strings, at most one emit per 200 ms, none
 * after invalidate, and a single layout listener however often startListening is called with an
 * activity. setUp fetches the module from the packages, attaches the recording emitter, clears the
 * shared record of emits and fixes the activity's display metrics. layoutPass fires the window's
 * global-layout callbacks and runs what they posted, while idle moves Robolectric's clock.
 */
package com.solredex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.ReadableMap;
import com.solredex.dimensionlistener.DimensionListenerModule;
import com.solredex.stubs.ReactHostStandIn;
import com.solredex.stubs.RecordingReactContext;
import com.solredex.stubs.ShadowCxxCallbackImpl;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * NativeDimensionListener, found in MainApplication's packages. Its package is instrumented so
 * that its clock is Robolectric's, which the tests move on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.solredex.dimensionlistener")
public class DimensionListenerModuleTest {
  private RecordingReactContext reactContext;
  private DimensionListenerModule module;
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    reactContext = new RecordingReactContext(application);
    module = (DimensionListenerModule) ReactHostStandIn.module(
        ReactHostStandIn.packages(application), reactContext, "NativeDimensionListener");
    RecordingReactContext.attachEventEmitter(module);
    // The record is static and outlives each test, so it is emptied before each one.
    ShadowCxxCallbackImpl.emitted.clear();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    // At density 2.75 these give 1080 / 2.75 = 392.72726 dp wide and 2400 / 2.75 = 872.7273 dp
    // high, the strings checked below.
    metrics.widthPixels = 1080;
    metrics.heightPixels = 2400;
    metrics.density = 2.75f;
    idle(1000);
  }

  private void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private ViewTreeObserver observer() {
    return activity.getWindow().getDecorView().getViewTreeObserver();
  }

  private void layoutPass() {
    observer().dispatchOnGlobalLayout();
    // idle(0) runs work already posted to the main looper without moving the clock, so no time
    // passes for the throttle.
    idle(0);
  }

  private int layoutListeners() {
    // Reads the observer's private listener list by reflection; a null list counts as zero
    // listeners.
    Object listeners = ReflectionHelpers.getField(observer(), "mOnGlobalLayoutListeners");
    return listeners == null ? 0 : ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
  }

  @Test
  public void emitsDimensionsInDpAtMostOnceEvery200Ms() {
    reactContext.onHostResume(activity);
    module.startListening();
    layoutPass();
    assertEquals(1, ShadowCxxCallbackImpl.emitted.size());
    List<Object> call = ShadowCxxCallbackImpl.emitted.get(0);
    assertEquals("onDimensionsChange", call.get(0));
    ReadableMap dimensions = (ReadableMap) call.get(1);
    assertEquals("392.72726", dimensions.getString("width"));
    assertEquals("872.7273", dimensions.getString("height"));

    // 150 ms after the first emit is inside the 200 ms window, so this pass emits nothing; 100 ms
    // more makes 250 ms, and the next pass emits.
    idle(150);
    layoutPass();
    assertEquals(1, ShadowCxxCallbackImpl.emitted.size());
    idle(100);
    layoutPass();
    assertEquals(2, ShadowCxxCallbackImpl.emitted.size());

    // After invalidate nothing is emitted, even 300 ms on, well past the window.
    module.invalidate();
    idle(300);
    layoutPass();
    assertEquals(2, ShadowCxxCallbackImpl.emitted.size());
  }

  @Test
  public void startListeningRegistersOneListenerOnlyWithAnActivity() {
    int before = layoutListeners();
    // No resumed activity yet, so this call adds no listener.
    module.startListening();
    assertEquals(before, layoutListeners());

    reactContext.onHostResume(activity);
    module.startListening();
    // A second call with the same activity adds no second listener, and one layout pass then makes
    // exactly one emit.
    module.startListening();
    assertEquals(before + 1, layoutListeners());
    layoutPass();
    assertEquals(1, ShadowCxxCallbackImpl.emitted.size());
  }
}
