package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import b.b.a.b.e.l.d_2;
import b.b.a.b.e.l.g;
import b.b.a.b.e.l.h;
import b.b.a.b.e.m.m;
import b.b.a.b.h.f.h0;
import b.b.a.b.h.f.y;
import b.b.a.b.i.c_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;
import com.nortetia.unigeemf.MeasurementActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a location client for the host, checks location settings, then feeds each fix into the
 * host's latitude and longitude. Every callback casts host to MeasurementActivity, so any other
 * LocationHost throws ClassCastException.
 */
public class LocationTracker implements d_2.b_2, d_2.c_2, b.b.a.b.i.a_2 {
	public LocationRequest locationRequest;
	public LocationHost host;
	public Context context;
	public d_2 apiClient;

	public LocationTracker(Context context, LocationHost host) {
		this.context = context;
		this.host = host;

		synchronized (this) {
			d_2.a_2 builder = new d_2.a_2(this.context);
			// register this tracker as listener
			m.j(this, "Listener must not be null");
			builder.l.add(this);
			m.j(this, "Listener must not be null");
			builder.m_2.add(this);
			// add the location services api
			b.b.a.b.e.l.a_2<b.b.a.b.e.l.b_2> api = b.b.a.b.i.b_2.c;
			m.j(api, "Api must not be null");
			builder.g.put(api, null);
			m.j(api.a(), "Base client builder must not be null");
			List list = Collections.emptyList();
			builder.b_4.addAll(list);
			builder.a.addAll(list);
			apiClient = builder.a();

			apiClient.d();

			// The settings check builds its own default LocationRequest. locationRequest stays
			// null until the next line runs.
			checkLocationSettings();
			createLocationRequest();
		}
	}


	@Override
	public void d(Bundle bundle) {
		// Either fine or coarse location is enough; with neither, no updates are requested.
		if (a.h.c.a_2.a(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| (a.h.c.a_2.a(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

			// request location updates on the calling thread's looper
			m.j(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
			apiClient.f(new h0(apiClient, locationRequest, this));
		}
	}

	@Override
	public void c(int i) {

	}

	@Override
	public void a(b.b.a.b.e.b_2 connectionResult) {
		((MeasurementActivity) host).resolveLocationError(connectionResult, null, null);
	}

	public void checkLocationSettings() {
		ArrayList<LocationRequest> requests = new ArrayList<>();
		requests.add(new LocationRequest());
		c_2 settingsRequest = new c_2(requests, true, false, null);

		BasePendingResult result = apiClient.e(new y(apiClient, settingsRequest));

		h callback = new h() {
			@Override
			public void a(g locationSettingsResult) {
				final Status status = ((b.b.a.b.i.d_2) locationSettingsResult).b_4;
				// Any other status code, success included, is ignored.
				switch (status.c) {
					// settings change unavailable
					case 8502:
						((MeasurementActivity) host).resolveLocationError(null, null, "Location is not available");
						break;

					// resolution required
					case 6:
						((MeasurementActivity) host).resolveLocationError(null, status, null);
						break;
				}
			}
		};

		// register the callback on the pending result
		synchronized (result.a) {
			m.l(!result.j, "Result has already been consumed.");
			m.l(true, "Cannot set callbacks if then() has been called.");
			boolean canceled;
			synchronized (result.a) {
				canceled = result.k;
			}
			if (!canceled) {
				if (result.d()) {
					result.b_4.a(callback, result.i());
				} else {
					result.f = callback;
				}
			}
		}
	}

	public void createLocationRequest() {
		LocationRequest request = new LocationRequest();
		locationRequest = request;
		LocationRequest.n(5000L);
		request.c = 5000L;
		if (!request.e) {
			double interval = 5000L;
			request.d = (long) (interval / 6.0);
		}
		LocationRequest.n(2500L);
		locationRequest.e = true;
		locationRequest.d = 2500L;
		// high accuracy priority
		locationRequest.b_4 = 100;
	}

	@Override
	public void b(Location location) {
		// Each fix overwrites the previous one as a decimal string, so only the latest position is
		// kept.
		MeasurementActivity activity = (MeasurementActivity) host;
		activity.latitude = String.valueOf(location.getLatitude());
		activity.longitude = String.valueOf(location.getLongitude());
	}

	public interface LocationHost {
	}
}
