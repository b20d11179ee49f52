/*
 * Runs the app's start flow under Robolectric. A connected network is registered before the splash
 * screen starts. The main looper is advanced so the splash's queued work runs. Only then is its
 * started Intent read to launch the game. The game's whole window is drawn into a bitmap.
 */
package com.velterex.mathtabletest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): SplashScreen as the launcher starts it on a connected network, then
 * MainActivity from the Intent it sends; the game runs for a moment and its screen is saved to
 * target/game-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports a connected Wi-Fi network as active, so network
        // checks made during startup find a connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by 200 ms, running any tasks posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        MainActivity game = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = game.getWindow().getDecorView();
        // Sized from the laid-out decor view; at xhdpi each dp is 2 px, so 360x640dp gives
        // 720x1280 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must exist or
        // opening the stream throws.
        try( FileOutputStream out = new FileOutputStream("target/game-screen.png") ) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Game screen saved to target/game-screen.png");
    }
}
