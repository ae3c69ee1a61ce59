/*
 * These Robolectric tests drive a PongView the way React Native would, through its manager's
 * delegate: they set props, lay the view out at 1080 by 2400, send startGame, then draw frames
 * into a bitmap rendered with native graphics. Game state is read and written in private view
 * fields by reflection. Events that JavaScript would receive collect in the
 * RecordingReactContext's list. The paused choreographer lets the rotation advance only while the
 * main looper's clock is moved on.
 */
package com.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solredex.pongGame.PongView;
import com.solredex.pongGame.PongViewManager;
import com.solredex.stubs.RecordingReactContext;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PongViewTest {
  private RecordingReactContext reactContext;
  private PongViewManager manager;
  private PongView view;
  /**
   * The bitmap matches the layout size, so pixel reads at the paddle's line fall inside it.
   */
  private final Bitmap bitmap = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
  private final Canvas canvas = new Canvas(bitmap);

  @Before
  public void setUp() {
    ShadowChoreographer.setPaused(true); // the rotation re-posts itself every frame
    reactContext = new RecordingReactContext(RuntimeEnvironment.getApplication());
    manager = new PongViewManager();
    // Tag 14 is the view tag the game-end event must carry.
    view = manager.createView(14, new ThemedReactContext(reactContext, reactContext, "solredex", 1), null, null, null);
  }

  /**
   * Props arrive as doubles, as JavaScript numbers do; the wall flag is 1 or 0.
   */
  private void start(double scoreToWin, double paddleWidthScaleFactor, double canMoveThroughWalls) {
    manager.getDelegate().setProperty(view, "ballStartSpeed", 80.0);
    manager.getDelegate().setProperty(view, "scoreToWin", scoreToWin);
    manager.getDelegate().setProperty(view, "livesLeft", 3.0);
    manager.getDelegate().setProperty(view, "paddleWidthScaleFactor", paddleWidthScaleFactor);
    manager.getDelegate().setProperty(view, "playerCanMoveThroughWalls", canMoveThroughWalls);
    view.layout(0, 0, 1080, 2400);
    manager.getDelegate().receiveCommand(view, "startGame", JavaOnlyArray.of());
  }

  private void drag(float x) {
    // y 2150 is the paddle's centre line.
    GamePlay.touch(view, x, 2150);
  }

  private <T> T field(String name) {
    return ReflectionHelpers.getField(view, name);
  }

  /**
   * Drawing stops at the wanted score, at the first recorded event such as a game end, or after
   * 300 frames, so a game that never ends cannot hang the test.
   */
  private void drawUntil(int playerScore) {
    for (int frame = 0; frame < 300 && (int) field("playerScore") < playerScore
        && reactContext.events.isEmpty(); frame++) {
      view.draw(canvas);
    }
  }

  @Test
  public void paddleHitsScoreAndBounceUntilScoreToWinWins() {
    start(2, 1, 1); // a paddle as wide as the screen
    drawUntil(1);
    assertEquals(1, (int) field("playerScore"));
    assertTrue((float) field("ballSpeedY") < 0);
    // With a 120 px ball, its top sits at 2100 - 120 = 1980 when its bottom rests on the paddle's
    // top at 2100.
    assertEquals(2100f - 120, (float) field("ballY"), 0f); // put back on top of the paddle
    assertEquals("[]", reactContext.events.toString());
    drawUntil(2);
    assertEquals("[onGameEnd {result=win}]", reactContext.events.toString());
    assertEquals(14, reactContext.events.get(0).viewTag);
  }

  @Test
  public void theBallPastThePaddleLoses() {
    // Scale 4 makes the paddle 1080 / 4 = 270 px wide.
    start(2, 4, 1);
    drag(-2000); // the paddle follows the finger out of the screen
    drawUntil(1);
    assertEquals(0, (int) field("playerScore"));
    assertEquals("[onGameEnd {result=lose}]", reactContext.events.toString());
  }

  @Test
  public void aPaddleMovedOntoTheBallBelowItsCentreLetsTheBallFallOn() {
    start(2, 4, 0); // a paddle 270 px wide, its centre line at y 2150
    drag(100);
    ReflectionHelpers.setField(view, "ballX", 540f - 60);
    ReflectionHelpers.setField(view, "ballY", 2120f); // falling, its centre at y 2180
    // The paddle arrives only after the ball's centre, 2180, is below the paddle's centre line,
    // 2150, so the game is lost.
    drag(540);
    drawUntil(2);
    assertEquals("[onGameEnd {result=lose}]", reactContext.events.toString());
  }

  @Test
  public void dragMovesThePaddleClampedUnlessItMayPassTheWalls() {
    start(2, 4, 0); // a paddle 270 px wide
    drag(10);
    assertEquals(0, (int) field("playerX"));
    drag(1070);
    assertEquals(1080 - 270, (int) field("playerX"));
    drag(540);
    assertEquals(540 - 135, (int) field("playerX"));
    manager.getDelegate().setProperty(view, "playerCanMoveThroughWalls", 1.0);
    drag(10);
    assertEquals(10 - 135, (int) field("playerX"));
  }

  @Test
  public void resetBallPositionRecentresTheBall() {
    start(2, 1, 1);
    for (int frame = 0; frame < 5; frame++) {
      view.draw(canvas);
    }
    manager.getDelegate().receiveCommand(view, "resetBallPosition", null);
    assertEquals(540f - 60, (float) field("ballX"), 0f);
    // The ball returns to x 480, centred, and y 2400 / 12 = 200.
    assertEquals(2400f / 12, (float) field("ballY"), 0f);
  }

  @Test
  public void themeColoursThePaddle() {
    start(2, 4, 1);
    // With play stopped, one drawn frame shows the paddle, whose pixel at x 540 on its centre line
    // takes the theme colour: gray for dark, black for light.
    manager.getDelegate().receiveCommand(view, "setIsPlaying", JavaOnlyArray.of(false));
    manager.getDelegate().setProperty(view, "theme", "dark");
    view.draw(canvas);
    assertEquals(Color.GRAY, bitmap.getPixel(540, 2150));
    manager.getDelegate().setProperty(view, "theme", "light");
    view.draw(canvas);
    assertEquals(Color.BLACK, bitmap.getPixel(540, 2150));
  }

  @Test
  public void theBallStopsSpinningWhileTheViewIsDetached() {
    // Idling the main looper runs posted frames; the angle stays frozen once the view leaves the
    // window and changes again after it is re-attached.
    FrameLayout root = GamePlay.windowRoot();
    root.addView(view);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    root.removeView(view);
    float angle = field("rotationAngle");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(angle, field("rotationAngle"), 0f);
    root.addView(view);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertNotEquals(angle, field("rotationAngle"), 0f);
  }
}
