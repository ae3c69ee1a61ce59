/*
 * Draws a line of red 50-pixel text at the given baseline position, reusing one Paint across
 * calls.
 */
package com.solredex.humanoidjumpgame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DebugText {
    Paint paint = new Paint();

    public void draw(Canvas canvas, int x, int y, String text) {
        paint.setColor(Color.RED);
        paint.setTextSize(50);
        canvas.drawText(text, x, y, paint);
    }
}
