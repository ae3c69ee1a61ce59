/*
 * Draws the end screen: a WIN or LOSE title and the score, each centred horizontally.
 */
package com.solredex.humanoidjumpgame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameOver {
    private final Paint paint = new Paint();

    public void draw(
            Canvas canvas,
            int screenWidth,
            int screenHeight,
            int level,
            int totalLevel
    ){
        paint.setColor(Color.WHITE);
        paint.setTextSize(170);
        String message = "GAME ";
        // WIN only when level equals totalLevel; any other value, a higher one included, shows
        // LOSE.
        message += level == totalLevel ? "WIN" : "LOSE";
        float textWidth = paint.measureText(message);
        // The left edge is half the leftover width, e.g. a 1080-wide screen with 600 of text
        // starts at 240; the title baseline sits at one sixth of the height and the score's at one
        // quarter.
        canvas.drawText(message,(screenWidth - textWidth) / 2, (float) screenHeight / 6, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(120);
        message = "Score: " + level;
        textWidth = paint.measureText(message);
        canvas.drawText(message,(screenWidth - textWidth) / 2, (float) screenHeight / 4, paint);
    }
}
