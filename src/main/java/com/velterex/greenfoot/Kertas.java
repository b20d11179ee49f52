/*
 * Shows a World and drives it: a Runnable on the main looper runs one act cycle, then redraws,
 * then reposts itself every FRAME_MS. Drawing and touch use one mapping, where the view centre
 * shows the world point (mCenterX, mCenterY) at the fit scale times mScaleFactor, so a touch lands
 * on the world point drawn under the finger. Every event also goes to a ScaleGestureDetector, and
 * each hit test picks the last matching actor in paint order.
 */
package com.velterex.greenfoot;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The View that shows a World fitted to it, zoomed by mScaleFactor about the world point
 * (mCenterX, mCenterY), and runs its act loop on the main looper.
 */
public class Kertas extends View {
    private static final float MAX_SCALE = 3F;
    private static final long FRAME_MS = 20;
    private final World world;
    private final ScaleGestureDetector detector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pausedMode = false;
    public float mScaleFactor = 1F, mCenterX, mCenterY, poX, poY, mFocusX, mFocusY, dScaleX, dScaleY;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // Latching the mouse first means every act in this cycle sees the clicks and drags
            // that came in since the previous cycle.
            Greenfoot.startCycle();
            world.actCycle();
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public Kertas(Context context, World world) {
        super(context);
        this.world = world;
        // Links back so World.getKertas and Actor.getKertas return this view.
        world.kertas = this;
        detector = new ScaleGestureDetector(context, new ScaleListener(this));
        // The view starts centred on the middle of the world.
        mCenterX = world.getWidth() * 0.5F;
        mCenterY = world.getHeight() * 0.5F;
    }

    public World getWorld() {
        return world;
    }

    public void pause() {
        handler.removeCallbacks(loop);
    }

    public void resume() {
        // Removing any pending post first keeps two copies of the loop from running after repeated
        // resumes.
        handler.removeCallbacks(loop);
        handler.post(loop);
    }

    /**
     * Paints the actor last, over all the others.
     */
    public void makeFront(Actor actor) {
        world.actors.remove(actor);
        world.actors.add(actor);
    }

    public void lookScale() {
        // Clamps the zoom to 1..MAX_SCALE, so it never zooms out past the fitted world.
        mScaleFactor = Math.max(1F, Math.min(mScaleFactor, MAX_SCALE));
    }

    /**
     * Keeps the view inside the world and sets its origin poX/poY.
     */
    public void setBoundScreen() {
        float halfW = world.getWidth() * 0.5F, halfH = world.getHeight() * 0.5F;
        // The centre is kept half a world span divided by the zoom from each edge, e.g. world 720
        // wide at zoom 2 allows mCenterX from 180 to 540, and at zoom 1 pins it to 360.
        mCenterX = Math.max(halfW / mScaleFactor, Math.min(mCenterX, world.getWidth() - halfW / mScaleFactor));
        mCenterY = Math.max(halfH / mScaleFactor, Math.min(mCenterY, world.getHeight() - halfH / mScaleFactor));
        // The origin is the centre's offset from the world middle, so both are 0 at zoom 1.
        poX = mCenterX - halfW;
        poY = mCenterY - halfH;
    }

    /** Screen pixels per world unit. */
    private float pixels() {
        // The smaller of the two view/world ratios fits the whole world in the view before
        // zooming.
        return Math.min(getWidth() / (float) world.getWidth(), getHeight() / (float) world.getHeight()) * mScaleFactor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = pixels();
        // The transforms apply last to first: shift the centre world point to the origin, scale
        // it, then move it to the view centre.
        canvas.translate(getWidth() * 0.5F, getHeight() * 0.5F);
        canvas.scale(s, s);
        canvas.translate(-mCenterX, -mCenterY);
        if( world.background != null )
            canvas.drawBitmap(world.background.bitmap, 0, 0, null);
        for( Actor a : world.actors ) {
            if( a.image == null )
                continue;
            canvas.save();
            canvas.translate(a.x, a.y);
            canvas.rotate(a.rotation);
            canvas.drawBitmap(a.image.bitmap, -a.image.getWidth() * 0.5F, -a.image.getHeight() * 0.5F, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        float s = pixels();
        // This inverts the draw transform, e.g. a touch 100 px right of the view centre at 2 px
        // per unit lands 50 world units right of mCenterX.
        int x = Math.round(mCenterX + (event.getX() - getWidth() * 0.5F) / s);
        int y = Math.round(mCenterY + (event.getY() - getHeight() * 0.5F) / s);
        Actor top = null;
        // Actors later in the list paint on top, so the last one containing the point is the
        // topmost.
        for( Actor a : world.actors )
            if( a.contains(x, y) )
                top = a;
        Greenfoot.touch(event.getActionMasked(), x, y, top);
        return true;
    }
}
