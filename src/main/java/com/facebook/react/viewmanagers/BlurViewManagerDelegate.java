/*
 * Routes a named blur prop and its raw value to the matching typed setter on a manager that is
 * both a BaseViewManager and a BlurViewManagerInterface, converting the value first; any other
 * prop name goes to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

/** Delegate for ViewManagers implementing BlurViewManagerInterface */
public class BlurViewManagerDelegate<
        T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & BlurViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
    public BlurViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, @Nullable Object value) {
        switch (propName) {
            case "blurRadius":
                // A null value resets the radius to Float.NaN rather than 0; a non-null value must
                // arrive as a Double, so 4.5 becomes 4.5f.
                mViewManager.setBlurRadius(view, value == null ? Float.NaN : ((Double) value).floatValue());
                break;
            case "overlayColor":
                mViewManager.setOverlayColor(view, value == null ? null : (String) value);
                break;
            default:
                super.setProperty(view, propName, value);
        }
    }
}
