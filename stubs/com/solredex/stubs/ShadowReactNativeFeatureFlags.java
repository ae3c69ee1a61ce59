package com.solredex.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stand-in for React Native's C++ feature-flag store: before flags are overridden (the
 * new-architecture entry point does so at start), they are moved to RN's own Java store, and
 * the override then applies there.
 */
@Implements(className = "com.facebook.react.internal.featureflags.ReactNativeFeatureFlags",
    isInAndroidSdk = false)
public class ShadowReactNativeFeatureFlags {
  @Implementation
  protected static void override(ReactNativeFeatureFlagsProvider provider) {
    ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    reflector(FeatureFlags.class).override(provider);
  }

  @ForType(ReactNativeFeatureFlags.class)
  interface FeatureFlags {
    @Static
    @Direct
    void override(ReactNativeFeatureFlagsProvider provider);
  }
}
