// Stand-in for the ad-consent SDK, which no registry serves: a plain local replacement, no server.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED
}
