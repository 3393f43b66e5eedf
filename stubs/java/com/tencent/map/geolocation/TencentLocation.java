// Stand-in for the Tencent Location SDK's TencentLocation: a location fix as the app reads it.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;

    String GPS_PROVIDER = "gps";

    String getName();

    String getAddress();

    String getCity();

    String getCityCode();

    double getLatitude();

    double getLongitude();
}
