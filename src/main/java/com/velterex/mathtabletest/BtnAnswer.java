package com.velterex.mathtabletest;

import com.velterex.greenfoot.World;

public class BtnAnswer extends BtnClick {
    private int no_action=0;        // 0.Submit / 1.Back

    @Override
    public void addedToWorld(World world) {

        setGambar("SUBMIT");

    }

    public void setActiono(int actiono) {
        no_action = actiono;
    }

    @Override
    public void onClick() {
        // Any value other than 0 exits, not just 1; the label stays SUBMIT either way.
        if( no_action==0)
            ((Latar)getWorld()).getJawaban();
        else
            ((Latar)getWorld()).onExit();
    }

}
