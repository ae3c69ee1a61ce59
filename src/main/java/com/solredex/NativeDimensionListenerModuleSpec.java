/*
 * Defines the contract a concrete module completes: it registers under a fixed name, requires
 * startListening, and gives subclasses a helper that fires the event.
 */
package com.solredex;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * Base spec for the `NativeDimensionListener` turbo module, which reports dimension changes
 * to JavaScript through the `onDimensionsChange` event.
 */
public abstract class NativeDimensionListenerModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeDimensionListener";

  public NativeDimensionListenerModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Callable from JavaScript; each concrete subclass decides how listening begins.
   */
  @ReactMethod
  public abstract void startListening();

  protected final void emitOnDimensionsChange(ReadableMap value) {
    // Sends the map through the inherited emitter callback, under the event name that JavaScript
    // subscribes to.
    super.mEventEmitterCallback.invoke("onDimensionsChange", value);
  }
}
