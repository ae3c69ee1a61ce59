package com.solredex;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solredex.humanoidjumpgame.GameView;
import com.solredex.humanoidjumpgame.Platform;
import com.solredex.humanoidjumpgame.Player;

import java.util.List;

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

  public static Player player(GameView view) {
    return ReflectionHelpers.getField(view, "player");
  }

  /** How far, at landing, the player's box would be from the nearest platform of the next row. */
  static float landingOffset(GameView view) {
    Player player = player(view);
    float playerCentre = player.getX() - 75;
    float nearest = Float.MAX_VALUE;
    for (List<Platform> row : ReflectionHelpers.<List<List<Platform>>>getField(view, "platforms")) {
      for (Platform platform : row) {
        if (platform.getRowIndex() == player.getTargetPlatformRowIndex() + 1) {
          // A jump lasts 28 frames, and the row moves on meanwhile.
          float landing = platform.getRectFHitbox().centerX() + platform.getSpeedX() * 28;
          nearest = Math.min(nearest, Math.abs(landing - playerCentre));
        }
      }
    }
    return nearest;
  }

  /** Draws frames until a jump would land (or surely miss), then taps and draws the jump. */
  public static void jump(GameView view, Canvas canvas, boolean land) {
    for (int frame = 0; frame < 1000
        && (land ? landingOffset(view) > 40 : landingOffset(view) < 300); frame++) {
      view.draw(canvas);
    }
    touch(view, 540, 1200);
    for (int frame = 0; frame < 60 && player(view).isInJumpAnimation(); frame++) {
      view.draw(canvas);
    }
  }
}
