// Stand-in for Google Mobile Ads' ad request: it only keeps the test device it is tagged with.
package com.google.android.gms.ads;

public class AdRequest {

    final String testDevice;

    private AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    public static class Builder {

        private String testDevice;

        public Builder addTestDevice(String deviceId) {
            // Keeps only the last id; the SDK keeps all.
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}
