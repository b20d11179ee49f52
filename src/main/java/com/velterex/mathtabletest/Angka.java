/*
 * A draggable number tile that the player drops onto Kotak slots. While dragged it follows the
 * pointer and highlights a free Kotak underneath. When the drag ends it snaps into a free
 * intersecting Kotak, and otherwise it glides back to its remembered home position. Drag ends, and
 * detaching from a slot, call setBtn on the Latar world.
 */
package com.velterex.mathtabletest;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.MouseInfo;
import com.velterex.greenfoot.World;

public class Angka extends Actor {
    public Kotak kotak;
    private Color color=Color.WHITE;
    private int ID=0, value=0;
    /**
     * Shared counter handing out IDs in creation order; resetID restarts it from 0.
     */
    private static int numID = 0;       //acuan ID nya
    private static int width = 80;
    /**
     * awal stays true until the first drag, which keeps a never-moved tile from gliding.
     */
    private boolean drag = false, awal = true;
    /**
     * rx and ry hold the tile-to-pointer offset captured at drag start; pox and poy are the home
     * position the tile glides back to.
     */
    private int rx=0, ry=0,pox=0, poy=0;
    private static int bordersize = 1;

    public Angka() {
        super();
        ID = numID;
        numID++;
    }

    public Angka(int nilai) {
        super();
        ID = numID;
        numID++;
        value = nilai;
    }

    public void setValue(int n) {
        value = n;
        setGambar();
    }

    public static int getWidth() {
        return width;
    }

    @Override
    public void addedToWorld(World world) {
        setGambar();
        pox = getX();
        poy = getY();
    }

    public void reposting() {
        pox = getX();
        poy = getY();
    }

    public int getValue() {
        return value;
    }


    /**
     * Only stores the colour; it shows after the next setGambar.
     */
    @Override
    public void setColor(Color c) {
        color = c;
    }

    public static void resetID() {
        numID = 0;
    }

    public static void setBorderSize(int ukuran) {
        bordersize = ukuran;
    }

    public void setGambar() {
        GreenfootImage image = new GreenfootImage(width, width);
        image.setColor(color);
        image.fill();
        image.setColor( new Color(38, 68, 72) );
        Font f = image.getFont();
        f.setStyle(Typeface.BOLD);
        f = f.deriveFont(32f);
        image.setFont(f);

        image.drawStringCentered(value+"",(int)(image.getWidth()*0.5),(int)(image.getHeight()*0.5));


        // bordersize is shared by all tiles; the stroke width is changed only above 1, leaving the
        // default paint otherwise.
        if (bordersize > 1) {
            Paint paint = image.getPaint();
            paint.setStrokeWidth(bordersize);
            image.setPaint(paint);
        }
        image.drawRect(0,0,image.getWidth()-1, image.getHeight()-1);
        setImage(image);
    }


    public void cekKotak() {
        Kotak kt = (Kotak)getOneIntersectingObject(Kotak.class);
        if( kt!=null ) {
            // A slot that already holds a tile or has tempel off is ignored, so kotak stays null
            // and the tile glides home.
            if( kt.canTempel() ) {
                setLocation(kt.getX(), kt.getY());
                kt.setAngka(this);
                kotak = kt;
            }
        }
    }

    public void cekAtDrag() {
        Kotak kt = (Kotak)getOneIntersectingObject(Kotak.class);
        if( kt!=null ) {
            if( kt.canTempel() )
                kt.highlight();
        }
    }

    @Override
    public void act() {

        if( Greenfoot.mouseDragged(this) ) {
            MouseInfo mo = Greenfoot.getMouseInfo();
            // The first drag event only records the offset and detaches from any slot, so the tile
            // keeps its position relative to the pointer instead of jumping.
            if( !drag ) {
                rx = this.getX()-mo.getX();
                ry = this.getY()-mo.getY();
                drag = true;
                if( kotak!=null ) {
                    kotak.setAngka(null);
                    kotak = null;
                    ((Latar)getWorld()).setBtn();
                }
                getKertas().makeFront(this);

                if(awal) {
                    awal = false;
                }
            }
            else {
                int x = mo.getX() + rx;
                int y = mo.getY() + ry;
                setLocation(x,y);
                cekAtDrag();
            }
        }


        if( Greenfoot.mouseDragEnded(this) ) {
            cekKotak();
            ((Latar)getWorld()).setBtn();
            drag = false;
        }

        // glide back to the start position in steps of 5
        if( !drag && kotak==null && !awal ) {
            if( this.getX()!= pox || this.getY()!= poy ) {
                int selisihX = pox - this.getX();
                int selisihY = poy - this.getY();
                int jarakX = 5;
                int jarakY = 5;

                // Each axis moves 5 toward home per act and snaps once under 5 away: from 112 to
                // home 100 it goes 107, 102, then 100.
                if( Math.abs(selisihX) < 5 )
                    jarakX = 0;
                else if( selisihX < 0 )
                    jarakX = jarakX * (-1);
                int x = jarakX + this.getX();

                if( Math.abs(selisihY) < 5 )
                    jarakY = 0;
                else if( selisihY < 0 )
                    jarakY = jarakY * (-1);
                int y = jarakY + this.getY();

                if( jarakX==0 )
                    x = pox;
                if( jarakY==0 )
                    y = poy;
                setLocation(x,y);
            }
        }

    }


}
