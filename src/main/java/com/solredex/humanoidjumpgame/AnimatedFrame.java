/*
 * A custom View that loops through five drawables named platform_short_1 to platform_short_5,
 * looked up by name at construction, and draws the current one at (500, 500). A Handler on the
 * constructing thread's looper reruns a runnable every 100 ms that advances the index and
 * invalidates, so onDraw shows the next frame. Detaching clears the handler and attaching starts a
 * new chain.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

public class AnimatedFrame extends View {
    private Bitmap[] frames;
    private int frameCount;
    private int currentFrame = 0;
    private long frameDuration = 100; // миллисекунды

    private Handler handler = new Handler();

    public AnimatedFrame(Context context) {
        super(context);
        loadFrames();
        startAnimation();
    }

    private void loadFrames() {
        frameCount = 5;
        frames = new Bitmap[frameCount];
        for (int i = 0; i < frameCount; i++) {
            Resources res = getResources();
            // getIdentifier returns 0 when no drawable of that name exists in the app package.
            int resId = res.getIdentifier("platform_short_"+ (i + 1), "drawable", getContext().getPackageName());
            frames[i] = BitmapFactory.decodeResource(getResources(), resId);
        }
    }

    public void startAnimation() {
        Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                // The index wraps from 4 back to 0, so it always stays a valid slot in frames.
                currentFrame = (currentFrame + 1) % frameCount;
                invalidate(); // Перерисовать View
                handler.postDelayed(this, frameDuration); // Повторить через frameDuration
            }
        };
        handler.post(animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Рисуем текущий кадр
        canvas.drawBitmap(frames[currentFrame], 500, 500, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation stopped on detach; clearing first keeps a single chain running.
        handler.removeCallbacksAndMessages(null);
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Останавливаем анимацию при удалении View
        handler.removeCallbacksAndMessages(null);
    }
}
