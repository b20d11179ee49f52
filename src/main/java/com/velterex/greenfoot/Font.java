package com.velterex.greenfoot;

/**
 * A style (0 plain, 1 bold, as android.graphics.Typeface) and a size in pixels.
 */
public class Font {
    int style;
    final float size;

    Font(int style, float size) {
        this.style = style;
        this.size = size;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Font deriveFont(float size) {
        return new Font(style, size);
    }
}
