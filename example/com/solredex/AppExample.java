/*
 * Drives the app's native parts in Robolectric as a React Native host would, and prints what the
 * JavaScript side would receive. The helpers share one recording context, one window root and one
 * 1080x2400 bitmap. mount looks a view manager up by its JavaScript name and creates a laid-out
 * view, command forwards a command to that same manager, and every draw goes into the shared
 * bitmap, which screenshot saves. printEvents prints and empties the recorded events. run must set
 * packages, root and themed before any mount, and must resume the host with the activity before
 * the dimension module starts listening.
 */
package com.solredex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.swiperefresh.ReactSwipeRefreshLayout;
import com.solredex.dimensionlistener.DimensionListenerModule;
import com.solredex.humanoidjumpgame.GameView;
import com.solredex.humanoidjumpgame.Score;
import com.solredex.stubs.ReactHostStandIn;
import com.solredex.stubs.RecordingReactContext;
import com.solredex.stubs.ShadowCxxCallbackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app's jobs the way React Native drives them, with the stand-in host of stubs/: takes
 * MainApplication's packages, mounts each view in an activity of 1080x2400 px, sets props and
 * sends commands as JavaScript would, plays both games to their end and prints what JavaScript
 * receives. Run on its own: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppExample {
  private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * Records the events the views send to JavaScript in its events list, which printEvents reads
   * and clears.
   */
  private final RecordingReactContext reactContext = new RecordingReactContext(application);
  /**
   * Every draw and screenshot in run goes through this one bitmap, which has the size mount gives
   * each view, so a PNG holds the last frame drawn.
   */
  private final Bitmap screen = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
  private final Canvas canvas = new Canvas(screen);
  private List<ReactPackage> packages;
  private ThemedReactContext themed;
  private FrameLayout root;

  /**
   * Props come as alternating name and value pairs and become the view's initial props; adding the
   * view to root attaches it to the activity's window.
   */
  private View mount(String name, int tag, Object... props) {
    ViewManager manager = ReactHostStandIn.viewManager(packages, reactContext, name);
    View view = manager.createView(tag, themed, new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, null);
    root.addView(view);
    // Gives the view the same full size as the bitmap before any frame is drawn.
    view.layout(0, 0, 1080, 2400);
    System.out.println(name + " mounted by " + manager.getClass().getSimpleName());
    return view;
  }

  /**
   * Looks the manager up again by JavaScript name rather than keeping it, so any view from mount
   * can take a command; args arrive as a JavaScript array would.
   */
  private void command(View view, String name, String command, Object... args) {
    ReactHostStandIn.viewManager(packages, reactContext, name)
        .receiveCommand(view, command, JavaOnlyArray.of(args));
  }

  private void screenshot(String name) throws Exception {
    File file = new File("target/screenshots/" + name + ".png");
    // Creates target/screenshots when it is absent; when it already exists mkdirs just returns
    // false.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + file.getAbsolutePath());
  }

  private void printEvents() {
    for (RecordingReactContext.JsEvent event : reactContext.events) {
      System.out.println("JavaScript receives from view " + event.viewTag + ": " + event);
    }
    // Clearing makes each section print only its own events, and lets the pong loop below stop at
    // pong's first event.
    reactContext.events.clear();
  }

  @Test
  public void run() throws Exception {
    packages = ReactHostStandIn.packages(application);
    root = GamePlay.windowRoot();
    Activity activity = (Activity) root.getContext();
    // Resuming with this activity gives the dimension module a current activity; without one,
    // startListening registers no layout listener.
    reactContext.onHostResume(activity);
    themed = new ThemedReactContext(reactContext, activity, "solredex", 1);

    DimensionListenerModule dimensions = (DimensionListenerModule)
        ReactHostStandIn.module(packages, reactContext, "NativeDimensionListener");
    // Attached before startListening, so the module's emits are captured in
    // ShadowCxxCallbackImpl.emitted.
    RecordingReactContext.attachEventEmitter(dimensions);
    dimensions.startListening();
    // a layout pass of the activity's window
    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    // Runs any work the layout pass posted to the main looper before the captured calls are
    // printed.
    shadowOf(Looper.getMainLooper()).idle();
    for (List<Object> call : ShadowCxxCallbackImpl.emitted) {
      System.out.println("JavaScript receives from NativeDimensionListener: " + call);
    }

    // From here frames are drawn by hand: the jump game's frame loop would never let the looper idle.
    ShadowChoreographer.setPaused(true);

    // Numbers are passed as doubles, the way JavaScript numbers reach the props; with scoreToWin
    // 2, the two landed jumps below end the game with a win.
    GameView game = (GameView) mount("HumanoidJumpGameView", 12, "scoreToWin", 2.0, "livesLeft",
        3.0, "playerJumpSpeed", 10.0, "backgroundColor", (double) 0xFF1E88E5);
    command(game, "HumanoidJumpGameView", "setIsPlaying", true);
    GamePlay.jump(game, canvas, true);
    System.out.println("jump game score after a landing: "
        + ReflectionHelpers.<Score>getField(game, "score").getScore());
    game.draw(canvas);
    screenshot("jump-game");
    GamePlay.jump(game, canvas, true);
    printEvents();

    View pong = mount("PongView", 14, "ballStartSpeed", 60.0, "scoreToWin", 3.0, "livesLeft", 3.0,
        "theme", "light", "paddleWidthScaleFactor", 4.0, "backgroundColor", (double) 0xFFF5F5F5);
    command(pong, "PongView", "startGame");
    // Draws at most 2000 frames and stops as soon as pong sends any event.
    for (int frame = 0; frame < 2000 && reactContext.events.isEmpty(); frame++) {
      float ballX = ReflectionHelpers.getField(pong, "ballX");
      GamePlay.touch(pong, ballX + 60, 2150); // keeps the paddle under the ball
      pong.draw(canvas);
      if (frame == 100) { // the ball on its way back up after the first hit
        screenshot("pong");
      }
    }
    printEvents();

    // Prints false if the prop reached the view.
    View custom = mount("CustomView", 20, "forceDarkAllowed", false);
    System.out.println("CustomView forceDarkAllowed: " + custom.isForceDarkAllowed());
    ReactSwipeRefreshLayout swipe =
        (ReactSwipeRefreshLayout) mount("AndroidCustomSwipeRefreshLayout", 22, "refreshing", true);
    System.out.println("AndroidCustomSwipeRefreshLayout refreshing: " + swipe.isRefreshing());
  }
}

