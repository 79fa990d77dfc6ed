// Stand-in for the Google Places SDK's AutocompleteSupportFragment: a search box (with search and
// clear buttons under the ids the app looks up). Its search action looks the typed text up with
// the platform Geocoder and reports the first address found as a Place, or an error status when
// none is found. It makes no suggestions while typing.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;

    public static AutocompleteSupportFragment newInstance() {
        return new AutocompleteSupportFragment();
    }

    /**
     * Ignored; the real fragment fills only the requested fields in the Place it reports.
     */
    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout box = new LinearLayout(context);
        ImageView search = new ImageView(context);
        search.setId(id(context, "places_autocomplete_search_button"));
        search.setImageResource(android.R.drawable.ic_menu_search);
        EditText input = new EditText(context);
        input.setId(id(context, "places_autocomplete_search_input"));
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ImageView clear = new ImageView(context);
        clear.setId(id(context, "places_autocomplete_clear_button"));
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> input.getText().clear());
        box.addView(search);
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(clear);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            find(context, input.getText().toString().trim());
            return true;
        });
        search.setOnClickListener(v -> find(context, input.getText().toString().trim()));
        return box;
    }

    private void find(Context context, String query) {
        if (listener == null || query.isEmpty()) {
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            Handler main = new Handler(Looper.getMainLooper());
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull List<Address> found) {
                    main.post(() -> report(query, found));
                }

                @Override
                public void onError(@Nullable String message) {
                    main.post(() -> listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, message)));
                }
            });
            return;
        }
        try {
            report(query, geocoder.getFromLocationName(query, 1));
        } catch (IOException e) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
        }
    }

    private void report(String query, List<Address> found) {
        if (found == null || found.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + query));
            return;
        }
        Address address = found.get(0);
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
        // Unlike the real fragment, the Place has a null id and takes the typed text as its name.
        listener.onPlaceSelected(new Place(null, query, line, new LatLng(address.getLatitude(), address.getLongitude())));
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
