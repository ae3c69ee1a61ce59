/*
 * Converts each named game prop from its raw value to the type its setter takes and forwards it to
 * the manager, passing unknown names to the base delegate. Commands go through receiveCommand,
 * which reads their arguments by position.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class HumanoidJumpGameViewManagerDelegate<
    T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & HumanoidJumpGameViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public HumanoidJumpGameViewManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // Every case maps a null value to 0 and expects a non-null value to be a Double before
    // narrowing it to float, double or int.
    switch (propName) {
      case "playerJumpSpeed":
        mViewManager.setPlayerJumpSpeed(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "distanceBetweenPlatformsScaledMax":
        // These three distance props keep double precision, unlike the float and int props.
        mViewManager.setDistanceBetweenPlatformsScaledMax(
            view, value == null ? 0 : ((Double) value).doubleValue());
        break;
      case "distanceBetweenPlatformsScaledMin":
        mViewManager.setDistanceBetweenPlatformsScaledMin(
            view, value == null ? 0 : ((Double) value).doubleValue());
        break;
      case "distanceBetweenPlatformsUntil":
        mViewManager.setDistanceBetweenPlatformsUntil(
            view, value == null ? 0 : ((Double) value).doubleValue());
        break;
      case "defaultSpeedXMax":
        mViewManager.setDefaultSpeedXMax(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "defaultSpeedXMin":
        mViewManager.setDefaultSpeedXMin(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "livesLeft":
        // intValue truncates toward zero, so 2.9 becomes 2 lives and -1.7 becomes -1.
        mViewManager.setLivesLeft(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "spaceBetweenPlatforms":
        mViewManager.setSpaceBetweenPlatforms(
            view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "scoreToWin":
        mViewManager.setScoreToWin(view, value == null ? 0 : ((Double) value).intValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, @Nullable ReadableArray args) {
    // Command names other than setIsPlaying match no case and are ignored; setIsPlaying reads its
    // flag from the first element of args.
    switch (commandName) {
      case "setIsPlaying":
        mViewManager.setIsPlaying(view, args.getBoolean(0));
        break;
    }
  }
}
