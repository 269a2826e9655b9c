package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient (com.baidu.lbsyun:BaiduMapSDK_Location, not
 * served; device location + Baidu cloud). start() reports, on the main thread, the fix a run sets
 * in the system property "baidu.location" as "latitude,longitude[,city[,district]]" (a GPS fix);
 * without it, a fix of type TypeCriteriaException (no location).
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation location = new BDLocation();
            String fix = System.getProperty("baidu.location");
            if (!TextUtils.isEmpty(fix)) {
                String[] parts = fix.split(",");
                location.setLocType(BDLocation.TypeGpsLocation);
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                if (parts.length > 2) location.setCity(parts[2].trim());
                if (parts.length > 3) location.setDistrict(parts[3].trim());
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }
}
