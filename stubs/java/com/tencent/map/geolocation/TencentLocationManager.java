// Stand-in for the Tencent Location SDK's TencentLocationManager: no location service is here, so a request gets one report:
// the fix that the start's option -Dlocation=LAT,LNG,NAME,ADDRESS,CITY,CITYCODE gives, else a network error and no fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handlers.put(listener, handler);
        final String fix = System.getProperty("location");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fix == null) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location service");
                } else {
                    listener.onLocationChanged(new Fix(Arrays.copyOf(fix.split(",", 6), 6)), TencentLocation.ERROR_OK, "");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = handlers.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** A fix from the parts LAT, LNG, NAME, ADDRESS, CITY, CITYCODE (those not given are null). */
    private static final class Fix implements TencentLocation {

        private final String[] parts;

        Fix(String[] parts) {
            this.parts = parts;
        }

        @Override
        public double getLatitude() {
            // Parses the text on each call, so a missing or non-numeric part throws here, where
            // the SDK's getLatitude just returns a number.
            return Double.parseDouble(parts[0].trim());
        }

        @Override
        public double getLongitude() {
            return Double.parseDouble(parts[1].trim());
        }

        @Override
        public String getName() {
            return parts[2];
        }

        @Override
        public String getAddress() {
            return parts[3];
        }

        @Override
        public String getCity() {
            return parts[4];
        }

        @Override
        public String getCityCode() {
            return parts[5];
        }
    }
}
