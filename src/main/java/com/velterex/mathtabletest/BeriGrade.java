/*
 * Shows the given text in large bold orange on a 400 by 78 image, tilted at a random angle when
 * added to a world.
 */
package com.velterex.mathtabletest;

import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BeriGrade extends Actor {
    private String judul="";

    public BeriGrade(String nama) {
        super();
        judul = nama;
    }

    @Override
    public void addedToWorld(World world) {

        GreenfootImage img = new GreenfootImage(400, 78);
        img.setColor( Color.ORANGE );

        Font f = img.getFont();
        f.setStyle(Typeface.BOLD);
        f = f.deriveFont(72f);
        img.setFont(f);
        img.drawStringCentered(judul,(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5));
        setImage(img);
        // getRandomNumber(30) gives 0 to 29, so the tilt ranges from -20 to 9 degrees.
        setRotation(Greenfoot.getRandomNumber(30)-20);
    }

}
