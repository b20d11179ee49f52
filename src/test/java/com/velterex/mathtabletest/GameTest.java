/*
 * Plays the game through MainActivity with single-finger events aimed at world points. After each
 * event the main looper idles 20 ms per act cycle, so Kertas's loop latches the event and lets the
 * actors react. State is read back with World.getObjects and, for private fields, by reflection.
 * The helpers build up from one touch to a drag, a tap, filling the answer boxes and a whole
 * round.
 */
package com.velterex.mathtabletest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Kertas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The game through MainActivity and real touches on its Kertas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTest {
    private MainActivity activity;
    private Kertas kertas;

    @Before
    public void setUp() {
        // setup resumes the activity, which posts the act loop that the idling below runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        kertas = (Kertas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Latar latar() {
        return (Latar) kertas.getWorld();
    }

    private <T> List<T> all(Class<T> cls) {
        return latar().getObjects(cls);
    }

    private List<Kotak> answerBoxes() {
        List<Kotak> boxes = new ArrayList<>();
        // Answer boxes are told apart from question cells by a positive value.
        for( Kotak kt : all(Kotak.class) )
            if( kt.getValue() > 0 )
                boxes.add(kt);
        return boxes;
    }

    private static Object field(Actor actor, String name) throws Exception {
        // getDeclaredField looks only at the actor's own class, not at its superclasses.
        Field field = actor.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(actor);
    }

    private static void acts(int n) {
        // Twenty milliseconds per cycle matches Kertas's FRAME_MS, so n here is a number of act
        // cycles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20 * n));
    }

    /** A touch at a world point, then one act cycle. */
    private void touch(int action, int x, int y) {
        // This is Kertas's mapping run backwards at zoom 1 with the world centred, e.g. world
        // (360, 640) lands at the view centre.
        float s = Math.min(kertas.getWidth() / 720F, kertas.getHeight() / 1280F);
        kertas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                kertas.getWidth() / 2F + (x - 360) * s, kertas.getHeight() / 2F + (y - 640) * s, 0));
        // One cycle lets Greenfoot.startCycle expose the event to the actors' act methods.
        acts(1);
    }

    private void drag(Actor actor, int x, int y) {
        touch(MotionEvent.ACTION_DOWN, actor.getX(), actor.getY());
        // The first move shifts the point by 10, so Greenfoot.touch sees a change and marks a
        // drag. The release then ends the drag at the target plus 10 in x.
        touch(MotionEvent.ACTION_MOVE, actor.getX() + 10, actor.getY());
        touch(MotionEvent.ACTION_MOVE, x + 10, y);
        touch(MotionEvent.ACTION_UP, x + 10, y);
    }

    private void tap(Actor actor) {
        // Down and up at the same point with no move count as a click, and the 20 extra cycles let
        // the actors finish reacting.
        touch(MotionEvent.ACTION_DOWN, actor.getX(), actor.getY());
        touch(MotionEvent.ACTION_UP, actor.getX(), actor.getY());
        acts(20);
    }

    /** The topmost NEXT. */
    private BtnClick next() {
        BtnClick next = null;
        // The exact-class check leaves out subclasses of BtnClick, and the last match is the one
        // added latest, so it paints on top.
        for( BtnClick b : all(BtnClick.class) )
            if( b.getClass() == BtnClick.class )
                next = b;
        return next;
    }

    /** Fills every answer box, the first two with each other's answer when swap. */
    private void fill(boolean swap) {
        List<Kotak> boxes = answerBoxes();
        for( int i=0; i<boxes.size(); i++ ) {
            // With swap, boxes 0 and 1 ask for each other's answer and all other boxes ask for
            // their own.
            int want = boxes.get(swap && i < 2 ? 1 - i : i).getValue();
            for( Angka a : all(Angka.class) )
                if( a.getValue() == want && a.kotak == null ) {
                    drag(a, boxes.get(i).getX(), boxes.get(i).getY());
                    break;
                }
        }
    }

    private void playRound(boolean swap) {
        fill(swap);
        tap(all(BtnAnswer.class).get(0));
    }

    @Test
    public void theGameScreenShowsARound() {
        assertEquals(1, all(Title.class).size());
        // Five rows of four fixed cells plus one answer box each gives 25 Kotak.
        assertEquals(25, all(Kotak.class).size());
        List<Integer> answers = new ArrayList<>(), tiles = new ArrayList<>();
        for( Kotak kt : answerBoxes() )
            answers.add(kt.getValue());
        for( Angka a : all(Angka.class) )
            tiles.add(a.getValue());
        assertEquals(5, answers.size());
        // The tile values and the answer values must be the same set.
        assertTrue(tiles.containsAll(answers) && answers.containsAll(tiles));
    }

    @Test
    public void aTileSnapsIntoAFreeBoxElseGlidesBack() {
        Kotak box = answerBoxes().get(0);
        Angka tile = all(Angka.class).get(0), other = all(Angka.class).get(1);
        int homeX = tile.getX(), homeY = tile.getY();
        drag(tile, box.getX(), box.getY());
        assertSame(tile, box.angka);
        assertEquals(box.getX(), tile.getX());
        assertEquals(box.getY(), tile.getY());
        List<Actor> order = all(Actor.class);
        // A dropped tile is expected last in the actor list, on top of the others.
        assertSame(tile, order.get(order.size() - 1));

        int otherX = other.getX();
        // A box that already holds a tile keeps it, and the second tile is expected back at its
        // own x after 100 cycles.
        drag(other, box.getX(), box.getY());
        assertSame(tile, box.angka);
        acts(100);
        assertEquals(otherX, other.getX());

        // Dropping the tile away from every box should empty the box and send the tile back home.
        drag(tile, 360, 1200);
        assertNull(box.angka);
        acts(100);
        assertEquals(homeX, tile.getX());
        assertEquals(homeY, tile.getY());
    }

    @Test
    public void submitShowsOnlyWhenEveryBoxIsFilledAndScoresTheRound() throws Exception {
        // Swapping two answers leaves 3 of 5 right, which scores 60 and grade B.
        fill(true);
        Angka lifted = answerBoxes().get(4).angka;
        assertEquals(1, all(BtnAnswer.class).size());
        // Lifting one tile out must remove SUBMIT, and putting it back must show SUBMIT again.
        drag(lifted, 360, 1200);
        assertEquals(0, all(BtnAnswer.class).size());
        drag(lifted, answerBoxes().get(4).getX(), answerBoxes().get(4).getY());

        tap(all(BtnAnswer.class).get(0));
        List<Kotak> boxes = answerBoxes();
        // The colours are compared by object identity: the wrong box 0 and the tile in wrong box 1
        // must share one colour, while wrong box 1 and the tile in right box 2 must not.
        assertSame(field(boxes.get(0), "color"), field(boxes.get(1).angka, "color"));
        assertNotSame(field(boxes.get(1), "color"), field(boxes.get(2).angka, "color"));
        assertEquals(1, all(BackAll.class).size());
        assertEquals("60", field(all(BeriNilai.class).get(0), "judul"));
        assertEquals("B", field(all(BeriGrade.class).get(0), "judul"));
        assertTrue(next() != null);
    }

    @Test
    public void nextPlaysTheRoundsThenTheTotalThenAGameFromZero() throws Exception {
        // Each NEXT before the last round must bring a new Title and clear the overlay.
        for( int r=1; r<Latar.RONDE; r++ ) {
            Title title = all(Title.class).get(0);
            playRound(false);
            tap(next());
            assertNotSame(title, all(Title.class).get(0));
            assertEquals(0, all(BackAll.class).size());
        }
        playRound(false);
        tap(next());
        // Three perfect rounds total 300.
        assertEquals("300", field(all(BeriGameOver.class).get(0), "judul"));
        // NEXT on the total screen starts a fresh game with no overlay.
        tap(next());
        assertEquals(0, all(BackAll.class).size());
        for( int r=0; r<Latar.RONDE; r++ ) {
            playRound(true);
            tap(next());
        }
        // A fresh game of three rounds at 60 each must total 180, which shows the total was reset
        // to zero.
        assertEquals("180", field(all(BeriGameOver.class).get(0), "judul"));
    }

    @Test
    public void theExitButtonFinishesTheActivity() {
        for( int r=0; r<Latar.RONDE; r++ ) {
            playRound(false);
            tap(next());
        }
        List<BtnAnswer> buttons = all(BtnAnswer.class);
        // The last BtnAnswer is the one added with the total screen, and it is expected to be the
        // exit button.
        tap(buttons.get(buttons.size() - 1));
        assertTrue(activity.isFinishing());
    }
}
