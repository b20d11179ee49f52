/*
 * Draws the given text as a 50-point bold white heading centred on a 400 by 56 image, built once
 * when the actor is added to a world.
 */
package com.velterex.mathtabletest;

import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Title extends Actor {
    private String judul="";

    public Title(String nama) {
        super();
        judul = nama;
    }

    @Override
    public void addedToWorld(World world) {

        GreenfootImage img = new GreenfootImage(400, 56);
        img.setColor( Color.WHITE );

        Font f = img.getFont();
        f.setStyle(Typeface.BOLD);
        f = f.deriveFont(50f);
        img.setFont(f);
        img.drawStringCentered(judul,(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5));
        setImage(img);
    }

}
