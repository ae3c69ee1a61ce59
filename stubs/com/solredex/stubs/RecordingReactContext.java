package com.solredex.stubs;

import android.content.Context;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.CxxCallbackImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.events.BatchEventDispatchedListener;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherListener;
import com.facebook.react.uimanager.events.EventDispatcherProvider;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.events.RCTModernEventEmitter;
import com.facebook.react.uimanager.events.TouchEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's bridgeless host (its React instance, Fabric and the JavaScript
 * side), which needs RN's native runtime and cannot run on the JVM. Claiming to be bridgeless
 * makes UIManagerHelper ask this context, as EventDispatcherProvider, for the event dispatcher;
 * the dispatcher hands each event to an emitter, as Fabric does, and the emitter records what
 * JavaScript would receive in {@link #events}.
 */
public class RecordingReactContext extends BridgeReactContext implements EventDispatcherProvider {

  /** One event as JavaScript receives it. */
  public static final class JsEvent {
    public final int viewTag;
    public final String name;
    public final ReadableMap data;

    JsEvent(int viewTag, String name, ReadableMap data) {
      this.viewTag = viewTag;
      this.name = name;
      this.data = data;
    }

    @Override
    public String toString() {
      return name + " " + data;
    }
  }

  public final List<JsEvent> events = new ArrayList<>();
  private final Dispatcher dispatcher = new Dispatcher();

  public RecordingReactContext(Context base) {
    super(base);
    // React Native's host does this when its instance starts; RN's views read these metrics.
    DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(base);
  }

  @Override
  public boolean isBridgeless() {
    return true;
  }

  @Override
  public boolean hasActiveReactInstance() {
    return true;
  }

  @Override
  public EventDispatcher getEventDispatcher() {
    return dispatcher;
  }

  /**
   * Gives a TurboModule its event emitter, as RN's TurboModule manager does; what the module emits
   * is recorded by ShadowCxxCallbackImpl.
   */
  public static void attachEventEmitter(BaseJavaModule module) throws ReflectiveOperationException {
    Constructor<CxxCallbackImpl> constructor = CxxCallbackImpl.class.getDeclaredConstructor();
    constructor.setAccessible(true);
    Method setter = BaseJavaModule.class.getDeclaredMethod("setEventEmitterCallback", CxxCallbackImpl.class);
    setter.setAccessible(true);
    setter.invoke(module, constructor.newInstance());
  }

  private class Dispatcher implements EventDispatcher, RCTModernEventEmitter {
    @Override
    public void dispatchEvent(Event<?> event) {
      event.dispatchModern(this);
    }

    @Override
    public void receiveEvent(int surfaceId, int viewTag, String name, boolean canCoalesce,
        int coalescingKey, WritableMap data, int category) {
      receiveEvent(viewTag, name, data);
    }

    @Override
    public void receiveEvent(int surfaceId, int viewTag, String name, WritableMap data) {
      receiveEvent(viewTag, name, data);
    }

    @Override
    public void receiveEvent(int viewTag, String name, WritableMap data) {
      events.add(new JsEvent(viewTag, name, data));
    }

    @Override public void receiveTouches(TouchEvent event) {}
    @Override public void receiveTouches(String name, WritableArray touches, WritableArray changed) {}
    @Override public void dispatchAllEvents() {}
    @Override public void addListener(EventDispatcherListener listener) {}
    @Override public void removeListener(EventDispatcherListener listener) {}
    @Override public void addBatchEventDispatchedListener(BatchEventDispatchedListener listener) {}
    @Override public void removeBatchEventDispatchedListener(BatchEventDispatchedListener listener) {}
    @Override public void registerEventEmitter(int uiManagerType, RCTEventEmitter emitter) {}
    @Override public void registerEventEmitter(int uiManagerType, RCTModernEventEmitter emitter) {}
    @Override public void unregisterEventEmitter(int uiManagerType) {}
    @Override public void onCatalystInstanceDestroyed() {}
  }
}
