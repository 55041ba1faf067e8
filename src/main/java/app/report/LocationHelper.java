/*
 * Holds a Context, a LocationManager and one mutable LocationFix record; the static instance field
 * is declared but never assigned in this class.
 */
package app.report;

import android.content.Context;
import android.location.LocationManager;

public final class LocationHelper {
    public final Context context;
    public static LocationHelper instance;
    public final LocationManager locationManager;
    public final LocationFix lastFix = new LocationFix();

    public LocationHelper(final Context context, final LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static final class LocationFix {

        public long timeMillis;
        public boolean enabled;
    }
}
