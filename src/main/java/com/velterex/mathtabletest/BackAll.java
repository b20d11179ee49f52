/*
 * Builds a translucent black layer, alpha 100, the size of the world when it is added.
 */
package com.velterex.mathtabletest;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BackAll extends Actor {

    @Override
    public void addedToWorld(World world) {

        GreenfootImage img = new GreenfootImage(getWorld().getWidth(), getWorld().getHeight() );
        img.setColor( new Color(0,0,0,100) );
        img.fill();
        setImage(img);
    }


}
