/*
 * Holds the player's position, speeds and jump target, and moves the position by the speeds on
 * each update(). On draw() it derives a collision box from that position and places the
 * AnimatedPlayer sprite relative to it. The row and target fields are only stored here for other
 * code to read and set. While drowning, horizontal motion stops but vertical motion continues
 * until reset().
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Player {

    private float x, y, speedX, speedY, targetY;
    private int platformRowIndex = 0, targetPlatformRowIndex = 0, height, width;
    private RectF rectF, rectFX;
    private boolean hasTargetY = false;
    private Paint paint;
    private AnimatedPlayer animatedPlayer;
    private boolean isInJumpAnimation, isInDrownAnimation;

    public Player(Context context, int x, int y, int height, int width, float speedX, float speedY) {
        isInJumpAnimation = false;
        isInDrownAnimation = false;

        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.speedX = speedX;
        this.speedY = speedY;

        // With no jump target set, the target starts at the spawn height.
        this.targetY = y;

        paint = new Paint();
        // Spans x to x + width until the first draw(), which moves it to the left of x.
        rectF = new RectF(x, y, x + width, y + height);
        animatedPlayer = new AnimatedPlayer(context);
    }

    public void draw(Canvas canvas) {
        // The box is the middle third of the span from x - width to x. E.g. width 90 and x 300:
        // left 240, right 270.
        rectF.set(x - width + width / 3f, y, x - width / 3f, y + height);
        animatedPlayer.setX(x - width / 2f);
        // The sprite is centred on that span and drawn 130 px above y.
        animatedPlayer.setY(y - 130);
        animatedPlayer.onDraw(canvas);
    }

    public void update() {
        if (!isInDrownAnimation)
            x += speedX;
        y += speedY;
    }

    public boolean intersect(RectF rect) {
        // RectF.intersect shrinks rectF to the overlap when it returns true; draw() restores the
        // full box on the next frame.
        return rectF.intersect(rect);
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

    public float getWidth() {
        return width;
    }

    public float getSpeedX() {
        return speedX;
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public int getPlatformRowIndex() {
        return platformRowIndex;
    }

    public void setPlatformRowIndex(int platformRowIndex) {
        this.platformRowIndex = platformRowIndex;
    }

    public float getTargetY() {
        return targetY;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public boolean isHasTargetY() {
        return hasTargetY;
    }

    public void setHasTargetY(boolean hasTargetY) {
        this.hasTargetY = hasTargetY;
    }

    public int getTargetPlatformRowIndex() {
        return targetPlatformRowIndex;
    }

    public void setTargetPlatformRowIndex(int targetPlatformRowIndex) {
        this.targetPlatformRowIndex = targetPlatformRowIndex;
    }

    public RectF getRectF() {
        return rectF;
    }

    public boolean isInJumpAnimation() {
        return isInJumpAnimation;
    }

    public void setInJumpAnimation(boolean inJumpAnimation) {
        isInJumpAnimation = inJumpAnimation;
    }

    /**
     * Does not set isInJumpAnimation; callers keep that flag through setInJumpAnimation.
     */
    public void startJumpAnimation() {
        animatedPlayer.startJumpAnimation();
    }

    public void startDrownAnimation() {
        animatedPlayer.startDrownAnimation();
        // Only reset() clears the drowning flag once set.
        isInDrownAnimation = true;
    }

    public void reset() {
        animatedPlayer.reset();
        // Lets update() move x again.
        isInDrownAnimation = false;
    }

}
