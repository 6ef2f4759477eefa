package device;

import android.content.Context;
import android.location.Location;

import com.explorestack.protobuf.adcom.Geo;

/**
 * Builds the request's geo from the user's location, else the app's.
 */
public final class GeoLocator {

    private GeoLocator() {
    }

    public static Geo buildGeo(Context context, Location userLocation, Location appLocation) {
        // The user's location wins. The result is null when neither location is known.
        Location location = userLocation != null ? userLocation : appLocation;
        if (location == null) {
            return null;
        }
        return new Geo(location.getLatitude(), location.getLongitude());
    }
}
