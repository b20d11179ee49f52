// Stand-in for the ad-consent SDK, which no registry serves: a plain local replacement, no server.
// The status starts UNKNOWN for the process and keeps what a closed form sets; the location is unknown.
package com.google.ads.consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConsentInformation {
    static ConsentStatus status = ConsentStatus.UNKNOWN;
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if( info != null && info.isConnected() )
            listener.onConsentInfoUpdated(status);
        else
            listener.onFailedToUpdateConsentInfo("No network connection");
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
