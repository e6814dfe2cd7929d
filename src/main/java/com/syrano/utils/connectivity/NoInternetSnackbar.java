/*
 * Keeps one Snackbar on a parent view while no connection is reported and removes it when one
 * returns. Builder.build() runs the constructor, which registers a callback for internet-capable
 * networks and calls update() once; each later onAvailable or onLost posts update() to the
 * parent's queue. update() re-reads connectivity through NoInternetUtils and airplane mode from
 * settings, then creates, retexts or dismisses the snackbar, reading texts and flags from the
 * Builder each time.
 */
package com.syrano.utils.connectivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a snackbar on the parent view while the device is offline, and hides it when a network
 * comes back. Built once per screen; destroy() stops listening and dismisses it.
 * The Builder is Java so that Kotlin callers can use both builder.setIndefinite(true) and
 * indefinite = true.
 */
public class NoInternetSnackbar {

    private final Context context;
    private final ViewGroup parent;
    private final Builder builder;
    private final ConnectivityManager connectivityManager;
    /**
     * Both callbacks ignore which network changed and post update(), which reads the whole state
     * again.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            parent.post(NoInternetSnackbar.this::update);
        }

        @Override
        public void onLost(@NonNull Network network) {
            parent.post(NoInternetSnackbar.this::update);
        }
    };
    private Snackbar snackbar;

    private NoInternetSnackbar(Builder builder) {
        this.context = builder.context;
        this.parent = builder.parent;
        this.builder = builder;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Registration comes first and update() then runs at once, so an offline start shows the
        // snackbar without waiting for a callback.
        connectivityManager.registerNetworkCallback(request, networkCallback);
        update();
    }

    /**
     * Example: offline with airplane mode off builds a snackbar with the no-connection text and a
     * Settings action opening wireless settings; a later update while still offline only swaps the
     * text and keeps the action chosen at creation; an update once connected dismisses it and
     * clears the field.
     */
    private void update() {
        if (NoInternetUtils.isInternetAvailable(context)) {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
            return;
        }
        // A missing setting counts as 0, which means airplane mode is off.
        boolean airplaneMode = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        String message = airplaneMode ? builder.onAirplaneModeMessage : builder.noInternetConnectionMessage;
        if (snackbar == null) {
            snackbar = Snackbar.make(parent, message, builder.indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar dismissed, int event) {
                    // Only the current snackbar clears the field, so a late dismissal of an older
                    // one cannot drop a newer one; after a timeout or swipe the next update builds
                    // a fresh snackbar.
                    if (snackbar == dismissed) snackbar = null;
                }
            });
            if (builder.showActionToDismiss) {
                // a snackbar action dismisses the snackbar by itself
                snackbar.setAction(builder.snackbarDismissActionText, v -> { });
            } else {
                snackbar.setAction(builder.snackbarActionText, v -> {
                    Intent intent = new Intent(airplaneMode ? Settings.ACTION_AIRPLANE_MODE_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS);
                    // Needed because the context may be an application context, which cannot start
                    // an activity outside a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
            }
        } else {
            snackbar.setText(message);
        }
        snackbar.show();
    }

    public void destroy() {
        // The callback was registered once in the constructor, so destroy() is meant for one call
        // per built instance.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Defaults are an indefinite snackbar and a Settings action; showActionToDismiss replaces that
     * action with one that only closes the snackbar. Setters return nothing, so calls are not
     * chained.
     */
    public static class Builder {
        private final Context context;
        private final ViewGroup parent;
        private boolean indefinite = true;
        private String noInternetConnectionMessage = "No active Internet connection!";
        private String onAirplaneModeMessage = "You have turned on the airplane mode!";
        private String snackbarActionText = "Settings";
        private boolean showActionToDismiss = false;
        private String snackbarDismissActionText = "OK";

        public Builder(Context context, ViewGroup parent) {
            this.context = context;
            this.parent = parent;
        }

        public boolean getIndefinite() {
            return indefinite;
        }

        public void setIndefinite(boolean indefinite) {
            this.indefinite = indefinite;
        }

        public String getNoInternetConnectionMessage() {
            return noInternetConnectionMessage;
        }

        public void setNoInternetConnectionMessage(String noInternetConnectionMessage) {
            this.noInternetConnectionMessage = noInternetConnectionMessage;
        }

        public String getOnAirplaneModeMessage() {
            return onAirplaneModeMessage;
        }

        public void setOnAirplaneModeMessage(String onAirplaneModeMessage) {
            this.onAirplaneModeMessage = onAirplaneModeMessage;
        }

        public String getSnackbarActionText() {
            return snackbarActionText;
        }

        public void setSnackbarActionText(String snackbarActionText) {
            this.snackbarActionText = snackbarActionText;
        }

        public boolean getShowActionToDismiss() {
            return showActionToDismiss;
        }

        public void setShowActionToDismiss(boolean showActionToDismiss) {
            this.showActionToDismiss = showActionToDismiss;
        }

        public String getSnackbarDismissActionText() {
            return snackbarDismissActionText;
        }

        public void setSnackbarDismissActionText(String snackbarDismissActionText) {
            this.snackbarDismissActionText = snackbarDismissActionText;
        }

        /**
         * The new instance keeps this Builder and reads its fields on every update(), so setters
         * called after build() change later messages and actions.
         */
        public NoInternetSnackbar build() {
            return new NoInternetSnackbar(this);
        }
    }
}
