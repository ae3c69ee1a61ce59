/*
 * Draws a white frame-rate readout at (50, 300), recomputing the value from the gap between two
 * consecutive draw calls once every 20 calls.
 */
package com.solredex.humanoidjumpgame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FPS {
    private static final int FPS_UPDATE_INTERVAL = 20;
    private long lastDrawTime = 0;
    private float fps = 0;
    private int frameCount = 0;

    Paint paint = new Paint();

    public void draw(Canvas canvas, int i) {
        countFps();

        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        canvas.drawText("FPS: " + String.format("%.2f", fps), 50, 300 , paint);

    }

    private void countFps(){
        long now = System.currentTimeMillis();

        // Подсчет кадров в секунду
        if (lastDrawTime != 0) {
            long deltaTime = now - lastDrawTime;
            // The first call only records a time; after that, fps updates only when frameCount is
            // 0, so a 16 ms gap gives 62.5.
            if (deltaTime > 0 && frameCount == 0) { // Обновляем FPS каждые FPS_UPDATE_INTERVAL кадров
                fps = 1000.0f / deltaTime;
            }
        }
        lastDrawTime = now;

        // Увеличиваем счетчик кадров
        frameCount++;
        if (frameCount >= FPS_UPDATE_INTERVAL) {
            frameCount = 0; // Обнуляем через нужное количество кадров
        }
    }
}
