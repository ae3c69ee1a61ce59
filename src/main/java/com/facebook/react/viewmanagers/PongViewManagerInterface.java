/*
 * Declares the typed methods a Pong view manager must provide: setters for ball, paddle, scoring
 * and theme props, which the delegate calls from setProperty, and setIsPlaying, startGame and
 * resetBallPosition, which it calls from receiveCommand.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface PongViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setBallStartSpeed(T view, float value);

  void setBallAcceleration(T view, float value);

  void setBallXStartAngle(T view, float value);

  void setTheme(T view, @Nullable String value);

  void setPaddleWidthScaleFactor(T view, int value);

  void setLivesLeft(T view, int value);

  void setScoreToWin(T view, int value);

  void setPlayerCanMoveThroughWalls(T view, int value);

  void setBallMaxBounceAngle(T view, float value);

  void setBallBounceDependsOnHitLocation(T view, int value);

  void setIsPlaying(T view,
      boolean value);

  void startGame(T view);

  void resetBallPosition(T view);
}
