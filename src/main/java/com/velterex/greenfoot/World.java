package com.velterex.greenfoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the actors in paint order, the last on top.
 */
public class World {
    private final int width, height;
    final List<Actor> actors = new ArrayList<>();
    GreenfootImage background;
    Kertas kertas;

    public World(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Kertas getKertas() {
        return kertas;
    }

    public void setBackground(GreenfootImage image) {
        background = image;
    }

    public void addObject(Actor actor, int x, int y) {
        actor.world = this;
        actor.setLocation(x, y);
        actors.add(actor);
        actor.addedToWorld(this);
    }

    public void removeObject(Actor actor) {
        actors.remove(actor);
        actor.world = null;
    }

    public <T> List<T> getObjects(Class<T> cls) {
        List<T> list = new ArrayList<>();
        for( Actor a : actors )
            if( cls.isInstance(a) )
                list.add(cls.cast(a));
        return list;
    }

    /**
     * One act cycle over a snapshot of the actors; an actor removed on the way no longer acts.
     */
    void actCycle() {
        for( Actor a : new ArrayList<>(actors) )
            if( a.world == this )
                a.act();
    }
}
