/*
 * Exposes GameView to React Native as the HumanoidJumpGameView component: createViewInstance
 * builds one view per instance, the generated delegate routes incoming props to the setters here,
 * and each setter forwards to the matching GameView setter. It also registers onGameEnd as a
 * bubbling event so that the events GameView dispatches reach JavaScript handlers.
 */
package com.solredex.humanoidjumpgame;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManagerDelegate;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.viewmanagers.HumanoidJumpGameViewManagerDelegate;
import com.facebook.react.viewmanagers.HumanoidJumpGameViewManagerInterface;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = GameViewManager.REACT_CLASS)
public class GameViewManager extends SimpleViewManager<GameView>
        implements HumanoidJumpGameViewManagerInterface<GameView> {

  /**
   * Generated delegate that calls these interface methods when props arrive; getDelegate hands it
   * to React Native.
   */
  private final HumanoidJumpGameViewManagerDelegate<GameView, GameViewManager> delegate =
          new HumanoidJumpGameViewManagerDelegate<>(this);

  @Override
  public ViewManagerDelegate<GameView> getDelegate() {
    return delegate;
  }

  /**
   * Component name that JavaScript uses to render this view.
   */
  public static final String REACT_CLASS = "HumanoidJumpGameView";

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  protected GameView createViewInstance(ThemedReactContext reactContext) {

    // Each instance gets its own GameView, which starts its frame loop in its constructor.
    return new GameView(reactContext);
  }

  @Override
  public void setIsPlaying(GameView view, boolean value) {
    // Toggles whether GameView.update advances the game.
    view.setIsPlaying(value);
  }

  @Override
  @ReactProp(name = "scoreToWin")
  public void setScoreToWin(GameView view, int value) {
    view.setScoreToWin(value);
  }

  @Override
  @ReactProp(name = "livesLeft")
  public void setLivesLeft(GameView view, int value) {
    view.setLivesLeft(value);
  }

  @Override
  @ReactProp(name = "playerJumpSpeed")
  public void setPlayerJumpSpeed(GameView view, float value) {
    view.setPlayerJumpSpeed(value);
  }

  @Override
  public void setSpaceBetweenPlatforms(GameView view, float value) {
  }

  @Override
  @ReactProp(name = "distanceBetweenPlatformsUntil")
  public void setDistanceBetweenPlatformsUntil(GameView view, double value) {
    // JavaScript numbers arrive as double, and the cast truncates, e.g. 9.7 becomes 9.
    view.setDistanceBetweenPlatformsUntil((int) value);
  }

  @Override
  @ReactProp(name = "distanceBetweenPlatformsScaledMin")
  public void setDistanceBetweenPlatformsScaledMin(GameView view, double value) {
    view.setDistanceBetweenPlatformsScaledMin((float) value);
  }

  @Override
  @ReactProp(name = "distanceBetweenPlatformsScaledMax")
  public void setDistanceBetweenPlatformsScaledMax(GameView view, double value) {
    view.setDistanceBetweenPlatformsScaledMax((float) value);
  }

  @Override
  @ReactProp(name = "defaultSpeedXMin")
  public void setDefaultSpeedXMin(GameView view, float value) {
    view.setDefaultSpeedXMin(value);
  }

  @Override
  @ReactProp(name = "defaultSpeedXMax")
  public void setDefaultSpeedXMax(GameView view, float value) {
    view.setDefaultSpeedXMax(value);
  }

  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {

    // Builds {onGameEnd: {phasedRegistrationNames: {bubbled: onGameEnd, captured:
    // onGameEndCapture}}}; the key matches OnGameEndEvent.getEventName.
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> reg = new HashMap<>();
    Map<String, String> phased = new HashMap<String, String>() {{
      put("bubbled", "onGameEnd");
      put("captured", "onGameEndCapture");
    }};
    reg.put("phasedRegistrationNames", phased);
    map.put("onGameEnd", reg);
    return map;
  }
}
