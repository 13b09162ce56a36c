// Stand-in for Google Mobile Ads' ad size, in 160-per-inch units.
package com.google.android.gms.ads;

public class AdSize {

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
