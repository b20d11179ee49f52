/*
 * Base class for everything placed in a World, holding a centre position, rotation, image and
 * owning world. The owning world is set by World.addObject and cleared by removeObject; getKertas
 * and getOneIntersectingObject read it without a null check. Kertas draws image-less actors not at
 * all and hits them through contains.
 */
package com.velterex.greenfoot;

/**
 * A thing in a World. Its location is the centre of its image.
 */
public class Actor {
    GreenfootImage image;
    int x, y, rotation;
    World world;

    public void setImage(GreenfootImage image) {
        this.image = image;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public World getWorld() {
        return world;
    }

    public Kertas getKertas() {
        return world.getKertas();
    }

    /**
     * Another actor of the class whose image overlaps this one's, or null.
     */
    public Actor getOneIntersectingObject(Class<? extends Actor> cls) {
        for( Actor a : world.getObjects(cls) ) {
            // Overlap is tested with centres: two images overlap when twice the centre distance is
            // below their summed size on both axes, e.g. widths 40 and 60 overlap horizontally
            // only while |dx| < 50; touching edges do not count.
            if( a != this && a.image != null && Math.abs(a.x - x) * 2 < a.image.getWidth() + image.getWidth()
                    && Math.abs(a.y - y) * 2 < a.image.getHeight() + image.getHeight() )
                return a;
        }
        return null;
    }

    boolean contains(int px, int py) {
        // Unlike the overlap test, bounds here are inclusive: a 40-wide image centred at x=100
        // contains px from 80 to 120.
        return image != null && Math.abs(px - x) * 2 <= image.getWidth() && Math.abs(py - y) * 2 <= image.getHeight();
    }

    public void act() {
    }

    public void addedToWorld(World world) {
    }

    public void setColor(Color c) {
    }
}
