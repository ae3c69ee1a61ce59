/*
 * The player sprite, a small state machine over idle, jump-up, jump-down and drowning frame
 * sequences, drawn by its owner through onDraw at a position the owner sets. Each start method
 * clears the handler, resets the index and posts animationRunnable, which calls advanceAnimation
 * every 30 ms. Jump-up rolls into jump-down, jump-down ends in IDLE, and drowning holds its last
 * frame and hides the player. Every frame is decoded and scaled into a per-player BitmapCache at
 * construction, so drawing only reads the cache.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;

import com.solredex.R;

public class AnimatedPlayer {
    private float x;
    private float y;
    private final Handler handler = new Handler();
    private final Context context;

    private final int[] jumpUpFrames = {
            R.drawable.hero_1,
            R.drawable.hero_2,
            R.drawable.hero_3,
            R.drawable.hero_4,
            R.drawable.hero_5,
            R.drawable.hero_6
    };

    private final int[] jumpDownFrames = {
            R.drawable.hero_5,
            R.drawable.hero_4,
            R.drawable.hero_3,
            R.drawable.hero_2,
            R.drawable.hero_1
    };

    private final int[] drownFrames = {
            R.drawable.hero_7, R.drawable.hero_8, R.drawable.hero_9, R.drawable.hero_10, R.drawable.hero_11, R.drawable.hero_12, R.drawable.hero_13, R.drawable.hero_14, R.drawable.hero_15
    };

    private AnimationType currentAnimation = AnimationType.IDLE;
    private int currentFrameIndex = 0;
    private final int frameDuration = 30;
    private final Runnable animationRunnable;
    /**
     * Becomes false only when the drown sequence runs out; onDraw then draws nothing and isVisible
     * reports false.
     */
    private boolean shouldRender = true;

    private BitmapCache bitmapCache;

    private enum AnimationType {
        IDLE, JUMPING_UP, JUMPING_DOWN, DROWNING
    }

    public AnimatedPlayer(Context context) {
        this.context = context;
        this.bitmapCache = new BitmapCache();
        this.animationRunnable = new Runnable() {
            @Override
            public void run() {
                advanceAnimation();
                handler.postDelayed(this, frameDuration);
            }
        };
        loadAllFrames();
    }

    public void startJumpAnimation() {
        // Clearing first keeps a single runnable chain, so repeated starts do not speed the
        // animation up.
        stopAnimation();
        currentAnimation = AnimationType.JUMPING_UP;
        currentFrameIndex = 0;
        shouldRender = true;
        startAnimationTimer();
    }

    public void startLandingAnimation() {
        stopAnimation();
        currentAnimation = AnimationType.JUMPING_DOWN;
        currentFrameIndex = 0;
        shouldRender = true;
        startAnimationTimer();
    }

    public void startDrownAnimation() {
        stopAnimation();
        currentAnimation = AnimationType.DROWNING;
        currentFrameIndex = 0;
        shouldRender = true;
        startAnimationTimer();
    }

    public void stopAnimation() {
        handler.removeCallbacksAndMessages(null);
    }

    private void startAnimationTimer() {
        handler.postDelayed(animationRunnable, frameDuration);
    }

    private void advanceAnimation() {
        // Bounds are checked after the increment, so every frame of a sequence is shown. Worked
        // jump: up-frame 0 on start, ticks at 30 to 150 ms show up-frames 1 to 5, the 180 ms tick
        // switches to down-frame 0, and the 330 ms tick returns to IDLE.
        currentFrameIndex++;
        switch (currentAnimation) {
            case JUMPING_UP:
                if (currentFrameIndex >= jumpUpFrames.length) {
                    currentAnimation = AnimationType.JUMPING_DOWN;
                    currentFrameIndex = 0;
                }
                break;
            case JUMPING_DOWN:
                if (currentFrameIndex >= jumpDownFrames.length) {
                    stopAnimation();
                    currentAnimation = AnimationType.IDLE;
                    currentFrameIndex = 0;
                }
                break;
            case DROWNING:
                if (currentFrameIndex >= drownFrames.length) {
                    // Clamped to 8, the last slot, so getCurrentFrame stays in range while the
                    // player is hidden.
                    currentFrameIndex = drownFrames.length - 1;
                    shouldRender = false;
                }
                break;
        }
    }

    private void loadAllFrames() {
        for (int resId : jumpUpFrames) loadImage(resId);
        for (int resId : jumpDownFrames) loadImage(resId);
        for (int resId : drownFrames) loadImage(resId);
    }

    private Bitmap loadImage(int resId) {
        Bitmap cachedBitmap = bitmapCache.get(String.valueOf(resId));
        if (cachedBitmap == null) {
            Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

            // Width is two thirds of the source and height is fixed at 200, e.g. a 300 by 450
            // image becomes 200 by 200.
            int width = (int) (originalBitmap.getWidth() / 1.5);
            int height = 200;

            cachedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
            bitmapCache.put(String.valueOf(resId), cachedBitmap);
        }
        return cachedBitmap;
    }

    private Bitmap getCurrentFrame() {
        switch (currentAnimation) {
            case JUMPING_UP:
                return loadImage(jumpUpFrames[currentFrameIndex]);
            case JUMPING_DOWN:
                return loadImage(jumpDownFrames[currentFrameIndex]);
            case DROWNING:
                return loadImage(drownFrames[currentFrameIndex]);
            // IDLE shows the first jump-up frame as the standing pose, whatever the index holds.
            case IDLE:
            default:
                return loadImage(jumpUpFrames[0]);
        }
    }

    public void onDraw(Canvas canvas) {
        if (shouldRender) {
            Bitmap currentFrame = getCurrentFrame();
            if (currentFrame != null) {
                // x is the sprite's horizontal centre and y its top edge.
                canvas.drawBitmap(currentFrame, x - (currentFrame.getWidth() / 2f), y, null);
            }
        }
    }

    public boolean isVisible() {
        return shouldRender;
    }

    /**
     * Unlike the start methods, this posts nothing and leaves the player standing and visible.
     */
    public void reset() {
        stopAnimation();
        currentAnimation = AnimationType.IDLE;
        currentFrameIndex = 0;
        shouldRender = true;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
