/*
 * Runs a one-paddle ball game inside a React Native view group. Each draw renders the frame and,
 * while isPlaying is true, moves the game forward one step and asks for the next draw. Layout
 * sizes the paddle and places the ball and paddle, drag touches move the paddle sideways, and
 * setters called from JS set speed, angles, win score, lives and theme. The ball's direction is a
 * pair of components scaled by ballSpeed, so acceleration changes only ballSpeed. When the ball
 * drops below the bottom edge or the score reaches scoreToWin, play stops and an onGameEnd event
 * carrying win or lose goes to JS.
 */
package com.solredex.pongGame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.view.ReactViewGroup;
import com.solredex.R;

import java.util.Objects;

public class PongView extends ReactViewGroup {

    /**
     * emitOnGameEnd sends name(), so JS receives the strings "win" or "lose".
     */
    public enum OnGameEndEventResult {
        win,
        lose,
    }

    /**
     * Its event name must equal the key that PongViewManager registers in
     * getExportedCustomBubblingEventTypeConstants, or JS handlers will not see it.
     */
    private class OnGameEndEvent extends Event<OnGameEndEvent> {
        private final WritableMap payload;
        OnGameEndEvent(int surfaceId, int viewId, WritableMap payload) {
            super(surfaceId, viewId);
            this.payload = payload;
        }
        @Override
        public String getEventName() {
            return "onGameEnd";
        }
        @Override
        public WritableMap getEventData() {
            return payload;
        }
    }

    private final Paint paint;
    /**
     * Decoded once in the constructor and scaled into ballRect on every draw.
     */
    private final Bitmap ballBitmap;
    /**
     * Reused on every draw instead of allocating a new rect per frame.
     */
    private final RectF ballRect;
    AssetManager assetManager;

    // Ball related vars
    private float ballX, ballY;
    /**
     * ballSpeed is the per-frame pixel multiplier; startGame resets it to ballStartSpeed, and
     * paddle hits on certain scores multiply it by ballAcceleration.
     */
    private float ballStartSpeed, ballSpeed;
    /**
     * Each step moves the ball by these components times ballSpeed; positive Y heads down toward
     * the paddle.
     */
    private float ballSpeedX = 0, ballSpeedY = 0;
    /**
     * Used as the ball's full width and height: the rect spans ballX to ballX + ballRadius.
     */
    private final int ballRadius = 120;
    private float ballAcceleration = 1.1f;
    /**
     * startGame gives this magnitude a random sign and gives the rest of 1 to the vertical
     * component, so 0.5 starts at (±0.5, 0.5).
     */
    private float ballXStartAngle = 0.5f;
    /**
     * Largest horizontal component after a top hit when bounce depends on hit location, so a hit
     * at the paddle's edge gives ±0.8 by default.
     */
    private float ballMaxBounceAngle = 0.8f;
    // Player related vars
    private int playerX, playerY, playerScore = 0;
    private int scoreToWin, paddleWidth, paddleHeight;
    /**
     * Zero means the paddle is half the view width; any other value divides the view width.
     */
    private float paddleWidthScaleFactor = 0;
    private final LivesCounter livesCounter;
    private int windowWidth, windowHeight;
    private boolean isPlaying;
    /**
     * 1 lets the paddle's center follow the finger past the edges; any other value keeps the
     * paddle inside the view.
     */
    private int playerCanMoveThroughWalls = 1;
    /**
     * 1 lets top hits steer the ball by where it struck; any other value keeps the horizontal
     * component.
     */
    private int ballBounceDependsOnHitLocation = 1;
    /**
     * True when the ball overlapped the paddle on the previous step, so an overlap lasting several
     * frames scores only once.
     */
    private boolean isPlayerCurrentlyHit = false;
    /**
     * Written by the animator, 0 to 360 degrees, and applied to the ball only while playing.
     */
    private float rotationAngle;
    private long lastDrawTime = 0;
    private float fps = 0;
    private static final int FPS_UPDATE_INTERVAL = 20;
    private int frameCount = 0;
    private String theme;
    private ValueAnimator animator;

