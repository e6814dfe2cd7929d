/*
 * Stand-in for the Places SDK client (com.google.android.libraries.places:places, not served here).
 * The app only creates it; no request goes through it.
 */
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
