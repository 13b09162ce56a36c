// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad server is reached,
// and the call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.d("Ads", "initialize app " + appId);
    }
}
