// Stand-in for the unavailable Google Consent SDK: there is no consent server here, so every request fails.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
