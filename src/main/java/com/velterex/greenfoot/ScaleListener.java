/*
 * Handles pinch gestures for a Kertas by writing straight into its public pan and zoom fields. A
 * gesture begin pauses it and shifts the pan by the focus movement. Each scale step multiplies the
 * zoom and calls lookScale and setBoundScreen, resuming on the first step after a begin.
 */
package com.velterex.greenfoot;

import android.view.ScaleGestureDetector;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public Kertas kertas=null;

    public ScaleListener(Kertas kertas) {
        super();
        this.kertas = kertas;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        kertas.pausedMode = true;
        kertas.pause();
        float newFocusX = detector.getFocusX();
        float newFocusY = detector.getFocusY();
        float dX = (kertas.mFocusX - newFocusX);     //geser screen X (koord dunia berubah - bawah dg atas)
        float dY = (kertas.mFocusY - newFocusY);     //geser screen Y (koord dunia berubah - kanan dg kiri)

        // Screen offsets are divided by the current zoom to get world units: a focus moving from
        // 500 to 400 at zoom 2 shifts the centre by 50.
        kertas.dScaleX += dX / kertas.mScaleFactor;
        kertas.dScaleY += dY / kertas.mScaleFactor;
        kertas.mCenterX += dX / kertas.mScaleFactor;
        kertas.mCenterY += dY / kertas.mScaleFactor;
        kertas.poX = kertas.mCenterX - kertas.getWorld().getWidth()*0.5F;
        kertas.poY = kertas.mCenterY - kertas.getWorld().getHeight()*0.5F;

        kertas.mFocusX = newFocusX;
        kertas.mFocusY = newFocusY;

        kertas.setBoundScreen();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        kertas.mScaleFactor *= detector.getScaleFactor();
        kertas.lookScale();
        kertas.setBoundScreen();
        if( kertas.pausedMode ) {
            kertas.resume();
            kertas.pausedMode = false;
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        kertas.setBoundScreen();
    }

}
