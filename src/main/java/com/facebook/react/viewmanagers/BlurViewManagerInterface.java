/*
 * Typed setters a blur view manager must supply so its delegate can apply radius and overlay color
 * props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface BlurViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
    void setBlurRadius(T view, float value);
    void setOverlayColor(T view, @Nullable String value);
}
