/*
 * Wraps a mutable ARGB_8888 bitmap with one Canvas and one Paint that every drawing call shares,
 * so a colour or font set once applies to later draws too. The copy constructor copies the pixels
 * into a new bitmap and makes a new Paint from the old one, but keeps the same Font object. scale
 * swaps in a new bitmap and has to rebuild the canvas with it.
 */
package com.velterex.greenfoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * An android Bitmap with the Canvas and Paint that draw on it.
 */
public class GreenfootImage {
    Bitmap bitmap;
    private Canvas canvas;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Font font;

    public GreenfootImage(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Centre alignment makes the x given to drawText the middle of the text, which
        // drawStringCentered depends on.
        paint.setTextAlign(Paint.Align.CENTER);
        setFont(new Font(Typeface.NORMAL, 24));
    }

    public GreenfootImage(GreenfootImage image) {
        bitmap = image.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        paint = new Paint(image.paint);
        font = image.font;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void setColor(Color color) {
        paint.setColor(color.argb);
    }

    public void fill() {
        canvas.drawPaint(paint);
    }

    /**
     * Outlines the rectangle from (x, y) that is width by height.
     */
    public void drawRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + width, y + height, paint);
        // Restoring FILL keeps later fill and text calls solid after an outline.
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Centres the text on (x, y) both ways.
     */
    public void drawStringCentered(String text, int x, int y) {
        // ascent is negative and descent positive, so moving the baseline down by minus half their
        // sum centres the glyphs on y, e.g. ascent -22 and descent 6 draw at y+8.
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) * 0.5F, paint);
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font f) {
        font = f;
        paint.setTypeface(Typeface.defaultFromStyle(f.style));
        paint.setTextSize(f.size);
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint p) {
        paint = p;
    }

    public void scale(int width, int height) {
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Without a new Canvas, later drawing would still go to the bitmap that was replaced.
        canvas = new Canvas(bitmap);
    }
}
