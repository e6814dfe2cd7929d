/*
 * Stand-in for the Places SDK autocomplete screen (com.google.android.libraries.places:places, not
 * served here). The user types a place name; the platform Geocoder looks it up inside the requested
 * bounds and country, and the first match comes back as the place (only the requested fields). A
 * lookup that fails (no geocoding service) ends the screen with RESULT_ERROR and the error status.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText queryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        queryView = new EditText(this);
        queryView.setHint("Search");
        queryView.setSingleLine(true);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryView.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        layout.addView(queryView);
        Button searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(v -> search());
        layout.addView(searchButton);
        setContentView(layout);
    }

    private void search() {
        String query = queryView.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        Intent request = getIntent();
        double[] bounds = request.getDoubleArrayExtra(Autocomplete.EXTRA_BOUNDS);
        String country = request.getStringExtra(Autocomplete.EXTRA_COUNTRY);
        List<Address> addresses;
        try {
            Geocoder geocoder = new Geocoder(this);
            addresses = bounds != null
                    ? geocoder.getFromLocationName(query, 5, bounds[0], bounds[1], bounds[2], bounds[3])
                    : geocoder.getFromLocationName(query, 5);
        } catch (IOException | IllegalArgumentException e) {
            Intent data = new Intent();
            data.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, e.getMessage()));
            setResult(RESULT_ERROR, data);
            finish();
            return;
        }
        if (addresses != null) {
            for (Address address : addresses) {
                if (country == null || country.equalsIgnoreCase(address.getCountryCode())) {
                    setResult(RESULT_OK, placeData(query, address, request.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)));
                    finish();
                    return;
                }
            }
        }
        Toast.makeText(this, "No place found for \"" + query + "\"", Toast.LENGTH_SHORT).show();
    }

    private static Intent placeData(String query, Address address, ArrayList<String> fields) {
        Intent data = new Intent();
        if (fields.contains(Place.Field.ID.name())) {
            data.putExtra(Autocomplete.EXTRA_PLACE_ID, address.getLatitude() + "," + address.getLongitude());
        }
        if (fields.contains(Place.Field.NAME.name())) {
            data.putExtra(Autocomplete.EXTRA_PLACE_NAME, address.getFeatureName() != null ? address.getFeatureName() : query);
        }
        if (fields.contains(Place.Field.ADDRESS.name())) {
            data.putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, address.getAddressLine(0));
        }
        if (fields.contains(Place.Field.LAT_LNG.name()) && address.hasLatitude() && address.hasLongitude()) {
            data.putExtra(Autocomplete.EXTRA_PLACE_LAT_LNG, new double[]{address.getLatitude(), address.getLongitude()});
        }
        return data;
    }
}
