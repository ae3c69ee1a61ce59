/*
 * A non-View form of the five-frame short-platform loop. The constructor looks up platform_short_1
 * to platform_short_5 by name, decodes them and starts a Handler chain that advances currentFrame
 * every 100 ms. Nothing is invalidated, so a new frame shows only when the owner calls onDraw,
 * which draws at (200, 200); stopAnimations removes every pending callback and ends the loop.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;

public class AnimatedView {
    private Bitmap[] frames;
    private int frameCount;
    private int currentFrame = 0;
    private long frameDuration = 100; // миллисекунды
    private Handler handler = new Handler();
    private Context context;


    public AnimatedView(Context context) {
        this.context = context;
        loadFrames();
        startAnimation();
    }


    private void loadFrames() {
        frameCount = 5;
        frames = new Bitmap[frameCount];
        for (int i = 0; i < frameCount; i++) {
            Resources res = context.getResources();
            int resId = res.getIdentifier("platform_short_"+ (i + 1), "drawable", context.getPackageName());
            frames[i] = BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    private void startAnimation() {
        Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                // Modulo frameCount keeps the index between 0 and 4, matching the length of
                // frames.
                currentFrame = (currentFrame + 1) % frameCount;
                handler.postDelayed(this, frameDuration); // Повторить через frameDuration
            }
        };
        handler.post(animationRunnable);
    }

    public void onDraw(Canvas canvas) {
        // Рисуем текущий кадр
        if (frames.length > 0) {
            canvas.drawBitmap(frames[currentFrame], 200, 200, null);
        }

    }

    public void stopAnimations() {
        // Останавливаем анимацию
        handler.removeCallbacksAndMessages(null);
    }
}
