package com.velterex.greenfoot;

/**
 * Where the last touch was, in world units.
 */
public class MouseInfo {
    int x, y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
