/*
 * Stand-in for the Places SDK autocomplete screen (com.google.android.libraries.places:places, not
 * served here). The user types a place name; the platform Geocoder looks it up, and the first match
 * inside the requested bounds and country comes back as the place (only the requested fields). A
 * lookup that fails (no geocoding service) ends the screen with RESULT_ERROR and the error status.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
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
    private static final int MAX_RESULTS = 10;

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
        Geocoder geocoder = new Geocoder(this);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> onResults(query, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> onLookupError(errorMessage));
                }
            });
        } else {
            try {
                onResults(query, geocoder.getFromLocationName(query, MAX_RESULTS));
            } catch (IOException e) {
                onLookupError(e.getMessage());
            }
        }
    }

    /** Returns the first match inside the requested bounds and country. */
    private void onResults(String query, List<Address> addresses) {
        Intent request = getIntent();
        double[] bounds = request.getDoubleArrayExtra(Autocomplete.EXTRA_BOUNDS);
        String country = request.getStringExtra(Autocomplete.EXTRA_COUNTRY);
        if (addresses != null) {
            for (Address address : addresses) {
                boolean inCountry = country == null || country.equalsIgnoreCase(address.getCountryCode());
                boolean inBounds = bounds == null || (address.hasLatitude() && address.hasLongitude()
                        && address.getLatitude() >= bounds[0] && address.getLatitude() <= bounds[2]
                        && address.getLongitude() >= bounds[1] && address.getLongitude() <= bounds[3]);
                if (inCountry && inBounds) {
                    setResult(RESULT_OK, placeData(query, address, request.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)));
                    finish();
                    return;
                }
            }
        }
        Toast.makeText(this, "No place found for \"" + query + "\"", Toast.LENGTH_SHORT).show();
    }

    private void onLookupError(String message) {
        Intent data = new Intent();
        // Every failed lookup comes back as the generic CommonStatusCodes.ERROR carrying the
        // Geocoder's message, while the Places SDK's screen reports Places status codes for its
        // own failures.
        data.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message));
        setResult(RESULT_ERROR, data);
        finish();
    }

    private static Intent placeData(String query, Address address, ArrayList<String> fields) {
        Intent data = new Intent();
        if (fields.contains(Place.Field.ID.name())) {
            // The ID is the match's coordinates joined by a comma: latitude 48.5 and longitude
            // 2.25 give "48.5,2.25". The Places SDK instead returns the place ID it assigns, which
            // other Places requests take as input.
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
