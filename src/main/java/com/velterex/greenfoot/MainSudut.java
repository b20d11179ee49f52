/*
 * Static helpers for parsing text and for angle arithmetic in degrees. The parse methods turn a
 * NumberFormatException into 0, a given default or false. norm360 folds angles into [0, 360), and
 * norm180, direction and getGolongan build on it.
 */
package com.velterex.greenfoot;

public class MainSudut {
    public static final int isInteger(String input) {
        try {
            return Integer.parseInt( input );
        }
        catch( NumberFormatException e ) {
            return 0;
        }
    }

    public static final double isDouble(String input) {
        try {
            return Double.parseDouble( input );
        }
        catch( NumberFormatException e ) {
            return 0;
        }
    }

    public static final int isInteger(String input, int dv) {
        try {
            return Integer.parseInt( input );
        }
        catch( NumberFormatException e ) {
            return dv;
        }
    }

    public static final double isDouble(String input, double dv) {
        try {
            return Double.parseDouble( input );
        }
        catch( NumberFormatException e ) {
            return dv;
        }
    }

    public static final boolean isAngka(String input) {
        try {
            Double.parseDouble( input );
            return true;
        }
        catch( NumberFormatException e ) {
            return false;
        }
    }

    public static final boolean isBoolean(String input) {
        try {
            // True only for "true" or "false" in any letter case; any other text, null included,
            // ends at the catch.
            if( !Boolean.parseBoolean( input ) && !"false".equalsIgnoreCase( input ) )
                throw new NumberFormatException( input );
            return true;
        }
        catch( NumberFormatException e ) {
            return false;
        }
    }

    /**
     * The result lies in [-180, 180); for example 270 becomes -90 and 180 becomes -180.
     */
    public static double norm180(double val) {
        double a = norm360(val);
        // Values from 180 up go through the second branch: 200 becomes -180 + 20 = -160.
        if( a <= -180D )
            a = 180D - Math.abs(a +180D);
        else if( a >= 180D )
            a = -180D + Math.abs(a -180D);
        return a;
    }

    public static final int getGolongan(double deg) {
        // Angles in [-180, 360) are classified directly, so -45 gives 4; others are folded first,
        // so 400 becomes 40 and gives 1. NaN matches no range and gives 0.
        if( deg >= 360.0 || deg < -180.0 )
            deg = norm360(deg);
        if( deg>=0.0 && deg<90.0 )      return 1;
        if( deg>=90.0 && deg<180.0 )    return 2;
        if( deg>=-90.0 && deg<0.0 )     return 4;
        if( deg>=-180.0 && deg<-90.0 )  return 3;

        if( deg>=180.0 && deg<270.0 )   return 3;
        if( deg>=270.0 && deg<360.0 )   return 4;
        
        return 0;
    }

    public static final double direction(double ai, double af) {
        double ai180 = norm180(ai);
        double af180 = norm180(af);
        double d180 = af180 - ai180;

        double ai360 = norm360(ai);
        double af360 = norm360(af);
        double d360 = af360 - ai360;

        // Picks the smaller-magnitude difference, the short way round. From 350 to 10 the 180
        // frame gives 20 against -340. From 170 to 190 the 360 frame gives 20 against -340. On a
        // tie the 360 value is returned.
        return (Math.abs(d180) < Math.abs(d360)) ? d180 : d360;
    }

    public static double norm360(double degree) {
        while( degree >= 360.0 )
            degree -= 360.0;
        while( degree < 0 )
            degree += 360.0;
        return degree;
    }
    
    public static final double normBts(double a, double bts) {
        double val = a;
        // Removes whole multiples of bts while keeping the sign, assuming bts is positive: with
        // bts 360, 370 gives 10 and -370 gives -10.
        while( val >= bts )
            val -= bts;
        while( val <= -bts )
            val += bts;
        return val;
    }

}
