/*
 * Pins down the rules both games rest on by driving their delegates and methods directly and
 * reading private fields through reflection. Each test stands alone on the shared themed context
 * and a 1080x2400 canvas. The tests cover prop conversions in each delegate, linear range mapping,
 * the clamped distance multiplier, platform and player hitboxes, pong's paddle bounces, the bitmap
 * cache's first-wins rule, and sprite frames that keep cycling after a reattach.
 */
package com.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solredex.humanoidjumpgame.AnimatedFrame;
import com.solredex.humanoidjumpgame.AnimatedView;
import com.solredex.humanoidjumpgame.BitmapCache;
import com.solredex.humanoidjumpgame.GameView;
import com.solredex.humanoidjumpgame.GameViewManager;
import com.solredex.humanoidjumpgame.LivesCounter;
import com.solredex.humanoidjumpgame.Platform;
import com.solredex.humanoidjumpgame.Player;
import com.solredex.pongGame.PongView;
import com.solredex.pongGame.PongViewManager;
import com.solredex.stubs.RecordingReactContext;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules the two games rest on: prop conversions, ranges, hitboxes, hit directions, sprite frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * A recording context on the application, so views can be created without an activity or window.
   */
  private final ThemedReactContext themed = new ThemedReactContext(
      new RecordingReactContext(context), context, "solredex", 1);
  private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888));

  @Test
  public void jumpGameDelegateConvertsPropsAndIgnoresUnknownCommands() {
    GameViewManager manager = new GameViewManager();
    GameView view = manager.createView(2, themed, null, null, null);
    // Numbers are truncated to int, so 2.9 lives become 2.
    manager.getDelegate().setProperty(view, "livesLeft", 2.9);
    assertEquals(2, ReflectionHelpers.<LivesCounter>getField(view, "livesCounter").getLivesLeft());
    manager.getDelegate().setProperty(view, "scoreToWin", 3.0);
    // A null prop resets scoreToWin to 0, not to the 3 set just before.
    manager.getDelegate().setProperty(view, "scoreToWin", null);
    assertEquals(0, (int) ReflectionHelpers.getField(view, "scoreToWin"));
    manager.getDelegate().setProperty(view, "distanceBetweenPlatformsUntil", 10.9);
    assertEquals(10, (int) ReflectionHelpers.getField(view, "distanceBetweenPlatformsUntil"));
    // The delegate casts the value to a number, so a string for a number prop throws
    // ClassCastException instead of being parsed.
    assertThrows(ClassCastException.class,
        () -> manager.getDelegate().setProperty(view, "playerJumpSpeed", "10"));
    manager.getDelegate().setProperty(view, "opacity", 0.5); // not the game's: React Native's own
    assertEquals(0.5f, view.getAlpha(), 0f);
    // jump is not a command the delegate knows, so it is ignored and the game stays not playing.
    manager.getDelegate().receiveCommand(view, "jump", JavaOnlyArray.of(true));
    assertEquals(false, ReflectionHelpers.getField(view, "isPlaying"));
  }

  @Test
  public void pongDelegateClearsFloatsToNaNAndTruncatesInts() {
    PongViewManager manager = new PongViewManager();
    PongView view = manager.createView(4, themed, null, null, null);
    // A cleared float prop becomes NaN rather than 0, while a cleared string prop becomes null.
    manager.getDelegate().setProperty(view, "ballStartSpeed", null);
    assertTrue(Float.isNaN(ReflectionHelpers.getField(view, "ballStartSpeed")));
    manager.getDelegate().setProperty(view, "theme", null);
    assertNull(ReflectionHelpers.getField(view, "theme"));
    // paddleWidthScaleFactor passes through an int first, so 1.5 is stored as 1.0;
    // playerCanMoveThroughWalls likewise turns 0.5 into 0.
    manager.getDelegate().setProperty(view, "paddleWidthScaleFactor", 1.5);
    assertEquals(1f, (float) ReflectionHelpers.getField(view, "paddleWidthScaleFactor"), 0f);
    manager.getDelegate().setProperty(view, "playerCanMoveThroughWalls", 0.5);
    assertEquals(0, (int) ReflectionHelpers.getField(view, "playerCanMoveThroughWalls"));
  }

  @Test
  public void rangesMapLinearlyAndTheDistanceMultiplierIsClamped() {
    GameView view = new GameView(themed);
    // Maps 15 from 0..10 onto 0..100: unclamped, the result goes past the end to 150; clamped, it
    // stops at 100.
    assertEquals(150, view.mapToNewRange(15, 0, 10, 0, 100, false), 1e-9);
    assertEquals(100, view.mapToNewRange(15, 0, 10, 0, 100, true), 1e-9);
    assertEquals(10, view.mapToNewRange(5, 0, 10, 10, 0, true), 1e-9); // reversed range: always z
    // The multiplier should rise linearly from 0.5 at row 0 to 2 at row 9, giving 0.5 + 1.5 * 4 /
    // 9 ≈ 1.167 at row 4, and should stay at 2 for later rows such as 20.
    double[] expected = {0.5, 0.5 + 1.5 * 4 / 9, 2, 2};
    int[] rowIndex = {0, 4, 9, 20};
    for (int i = 0; i < rowIndex.length; i++) {
      // The method is private, so it is called by reflection with its int parameter type given
      // explicitly.
      double multiplier = ReflectionHelpers.callInstanceMethod(view,
          "getMaxDistanceBetweenPlatformsMultiplier", ClassParameter.from(int.class, rowIndex[i]));
      assertEquals(expected[i], multiplier, 1e-9);
    }
  }

  /**
   * Exact comparison with zero tolerance, since every span checked is whole.
   */
  private static void assertSpan(float left, float right, RectF rect) {
    assertEquals(left, rect.left, 0f);
    assertEquals(right, rect.right, 0f);
  }

  @Test
  public void hitboxesDependOnTypeDirectionAndDrawing() {
    BitmapCache cache = new BitmapCache();
    // The same 400 px platform at x 100 moving right or left (speed 3 or -3), plus a 600 px one;
    // the hitbox is narrower than the platform and placed by direction: 210..500 when moving
    // right, 120..410 when moving left.
    Platform right = new Platform(context, 100, 0, 150, 400, 3, 1, 0, 1, cache);
    Platform left = new Platform(context, 100, 0, 150, 400, -3, 1, 0, 1, cache);
    Platform longRight = new Platform(context, 100, 0, 150, 600, 3, 1, 0, 1, cache);
    assertSpan(210, 500, right.getRectFHitbox());
    assertSpan(120, 410, left.getRectFHitbox());
    assertSpan(280, 700, longRight.getRectFHitbox());
    // Drawing changes the hitbox: the left-moving platform's left edge moves from 120 to 140, so a
    // hitbox read before a draw can differ from one read after.
    left.draw(canvas);
    assertSpan(140, 410, left.getRectFHitbox());

    // A player at x 300 with width 150 gets, once drawn, a collision box from 300 - 100 = 200 to
    // 300 - 50 = 250.
    Player player = new Player(context, 300, 0, 150, 150, 0, 0);
    player.draw(canvas);
    assertSpan(200, 250, player.getRectF());
  }

  @Test
  public void pongBallBouncesByTheSideOfThePaddleItHits() {
    PongViewManager manager = new PongViewManager();
    PongView view = manager.createView(6, themed, null, null, null);
    manager.getDelegate().setProperty(view, "paddleWidthScaleFactor", 4.0); // 270 px: 405..675
    manager.getDelegate().setProperty(view, "ballStartSpeed", 10.0);
    view.layout(0, 0, 1080, 2400);
    manager.getDelegate().receiveCommand(view, "startGame", null);

    // Above, right of centre by half the threshold: bounced up, angled by the hit location.
    ReflectionHelpers.setField(view, "ballX", 540f + 97.5f - 60);
    ReflectionHelpers.setField(view, "ballY", 1990f);
    view.draw(canvas);
    // A hit 97.5 px right of centre gives a horizontal speed of 0.4 and sends the ball up at -0.5;
    // the ball is put back to y 1980, which is 120 above 2100.
    assertEquals(0.4f, (float) ReflectionHelpers.getField(view, "ballSpeedX"), 1e-6f);
    assertEquals(-0.5f, (float) ReflectionHelpers.getField(view, "ballSpeedY"), 1e-6f);
    assertEquals(2100f - 120, (float) ReflectionHelpers.getField(view, "ballY"), 0f);

    // Against the right side: pushed out to the right, horizontal direction reversed.
    ReflectionHelpers.setField(view, "ballX", 665f);
    ReflectionHelpers.setField(view, "ballY", 2130f);
    view.draw(canvas);
    // The ball is pushed out to 675, the paddle's right edge (405 + 270), and its horizontal speed
    // flips from 0.4 to -0.4.
    assertEquals(675f, (float) ReflectionHelpers.getField(view, "ballX"), 0f);
    assertEquals(-0.4f, (float) ReflectionHelpers.getField(view, "ballSpeedX"), 1e-6f);
  }

  @Test
  public void bitmapCacheKeepsTheFirstBitmapForAnId() {
    BitmapCache cache = new BitmapCache();
    Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    // A second put for the same id leaves the first bitmap in place.
    cache.put("hero", first);
    cache.put("hero", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    assertSame(first, cache.get("hero"));
  }

  @Test
  public void spriteHoldersCycleTheirFramesAlsoAfterAReattach() {
    AnimatedView animatedView = new AnimatedView(context);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // frames at 0, 100 and 200 ms
    assertEquals(3, (int) ReflectionHelpers.getField(animatedView, "currentFrame"));

    AnimatedFrame animatedFrame = new AnimatedFrame(context);
    // Attached, idled 50 ms, detached and attached again; the frame counter must still advance
    // afterwards, so a reattach keeps the cycle running.
    GamePlay.reattached(animatedFrame);
    int frame = ReflectionHelpers.getField(animatedFrame, "currentFrame");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    assertNotEquals(frame, (int) ReflectionHelpers.getField(animatedFrame, "currentFrame"));
  }
}
