/*
 * Stores a colour as one packed Android ARGB int built from 0–255 components; the three-argument
 * constructor makes it fully opaque.
 */
package com.velterex.greenfoot;

public class Color {
    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color CYAN = new Color(0, 255, 255);
    public static final Color ORANGE = new Color(255, 200, 0);
    final int argb;

    public Color(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public Color(int r, int g, int b, int a) {
        argb = android.graphics.Color.argb(a, r, g, b);
    }
}
