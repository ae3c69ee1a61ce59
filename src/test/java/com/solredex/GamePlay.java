package com.solredex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solredex.humanoidjumpgame.GameView;
import com.solredex.humanoidjumpgame.Platform;
import com.solredex.humanoidjumpgame.Player;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Plays the games as a user would: touches, timed by what is on the screen. */
public final class GamePlay {
  private GamePlay() {}

  /** A finger put down at x, moved there, and lifted. */
  public static void touch(View view, float x, float y) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** A layout in a started activity's window: views added to it are attached, removed detached. */
  public static FrameLayout windowRoot() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    return root;
  }

  /** Puts the view in a window, lets the window's first pass run, then detaches and re-attaches it. */
  public static void reattached(View view) {
    FrameLayout root = windowRoot();
    root.addView(view);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    root.removeView(view);
    root.addView(view);
  }

  public static Player player(GameView view) {
    return ReflectionHelpers.getField(view, "player");
  }

  /**
   * How far, at landing, the player's collision box would be from the nearest platform hitbox of
   * the next row: negative when they overlap, below -50 (the box's width) when the box lies inside
   * a hitbox, by that much more on its nearer side.
   */
  static float landingGap(GameView view) {
    Player player = player(view);
    // Player.draw puts the box from x - 2w/3 to x - w/3.
    float boxLeft = player.getX() - player.getWidth() * 2 / 3;
    float boxRight = player.getX() - player.getWidth() / 3;
    float nearest = Float.MAX_VALUE;
    for (List<Platform> row : ReflectionHelpers.<List<List<Platform>>>getField(view, "platforms")) {
      for (Platform platform : row) {
        if (platform.getRowIndex() == player.getTargetPlatformRowIndex() + 1) {
          // A jump lasts 28 frames, and the row moves on meanwhile.
          RectF hitbox = platform.getRectFHitbox();
          float shift = platform.getSpeedX() * 28;
          nearest = Math.min(nearest,
              Math.max(hitbox.left + shift - boxRight, boxLeft - hitbox.right - shift));
        }
      }
    }
    return nearest;
  }

  /** Draws frames until a jump would land (or surely miss), then taps and draws the jump. */
  public static void jump(GameView view, Canvas canvas, boolean land) {
    for (int frame = 0; frame < 1000
        && (land ? landingGap(view) > -90 : landingGap(view) < 40); frame++) {
      view.draw(canvas);
    }
    touch(view, 540, 1200);
    for (int frame = 0; frame < 60 && player(view).isInJumpAnimation(); frame++) {
      view.draw(canvas);
    }
  }
}
