/*
 * Runs the times-table game on a 720 by 1280 world. Each round wipes every actor, picks a table n,
 * and lays out five rows of four fixed cells (n, x, a, =) with an answer box holding n*a, plus
 * five shuffled product tiles. setBtn keeps SUBMIT present exactly while all five answer boxes
 * hold a tile. getJawaban scores the round and adds the result overlay. onPlayAgain uses the round
 * counter to go to the next round, then the total, then a fresh game.
 */
package com.velterex.mathtabletest;

import android.app.Activity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's world. Each round asks five products of one table n (2 to 9); the player drags the
 * shuffled answers into the answer boxes and submits. After the last round the total shows.
 */
public class Latar extends World {
    /**
     * RONDE rounds per game, SOAL questions per round, so a full game scores at most 300.
     */
    public static final int RONDE = 3, SOAL = 5;
    private static final Color BENAR = new Color(120, 220, 120), SALAH = new Color(240, 120, 120);
    /**
     * ronde reaches RONDE+1 while the total screen is up, which onPlayAgain reads as the restart
     * case.
     */
    private int ronde = 1, total = 0;
    private final List<Kotak> jawaban = new ArrayList<>();
    /**
     * One SUBMIT actor is reused, and whether its world is null tells setBtn if it is showing.
     */
    private final BtnAnswer submit = new BtnAnswer();

    public Latar() {
        super(720, 1280);
        GreenfootImage bg = new GreenfootImage(getWidth(), getHeight());
        bg.setColor( new Color(38, 68, 72) );
        bg.fill();
        setBackground(bg);
        mulaiRonde();
    }

    private void mulaiRonde() {
        // getObjects returns a new list, so removing actors while iterating it leaves the loop
        // unaffected.
        for( Actor a : getObjects(Actor.class) )
            removeObject(a);
        jawaban.clear();
        Kotak.resetID();
        Angka.resetID();

        // getRandomNumber(8) gives 0..7, so n runs from 2 to 9.
        int n = 2 + Greenfoot.getRandomNumber(8);
        addObject(new Title("Table of " + n), getWidth()/2, 100);

        List<Integer> kali = new ArrayList<>();
        for( int a=1; a<=10; a++ )
            kali.add(a);
        // Shuffling 1..10 and taking the first five gives five different multipliers per round.
        Collections.shuffle(kali);
        List<Integer> nilai = new ArrayList<>();
        int jarak = Kotak.getWidth() + 20;
        // The five columns sit at x0 + k*jarak for k = 0..4, so the middle column k=2 falls on
        // x=360, the world centre.
        int x0 = getWidth()/2 - 2*jarak;
        for( int i=0; i<SOAL; i++ ) {
            int a = kali.get(i), y = 250 + i*jarak;
            String[] baris = {""+n, "x", ""+a, "="};
            for( int k=0; k<baris.length; k++ ) {
                Kotak kt = new Kotak();
                kt.setTempel(false);
                kt.setString(baris[k]);
                addObject(kt, x0 + k*jarak, y);
            }
            Kotak jawab = new Kotak(n*a);
            jawaban.add(jawab);
            addObject(jawab, x0 + 4*jarak, y);
            nilai.add(n*a);
        }

        // Shuffling again keeps the tile row from lining up with the question rows.
        Collections.shuffle(nilai);
        jarak = Angka.getWidth() + 20;
        // The tiles share x0 but are spaced by Angka's width, all on row y=900.
        for( int i=0; i<SOAL; i++ )
            addObject(new Angka(nilai.get(i)), x0 + i*jarak, 900);
    }

    /**
     * Shows SUBMIT while every answer box holds a tile.
     */
    public void setBtn() {
        boolean penuh = true;
        for( Kotak kt : jawaban )
            if( kt.angka == null )
                penuh = false;
        // Both guards keep SUBMIT from being added twice or removed when absent.
        if( penuh && submit.getWorld() == null )
            addObject(submit, getWidth()/2, 1100);
        else if( !penuh && submit.getWorld() != null )
            removeObject(submit);
    }

    /**
     * Marks each answer box and its tile right or wrong, scores the round and shows the score, the
     * grade and NEXT.
     */
    public void getJawaban() {
        int benar = 0;
        for( Kotak kt : jawaban ) {
            // Every answer box must hold a tile here, which setBtn requires before it shows
            // SUBMIT.
            boolean ok = kt.angka.getValue() == kt.getValue();
            if( ok )
                benar++;
            Color tanda = ok ? BENAR : SALAH;
            kt.setColor(tanda);
            kt.setGambar();
            kt.angka.setColor(tanda);
            kt.angka.setGambar();
        }
        // The score is a percentage, e.g. 3 right of 5 gives 60 and so grade B.
        int nilai = benar*100/SOAL;
        total += nilai;
        String grade = nilai >= 80 ? "A" : nilai >= 60 ? "B" : nilai >= 40 ? "C" : nilai >= 20 ? "D" : "E";

        // The backdrop is added first so the score, grade and NEXT added after it paint above it.
        addObject(new BackAll(), getWidth()/2, getHeight()/2);
        addObject(new BeriNilai(""+nilai), getWidth()/2, 480);
        addObject(new BeriGrade(grade), getWidth()/2, 620);
        addObject(new BtnClick(), getWidth()/2, 740);
    }

    /**
     * NEXT: the next round; after the last round the total; after the total a new game.
     */
    public void onPlayAgain() {
        // ronde 1..RONDE-1 starts the next round, RONDE shows the total, and anything higher
        // restarts from round 1 with a zero total.
        if( ronde < RONDE ) {
            ronde++;
            mulaiRonde();
        }
        else if( ronde == RONDE ) {
            ronde++;
            addObject(new BackAll(), getWidth()/2, getHeight()/2);
            addObject(new BeriGameOver(""+total, "of " + RONDE*100), getWidth()/2, 580);
            addObject(new BtnClick(), getWidth()/2 - 120, 900);
            BtnAnswer keluar = new BtnAnswer();
            addObject(keluar, getWidth()/2 + 120, 900);
            keluar.setAction(1);
            keluar.setGambar("EXIT");
        }
        else {
            ronde = 1;
            total = 0;
            mulaiRonde();
        }
    }

    /**
     * The cast needs the view's context to be an Activity, as it is when MainActivity builds the
     * Kertas.
     */
    public void onExit() {
        ((Activity)getKertas().getContext()).finish();
    }
}
