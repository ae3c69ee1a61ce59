/*
 * Keeps an integer score and draws it in the top-right corner over a scaled background image with
 * a cup icon, all at alpha 210 of 255.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solredex.R;

public class Score {

    private final Bitmap backgroundBitmap;
    private int score = 0;
    private final Drawable cupDrawable;
    Paint paint = new Paint();
    AssetManager assetManager;
    Typeface ubuntuMediumTypeface;

    public Score(Context context) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamehud_score);
        int scaledWidth = 300;
        // Keeps the aspect ratio with integer math: a 600 by 200 image becomes 300 by 100.
        int scaledHeight = originalBitmap.getHeight() * scaledWidth / originalBitmap.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);
        backgroundBitmap = Bitmap.createBitmap(scaledBitmap);

        cupDrawable = ContextCompat.getDrawable(context, R.drawable.cup);

        assetManager = context.getAssets();
        ubuntuMediumTypeface = Typeface.createFromAsset(assetManager, "fonts/Ubuntu-Medium.ttf");
    }

    public void draw(Canvas canvas, int screenWidth) {

        paint.setAlpha(210);
        // Right-aligned: the 300 px wide image starts at screenWidth - 300.
        canvas.drawBitmap(backgroundBitmap, screenWidth - backgroundBitmap.getWidth(), 0, paint);

        // A 70 px square icon, 160 to 230 px from the right edge and 40 to 110 px from the top.
        cupDrawable.setBounds(screenWidth - 230, 40, screenWidth - 160, 110);
        cupDrawable.setAlpha(210);
        cupDrawable.draw(canvas);

        paint.setColor(0xffffffff);
        // setColor sets alpha to 255 from its argument, so alpha must be reapplied after it.
        paint.setAlpha(210);
        paint.setTextSize(80);
        paint.setTypeface(ubuntuMediumTypeface);
        // The text starts 130 px from the right edge with its baseline at y 100.
        canvas.drawText(String.valueOf(score), screenWidth - 130, 100, paint);
    }

    public void increment() {
        score++;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
