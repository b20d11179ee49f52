/*
 * A 550 by 400 white score panel with a border, built when added to a world from the two strings
 * given to the constructor.
 */
package com.velterex.mathtabletest;

import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BeriGameOver extends Actor {
    private String judul="", subjudul="";

    public BeriGameOver(String nama, String sub) {
        super();
        judul = nama;
        subjudul = sub;
    }

    @Override
    public void addedToWorld(World world) {

        GreenfootImage img = new GreenfootImage(550, 400);
        img.setColor(Color.WHITE);
        img.fill();
        img.setColor( new Color(13, 111, 135) );
        // The rectangle ends one pixel short of the width and height so its right and bottom edges
        // stay inside the image.
        img.drawRect(0,0, img.getWidth()-1, img.getHeight()-1);


        Font f = img.getFont();
        f.setStyle(Typeface.BOLD);
        f = f.deriveFont(72f);
        img.setFont(f);

        // Three 72-point lines are stacked 100 pixels apart around the centre: the fixed heading,
        // then judul at the centre, then subjudul below.
        img.drawStringCentered("Total Score",(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5-100));

        img.drawStringCentered(judul,(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5));

        img.drawStringCentered(subjudul,(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5+100));

        setImage(img);
    }

}
