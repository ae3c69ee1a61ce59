/*
 * Tracks a lives count and draws one tinted heart icon per remaining life along the top-left of
 * the canvas.
 */
package com.solredex.pongGame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solredex.R;

import java.util.Objects;

public class LivesCounter {

    /**
     * Starts at 0, so no hearts show until setLivesLeft is called.
     */
    private int livesLeft = 0;
    private final Drawable heartDrawable;
    Paint paint = new Paint();
    AssetManager assetManager;
    Typeface ubuntuMediumTypeface;

    public LivesCounter(Context context) {
        heartDrawable = ContextCompat.getDrawable(context, R.drawable.heart);
        assetManager = context.getAssets();
        ubuntuMediumTypeface = Typeface.createFromAsset(assetManager, "fonts/Ubuntu-Medium.ttf");
    }

    public void draw(Canvas canvas, String appTheme) {
        for (int i = 0; i < livesLeft; i++) {
            // Hearts are 70 px wide on a 100 px pitch: three lives cover x 90 to 160, 190 to 260
            // and 290 to 360.
            heartDrawable.setBounds(90 + i * 100, 90, 160 + i * 100, 160);
            // Black on the "light" theme; any other value, null included, gives white.
            heartDrawable.setColorFilter(Objects.equals(appTheme, "light") ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_IN);
            heartDrawable.draw(canvas);
        }
    }

    public void decrement() {
        // No lower bound; at zero or below, draw() shows no hearts.
        livesLeft--;
    }

    public int getLivesLeft() {
        return livesLeft;
    }

    public void setLivesLeft(int livesLeft) {
        this.livesLeft = livesLeft;
    }
}
