/*
 * Stand-in for the Places SDK autocomplete mode (com.google.android.libraries.places:places, not
 * served here). The stand-in search screen looks the same in both modes.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
