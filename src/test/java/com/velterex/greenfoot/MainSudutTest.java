/*
 * Pins the behaviour of MainSudut's static helpers. The parsers return the value, or 0 or a given
 * default for bad or null text. The angle helpers normalise angles, sort them into quadrants and
 * give signed turns.
 */
package com.velterex.greenfoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainSudutTest {

    @Test
    public void parsing() {
        assertEquals(42, MainSudut.isInteger("42"));
        assertEquals(0, MainSudut.isInteger("4x"));
        assertEquals(0, MainSudut.isInteger(null));
        assertEquals(-1, MainSudut.isInteger("4x", -1));
        assertEquals(2.5, MainSudut.isDouble("2.5"), 0);
        // A comma is not read as a decimal point, so the parse falls back to 0 or to the given
        // default.
        assertEquals(0, MainSudut.isDouble("2,5"), 0);
        assertEquals(-1.5, MainSudut.isDouble("2,5", -1.5), 0);
        assertTrue(MainSudut.isAngka("-3.25"));
        assertFalse(MainSudut.isAngka("tiga"));
        assertTrue(MainSudut.isBoolean("FALSE"));
        assertFalse(MainSudut.isBoolean("maybe"));
    }

    @Test
    public void angles() {
        // norm360 wraps into [0, 360), e.g. -30 to 330 and 725 to 5, while norm180 wraps into
        // [-180, 180), so 180 becomes -180.
        assertEquals(330, MainSudut.norm360(-30), 0);
        assertEquals(5, MainSudut.norm360(725), 0);
        assertEquals(-90, MainSudut.norm180(270), 0);
        assertEquals(-180, MainSudut.norm180(180), 0);
        // normBts keeps the sign of its input: 370 becomes 10 and -370 becomes -10.
        assertEquals(10, MainSudut.normBts(370, 360), 0);
        assertEquals(-10, MainSudut.normBts(-370, 360), 0);
        // Quadrants are taken after wrapping, e.g. -45 as 315 is quadrant 4, 725 as 5 is quadrant
        // 1, -270 as 90 is quadrant 2 and 360 as 0 is quadrant 1.
        int[] golongan = {1, 2, 3, 4, 4, 3, 1, 2, 1};
        double[] deg = {45, 135, 200, 300, -45, -135, 725, -270, 360};
        for( int i=0; i<deg.length; i++ )
            assertEquals(golongan[i], MainSudut.getGolongan(deg[i]));
        // direction gives the shortest signed turn, so 350 to 10 is +20 across zero and the
        // reverse is -20.
        assertEquals(20, MainSudut.direction(350, 10), 0);
        assertEquals(-20, MainSudut.direction(10, 350), 0);
    }
}
