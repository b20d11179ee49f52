// Stand-in for the ad-consent SDK, which no registry serves: a plain local replacement, no server.
package com.google.ads.consent;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefsAdFree);

    void onConsentFormError(String errorDescription);
}
