/*
 * A platform sprite whose eight frames play 1-2-3-4-5-4-3-2 and loop, so the platform pulses back
 * and forth. The constructor puts the short or long drawable set into the static frameResources
 * array. loadFrames then scales each frame through the shared BitmapCache and mirrors it for
 * leftward movement. startAnimation only advances currentFrame every 100 ms; the owner positions
 * the platform with setX and setY, calls onDraw itself and ends the timer with stopAnimations.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Log;

import com.solredex.R;

public class AnimatedPlatform {
    private Bitmap[] frames;
    /**
     * Static, so each construction overwrites it for all instances; in this class it is read by
     * loadFrames during construction.
     */
    public static int[] frameResources;

    public static int[] frameResourcesLong;

    private final int framesLength = 8;
    private int currentFrame = 0;
    private final int frameDuration = 100;
    private final Handler handler = new Handler();
    private float x;
    private float y;
    private final Context context;
    private MoveDirection moveDirection;
    private PlatformType platformType;
    BitmapCache bitmapCache;

    public AnimatedPlatform(
            Context context,
            BitmapCache cache,
            MoveDirection direction,
            PlatformType type
    ) {
        if (type == PlatformType.SHORT) {
            frameResources = new int[]{
                    R.drawable.platform_short_1,
                    R.drawable.platform_short_2,
                    R.drawable.platform_short_3,
                    R.drawable.platform_short_4,
                    R.drawable.platform_short_5,
                    R.drawable.platform_short_4,
                    R.drawable.platform_short_3,
                    R.drawable.platform_short_2,
            };
        } else {
            frameResources = new int[]{
                    R.drawable.platform_long_1,
                    R.drawable.platform_long_2,
                    R.drawable.platform_long_3,
                    R.drawable.platform_long_4,
                    R.drawable.platform_long_5,
                    R.drawable.platform_long_4,
                    R.drawable.platform_long_3,
                    R.drawable.platform_long_2,
            };
        }

        platformType = type;
        moveDirection = direction;
        this.context = context;
        this.bitmapCache = cache;
        // Runs last because loadImage reads platformType, moveDirection, context and bitmapCache.
        loadFrames(context);
    }

    private void loadFrames(Context context) {
        frames = new Bitmap[framesLength];
        for (int i = 0; i < framesLength; i++) {
            int resId = frameResources[i];
            frames[i] = loadImage(resId);
        }
    }

    /**
     * Crops the 1335 by 390 top-left region of the first frameResourcesLong drawable, scales it to
     * 600 by 150 and fills only slot 0 of the returned array.
     */
    private Bitmap[] getCroppedFrames() {
        Bitmap myBitmap = BitmapFactory.decodeResource(
                context.getResources(),
                frameResourcesLong[0]
        );
        Log.d("GameView", "Original bitmap width: " + myBitmap.getWidth() + " height: " + myBitmap.getHeight());
        Bitmap[] img = new Bitmap[framesLength];

        img[0] = Bitmap.createBitmap(myBitmap, 0, 0, 1335, 390);
        img[0] = Bitmap.createScaledBitmap(img[0], 600, 150, false);

        return img;
    }

    private Bitmap loadImage(int resId) {
        // Проверяем кэш
        Bitmap cachedBitmap = bitmapCache.get(String.valueOf(resId));
        // Keys are resource ids as strings, so every platform using the same cache shares one
        // scaled copy of each drawable.
        if (cachedBitmap == null) {
            Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            int width = 600;
            // Short frames become 300 by 150 and long ones 600 by 150, whatever the source's
            // aspect ratio.
            if (platformType == PlatformType.SHORT){
                width = 300;
            }
            int height = 150;
            cachedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

            bitmapCache.put(String.valueOf(resId), cachedBitmap);
        }

        Matrix matrix = new Matrix();
        // Mirroring happens after the cache step, so the cache holds the unflipped image and each
        // LEFT platform builds its own mirrored copy.
        if (moveDirection == MoveDirection.LEFT) {
            matrix.preScale(-1, 1);
        }
        // preScale(-1, 1) flips horizontally without changing width or height, so positioning is
        // the same in both directions.
        cachedBitmap = Bitmap.createBitmap(cachedBitmap, 0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight(), matrix, true);

        return cachedBitmap;
    }

    public void startAnimation() {
        Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                // Nothing is invalidated here; the new frame appears only on the owner's next
                // onDraw call.
                currentFrame = (currentFrame + 1) % framesLength;
                handler.postDelayed(this, frameDuration); // Повторить через frameDuration
            }
        };
        handler.post(animationRunnable);
    }

    public void onDraw(Canvas canvas) {
        // Рисуем текущий кадр
        canvas.drawBitmap(frames[currentFrame], x, y, null);
    }

    public void stopAnimations() {
        // Останавливаем анимацию
        handler.removeCallbacksAndMessages(null);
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
