/*
 * Plays the jump game through its view manager on a canvas drawn by hand, checking scoring, the
 * win and lose events sent to JavaScript, and restarts. setUp pauses the Choreographer before the
 * view exists, so the frames come from the tests' own draw calls. start sets the props, begins
 * play, lays out the view and draws a first frame, and GamePlay times each tap by where the
 * platforms are. The recording context's events list holds what JavaScript would receive.
 */
package com.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solredex.humanoidjumpgame.GameView;
import com.solredex.humanoidjumpgame.GameViewManager;
import com.solredex.humanoidjumpgame.Score;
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
public class GameViewTest {
  private RecordingReactContext reactContext;
  private GameViewManager manager;
  private GameView view;
  private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888));

  @Before
  public void setUp() {
    ShadowChoreographer.setPaused(true);
    reactContext = new RecordingReactContext(RuntimeEnvironment.getApplication());
    manager = new GameViewManager();
    // Tag 12, which every event sent to JavaScript must carry.
    view = manager.createView(12, new ThemedReactContext(reactContext, reactContext, "solredex", 1), null, null, null);
  }

  private int score() {
    return ReflectionHelpers.<Score>getField(view, "score").getScore();
  }

  private void start(double scoreToWin) {
    manager.getDelegate().setProperty(view, "scoreToWin", scoreToWin);
    // Props are passed as doubles, the way JavaScript numbers arrive; play starts only after they
    // are set.
    manager.getDelegate().setProperty(view, "livesLeft", 2.0);
    manager.getDelegate().setProperty(view, "playerJumpSpeed", 10.0);
    manager.getDelegate().receiveCommand(view, "setIsPlaying", JavaOnlyArray.of(true));
    view.layout(0, 0, 1080, 2400);
    view.draw(canvas);
  }

  @Test
  public void landingsScoreAndReachingScoreToWinWins() {
    // With scoreToWin 2, the first landing scores 1 and sends no event, and the second reaches 2
    // and sends a win.
    start(2);
    GamePlay.jump(view, canvas, true);
    assertEquals(1, score());
    assertEquals("[]", reactContext.events.toString());
    GamePlay.jump(view, canvas, true);
    assertEquals(2, score());
    assertEquals("[onGameEnd {result=win}]", reactContext.events.toString());
    assertEquals(12, reactContext.events.get(0).viewTag);
  }

  @Test
  public void aMissedJumpLosesTwoSecondsLater() {
    start(2);
    GamePlay.jump(view, canvas, false);
    assertEquals(0, score());
    // The lose event must come between 1990 and 2010 ms after the missed jump.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
    assertEquals("[]", reactContext.events.toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertEquals("[onGameEnd {result=lose}]", reactContext.events.toString());
    GamePlay.touch(view, 540, 1200);
    assertEquals(1, GamePlay.player(view).getTargetPlatformRowIndex()); // no jump once the game is over
  }

  @Test
  public void beingCarriedOffTheScreenLosesOnce() {
    start(2);
    GamePlay.jump(view, canvas, true);
    // 600 frames without a tap let the row carry the player off the screen; the single event shows
    // the loss is sent only once.
    for (int frame = 0; frame < 600; frame++) {
      view.draw(canvas);
    }
    assertEquals("[onGameEnd {result=lose}]", reactContext.events.toString());
  }

  @Test
  public void startGameAfterALossPlaysANewRound() {
    start(2);
    GamePlay.jump(view, canvas, false);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2010));
    assertEquals("[onGameEnd {result=lose}]", reactContext.events.toString());
    // startGame alone begins a new round: no setIsPlaying follows, yet the landing after it
    // scores.
    view.startGame();
    GamePlay.jump(view, canvas, true);
    assertEquals(1, score());
    float x = GamePlay.player(view).getX();
    view.draw(canvas);
    assertNotEquals(x, GamePlay.player(view).getX(), 0f); // carried by the row, not held drowning
  }

  @Test
  public void aViewAttachedAgainRunsItsFrameLoopAgain() {
    // Reattached after a first 50 ms pass; frameCount must still change over the next 100 ms of
    // looper time, so the loop started again on reattach.
    GamePlay.reattached(view);
    int frames = ReflectionHelpers.getField(view, "frameCount");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertNotEquals(frames, (int) ReflectionHelpers.getField(view, "frameCount"));
  }
}
