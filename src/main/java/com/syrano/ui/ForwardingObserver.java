/*
 * Routes a LiveData value to one of four UI callbacks, chosen by the integer kind fixed at
 * construction, so one Observer class serves several screens. The target and the value are cast to
 * the types that branch expects. A mismatched kind, target and LiveData pairing fails with
 * ClassCastException when the first value arrives.
 */
package com.syrano.ui;

import androidx.lifecycle.Observer;

import com.syrano.adapter.pin.PinAdapter;
import com.syrano.data.model.Profile;
import com.syrano.ui.followedusers.FollowedUsersFragment;
import com.syrano.ui.home.HomeFragment;
import com.syrano.ui.zipcode.ZipCodeListActivity;

import j1.LoadResult;

public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Object target;

    public ForwardingObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0, 1 and 2 pick explicit branches; any other number, negative ones included, falls
        // to the zip code list handler.
        switch (this.kind) {
            case 0:
                MainActivity.onProfileLoaded((MainActivity) this.target, (Profile) obj);
                return;
            case 1:
                FollowedUsersFragment.onUnsubscriptionComplete((FollowedUsersFragment) this.target, (Boolean) obj);
                return;
            case 2:
                HomeFragment.submitPinList((PinAdapter) this.target, (LoadResult) obj);
                return;
            default:
                ZipCodeListActivity.onZipCodesChanged((ZipCodeListActivity) this.target, (LoadResult) obj);
                return;
        }
    }
}
