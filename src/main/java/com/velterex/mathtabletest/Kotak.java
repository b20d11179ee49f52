/*
 * A square slot that can hold one Angka tile and shows a text label. Angka calls canTempel and
 * setAngka to attach or release itself, and highlight while hovering. act counts down that
 * highlight and then repaints the slot.
 */
package com.velterex.mathtabletest;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Kotak extends Actor {
    public Angka angka;
    private Color color=Color.WHITE;
    private int ID=0, value=0, jeda=0;
    private static int numID = 0;       //acuan ID nya
    private String text="";
    private static int bordersize = 1;
    private static int width = 80;
    /**
     * Setting tempel to false makes the slot refuse tiles even when it is empty.
     */
    private boolean tempel = true;

    public Kotak() {
        super();
        ID = numID;
        numID++;
    }

    public Kotak(int nilai) {
        super();
        ID = numID;
        numID++;
        value = nilai;
    }

    public static void setBorderSize(int ukuran) {
        bordersize = ukuran;
    }

    public static void resetID() {
        numID = 0;
    }

    public static int getWidth() {
        return width;
    }

    @Override
    public void addedToWorld(World world) {
        setGambar();
    }

    /**
     * Stores the label without redrawing; it shows after the next setGambar, for example through
     * addedToWorld.
     */
    public void setString(String txt) {
        text = txt;
    }

    public void setValue(int n) {
        value = n;
        text = ""+ value;
        setGambar();
    }

    public int getValue() {
        return value;
    }


    @Override
    public void setColor(Color c) {
        color = c;
    }

    public void setTempel(boolean t) {
        tempel = t;
    }

    public boolean canTempel() {
        return (tempel && angka==null);
    }

    public void setAngka(Angka ag) {
        angka = ag;
    }

    public void setGambar() {
        GreenfootImage image = new GreenfootImage(width, width);
        image.setColor(color);
        image.fill();
        Font font = image.getFont();
        font.setStyle(Typeface.BOLD);
        font = font.deriveFont(30f);
        image.setFont(font);
        image.setColor( new Color(38, 68, 72) );
        image.drawStringCentered( text,(int)(image.getWidth()*0.5),(int)(image.getHeight()*0.5));

        image.setColor( new Color(46, 104, 111) );

        // One static border size is shared by every slot; the stroke is widened only above 1.
        if (bordersize > 1) {
            Paint paint = image.getPaint();
            paint.setStrokeWidth(bordersize);
            image.setPaint(paint);
        }
        image.drawRect(0,0,image.getWidth()-1, image.getHeight()-1);

        setImage(image);
    }

    /**
     * Angka calls this on each act while a tile hovers over a free slot. The count therefore keeps
     * being reset to 10, and the cyan lasts until about 9 acts after the hover stops.
     */
    public void highlight() {
        setColor(Color.CYAN);
        setGambar();
        jeda = 10;
    }

    @Override
    public void act() {
        if( jeda>0 ) {
            jeda--;
            if( jeda == 1 ) {
                // The highlight ends in dark grey rather than the colour the slot had before, and
                // that grey stays for later redraws.
                setColor( new Color(72, 72, 72) );
                setGambar();
            }

        }
    }

}
