/*
 * Starts SplashScreen under Robolectric after setting the shadow ConnectivityManager to a chosen
 * network state. The tests check the app name on screen and a consent toast when online. They
 * expect MainActivity to open with the splash finishing after 100 ms. A disconnected network must
 * instead bring up a dialog that cannot be dismissed and never open MainActivity.
 */
package com.velterex.mathtabletest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** The active network in that state, or none for null. */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // null means no active network at all; otherwise the active network is a Wi-Fi NetworkInfo
        // in the given state.
        shadowOf(cm).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private static SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertOpensMainActivity(SplashScreen splash) {
        // getNextStartedActivity returns the intent the splash started, which must name
        // MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheSplashThenOpensMainActivityAfter100ms() {
        network(null);
        SplashScreen splash = start();
        TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Math Table Test", name.getText().toString());
        // Nothing may start before the 100 ms delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertOpensMainActivity(splash);
    }

    @Test
    public void onlineAnUnknownStatusAsksForConsentThenAKnownOneGoesStraightOn() {
        network(NetworkInfo.State.CONNECTED);
        SplashScreen splash = start();
        // The first online start shows the consent status as a toast.
        assertEquals("Consent Status : NON_PERSONALIZED", ShadowToast.getTextOfLatestToast());
        idle(100);
        assertOpensMainActivity(splash);

        // The second start in the same test is expected to show no toast and still go on to
        // MainActivity.
        ShadowToast.reset();
        splash = start();
        idle(100);
        assertNull(ShadowToast.getLatestToast());
        assertOpensMainActivity(splash);
    }

    @Test
    public void aFailedUpdateShowsTheErrorDialog() {
        // A network that is present but disconnected must show the error dialog instead of
        // continuing.
        network(NetworkInfo.State.DISCONNECTED);
        SplashScreen splash = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No network connection", ((TextView) dialog.findViewById(R.id.note_text)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Even after 200 ms, twice the normal delay, no activity may have been started.
        idle(200);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
