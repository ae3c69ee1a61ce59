/*
 * Lists the typed setters a game view manager implements so the delegate can forward props and the
 * setIsPlaying command to it; setIsPlaying is called only from a command, not from setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface HumanoidJumpGameViewManagerInterface<T extends View> extends
    ViewManagerWithGeneratedInterface {
  void setPlayerJumpSpeed(T view, float value);

  void setDistanceBetweenPlatformsScaledMax(T view, double value);

  void setDistanceBetweenPlatformsScaledMin(T view, double value);

  void setDistanceBetweenPlatformsUntil(T view, double value);

  void setDefaultSpeedXMax(T view, float value);

  void setDefaultSpeedXMin(T view, float value);

  void setIsPlaying(T view,
      boolean value);

  void setLivesLeft(T view, int value);

  void setSpaceBetweenPlatforms(T view, float value);

  void setScoreToWin(T view, int value);
}
