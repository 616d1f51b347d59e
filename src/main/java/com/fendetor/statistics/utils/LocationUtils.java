/*
 * Returns the network provider's cached fix without requesting a new one, so the position may be
 * stale and no listener is registered.
 */
package com.fendetor.statistics.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * 位置：网络定位最近一次的结果。
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * @return 网络定位最近的位置；没有定位权限、没有网络定位或尚无结果时为 null
     */
    public static Location getNetWorkLocation(Context context) {
        // Either coarse or fine permission is enough, and the method gives up only when both are
        // denied.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.d("网络定位不可用: " + e.getMessage());
            return null;
        }
    }
}
