// Stand-in for Google Mobile Ads' banner view. No ad server is reached: a load is logged under the
// tag "Ads" and completes on the main looper, the view shows nothing, and a destroyed banner drops
// its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "load banner " + adUnitId + " " + adSize.width + "x" + adSize.height
                + (request.testDevice == null ? "" : " test device " + request.testDevice));
        // Always reports success; the SDK may call onAdFailedToLoad instead when no ad is served.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        Log.d("Ads", "destroy banner " + adUnitId);
        listener = null;
    }
}
