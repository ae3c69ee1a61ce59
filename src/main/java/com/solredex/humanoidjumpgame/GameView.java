/*
 * Runs a jumping game inside a React Native view: a Choreographer frame loop invalidates the view,
 * and each onDraw paints the platform rows, the player and the HUD, then advances the game with
 * update(). Platforms are kept in rows stored bottom to top in a list of lists. A touch appends a
 * row above, raises the player's target row and starts a jump, while update moves everything down,
 * resolves the landing on the target row, and refills and trims rows as platforms slide sideways.
 * onLayout must run before drawing or startGame, because it builds the player and the first rows
 * from the view size, and wins and losses reach JavaScript as an onGameEnd event through the React
 * event dispatcher.
 */
package com.solredex.humanoidjumpgame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public class GameView extends ReactViewGroup implements Choreographer.FrameCallback, DisplayManager.DisplayListener {


    private int windowWidth;
    private int windowHeight;
    private final DisplayManager displayManager;
    private final GameOver gameOver = new GameOver();
    private ArrayList<ArrayList<Platform>> platforms;
    private Player player;
    private boolean isGameOver = false;
    private boolean isPlayerOnAnyPlatform = false;
    /**
     * The player and the starting platform begin at windowHeight - startYPosition + 300, e.g. 1100
     * on a 2000 px tall view.
     */
    private int startYPosition = 1200;
    private int scoreToWin;
    private float defaultSpeedXMin = 3;
    private float defaultSpeedXMax = 5;
    private final float DEFAULT_SPEED_Y = 1;
    /**
     * Vertical speed given to new platforms and to the player at start; while playing, update
     * replaces every platform's vertical speed with the jump speed each frame.
     */
    private float speedY = DEFAULT_SPEED_Y;
    private final int PLAYER_WIDTH = 150;
    private final int PLAYER_HEIGHT = 150;
    private float playerJumpSpeed = 10;
    private final int PLATFORM_WIDTH_MIN = 300;
    private final int PLATFORM_WIDTH_MAX = 600;
    private final int PLATFORM_HEIGHT = 150;
    /**
     * Vertical gap between rows, and the unit that scales the horizontal gap range between
     * platforms in a row.
     */
    private final int SPACE_BETWEEN_PLATFORMS = 300 ;
    private final int PLATFORMS_IN_ROW = 3 ;
    /**
     * Row indices here count from the rowIndex argument of addNewRowToPlatforms, before the +1
     * stored on each platform.
     */
    private int distanceBetweenPlatformsUntil = 10; // Row from which the distance multiplier stops growing
    private float distanceBetweenPlatformsScaledMin = 0.5f; // distance will be scaled from this value
    private float distanceBetweenPlatformsScaledMax = 2; // distance will be scaled to this value
    /**
     * Number of rows built by fillGameWithPlatforms, then the rowIndex handed to the next
     * touch-added row; each touch raises it by one.
     */
    private int platformRowsNumber = 5 ;
    /**
     * Counts Choreographer frames so doFrame can skip invalidations on displays faster than
     * TARGET_FPS.
     */
    private int frameCount = 0;
    private final int TARGET_FPS = 60;
    /**
     * Display refresh rate in whole Hz, re-read whenever the display changes.
     */
    private int refreshRate = TARGET_FPS;
    /**
     * While false, update changes nothing, so the scene keeps being drawn but stands still.
     */
    private boolean isPlaying = false;

    private final LivesCounter livesCounter ;

    private final Score score;
    private final FPS fps;
    private final DebugText debugText;
    private final BitmapCache bitmapCache;

    public GameView(Context context) {
        super(context);
        score = new Score(context);
        livesCounter = new LivesCounter(context);
        fps = new FPS();
        debugText = new DebugText();
        bitmapCache = new BitmapCache();

        // Listening for display changes lets onDisplayChanged re-read the refresh rate.
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            displayManager.registerDisplayListener(this, null);
        }

        updateRefreshRate(context);

        // Starts the frame loop as soon as the view exists; onDetachedFromWindow removes it and
        // onAttachedToWindow starts it again.
        Choreographer.getInstance().postFrameCallback(this);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Relies on onLayout having created platforms and player; the drawing order puts the
        // player above the platforms and the HUD on top.
        for(ArrayList<Platform> platformRow : platforms) {
            for(Platform platform : platformRow) {
                platform.draw(canvas);
            }
        }
        player.draw(canvas);
        score.draw(canvas, windowWidth);
        livesCounter.draw(canvas, windowWidth);

        // Game state advances once per draw, after painting, so its changes show on the next
        // frame.
        update();
    }
    /* Update refresh rate */
    private void updateRefreshRate(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // Truncated to int, e.g. 59.94 Hz becomes 59; doFrame lifts anything under TARGET_FPS
            // to 60.
            refreshRate = (int) windowManager.getDefaultDisplay().getRefreshRate();
        }
    }


    @Override
    public void doFrame(long frameTimeNanos) {
        // At 120 Hz the divisor is 2 and every second frame invalidates; at 90 Hz the integer
        // divisor is 1 and every frame does; below 60 Hz the max keeps the divisor at 1.
        int targetFrameRate = Math.max(refreshRate, TARGET_FPS);
        // Update every 60 frame of 120 frame refresh rate, else update every frame
        if (frameCount % (targetFrameRate / TARGET_FPS) == 0) {
            postInvalidate();
        }
        frameCount++;
        // A posted callback fires once, so re-posting here is what keeps the loop running.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restarts what onDetachedFromWindow removed; the removal first keeps a single frame loop.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
        if (displayManager != null) {
            displayManager.registerDisplayListener(this, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the frame loop and the display listener so a detached view no longer invalidates.
        Choreographer.getInstance().removeFrameCallback(this);
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(this);
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Keeps frame pacing in step with display mode changes.
        updateRefreshRate(getContext());
    }

    private void update() {

        if(isPlaying) {
            // Remove rows of the platform that are out of screen on bottom
            if (!platforms.isEmpty() && !platforms.get(0).isEmpty() && platforms.get(0).get(0).getY() > windowHeight) {

                // Rows are stored bottom first, so the first row is the lowest one; at most one
                // row is dropped per frame.
                platforms.remove(0);

            }
            // Move platforms down every frame based on speedY
            if (!platforms.isEmpty() && !platforms.get(0).isEmpty()) {
                for (ArrayList<Platform> platformRow : platforms) {
                    for (Platform platform : platformRow) {
                        platform.update();
                    }
                }
            }
            player.update();

            // Set player speedY if they are under the target platform
            float jumpSpeed = (float) mapToNewRange(player.getY(), 0, windowHeight - startYPosition + 300, playerJumpSpeed, 0, false);
            // jumpSpeed above maps the player's Y linearly from the start height (speed 0) up to Y
            // 0 (playerJumpSpeed) without clamping; on a 2000 px view the start height is 1100, so
            // with jump speed 10, Y 550 gives 5 and Y 1320 gives -2.
            for (ArrayList<Platform> platformRow : platforms) {
                // A row is handled when it is the target row and its top is at or below the
                // player's Y, meaning the player has risen to it.
                if (platformRow.get(0).getRowIndex() == player.getTargetPlatformRowIndex() && platformRow.get(0).getY() >= player.getY()) {
                    // Check if player is on the target platform (handling winning/losing condition)
                    if(player.isInJumpAnimation()) {
                        // Clearing the flag makes the landing check run once per jump; later
                        // frames only keep the player riding the row.
                        player.setInJumpAnimation(false);
                        // Stays true unless the player's rectangle overlaps some platform of the
                        // row; each overlapping platform adds one point.
                        boolean playerLose = true;
                        for (Platform platform : platformRow) {
                            if (checkIfPlayerIsHorizontallyOnPlatform(player, platform)) {
                                score.increment();
                                playerLose = false;
                                // The win fires only when the score equals scoreToWin exactly.
                                if (score.getScore() == scoreToWin) {
                                    isGameOver = true;
                                    sendMessageToJs("message", "GAME_WIN");
                                }
                            }
                        }
                        if (playerLose) {
                            player.startDrownAnimation();
                            // Set at once so touches and the off-screen check stop, while the lose
                            // event reaches JavaScript 2000 ms later on the main looper, after the
                            // drown animation has started.
                            isGameOver = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessageToJs("message", "GAME_LOSE");
                                }
                            }, 2000);
                        }
                    }

                    //Move player down
                    player.setSpeedY(jumpSpeed);
                    // The player takes the row's horizontal speed, so it slides with the platform
                    // it landed on.
                    player.setSpeedX(platformRow.get(0).getSpeedX());

                    for (ArrayList<Platform> platformRow2 : platforms) {
                        for (Platform plt : platformRow2) {
                            plt.setSpeedY(speedY);
                        }
                    }
                }
            }
            //Move platforms down with same speed as player in jump
            for (ArrayList<Platform> platformRow : platforms) {
                // Runs after the target-row block, so every platform ends the frame with jumpSpeed
                // as its vertical speed.
                for (Platform plt : platformRow) {
                    plt.setSpeedY(jumpSpeed);
                }
            }
            for (ArrayList<Platform> platformRow : platforms) {
                // Check if one of the two side platforms is out of screen. IF yes, get new platform.
                if (platformRow.size() > 1 && platformRow.size() <= 3) {
                    // Refills only rows of 2 or 3 platforms, when the row's first platform crosses
                    // either screen edge; each frame the condition holds adds one platform until
                    // the row grows past 3.
                    if (platformRow.get(0).getX() < 0 || platformRow.get(0).getX() + platformRow.get(0).getWidthVisual() > windowWidth) {
                        // Continues the row's last platform. The rowIndex and Y are pre-adjusted
                        // because getNewPlatform adds 1 to the index and subtracts
                        // SPACE_BETWEEN_PLATFORMS from Y. The speed is negated only for placement,
                        // so a row moving right gets the new platform to the left of its last one.
                        Platform newPlt = getNewPlatform(platformRow.get(platformRow.size() - 1).getRowIndex() - 1, platformRow.get(platformRow.size() - 1).getIndex() + 1, platformRow.get(platformRow.size() - 1).getSpeedX() * -1, platformRow, getMaxDistanceBetweenPlatformsMultiplier((platformRow.get(platformRow.size() - 1).getRowIndex() - 1)), platformRow.get(0).getY() + SPACE_BETWEEN_PLATFORMS, platformRow.get(platformRow.size() - 1).getSpeedX());
                        // Finds the row again by its first platform's rowIndex before appending to
                        // it.
                        int rowIndex = findRowIndex(platforms, platformRow.get(0).getRowIndex());
                        platforms.get(rowIndex).add(newPlt);
                    }
                }
            }
            // Check if each platform in each row is out of screen to remove it
            for (ArrayList<Platform> platformRow : platforms) {
                // A row keeps at least one platform here; only its first platform is checked, and
                // it is removed once it has fully left on the side it moves towards (right edge
                // below 0 when moving left, left edge past windowWidth otherwise).
                if (platformRow.size() > 1) {
                    if (platformRow.get(0).getSpeedX() < 0) {
                        if (platformRow.get(0).getX() + platformRow.get(0).getWidthVisual() < 0) {
                            platformRow.remove(0);
                        }
                    } else {
                        if (platformRow.get(0).getX() > windowWidth) {
                            platformRow.remove(0);

                        }
                    }
                }
            }

            //Check if player is out of the screen and game is not over yet
            if (player.getX() < 0 || player.getX() - player.getWidth() > windowWidth) {
                // The guard stops a second lose event from this check, including when a drown has
                // already set isGameOver.
                if (!isGameOver) {
                    isGameOver = true;
                    sendMessageToJs("message", "GAME_LOSE");
                }
            }
        }

    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored once the game has ended.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isGameOver) {
            Log.d("GameView", "Touch down");
            // The new row takes platformRowsNumber as its index, which after the initial fill is
            // one past the last built row, so row indices stay consecutive.
            addNewRowToPlatforms(platformRowsNumber); //add new rows of platforms on new touch
            platformRowsNumber++;
            player.setSpeedX(-player.getSpeedX());
            player.setTargetPlatformRowIndex(player.getTargetPlatformRowIndex() + 1);
            player.setSpeedY(-playerJumpSpeed);
            // The net horizontal speed after these calls is 0, so the player rises straight up
            // until the landing code gives it the row's speed.
            player.setSpeedX(0);
            // Arms the landing check in update for this jump.
            player.setInJumpAnimation(true);
            player.startJumpAnimation();
        }
        // Returning true consumes every event, so the later events of the gesture keep coming
        // here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Every layout pass rebuilds the player and the platform rows from the current size.
        windowWidth = getWidth();
        windowHeight = getHeight();
        Log.d("GameView", "onLayout: Width: " + windowWidth + " Height: " + windowHeight);
        // x = width/2 + 75 (PLATFORM_WIDTH_MIN/2/2), e.g. 615 on a 1080 px view; y is the start
        // height, level with the starting platform.
        player = new Player(getContext(), windowWidth / 2 + (PLATFORM_WIDTH_MIN / 2) / 2, windowHeight - startYPosition + 300, PLAYER_WIDTH, PLAYER_HEIGHT, defaultSpeedXMin, speedY);

        fillGameWithPlatforms();
    }

    private void fillGameWithPlatforms() {
        platforms =  new ArrayList<>();
        ArrayList<Platform> platformRow = new ArrayList<>();
        // The starting row holds one still, centred platform (speedX 0) with index 0 and rowIndex
        // 0, which matches the target row that startGame sets.
        platformRow.add(new Platform(getContext(), windowWidth / 2 - PLATFORM_WIDTH_MIN / 2, windowHeight - startYPosition + 300, PLATFORM_HEIGHT, PLATFORM_WIDTH_MIN, 0, speedY, 0, 0, bitmapCache));
        platforms.add(platformRow);
        // Row arguments 0 to platformRowsNumber-1 become stored rowIndex 1 upward; the count is
        // the current platformRowsNumber, which grows with touches.
        for(int i =0; i < platformRowsNumber; i++ ) {
            addNewRowToPlatforms(i);
        }
    }

    private void addNewRowToPlatforms(int rowIndex) {

        ArrayList<Platform> platformRow = new ArrayList<>();
        // The new row is placed relative to the first platform of the last, highest row.
        Platform previousCenterPlatform = platforms.get(platforms.size() - 1).get(0);
        float previousSpeedX = previousCenterPlatform.getSpeedX();
        float yPos = previousCenterPlatform.getY() ;
        double maxDistanceBetweenPlatformsMultiplier = getMaxDistanceBetweenPlatformsMultiplier(rowIndex);

        Log.d("GameView", "maxDistanceBetweenPlatformsMultiplier: " + maxDistanceBetweenPlatformsMultiplier);
        // An 80% chance of the slow speed and a 20% chance of the fast one.
        float defaultSpeedX = Math.random() < 0.8 ? defaultSpeedXMin : defaultSpeedXMax;
        // Direction alternates: a row moving right gets a left-moving row above it; a still or
        // left-moving row gets a right-moving one.
        previousSpeedX = previousSpeedX > 0 ? -defaultSpeedX : defaultSpeedX;
        for (int i = 0; i < PLATFORMS_IN_ROW; i++) {
            // Placement uses the previous row's speed while the platform moves with the new one,
            // so platforms trail behind the row's direction of travel; e.g. above the still
            // starting row the first platform sits at width/2 and later ones go further left while
            // the row moves right.
            Platform platform = getNewPlatform(rowIndex, i, previousCenterPlatform.getSpeedX(), platformRow, maxDistanceBetweenPlatformsMultiplier, yPos, previousSpeedX);
            platformRow.add(platform);
        }

        platforms.add(platformRow);
    }

    private double getMaxDistanceBetweenPlatformsMultiplier(int rowIndex) {
        // Maps rowIndex+1 from 1..distanceBetweenPlatformsUntil to the scaled min..max and clamps;
        // with the defaults rowIndex 0 gives 0.5, rowIndex 4 about 1.17, and rowIndex 9 and above
        // give 2.
        return mapToNewRange(rowIndex + 1, 1, distanceBetweenPlatformsUntil, distanceBetweenPlatformsScaledMin, distanceBetweenPlatformsScaledMax, true);
    }

    //Create a new platform for a row of platforms
    private Platform getNewPlatform(int rowIndex, int i, float previousCenterPlatformSpeedX, ArrayList<Platform> platformRow, double maxDistanceBetweenPlatformsMultiplier, float yPos, float speedX) {
        //Determine if the platform should be short or long
        int platformWidth = Math.random() < 0.5 ? PLATFORM_WIDTH_MIN : PLATFORM_WIDTH_MAX;
        double xPos = 0;
        // Place the first platform of the row depending on the previous row's direction
        if (i == 0) {
            // After a right-moving row the first platform starts between 300 and width/2;
            // otherwise both bounds equal width - width/2, so it starts at the centre.
            if (previousCenterPlatformSpeedX > 0) {
                xPos = getRandomValueBetween(1 * PLATFORM_WIDTH_MIN, (float) windowWidth / 2);
            } else {
                xPos = getRandomValueBetween(windowWidth - (float) windowWidth / 2, (float) windowWidth / 2);
            }
        } else {

            if (previousCenterPlatformSpeedX > 0) {
                // The gap from the previous platform's right edge is 100 to 300 × multiplier, e.g.
                // 100 to 150 px at multiplier 0.5; below about 0.33 the bounds swap and
                // getRandomValueBetween still returns a value between them.
                float previousPlatformWidth = platformRow.get(platformRow.size() - 1).getWidthVisual();
                float rightEdgeOfPlatformXPos = platformRow.get(platformRow.size() - 1).getX() + previousPlatformWidth;
                xPos = getRandomValueBetween(rightEdgeOfPlatformXPos + 100, rightEdgeOfPlatformXPos + SPACE_BETWEEN_PLATFORMS * maxDistanceBetweenPlatformsMultiplier);

            } else {
                // Subtracting the new platform's width makes the gap between its right edge and
                // the previous platform's left edge the same 100 to 300 × multiplier range.
                float leftEdgeOfPlatformXPos = platformRow.get(platformRow.size() - 1).getX() - platformWidth;
                xPos = getRandomValueBetween(leftEdgeOfPlatformXPos - 100, leftEdgeOfPlatformXPos - SPACE_BETWEEN_PLATFORMS * maxDistanceBetweenPlatformsMultiplier) ;
            }
        }
        // Each platform sits SPACE_BETWEEN_PLATFORMS above yPos and stores rowIndex + 1.
        return new Platform(getContext(), (int) xPos, (int) (yPos - SPACE_BETWEEN_PLATFORMS), PLATFORM_HEIGHT, platformWidth, speedX , speedY , i, rowIndex + 1, bitmapCache);
    }


    int findRowIndex(ArrayList<ArrayList<Platform>> platforms, int rowIndex) {
        // Linear search by each row's first platform's rowIndex; empty rows are skipped and -1
        // means no match.
        for (int i = 0; i < platforms.size(); i++) {
            ArrayList<Platform> platformRow = platforms.get(i);
            if (!platformRow.isEmpty() && platformRow.get(0).getRowIndex() == rowIndex) {
                return i;
            }
        }
        return -1; // Return -1 if the element is not found
    }

    private boolean checkIfPlayerIsHorizontallyOnPlatform(Player player, Platform platform) {
        // RectF.intersect tests overlap on both axes, not only horizontally, and on overlap it
        // also shrinks the rectangle it is called on to the intersection.
        if (player.getRectF().intersect(platform.getRectFHitbox())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkIfPlayerOnAnyPlatform() {
        for(ArrayList<Platform> platformRow: platforms) {
            for(Platform platform : platformRow) {
                if(checkIfPlayerIsHorizontallyOnPlatform(player, platform)) {
                    return true;
                }
            }
        }
        return false;
    }

    private double getRandomValueBetween(double min, double max) {
        // Uniform in [min, max); with max below min the result lies in (max, min].
        return Math.random() * (max - min) + min;
    }
    public double mapToNewRange(double value, double x, double y, double z, double w, boolean isClamped) {
        // Linear map of value from x..y onto z..w, e.g. 5 in 1..10 onto 0.5..2 gives about 1.17; x
        // equal to y divides by zero, and with z above w the clamp returns z.
        double result = (value - x) * (w - z) / (y - x) + z;

        if (isClamped) {
            result = Math.max(z, Math.min(result, w));
        }

        return result;
    }

    /**
     * Its constant names become the result string sent with onGameEnd.
     */
    public enum OnGameEndEventResult { win, lose }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void startGame() {

        // width/2 - 75 centres the 150 px player.
        player.setX((float) windowWidth / 2 - 75);
        player.setY(windowHeight - startYPosition + 300);
        // Target 0 is the rowIndex of the starting platform.
        player.setTargetPlatformRowIndex(0);
        // The round's end leaves the player's speed, drowning and the game-over flag behind.
        player.setSpeedY(speedY);
        player.reset();
        isGameOver = false;
        // The rows rebuilt use the current platformRowsNumber, which earlier touches may have
        // raised.
        platforms.clear();
        fillGameWithPlatforms();
        score.setScore(0);
    }

    /**
     * Carries the result map to JavaScript under the name onGameEnd, which GameViewManager exports
     * as a bubbling event.
     */
    private class OnGameEndEvent extends Event<OnGameEndEvent> {
        private final WritableMap body;

        OnGameEndEvent(int surfaceId, int viewTag, WritableMap body) {
            super(surfaceId, viewTag);
            this.body = body;
        }

        @Override
        public String getEventName() {
            return "onGameEnd";
        }

        @Override
        public WritableMap getEventData() {
            return body;
        }
    }

    public void emitOnGameEnd(OnGameEndEventResult result) {
        // The cast relies on the view being created with a ThemedReactContext, as GameViewManager
        // does.
        ReactContext reactContext = (ReactContext) getContext();
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        EventDispatcher eventDispatcher =
                UIManagerHelper.getEventDispatcherForReactTag(reactContext, getId());
        // Without a dispatcher for this view's tag the event is dropped.
        if (eventDispatcher != null) {
            WritableMap data = Arguments.createMap();
            data.putString(
                    "result", result.name()
            );
            eventDispatcher.dispatchEvent(
                    new OnGameEndEvent(surfaceId,
                            getId(),
                            data));
        }
    }

    private void sendMessageToJs(String key, String message) {
        // Only the two game-end messages dispatch an event; any other message does nothing.
        if (Objects.equals(message, "GAME_WIN")) {
            emitOnGameEnd(OnGameEndEventResult.win);
        } else if (Objects.equals(message, "GAME_LOSE")) {
            emitOnGameEnd(OnGameEndEventResult.lose);
        }
    }

    /**
     * Compared for equality with the score after each landing.
     */
    public void setScoreToWin(int scoreToWin) {
        this.scoreToWin = scoreToWin;
    }
    public void setLivesLeft(int livesLeft) {
        // Only changes the number that LivesCounter draws.
        livesCounter.setLivesLeft(livesLeft);
    }

    public void setPlayerJumpSpeed(float playerJumpSpeed) {
        // Sets both the upward speed given at a touch and the top of the jumpSpeed range in
        // update.
        this.playerJumpSpeed = playerJumpSpeed;
    }

    public void setDistanceBetweenPlatformsUntil(int distanceBetweenPlatformsUntil) {
        // Read when rows are built, like the distance and speed setters below, so it affects rows
        // created afterwards; a value of 1 makes the multiplier divide by zero.
        this.distanceBetweenPlatformsUntil = distanceBetweenPlatformsUntil;
    }

    public void setDistanceBetweenPlatformsScaledMax(float distanceBetweenPlatformsScaledMax) {
        this.distanceBetweenPlatformsScaledMax = distanceBetweenPlatformsScaledMax;
    }

    public void setDistanceBetweenPlatformsScaledMin(float distanceBetweenPlatformsScaledMin) {
        this.distanceBetweenPlatformsScaledMin = distanceBetweenPlatformsScaledMin;
    }

    public void setDefaultSpeedXMin(float defaultSpeedXMin) {
        // Also used as the player's speedX when onLayout creates it.
        this.defaultSpeedXMin = defaultSpeedXMin;
    }

    public void setDefaultSpeedXMax(float defaultSpeedXMax) {
        this.defaultSpeedXMax = defaultSpeedXMax;
    }
}
