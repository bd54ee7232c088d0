package com.melnelin.vzcsd.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.melnelin.vzcsd.MyApplication;

/**
 * The device's location for the nearby feed: the last fix the network or GPS provider has.
 */
public class LocationUtil {
    private static LocationUtil sInstance;
    private Location mLocation;

    public static synchronized LocationUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtil();
        }
        return sInstance;
    }

    /**
     * Takes the newest last-known fix; without the location permission there is none.
     */
    @SuppressLint("MissingPermission")
    public void startLocaltion() {
        LocationManager manager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (mLocation == null || location.getTime() > mLocation.getTime())) {
                    mLocation = location;
                }
            }
        } catch (SecurityException e) {
            mLocation = null;
        }
    }
}
