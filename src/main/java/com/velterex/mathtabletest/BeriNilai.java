/*
 * Shows the given text in 130-point bold cyan, centred on a 400 by 150 image that is drawn once,
 * when the actor is added to a world.
 */
package com.velterex.mathtabletest;

import android.graphics.Typeface;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BeriNilai extends Actor {
    private String judul="";

    public BeriNilai(String nama) {
        super();
        judul = nama;
    }

    @Override
    public void addedToWorld(World world) {

        GreenfootImage img = new GreenfootImage(400, 150);
        img.setColor( Color.CYAN );

        Font f = img.getFont();
        f.setStyle(Typeface.BOLD);
        f = f.deriveFont(130f);
        img.setFont(f);
        img.drawStringCentered(judul,(int)(img.getWidth()*0.5),(int)(img.getHeight()*0.5));
        setImage(img);
    }

}
