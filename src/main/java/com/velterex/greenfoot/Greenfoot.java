package com.velterex.greenfoot;

import android.view.MotionEvent;

import java.util.Random;

/**
 * Random numbers and the mouse. Kertas hands in its touches; each event is seen by the act cycle
 * that follows it.
 */
public class Greenfoot {
    private static final Random random = new Random();
    private static final MouseInfo mouse = new MouseInfo();
    private static Actor pressed, dragged, dragEnded, clicked;
    private static Actor cycleDragged, cycleDragEnded, cycleClicked;
    private static boolean drag;

    public static int getRandomNumber(int limit) {
        return random.nextInt(limit);
    }

    /**
     * Pressed and released on obj without a drag.
     */
    public static boolean mouseClicked(Object obj) {
        return obj == cycleClicked;
    }

    /**
     * A drag that began on obj has moved.
     */
    public static boolean mouseDragged(Object obj) {
        return obj == cycleDragged;
    }

    /**
     * A drag that began on obj was released.
     */
    public static boolean mouseDragEnded(Object obj) {
        return obj == cycleDragEnded;
    }

    public static MouseInfo getMouseInfo() {
        return mouse;
    }

    /**
     * A touch at world point (x, y) on top, the topmost actor there or null. A second finger ends
     * the press.
     */
    static void touch(int action, int x, int y, Actor top) {
        if( action == MotionEvent.ACTION_DOWN ) {
            pressed = top;
            drag = false;
        }
        else if( action == MotionEvent.ACTION_MOVE ) {
            if( pressed != null && (x != mouse.x || y != mouse.y) ) {
                drag = true;
                dragged = pressed;
            }
        }
        else if( action != MotionEvent.ACTION_POINTER_UP ) {
            if( drag )
                dragEnded = pressed;
            else if( action == MotionEvent.ACTION_UP && top == pressed )
                clicked = pressed;
            pressed = null;
            drag = false;
        }
        mouse.x = x;
        mouse.y = y;
    }

    static void startCycle() {
        cycleDragged = dragged;
        cycleDragEnded = dragEnded;
        cycleClicked = clicked;
        dragged = dragEnded = clicked = null;
    }
}
