/*
 * Splash activity that settles ad consent before opening MainActivity. With a network it requests
 * the consent status for the publisher ID from resources and shows the consent form only when that
 * status is unknown. Without a network, once the status is known, or after the form closes, it
 * calls maininitialized, which starts MainActivity after a short delay and finishes this activity.
 * A failed status request, or a form error for users in the EEA or of unknown location, ends in a
 * dialog whose OK button kills the process.
 */
package com.velterex.mathtabletest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashScreen extends AppCompatActivity {

    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalshscreen);

        if( isNetworkConnected() ) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
            // The status arrives asynchronously; only the listener below moves the app on.
            String[] publisherIds = {getResources().getString(R.string.publisherid)};

            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // ask for consent only while the status is still unknown
                    if( consentStatus==ConsentStatus.UNKNOWN )
                        displayConsentForm();
                    else
                        maininitialized();
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                    errorDialog( errorDescription );
                }
            });
        }
        else {
            //Tidak  bisa showform
            maininitialized();
        }

    }

    private void displayConsentForm() {
        consentForm = new ConsentForm.Builder(this, getAppsPrivacyPolicy())
                .withListener( new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // The form is shown only after loading completes, and the load() call at
                        // the end of the builder chain starts that loading.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefsAdFree) {
                        // Shows the chosen status as a toast before moving on; userPrefsAdFree is
                        // not read.
                        Toast.makeText( SplashScreen.this.getApplicationContext(), "Consent Status : "+consentStatus, Toast.LENGTH_LONG).show();
                        maininitialized();
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        if( isNetworkConnected() ) {
                            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                            // Outside the EEA a form error does not stop the app. Inside it, or
                            // when the location is unknown, the error ends the app through
                            // errorDialog.
                            if (consentInformation.isRequestLocationInEeaOrUnknown())
                                errorDialog(errorDescription);
                            else
                                maininitialized();
                        }
                        else
                            maininitialized();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();

    }

    private URL getAppsPrivacyPolicy() {
        // Stays null when the resource string is not a valid URL, after the stack trace is
        // printed.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getResources().getString(R.string.privacyurl));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }


    private void maininitialized() {
        // Posts to the calling thread's looper. After 100 ms MainActivity starts, and finish
        // removes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Start the main activity
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, 100);
    }

    private void errorDialog(String errorDescription) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Internal Error");
        // The dialog cannot be cancelled, so the only way out is the OK button, which kills the
        // process.
        alertDialog.setCancelable(false);

        View layout = LayoutInflater.from(this).inflate(
                R.layout.notification,
                null
        );
        TextView tv = layout.findViewById(R.id.note_text);
        tv.setText(errorDescription);

        alertDialog.setView(layout);



        // Setting OK Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that some active network exists, not that it actually reaches the internet.
        return cm.getActiveNetworkInfo() != null;
    }

}
