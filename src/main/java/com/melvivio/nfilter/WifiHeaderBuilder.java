/*
 * Builds a map of four fixed header name and value pairs, each decoded with
 * SecurityHelper.unscramble, but only while Wi-Fi is connected or connecting. Otherwise it returns
 * null rather than an empty map, so callers must handle null.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvivio.nfilter.util.SecurityHelper;
import com.cyvinix.const_;

import java.util.HashMap;
import java.util.Map;

public class WifiHeaderBuilder {
    public Map<String, String> buildHeaders(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                SecurityHelper.unscramble(const_.S2(3097)));
        // getNetworkInfo returns null when the device has no Wi-Fi network type, which also leads
        // to a null result.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Map<String, String> headers = null;
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            // A new map is built on each call, so callers may change the map they get back.
            headers = new HashMap<String, String>();
            headers.put(SecurityHelper.unscramble(const_.S2(3098)),
                    SecurityHelper.unscramble(const_.S2(3099)));
            headers.put(SecurityHelper.unscramble(const_.S2(3100)),
                    SecurityHelper.unscramble(const_.S2(3101)));
            headers.put(SecurityHelper.unscramble(const_.S2(3102)),
                    SecurityHelper.unscramble(const_.S2(3103)));
            headers.put(SecurityHelper.unscramble(const_.S2(3104)),
                    SecurityHelper.unscramble(const_.S2(3105)));
        }
        return headers;
    }
}
