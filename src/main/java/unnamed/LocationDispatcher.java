/*
 * Static helpers that deliver location callbacks to a LocationListenerCompat. Only the
 * batched-locations helper does any work: it calls onLocationChanged once per location in list
 * order, and an empty list produces no calls. The provider-enabled, provider-disabled, status and
 * flush helpers have empty bodies, so those events reach no listener.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationDispatcher {

    public static void notifyLocationsChanged(LocationListenerCompat locationListenerCompat, @NonNull List<Location> locations) {
        int size = locations.size();

        for(int i = 0; i < size; ++i) {
            Location location = locations.get(i);
            locationListenerCompat.onLocationChanged(location);
        }
    }

    public static void notifyProviderEnabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void notifyProviderDisabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void notifyStatusChanged(LocationListenerCompat locationListenerCompat, @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    public static void notifyFlushComplete(LocationListenerCompat locationListenerCompat, int requestCode) {
    }
}
