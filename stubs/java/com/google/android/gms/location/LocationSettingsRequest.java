// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> locationRequests;
    private final boolean alwaysShow;

    private LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow) {
        this.locationRequests = Collections.unmodifiableList(locationRequests);
        this.alwaysShow = alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            for (LocationRequest request : requests) {
                if (request != null) {
                    this.requests.add(request);
                }
            }
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            this.alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow);
        }
    }
}
