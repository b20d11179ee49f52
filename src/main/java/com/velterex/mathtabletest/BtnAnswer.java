/*
 * A button labelled SUBMIT whose click calls getJawaban on the Latar world for action 0 and onExit
 * for any other action; the label does not change with the action.
 */
package com.velterex.mathtabletest;

import com.velterex.greenfoot.World;

public class BtnAnswer extends BtnClick {
    private int action=0;          // 0.Submit / 1.Back

    @Override
    public void addedToWorld(World world) {

        setGambar("SUBMIT");

    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public void onClick() {
        if( action==0)
            ((Latar)getWorld()).getJawaban();
        else
            ((Latar)getWorld()).onExit();
    }

}
