/*
 * Exposes PongView to React Native under the name "PongView". It creates the view and forwards
 * each JS prop and command to the matching PongView setter or method. The generated delegate
 * returned by getDelegate routes incoming prop updates and commands by name to these interface
 * methods. It also registers onGameEnd so the event the view sends reaches JS handlers.
 */
package com.solredex.pongGame;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManagerDelegate;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.viewmanagers.PongViewManagerDelegate;
import com.facebook.react.viewmanagers.PongViewManagerInterface;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = PongViewManager.REACT_CLASS)
public class PongViewManager extends SimpleViewManager<PongView>
    implements PongViewManagerInterface<PongView> {

    public static final String REACT_CLASS = "PongView";
    private final ViewManagerDelegate<PongView> delegate;

    public PongViewManager() {
        delegate = new PongViewManagerDelegate<>(this);
    }

    @Override
    public ViewManagerDelegate<PongView> getDelegate() {
        return delegate;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected PongView createViewInstance(ThemedReactContext reactContext) {
        return new PongView(reactContext);
    }

    /**
     * A command with no arguments that resets score, ball and speed.
     */
    @Override
    public void startGame(PongView view) {
        view.startGame();
    }

    @Override
    public void setIsPlaying(PongView view, boolean isPlaying) {
        view.setIsPlaying(isPlaying);
    }

    /**
     * A command that moves the ball back without changing its speed or direction.
     */
    @Override
    public void resetBallPosition(PongView view) {
        view.resetBallPosition();
    }

    @Override
    @ReactProp(name = "ballStartSpeed")
    public void setBallStartSpeed(PongView view, float ballStartSpeed) {
        view.setBallStartSpeed(ballStartSpeed);
    }

    @Override
    @ReactProp(name = "ballAcceleration")
    public void setBallAcceleration(PongView view, float ballAcceleration) {
        view.setBallAcceleration(ballAcceleration);
    }

    /**
     * The view treats only 1 as on.
     */
    @Override
    @ReactProp(name = "playerCanMoveThroughWalls")
    public void setPlayerCanMoveThroughWalls(PongView view, int playerCanMoveThroughWalls) {
        view.setPlayerCanMoveThroughWalls(playerCanMoveThroughWalls);
    }

    @Override
    @ReactProp(name = "paddleWidthScaleFactor")
    public void setPaddleWidthScaleFactor(PongView view, int paddleWidthScaleFactor) {
        view.setPaddleWidthScaleFactor(paddleWidthScaleFactor);
    }

    @Override
    @ReactProp(name = "ballMaxBounceAngle")
    public void setBallMaxBounceAngle(PongView view, float ballMaxBounceAngle) {
        view.setBallMaxBounceAngle(ballMaxBounceAngle);
    }

    @Override
    @ReactProp(name = "ballBounceDependsOnHitLocation")
    public void setBallBounceDependsOnHitLocation(PongView view, int ballBounceDependsOnHitLocation) {
        view.setBallBounceDependsOnHitLocation(ballBounceDependsOnHitLocation);
    }

    @Override
    @ReactProp(name = "ballXStartAngle")
    public void setBallXStartAngle(PongView view, float ballXStartAngle) {
        view.setBallXStartAngle(ballXStartAngle);
    }

    @Override
    @ReactProp(name = "scoreToWin")
    public void setScoreToWin(PongView view, int scoreToWin) {
        view.setScoreToWin(scoreToWin);
    }

    @Override
    @ReactProp(name = "livesLeft")
    public void setLivesLeft(PongView view, int livesLeft) {
        view.setLivesLeft(livesLeft);
    }

    @Override
    @ReactProp(name = "theme")
    public void setTheme(PongView view, String theme) {
        view.setTheme(theme);
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        Map<String, Object> eventTypes = new HashMap<>();
        Map<String, Object> gameEnd = new HashMap<String, Object>() {{
            put("phasedRegistrationNames", new HashMap<String, String>() {{
                put("bubbled", "onGameEnd");
                put("captured", "onGameEndCapture");
            }});
        }};

        eventTypes.put("onGameEnd", gameEnd);
        return eventTypes;
    }
}
