/*
 * Adapts two callback interfaces to static handlers on MainActivity, passing the held activity
 * along with each event: navigation drawer item taps, and results delivered through ResultHandler.
 */
package com.syrano.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import c7.ResultHandler;
import t6.MenuSelection;

public final class MainNavigationListener implements ResultHandler, NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The returned boolean goes back to NavigationView unchanged, so the handler decides
        // whether the tapped item is shown as selected.
        return MainActivity.onNavigationItemClick(this.activity, menuItem);
    }

    @Override // c7.ResultHandler
    public final void accept(Object obj) {
        // The value is cast to MenuSelection, so this listener must only be registered where such
        // values are emitted.
        MainActivity.onAppUpdateStatus(this.activity, (MenuSelection) obj);
    }
}
