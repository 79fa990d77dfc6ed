/*
 * Lets the user choose a location on a Google map, by place search, by device location or by
 * panning the map, and returns the address parts and coordinates to the caller. Once the map is
 * ready, the location permission is checked or requested, and the device's last known location
 * then moves the camera. Every time the camera settles, its centre is reverse geocoded on a
 * single-thread executor, and the address fields are written back on the main thread. The
 * latitude, longitude, addressStr, locality, area and pincode fields are shared by the search,
 * device-location and camera paths, and Save reads whatever they hold at that moment. Location
 * work waits for the map: pickCurrentPlace returns early while mMap is null.
 */
package com.caldetec.vendor.placePicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.Tools;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectPlaceActivity extends BaseActivityClass implements OnMapReadyCallback {

    private static final String TAG = "MapsActivity";
    /**
     * Request code for the fine-location prompt; onRequestPermissionsResult acts only on results
     * carrying this code.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private static final int DEFAULT_ZOOM = 18;
    GoogleMap mMap;
    AutocompleteSupportFragment autocompleteFragment;
    /**
     * Set by getLocationPermission and onRequestPermissionsResult and read by pickCurrentPlace and
     * getDeviceLocation. It starts false and is cleared at the start of each check or result.
     */
    private boolean mLocationPermissionGranted;
    // The entry point to the Fused Location Provider.
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    TextView tvLocation, tvAddress, tvCancel, tvSave;
    /**
     * locality, area and pincode start as empty text, but addressStr starts null until a place is
     * chosen or a geocode succeeds.
     */
    String locality = "", area = "", addressStr, pincode = "";
    LinearLayout llAddress;
    /**
     * These stay 0.0 until a location is known, so an early Save sends "0.0" for both.
     */
    double latitude, longitude;
    ExecutorService executor;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_place);

        // One worker thread means geocoder lookups run one at a time, in the order the camera
        // settles.
        executor = Executors.newSingleThreadExecutor();
        // Main-thread handler used to send geocoder results back to the views and to delay the
        // search-box styling.
        handler = new Handler(Looper.getMainLooper());


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        tvLocation = findViewById(R.id.tvLocation);
        tvAddress = findViewById(R.id.tvAddress);
        tvCancel = findViewById(R.id.tvCancel);
        tvSave = findViewById(R.id.tvSave);
        llAddress = findViewById(R.id.llAddress);


        setSupportActionBar(toolbar);

        String mapKey = Tools.getMapKey(this);
        // Initialize the SDK
        if (!Places.isInitialized()) {
            // The Places SDK is initialized only once per process; later visits skip this.
            Places.initialize(this, mapKey);
        }

        // Create a new PlacesClient instance
        Places.createClient(this);
        // Initialize the AutocompleteSupportFragment.
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        autocompleteFragment = AutocompleteSupportFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.autocomplete_fragment, autocompleteFragment).commit();

        // commit() runs the transaction later, so the styling is posted to run once the view
        // exists.
        handler.post(() -> {
        View view = autocompleteFragment.getView();

        if (view != null) {
            EditText etTextInput;
            ImageView ivClear;
            etTextInput = view.findViewById(R.id.places_autocomplete_search_input);
            etTextInput.setTextSize(15);
            etTextInput.setPadding(7, 0, 0, 0);
            // adjust search icon
            ImageView searchButton = view.findViewById(R.id.places_autocomplete_search_button);
            searchButton.setPadding(0, 0, 0, 0);
            searchButton.setVisibility(View.VISIBLE);
            ivClear = view.findViewById(R.id.places_autocomplete_clear_button);
            ivClear.setPadding(7, 0, 0, 0);

            // Clearing hides the address panel and the text but leaves the stored address fields
            // untouched, so Save still returns the last picked location.
            ivClear.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    llAddress.setVisibility(View.GONE);
                    etTextInput.getText().clear();
                    ivClear.setVisibility(View.GONE);

                }
            });
        }
        });

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));


        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());

                // requireNonNull throws if the place has no coordinates. Moving the camera also
                // fires the camera idle listener, whose reverse geocode then overwrites
                // addressStr, locality, area and pincode. Before the map is ready only the
                // place is kept.
                if (mMap != null) mMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(Objects.requireNonNull(place.getLatLng()).latitude, place.getLatLng().longitude)
                                , DEFAULT_ZOOM));
                // The coordinates and address come straight from the place. Locality and area are
                // blanked so they are not carried over from an earlier pick, while pincode keeps
                // its last value.
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
                addressStr = place.getAddress();
                area = "";
                locality = "";
                setAddress(place.getAddress());
            }


            @Override
            public void onError(@NonNull Status status) {
                Log.i(TAG, "An error occurred: " + status);
            }


        });

        // Throws if no action bar is set, which setSupportActionBar above provides.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Location");

        // Construct a FusedLocationProviderClient.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);


        // Finishing without setResult gives the caller RESULT_CANCELED.
        tvCancel.setOnClickListener(v -> {
            finish();
        });

        // Coordinates are sent as text, for example "21.1458". A missing postal code is sent as
        // empty text.
        tvSave.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("addressStr", addressStr);
            intent.putExtra("locality", locality);
            intent.putExtra("area", area);
            intent.putExtra("longitude", "" + longitude);
            intent.putExtra("latitude", "" + latitude);
            intent.putExtra("pincode", "" + pincode);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_place;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The executor accepts no new lookups after this, though one already queued can still
        // finish.
        executor.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu's geolocate action re-centres the map on the device, asking for permission
        // again if it is missing.
        if (item.getItemId() == R.id.action_geolocate) {
            pickCurrentPlace();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The camera idle listener is the main path for filling the address: every pan, zoom or
     * programmatic move ends by reverse geocoding the new centre.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);

        // Prompt the user for permission.
        getLocationPermission();
        mMap.setOnCameraIdleListener(() -> {
            setTextAddress(mMap.getCameraPosition().target.latitude, mMap.getCameraPosition().target.longitude);
        });


    }

    /**
     * When the permission is already held, this goes straight on to the device location. Otherwise
     * the system prompt is shown, and its answer arrives in onRequestPermissionsResult.
     */
    private void getLocationPermission() {
        mLocationPermissionGranted = false;
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            pickCurrentPlace();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result clears the flag first, and only a grant for this request code sets it again
        // and fetches the location.
        mLocationPermissionGranted = false;
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // An empty result array, which can come from an interrupted request, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true;
                pickCurrentPlace();
            }
        }
    }

    /**
     * Moves the camera to the device's last known location and geocodes it. A null last location
     * leaves the map where it is.
     */
    private void getDeviceLocation() {
     /*
      * Get the best and most recent location of the device, which may be null in rare
      * cases when a location is not available.
      */
        try {
            if (mLocationPermissionGranted) {
                @SuppressLint("MissingPermission") Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            mLastKnownLocation = task.getResult();
                            if (mLastKnownLocation != null) {
                                // mMap is not null here, because pickCurrentPlace, the only
                                // caller, returns when the map is not ready.
                                mMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude())
                                                , DEFAULT_ZOOM));
                                setTextAddress(mLastKnownLocation.getLatitude(),mLastKnownLocation.getLongitude());
                            }
                        } else {
                            Log.d(TAG, "Current location is null. Using defaults.");
                            Log.e(TAG, "Exception: %s", task.getException());

                        }
                    }
                });
            }

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }

    }

    /**
     * Coordinates are stored at once on the calling thread. The address is looked up on the
     * executor thread and the address fields are written on the UI thread.
     */
    private void setTextAddress(double lat, double lon) {
        // The coordinates are written before the lookup, so a Save pressed while the lookup runs
        // sends the new coordinates with the old address text.
        this.latitude = lat;
        this.longitude = lon;

        executor.execute(() -> {

            // The context passed in is the activity itself, captured by the lambda.
            List<Address> geocoderAddresses = getGeocoderAddress(lat, lon, this);
        handler.post(() -> {
            try {


                // Only the first address is used, since getGeocoderAddress asks for at most one. A
                // null or empty list is treated like an unknown location.
                if (geocoderAddresses != null && geocoderAddresses.size() > 0 && geocoderAddresses.get(0) != null){
                    // If the first address line is null, addressStr keeps its previous value.
                    if (geocoderAddresses.get(0).getAddressLine(0) != null){
                        addressStr = "" + geocoderAddresses.get(0).getAddressLine(0);
                    }
                    // Android's Address getters return null when a part is unknown, so locality
                    // and area can become null here. pincode is turned into empty text instead.
                    locality = geocoderAddresses.get(0).getLocality();
                    area = geocoderAddresses.get(0).getSubLocality();
                    pincode = Objects.toString(geocoderAddresses.get(0).getPostalCode(), "");
                }else {
                    addressStr = "Unknown road";
                    locality = "";
                    area = "";
                    pincode = "";
                }

                // The panel is refreshed only on this path; when the catch below runs, the fields
                // are reset but the panel keeps its old text.
                setAddress(addressStr);
            } catch (Exception e) {
                e.printStackTrace();
                addressStr = "Unknown road";
                locality = "";
                area = "";
                pincode = "";

            }
        });
     });


    }

    /**
     * The view update is posted to the UI thread. The
     * parameter shadows the field of the same name.
     */
    private void setAddress(String addressStr){
        // If called with null, the concatenation shows the text "null".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("" + addressStr);
            }
        });
    }

    /**
     * Called both from onMapReady's permission check and from the menu, so it must tolerate a map
     * that is not yet ready.
     */
    private void pickCurrentPlace() {
        if (mMap == null) {
            return;
        }
        if (mLocationPermissionGranted) {
            getDeviceLocation();
        } else {
            // The user has not granted permission.
            Log.i(TAG, "The user did not grant location permission.");

            // Prompt the user for permission.
            getLocationPermission();
        }
    }

    /**
     * Returns at most one address for the point, or null when the geocoder throws. getFromLocation
     * blocks, so this is called only from the executor thread.
     */
    public List<Address> getGeocoderAddress(double lat, double lng, Context context) {

        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Call the network method outside the UI thread
                return geocoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                // Handle network exception
                Log.e("Error : Geocoder", "Impossible to connect to Geocoder", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }


}
