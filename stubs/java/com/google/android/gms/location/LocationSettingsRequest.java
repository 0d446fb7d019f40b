// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest. The stand-in
// settings check answers from the framework's providers alone, so the request carries nothing it reads.
package com.google.android.gms.location;

import java.util.Collection;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        /**
         * Both setters drop their argument here, while the library's builder keeps them in the
         * request it builds.
         */
        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
