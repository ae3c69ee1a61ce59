/*
 * Models one moving platform: the constructor sorts it into SHORT or LONG by width and LEFT or
 * RIGHT by horizontal speed, derives a narrower collision box from those two choices, and starts
 * its sprite animation. Each update() shifts the position by the speeds. Each draw() rebuilds the
 * visual and hitbox rectangles from that position and hands the coordinates to the
 * AnimatedPlatform. The rectangles therefore lag behind update() until draw() runs.
 */
package com.solredex.humanoidjumpgame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Platform {

    private float x, xHitbox, y, speedX, speedY;
    private int index, rowIndex, height, widthHitbox, widthVisual;
    private RectF rectFVisual, rectFHitbox;
    private Paint paint;
    private MoveDirection moveDirection;
    private PlatformType platformType;
    private AnimatedPlatform animatedPlatform;

    public Platform(Context context, int x, int y, int height, int width, float speedX, float speedY, int index, int rowIndex, BitmapCache bitmapCache) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.widthVisual = width;
        this.speedX = speedX;
        this.speedY = speedY;

        this.index = index;
        this.rowIndex = rowIndex;

        // Width below 500 is SHORT, so 499 is SHORT and 500 is LONG; on the next line a zero
        // speedX counts as LEFT.
        platformType = width < 500 ? PlatformType.SHORT : PlatformType.LONG;
        moveDirection = speedX > 0 ? MoveDirection.RIGHT : MoveDirection.LEFT;

        int platformXHitboxOffset = platformType == PlatformType.SHORT ? 90 : 150;
        // E.g. width 400 gives SHORT and a hitbox width of 310; width 600 gives LONG and 450.
        widthHitbox = width - platformXHitboxOffset;

        paint = new Paint();
        rectFVisual = new RectF(x, y, x + width, y + height);
        int hitboxPadding = platformType == PlatformType.SHORT ? 20 : 30; // in px
        // For a RIGHT-moving platform the trimmed width comes off the left side. E.g. x 100, width
        // 400, RIGHT: origin 190, hitbox 210 to 500.
        float xHitboxOrigin = moveDirection == MoveDirection.LEFT ? x : x + platformXHitboxOffset;
        rectFHitbox = new RectF(xHitboxOrigin + hitboxPadding, y, xHitboxOrigin + widthHitbox, y + height);
        xHitbox = xHitboxOrigin + hitboxPadding;

        animatedPlatform = new AnimatedPlatform(context, bitmapCache, moveDirection, platformType);
        animatedPlatform.startAnimation();
    }

    public void draw(Canvas canvas) {
        rectFVisual.set(x, y, x + widthVisual, y + height);

        paint.setColor(Color.BLUE);

        int xOffsetVisual, xOffsetHitbox;
        if (platformType == PlatformType.SHORT) {
            xOffsetVisual = 40;
            xOffsetHitbox = moveDirection == MoveDirection.LEFT ? 20 : 50;
        } else {
            xOffsetVisual = moveDirection == MoveDirection.LEFT ? 50 : 60;
            xOffsetHitbox = 90;
        }

        // These offsets differ from the constructor's, so the first draw moves the hitbox. E.g.
        // SHORT, width 400, x 100: RIGHT gives 190 to 460, LEFT gives 140 to 410.
        float xHitboxStart = moveDirection == MoveDirection.LEFT ? x + xOffsetVisual : x + xOffsetVisual + xOffsetHitbox;
        float xHitboxEnd = xHitboxStart + widthHitbox - xOffsetVisual;

        // This is a new object each frame, so callers must fetch getRectFHitbox again after draw
        // rather than keep an older reference.
        rectFHitbox = new RectF(xHitboxStart, y, xHitboxEnd, y + height);

        animatedPlatform.setX(x);
        animatedPlatform.setY(y);
        animatedPlatform.onDraw(canvas);
    }

    public void update() {
        x += speedX;
        y += speedY;
    }

    public float getX() {
        return x;
    }

    /**
     * Set only in the constructor, so it does not follow later movement.
     */
    public float getXHitbox() {
        return xHitbox;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidthVisual() {
        return widthVisual;
    }

    public int getWidthHitbox() {
        return widthHitbox;
    }

    public float getSpeedX() {
        return speedX;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public RectF getRectFVisual() {
        return rectFVisual;
    }

    public RectF getRectFHitbox() {
        return rectFHitbox;
    }

    public MoveDirection getMoveDirection() {
        return moveDirection;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }
}
