/*
 * Starts MainActivity under Robolectric with native graphics and feeds its Kertas synthetic one-
 * and two-finger events. It checks that pinching zooms up to the ceiling and pans within the world
 * bounds. It also checks that the world point drawn under a pixel is where a touch on that pixel
 * is reported.
 */
package com.velterex.greenfoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.velterex.mathtabletest.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pinch zoom and pan on the game screen with real two-finger touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KertasTest {
    private Kertas kertas;
    /**
     * Each event is 20 ms later than the one before, so the gesture detector sees time moving
     * forward.
     */
    private long time = 0;

    /** A touch with one pointer at each (x, y) pair, the second pointer acting in POINTER_ events. */
    private void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for( int i=0; i<n; i++ ) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2*i];
            coords[i].y = xy[2*i + 1];
        }
        // POINTER_DOWN and POINTER_UP get pointer index 1 in their index bits, so they refer to
        // the second finger.
        if( action >= MotionEvent.ACTION_POINTER_DOWN )
            action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        time += 20;
        kertas.dispatchTouchEvent(MotionEvent.obtain(0, time, action,
                n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers on a horizontal line through (x, y), spread by each span in turn, then lifted. */
    private void pinch(float x, float y, float... spans) {
        // A pinch is one finger down, a second finger down, one move per span, then each finger
        // lifted in turn.
        touch(MotionEvent.ACTION_DOWN, x - spans[0] / 2, y);
        touch(MotionEvent.ACTION_POINTER_DOWN, x - spans[0] / 2, y, x + spans[0] / 2, y);
        for( float span : spans )
            touch(MotionEvent.ACTION_MOVE, x - span / 2, y, x + span / 2, y);
        touch(MotionEvent.ACTION_POINTER_UP, x - spans[spans.length - 1] / 2, y, x + spans[spans.length - 1] / 2, y);
        touch(MotionEvent.ACTION_UP, x - spans[spans.length - 1] / 2, y);
    }

    private void assertViewInsideWorld() {
        // These are the same bounds setBoundScreen keeps: half the world size divided by the zoom,
        // away from each edge.
        float halfW = 360 / kertas.mScaleFactor, halfH = 640 / kertas.mScaleFactor;
        assertTrue(kertas.mCenterX >= halfW && kertas.mCenterX <= 720 - halfW);
        assertTrue(kertas.mCenterY >= halfH && kertas.mCenterY <= 1280 - halfH);
    }

    @Test
    public void pinchZoomsAndPansWithinTheWorldAndTouchesStillLandUnderTheFinger() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        kertas = (Kertas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float cx = kertas.getWidth() / 2F, cy = kertas.getHeight() / 2F;

        // A pinch whose span grows from 400 to 750 is expected to leave a zoom of 1.5.
        pinch(cx, cy, 400, 500, 750);
        assertEquals(1.5F, kertas.mScaleFactor, 0.01F);
        assertViewInsideWorld();
        pinch(cx, cy, 400, 500, 2000);
        // A span growing from 400 to 2000 is expected to stop at the MAX_SCALE ceiling of 3.
        assertEquals(3F, kertas.mScaleFactor, 0.01F);

        float centerX = kertas.mCenterX;
        // A pinch away from the view centre at full zoom has to move the centre by more than one
        // unit and still stay inside the world.
        pinch(cx - 150, cy + 100, 400, 500);
        assertNotEquals(centerX, kertas.mCenterX, 1F);
        assertViewInsideWorld();

        // the world point drawn under (100, 200) is where a touch there lands
        Matrix[] drawn = new Matrix[1];
        // The canvas subclass records the full matrix at the moment the background is drawn, which
        // is the world-to-screen transform onDraw built.
        kertas.draw(new Canvas(Bitmap.createBitmap(kertas.getWidth(), kertas.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                if( bitmap == kertas.getWorld().background.bitmap )
                    drawn[0] = getMatrix();
            }
        });
        float[] point = {100, 200};
        Matrix toWorld = new Matrix();
        // The inverted matrix maps the screen pixel (100, 200) back to the world point drawn
        // there.
        drawn[0].invert(toWorld);
        toWorld.mapPoints(point);
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // Greenfoot.touch stores the rounded world point in MouseInfo, hence the tolerance of one
        // unit.
        assertEquals(point[0], Greenfoot.getMouseInfo().getX(), 1F);
        assertEquals(point[1], Greenfoot.getMouseInfo().getY(), 1F);
    }
}
