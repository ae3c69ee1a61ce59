/*
 * Draws the lives HUD in the top-left corner: a mirrored background image, a heart icon and the
 * lives number in Ubuntu Medium, all at alpha 210. The bitmap, drawable and typeface are loaded
 * once in the constructor, and draw only renders the current livesLeft value that is set from
 * outside.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.solredex.R;

public class LivesCounter {


    AssetManager assetManager;
    Typeface ubuntuMediumTypeface;
    private final Bitmap backgroundBitmap;
    private int livesLeft = 0;
    private final Drawable heartDrawable;
    Paint paint = new Paint();

    public LivesCounter(Context context) {
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamehud_score);
        int targetWidth = 300;
        // Keeps the aspect ratio with integer math, e.g. a 600×200 image becomes 300×100.
        int targetHeight = targetWidth * backgroundBitmap.getHeight() / backgroundBitmap.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, targetWidth, targetHeight, false);
        Log.d("GameView", "LiveCount background dim: width" + backgroundBitmap.getWidth() + " height: " + backgroundBitmap.getHeight());

        // Mirror the background horizontally
        Matrix matrix = new Matrix();
        // A -1 x scale flips the image left to right when createBitmap applies the matrix.
        matrix.preScale(-1, 1);
        this.backgroundBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, false);
        heartDrawable = ContextCompat.getDrawable(context, R.drawable.heart);
        assetManager = context.getAssets();
        ubuntuMediumTypeface = Typeface.createFromAsset(assetManager, "fonts/Ubuntu-Medium.ttf");
    }
    public void draw(Canvas canvas, int windowWidth) {

        paint.setAlpha(210);

        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // A 70×70 px heart at (90, 40).
        heartDrawable.setBounds(90, 40, 160,  110);
        heartDrawable.setAlpha(210);
        heartDrawable.draw(canvas);

        //Draw lives text
        paint.setColor(Color.WHITE);
        // setColor resets alpha to the colour's 255, so alpha is set again.
        paint.setAlpha(210);
        paint.setTextSize(80);
        paint.setTypeface(ubuntuMediumTypeface);
        // The number starts 30 px right of the heart, at x 190, with its baseline at y 110, level
        // with the heart's bottom edge.
        canvas.drawText(String.valueOf(livesLeft), heartDrawable.getBounds().right + 30, 80 +30, paint);
    }


    public void decrement() {
        // There is no lower bound, so the count can go negative.
        livesLeft--;
    }

    public int getLivesLeft() {
        return livesLeft;
    }

    public void setLivesLeft(int livesLeft) {
        this.livesLeft = livesLeft;
    }
}
