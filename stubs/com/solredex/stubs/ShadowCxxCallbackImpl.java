package com.solredex.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the C++ side of a TurboModule's event emitter: CxxCallbackImpl.invoke hands its
 * arguments to native code, which passes them to JavaScript. Here each call (event name, then
 * payload) is recorded in {@link #emitted}.
 */
@Implements(className = "com.facebook.react.bridge.CxxCallbackImpl", isInAndroidSdk = false)
public class ShadowCxxCallbackImpl {
  public static final List<List<Object>> emitted = new ArrayList<>();

  @Implementation
  protected void invoke(Object... args) {
    emitted.add(Arrays.asList(args));
  }
}
