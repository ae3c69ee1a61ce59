/*
 * Dispatches Pong props and commands from string names to the typed methods of a manager
 * implementing PongViewManagerInterface. Props are converted from Double or String before
 * forwarding, and unknown prop names go to the base delegate; commands call the start, ball reset
 * or play-state methods, reading any argument by position.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class PongViewManagerDelegate<
    T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & PongViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public PongViewManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "ballStartSpeed":
        // Float props here map null to Float.NaN, while the int props below map null to 0.
        mViewManager.setBallStartSpeed(view, value == null ? Float.NaN : ((Double) value).floatValue());
        break;
      case "ballAcceleration":
        mViewManager.setBallAcceleration(view, value == null ? Float.NaN : ((Double) value).floatValue());
        break;
      case "ballXStartAngle":
        mViewManager.setBallXStartAngle(view, value == null ? Float.NaN : ((Double) value).floatValue());
        break;
      case "theme":
        // The theme is passed through as a String, or as null when unset.
        mViewManager.setTheme(view, value == null ? null : (String) value);
        break;
      case "paddleWidthScaleFactor":
        // intValue drops the fraction, so a scale factor of 1.5 reaches the manager as 1.
        mViewManager.setPaddleWidthScaleFactor(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "livesLeft":
        mViewManager.setLivesLeft(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "scoreToWin":
        mViewManager.setScoreToWin(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "playerCanMoveThroughWalls":
        // This flag-like prop is forwarded as an int: 1.0 becomes 1, while 0.5 truncates to 0, as
        // does a null value.
        mViewManager.setPlayerCanMoveThroughWalls(
            view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "ballMaxBounceAngle":
        mViewManager.setBallMaxBounceAngle(
            view, value == null ? Float.NaN : ((Double) value).floatValue());
        break;
      case "ballBounceDependsOnHitLocation":
        mViewManager.setBallBounceDependsOnHitLocation(
            view, value == null ? 0 : ((Double) value).intValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, @Nullable ReadableArray args) {
    // startGame and resetBallPosition ignore args; setIsPlaying reads a boolean from index 0, and
    // any other command name does nothing.
    switch (commandName) {
      case "startGame":
        mViewManager.startGame(view);
        break;
      case "resetBallPosition":
        mViewManager.resetBallPosition(view);
        break;
      case "setIsPlaying":
        mViewManager.setIsPlaying(view, args.getBoolean(0));
        break;
    }
  }
}