    // Styles
    Typeface ubuntuMediumTypeface;

    /**
     * Starts idle, loads the bitmap and the font asset, and starts the rotation animator at once,
     * so redraws run from creation on.
     */
    public PongView(Context context) {
        super(context);

        isPlaying = false;

        livesCounter = new LivesCounter(context);

        paint = new Paint();

        // Load the ball image from drawable as Bitmap
        ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marcel_head);

        // Init ball
        ballRect = new RectF(ballX, ballY, ballX + ballRadius, ballY + ballRadius);

        rotationAngle = 0;

        assetManager = context.getAssets();
        ubuntuMediumTypeface = Typeface.createFromAsset(assetManager, "fonts/Ubuntu-Medium.ttf");

        theme = "light";

        setupRotationAnimation();
    }

    /**
     * Resets score, ball position, speed and direction but leaves lives and paddle alone; it reads
     * the current view size, so it should run after layout.
     */
    public void startGame() {
        isPlaying = true;
        playerScore = 0;
        resetBallPosition();
        ballSpeed = ballStartSpeed;
        ballSpeedX = getRandomSpeedX();
        ballSpeedY = 1 - Math.abs(ballSpeedX);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final long startTime = System.nanoTime();
        final int targetFrameRate = 70; // Set your desired frame rate (adjust as needed)
        // For 70 fps, integer division gives 14,285,714 ns per frame.
        final long frameTime = 1000000000 / targetFrameRate; // Calculate target frame time in nanoseconds

        super.onDraw(canvas);

        paint.setColor(Color.GRAY);
        // Faint score digits drawn behind the play field.
        paint.setAlpha(60);
        paint.setTextSize(300);
        paint.setTypeface(ubuntuMediumTypeface);

        String scoreText = String.valueOf(playerScore);

        // Measure the width of the text
        float textWidth = paint.measureText(scoreText);

        // Center the text on the screen
        float xPos = (windowWidth - textWidth) / 2;
        float yPos = windowHeight / 4f;

        canvas.drawText(scoreText, xPos, yPos, paint);

        // Draw lives left
        livesCounter.draw(canvas, theme);

        // Draw player
        paint.setColor(Objects.equals(theme, "dark") ? Color.GRAY : Color.BLACK);
        // A corner radius of 50 on a 100 px high paddle gives fully rounded ends.
        canvas.drawRoundRect(playerX, playerY, playerX + paddleWidth, playerY + paddleHeight, 50, 50, paint);

        // Keeps the rotation below from affecting anything drawn on this canvas after restore.
        canvas.save(); // Save the current transformation matrix

        // Draw ball
        paint.setColor(Color.GREEN);

        // Position the ball's bounding rect
        ballRect.set(ballX, ballY, ballX + ballRadius, ballY + ballRadius);

        // The pivot is the ball's center, so the ball spins in place.
        if(isPlaying) {
            // Rotate the canvas around the ball's center
            canvas.rotate(rotationAngle, ballX + ballRadius / 2f, ballY + ballRadius / 2f);
        }
        // Draw the PNG
        canvas.drawBitmap(ballBitmap, null, ballRect, paint); // null draws the whole bitmap scaled into ballRect
        canvas.restore();

        if (isPlaying) {

            // These checks use the position from before this step's move; ballY is the ball's top,
            // so a loss needs the ball wholly below the view. The vertical test comes first, so a
            // step that meets both a corner's edges bounces only vertically.
            if (ballY <= 0 || ballY >= windowHeight) {
                if (ballY >= windowHeight) {
                    isPlaying = false;
                    sendMessageToJs("message", "GAME_LOSE");
                } else {
                    ballSpeedY = -ballSpeedY;
                }
            } else if (ballX <= 0 || ballX + ballRadius >= windowWidth) {
                ballSpeedX = -ballSpeedX;

                writeLogs("Hit wall x: " + ballX);
            }


            // Check for collision with the player
            boolean isPlayerHit = playerHitDetection();
            String playerHitDirection = "";
            if (isPlayerHit) {
                playerHitDirection = getPlayerHitDirection();
            }

            // On an overlap the speed does not move the ball this step;
            // updateValuesBasedOnHitDirection snaps it to the face of the paddle it struck.
            if (isPlayerHit) {
                // Hit the paddle

                if (!isPlayerCurrentlyHit) {
                    // Only add point when paddle wasn't hit directly before this point
                    playerScore += 1;
                    // Equality fires the win once, when the score reaches scoreToWin; with
                    // scoreToWin 0 it never fires, because the score is already 1 after the first
                    // hit.
                    if (playerScore == scoreToWin) {
                        isPlaying = false;
                        sendMessageToJs("message", "GAME_WIN");
                    }
                }
                isPlayerCurrentlyHit = true;

                // Speeds up every scoreToWin / 10 points and at least every point: scoreToWin 30
                // speeds up every third point, and 5 speeds up every point.
                if (playerScore % Math.max(1, scoreToWin / 10) == 0) {
                    ballSpeed *= ballAcceleration;
                }

                writeLogs("Ball speed: " + ballSpeed);

                updateValuesBasedOnHitDirection(playerHitDirection);

            } else {
                isPlayerCurrentlyHit = false;
                // The ball moves only on steps without a paddle overlap.
                ballX += ballSpeedX * ballSpeed;
                ballY += ballSpeedY * ballSpeed;
            }

            // Asking for the next draw from inside onDraw keeps the game loop running.
            invalidate();

            // Busy-wait until the target frame time has passed
            while (System.nanoTime() - startTime < frameTime) {
            }

        }
    }


    private void countFps() {
        final long currentTime = System.currentTimeMillis();

        if (lastDrawTime != 0) {
            final long frameTime = currentTime - lastDrawTime;
            if (frameTime > 0) {
                if (frameCount == 0)
                    fps = 1000.0f / frameTime;
            }
        }

        lastDrawTime = currentTime;

        frameCount++;
        if (frameCount >= FPS_UPDATE_INTERVAL) {
            frameCount = 0; // Reset frame count for the next interval
        }
    }

    /**
     * One full turn every 2000 ms, repeating forever, paused while the view is detached. Each update
     * also invalidates, so draws keep coming even when not playing.
     */
    private void setupRotationAnimation() {
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000); // Adjust to control speed
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(null); // Linear interpolation for a rotation effect

        animator.addUpdateListener(animation -> {
            rotationAngle = (float) animation.getAnimatedValue();
            invalidate(); // Schedule redraw
        });

        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the rotation paused in onDetachedFromWindow.
        animator.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses the endless rotation so it no longer holds and redraws a removed view.
        animator.pause();
    }

    private float getRandomSpeedX() {
        return Math.random() > 0.5 ? ballXStartAngle : -ballXStartAngle;
    }

    /**
     * With strict comparisons, boxes that only touch do not count, so a ball snapped flush against
     * the paddle no longer overlaps on the next step.
     */
    private boolean playerHitDetection() {
        // Check whether the ball's and the paddle's bounding boxes overlap
        return ballY + ballRadius > playerY
                && ballY < playerY + paddleHeight
                && ballX + ballRadius > playerX
                && ballX < playerX + paddleWidth;
    }

    /**
     * Chooses the axis on which the ball's center is farther from the paddle's center, each offset
     * scaled by half the combined sizes and clamped to [-1, 1]. With a 540×100 paddle and a 120
     * ball the thresholds are 330 and 110; a center 200 right and 60 up gives 0.61 against -0.55,
     * so the result is "right".
     */
    private String getPlayerHitDirection() {
        double dx = (ballX + (float) ballRadius / 2) - (playerX + paddleWidth / 2);
        double dy = (ballY + (float) ballRadius / 2) - (playerY + paddleHeight / 2);
        double widthThreshold = (paddleWidth + ballRadius) / 2; // Consider ball width for horizontal hit
        double heightThreshold = (paddleHeight + ballRadius) / 2;

        double normalizedDx = normalize((float) dx, (float) widthThreshold);
        double normalizedDy = normalize((float) dy, (float) heightThreshold);


        // A tie counts as a vertical hit.
        if (Math.abs(normalizedDx) > Math.abs(normalizedDy)) {
            // Horizontal collision detected
            if (normalizedDx > 0) {
                // The ball hit the right side of the player.
                return "right";
            } else {
                // The ball hit the left side of the player.
                return "left";
            }
        } else {
            // Vertical collision detected
            if (normalizedDy > 0) {
                // The ball hit below the player.
                return "below";
            } else {
                // The ball hit above the player.
                return "above";
            }
        }
    }

    /**
     * Only "above" may change the horizontal angle. "below" only moves the ball out under the
     * paddle, where it keeps falling.
     */
    private void updateValuesBasedOnHitDirection(String direction) {
        if(Objects.equals(direction, "above")) {
            if(ballBounceDependsOnHitLocation == 1) {
                // With a 540 paddle, a ball center 165 right of the paddle's center gives 165 /
                // 330 = 0.5, and 0.5 × 0.8 makes the new horizontal component 0.4.
                double dx = (ballX + (float) ballRadius / 2) - (playerX + paddleWidth / 2);
                double widthThreshold = (paddleWidth + ballRadius) / 2; // Consider ball width for horizontal hit
                double normalizedDx = normalize((float) dx, (float) widthThreshold);
                ballSpeedX = (float) normalizedDx * ballMaxBounceAngle;
            }
            // Sets the ball on top of the paddle, so the next overlap test fails and the ball
            // moves away upward.
            ballY = playerY - ballRadius;
            ballSpeedY = -ballSpeedY;
        } else if(Objects.equals(direction, "below")) {
            ballY = playerY + paddleHeight;
        } else if(Objects.equals(direction, "left")) {
            // Side hits push the ball just outside the paddle and reverse its horizontal travel.
            ballX = playerX - ballRadius;
            ballSpeedX = -ballSpeedX;
        } else if(Objects.equals(direction, "right")) {
            ballX = playerX + paddleWidth;
            ballSpeedX = -ballSpeedX;
        }
    }

    private double normalize(float val, float range) {
        // Offsets beyond the threshold count as a full ±1.
        return Math.max(-1, Math.min(1, (double) val / range));
    }

    private void writeLogs(String msg) {
        Log.d("PongView", msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // React to touch events and modify paddle position
        int action = event.getAction();
        // Only move events set the paddle, centering it under the finger's x; other actions are
        // accepted and ignored, and returning true keeps the rest of the gesture coming to this
        // view.
        int newPlayerX = 0;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Limit player movement within screen bounds
                int halfWidth = paddleWidth / 2;
                int touchX = (int) event.getX();
                // Clamp example: width 1080 and paddle 540 give halfWidth 270, so a touch at 1000
                // is past 810 and sets x to 540.
                if(playerCanMoveThroughWalls != 1) {
                    if (touchX < halfWidth) {
                        newPlayerX = 0;
                    } else if (touchX > windowWidth - halfWidth) {
                        newPlayerX = windowWidth - paddleWidth;
                    } else {
                        newPlayerX = touchX - halfWidth;
                    }
                } else {
                    newPlayerX = touchX - halfWidth;
                }

                playerX = newPlayerX;
                break;
        }
        return true; // Event handled
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Obtain dynamic dimensions
        windowWidth = getWidth();
        windowHeight = getHeight();

        // Initialize elements based on dynamic dimensions
        if(paddleWidthScaleFactor != 0) {
            // Width 1080 with factor 3 gives a 360 px paddle.
            paddleWidth = (int) (windowWidth / paddleWidthScaleFactor);
        } else {
            paddleWidth = windowWidth / 2; // Adjust as needed
        }
        paddleHeight = 100; // Adjust as needed

        ballX = (float) windowWidth / 2 - (float) ballRadius /2;
        ballY = (float) windowHeight / 12;

        playerX = windowWidth / 2 - paddleWidth / 2;
        // The paddle's top sits three paddle heights, 300 px, above the bottom.
        playerY = windowHeight - paddleHeight * 3;
    }

    public void setBallStartSpeed(float ballStartSpeed) {
        this.ballStartSpeed = ballStartSpeed;
    }

    public void setBallAcceleration(float ballAcceleration) {
        this.ballAcceleration = ballAcceleration;
    }

    public void setPlayerCanMoveThroughWalls(int playerCanMoveThroughWalls) {
        this.playerCanMoveThroughWalls = playerCanMoveThroughWalls;
    }

    public void setPaddleWidthScaleFactor(int paddleWidthScaleFactor) {
        // Sizes and centers the paddle right away, so a change shows without a new layout; before
        // the first layout windowWidth is 0, so the width stays 0 until onLayout.
        this.paddleWidthScaleFactor = paddleWidthScaleFactor;
        if (paddleWidthScaleFactor != 0) {
            paddleWidth = windowWidth / paddleWidthScaleFactor;
        } else {
            paddleWidth = windowWidth / 2;
        }
        playerX = windowWidth / 2 - paddleWidth / 2;
    }

    public void setBallMaxBounceAngle(float ballMaxBounceAngle) {
        this.ballMaxBounceAngle = ballMaxBounceAngle;
    }

    public void setScoreToWin(int scoreToWin) {
        this.scoreToWin = scoreToWin;
    }

    public void setLivesLeft(int livesLeft) {
        livesCounter.setLivesLeft(livesLeft);
    }

    public void setIsPlaying(boolean isPlaying) {
        writeLogs("setIsPlaying: " + isPlaying);
        // Only sets the flag; onDraw reads it each step, so play pauses or resumes with the ball
        // where it was.
        this.isPlaying = isPlaying;
    }

    public void resetBallPosition() {
        // Puts the ball at the same top-center spot as onLayout; speed and direction stay as they
        // were.
        ballX = (float) windowWidth / 2 - (float) ballRadius / 2;
        ballY = (float) windowHeight / 12;
    }

    public void setBallBounceDependsOnHitLocation(int ballBounceDependsOnHitLocation) {
        this.ballBounceDependsOnHitLocation = ballBounceDependsOnHitLocation;
    }

    public void setBallXStartAngle(float ballXStartAngle) {
        this.ballXStartAngle = ballXStartAngle;
    }

    public void setTheme(String newTheme) {
        this.theme = newTheme;
    }

    private void sendMessageToJs(String eventName, String stringData) {

        // Only these two strings send an event; any other string sends nothing.
        if(Objects.equals(stringData, "GAME_WIN")) {
            emitOnGameEnd(OnGameEndEventResult.win);
        } else if(Objects.equals(stringData, "GAME_LOSE")) {
            emitOnGameEnd(OnGameEndEventResult.lose);
        }
    }

    public void emitOnGameEnd(OnGameEndEventResult result) {
        // The view's context must be a ReactContext, as the manager's ThemedReactContext is.
        ReactContext reactContext = (ReactContext) getContext();
        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
        EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, getId());
        // The event is dropped when no dispatcher is found for this view's tag; the payload has
        // one key, result.
        if (eventDispatcher != null) {
            WritableMap event = Arguments.createMap();
            event.putString("result",result.name());
            eventDispatcher.dispatchEvent(new PongView.OnGameEndEvent(surfaceId, getId(), event));
        }
    }
    
}
