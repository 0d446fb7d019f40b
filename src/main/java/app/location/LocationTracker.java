/*
 * Connects to the fused location provider from Google Play services and passes location fixes back
 * to a host screen. The constructor builds and connects the GoogleApiClient, starts a location
 * settings check and prepares the update request. Once the client reports that it is connected,
 * onConnected subscribes this object to updates, and each fix is written as text into the host's
 * latitude and longitude fields. Settings problems and connection failures go to the host's
 * resolveLocationError. The host must be a MeasurementActivity, because the callbacks that report
 * back cast it to that class.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.nortetia.unigeemf.MeasurementActivity;

import java.util.ArrayList;

public class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
	/**
	 * Built by createLocationRequest and read by onConnected. The settings check does not use it
	 * and builds its own default request instead.
	 */
	public LocationRequest locationRequest;
	public LocationHost host;
	public Context context;
	public GoogleApiClient apiClient;

	public LocationTracker(Context context, LocationHost host) {
		this.context = context;
		this.host = host;

		synchronized (this) {
			GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.context);
			// register this tracker as listener
			builder.addConnectionCallbacks(this);
			builder.addOnConnectionFailedListener(this);
			// add the location services api
			builder.addApi(LocationServices.API);
			apiClient = builder.build();

			// connect returns at once, and onConnected or onConnectionFailed arrives later, after
			// the constructor has also run createLocationRequest.
			apiClient.connect();

			checkLocationSettings();
			createLocationRequest();
		}
	}


	@Override
	public void onConnected(Bundle bundle) {
		// Fine or coarse permission is enough. With neither, no updates are requested and nothing
		// is reported to the host.
		if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

			// request location updates on the calling thread's looper
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		((MeasurementActivity) host).resolveLocationError(connectionResult, null, null);
	}

	public void checkLocationSettings() {
		ArrayList<LocationRequest> requests = new ArrayList<>();
		// This is a default request, because locationRequest is not yet built when the constructor
		// calls this method.
		requests.add(new LocationRequest());
		LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest);

		ResultCallback<LocationSettingsResult> callback = new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult locationSettingsResult) {
				final Status status = locationSettingsResult.getStatus();
				// Only 8502 and RESOLUTION_REQUIRED are acted on. Success and every other status
				// code are ignored.
				switch (status.getStatusCode()) {
					// settings change unavailable
					case 8502:
						((MeasurementActivity) host).resolveLocationError(null, null, "Location is not available");
						break;

					// Passing the Status lets the host start the resolution dialog, and the user's
					// answer comes back to it with request code 6.
					case CommonStatusCodes.RESOLUTION_REQUIRED:
						((MeasurementActivity) host).resolveLocationError(null, status, null);
						break;
				}
			}
		};

		// register the callback on the pending result
		result.setResultCallback(callback);
	}

	public void createLocationRequest() {
		locationRequest = new LocationRequest();
		// Updates come every 5 s, but fixes that other requesters trigger may arrive as often as
		// every 2.5 s.
		locationRequest.setInterval(5000L);
		locationRequest.setFastestInterval(2500L);
		// high accuracy priority
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Coordinates are stored as decimal strings, so 46.2 becomes "46.2". They stay null on the
		// host until the first fix arrives.
		MeasurementActivity activity = (MeasurementActivity) host;
		activity.latitude = String.valueOf(location.getLatitude());
		activity.longitude = String.valueOf(location.getLongitude());
	}

	/**
	 * Marker interface with no methods. It only gives a type to the host passed to the
	 * constructor.
	 */
	public interface LocationHost {
	}
}
