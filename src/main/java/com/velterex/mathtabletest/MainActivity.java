package com.velterex.mathtabletest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velterex.greenfoot.Kertas;

/**
 * The game screen: a Kertas showing a new Latar, paused and resumed with the activity.
 */
public class MainActivity extends AppCompatActivity {
    private Kertas kertas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kertas = new Kertas(this, new Latar());
        setContentView(kertas);
    }

    @Override
    protected void onResume() {
        super.onResume();
        kertas.resume();
    }

    @Override
    protected void onPause() {
        kertas.pause();
        super.onPause();
    }
}
