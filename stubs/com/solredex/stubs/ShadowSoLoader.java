package com.solredex.stubs;

import android.content.Context;

import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate;
import com.facebook.soloader.nativeloader.NativeLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native libraries, which do not exist on the JVM: there is no
 * library folder to scan, and loading a library does nothing. Classes whose native methods are
 * reached need a shadow of their own.
 */
@Implements(className = "com.facebook.soloader.SoLoader", isInAndroidSdk = false)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, ExternalSoMapping externalSoMapping) {
    NativeLoader.initIfUninitialized(new NativeLoaderToSoLoaderDelegate());
  }

  @Implementation
  protected static boolean loadLibrary(String shortName) {
    return true;
  }

  @Implementation
  protected static boolean loadLibrary(String shortName, int loadFlags) {
    return true;
  }
}
