/*
 * A clickable white button with a border and a centred label. A click shows a 90% copy of the
 * image, then fires onClick 19 act cycles later and restores the full image. The default label is
 * NEXT, and the default onClick calls onPlayAgain on the Latar world; subclasses such as BtnAnswer
 * override both.
 */
package com.velterex.mathtabletest;

import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BtnClick extends Actor {
    private int jeda=0;
    protected GreenfootImage image=null;

    @Override
    public void addedToWorld(World world) {
        setGambar("NEXT");
    }

    public void setGambar(String txt) {
        image = new GreenfootImage(200, 60);

        Font font = image.getFont();
        font.setStyle(Typeface.BOLD);
        font = font.deriveFont(42f);
        image.setFont(font);
        image.setColor( Color.WHITE );
        image.fill();
        image.setColor( new Color(38, 68, 72) );
        image.drawRect(0,0,image.getWidth()-1, image.getHeight()-1);
        image.drawStringCentered(txt,(int)(image.getWidth()*0.5),(int)(image.getHeight()*0.5));

        setImage(image);
    }

    public void onClick() {
        ((Latar)getWorld()).onPlayAgain();
    }

    @Override
    public void act() {
        // The countdown runs before the click test, so a click sets 20 and onClick runs when the
        // count reaches 1; a second click in the meantime restarts the wait.
        if( jeda>0 )
            jeda--;

        // show a shrunk image and delay the click action
        if( Greenfoot.mouseClicked(this) ) {
            GreenfootImage img = new GreenfootImage(image);
            img.scale((int)(img.getWidth()*0.9), (int)(img.getHeight()*0.9) );
            setImage(img);
            jeda = 20;
        }

        if( jeda == 1 ) {
            onClick();
            setImage(image);
        }

    }
}
