/*
 * Stand-in for the Places SDK autocomplete widget (com.google.android.libraries.places:places, not
 * served here): the intent to the stand-in search screen (AutocompleteActivity) and the place or
 * error status that comes back in its result intent.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_BOUNDS = "places.bounds";
    static final String EXTRA_COUNTRY = "places.country";
    static final String EXTRA_PLACE_ID = "places.place_id";
    static final String EXTRA_PLACE_NAME = "places.place_name";
    static final String EXTRA_PLACE_ADDRESS = "places.place_address";
    static final String EXTRA_PLACE_LAT_LNG = "places.place_lat_lng";
    static final String EXTRA_STATUS = "places.status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        double[] latLng = intent.getDoubleArrayExtra(EXTRA_PLACE_LAT_LNG);
        return new Place(
                intent.getStringExtra(EXTRA_PLACE_ID),
                intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS),
                latLng != null ? new LatLng(latLng[0], latLng[1]) : null);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;
        private RectangularBounds locationRestriction;
        private String country;

        /** Both modes open the same stand-in search screen. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public IntentBuilder setLocationRestriction(RectangularBounds locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * Building needs no earlier Places.initialize call here, unlike the Places SDK, whose
         * IntentBuilder.build throws IllegalStateException until Places has been initialized.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            intent.putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
            if (locationRestriction != null) {
                LatLng southwest = locationRestriction.getSouthwest();
                LatLng northeast = locationRestriction.getNortheast();
                intent.putExtra(EXTRA_BOUNDS, new double[]{
                        southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude});
            }
            if (country != null) {
                intent.putExtra(EXTRA_COUNTRY, country);
            }
            return intent;
        }
    }
}
