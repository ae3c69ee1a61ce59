/*
 * Reports the current activity's screen size to JavaScript through emitOnDimensionsChange whenever
 * the window's view tree finishes a layout pass. startListening attaches a global-layout listener
 * to the decor view's root, and each layout pass calls sendDimensionUpdate. That method throttles,
 * reads the display metrics, converts them to dp and posts the emit to the main thread. invalidate
 * detaches the listener and drops queued posts, and isListening gates both registration and
 * emitting.
 */
package com.solredex.dimensionlistener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.solredex.NativeDimensionListenerModuleSpec;

/**
 * React Native TurboModule for listening to screen dimension changes in real-time.
 */
public class DimensionListenerModule extends NativeDimensionListenerModuleSpec {
  public static final String NAME = "NativeDimensionListener";
  private final ReactApplicationContext reactContext;

  private Handler handler;
  private long lastEmitTime = 0;
  private View rootView;
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  private boolean isListening = false;

  public DimensionListenerModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void startListening() {
    if (isListening) return;
    
    Activity activity = getCurrentActivity();
    if (activity == null) return;
    
    rootView = activity.getWindow().getDecorView().getRootView();
    
    // The listener is stored in layoutListener in the same expression so that invalidate can later
    // remove this exact instance.
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        sendDimensionUpdate();
      }
    });
    
    isListening = true;
  }

  private void sendDimensionUpdate() {
    if (!isListening) return;
    
    Activity activity = getCurrentActivity();
    if (activity == null || reactContext == null || !reactContext.hasActiveReactInstance()) return;

    // Emit at most once every 200 ms
    long now = System.currentTimeMillis();
    // A layout pass less than 200 ms after the last emit is dropped, not delayed: with an emit at
    // t=0 and passes at 150 and 250 ms, only the one at 250 goes out.
    if (now - lastEmitTime < 200) return;
    lastEmitTime = now;

    // Get display metrics
    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
    
    // Calculate dimensions in dp
    float density = displayMetrics.density;
    // Pixels divided by density give dp, e.g. 1080 px at density 2.75 is about 392.7.
    float width = displayMetrics.widthPixels / density;
    float height = displayMetrics.heightPixels / density;

    // Post to main thread
    handler.post(() -> {
      try {
        // Checked again because the React instance may have gone away between posting and running.
        if (reactContext.hasActiveReactInstance()) {
          WritableMap dimensions = Arguments.createMap();
          // Dimensions are sent as strings
          dimensions.putString("width", String.valueOf(width));
          dimensions.putString("height", String.valueOf(height));
          emitOnDimensionsChange(dimensions);
        }
      } catch (Exception e) {
        Log.e("DimensionListenerModule", "Error emitting dimensions", e);
      }
    });
  }

  @Override
  public void invalidate() {
    isListening = false;
    if (rootView != null) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.invalidate();
  }
}
