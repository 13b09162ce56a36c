/*
 * Sets up a portrait, keep-screen-on game activity that measures the display, hands its size and
 * itself to ccalljava, and runs an interstitial and a banner ad. onCreate must run first on the
 * task-root instance, because it fills the static fields that DisplayIntAd and onDestroy later
 * read. The interstitial is requested again after each show and each close so that another one is
 * pending. The banner is sized from the computed screen size and added on top of the content view.
 */
package com.symefen.androidtest;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{

    /**
     * Static handle to the instance that ran setup; onDestroy compares against it.
     */
    private static AppActivity activity;

    private static InterstitialAd intAd;
    public static AdView banAd;
    /**
     * With 0, plain ad requests are built; any other value adds a test device to each request.
     * onCreate sets it to 0.
     */
    private static int testDev;
    private static int devDir;

    /**
     * Screen size in density-independent units, derived in onCreate from pixels and physical dpi.
     */
    private static float screenW;
    private static float screenH;

    private static float viewW;
    private static float viewH;

    private static ViewGroup.LayoutParams adViewParams;
    /**
     * Banner height in dp, picked from screenH.
     */
    private static int banh;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // Make sure this is the root activity of the task
        if (!isTaskRoot())
        {
            // A non-root instance returns before touching any static field, so the ads and
            // ccalljava keep pointing at the first instance.
            return;
        }

        // portrait direction
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        viewW = metrics.widthPixels;
        viewH = metrics.heightPixels;
        // Pixels times 160 over physical dpi gives dp; for example, 1080 px at xdpi 480 gives 360,
        // so a 1080 by 1920 screen at 480 dpi becomes 360 by 640.
        screenW = viewW * DisplayMetrics.DENSITY_DEFAULT / metrics.xdpi;
        screenH = viewH * DisplayMetrics.DENSITY_DEFAULT / metrics.ydpi;
        // ccalljava reads these on the screenwidth, screenheight and displayintad commands, so
        // they must be set before those commands arrive.
        ccalljava.sActivity = this;
        activity=this;
        ccalljava.setW(screenW);
        ccalljava.setH(screenH);
        Log.d("JavaReceiver", "androidlog:screen w h adh:" + screenW + " " + screenH+"  ");

        testDev = 0;

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        intAd = new InterstitialAd(activity);
        intAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        if(testDev==0)
        {
            intAd.loadAd(new AdRequest.Builder().build());
        } else {
            intAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        }

        intAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("JavaReceiver", "androidlog:onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("JavaReceiver", "androidlog:onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("JavaReceiver", "androidlog:onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("JavaReceiver", "androidlog:onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("JavaReceiver", "androidlog:onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("JavaReceiver", "androidlog:onAdClosed");

                // Requesting on close queues the next interstitial so a later DisplayIntAd finds
                // one ready.
                if(testDev==0)
                {
                    intAd.loadAd(new AdRequest.Builder().build());
                } else {
                    intAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                }

            }

        });

        //add banner ad
        adViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //set banner ad height
        banh = 32;
        // For example, a screenH of 640 falls in (400, 720] and gives 50; 400 or less keeps 32,
        // and anything above 720 gives 90.
        if (screenH > 400 && screenH <= 720)
            banh = 50;
        if (screenH > 720)
            banh = 90;

        banAd = new AdView(activity);
        // AdSize takes width and height in dp, so the banner spans the computed screen width.
        banAd.setAdSize(new AdSize((int) screenW, banh));
        banAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        if(testDev==0)
        {
            banAd.loadAd(new AdRequest.Builder().build());
        } else {
            banAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        }
        activity.addContentView(banAd, adViewParams);

        banAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("JavaReceiver", "androidlog:onAdLoaded");

            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("JavaReceiver", "androidlog:onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("JavaReceiver", "androidlog:onAdOpened");

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("JavaReceiver", "androidlog:onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("JavaReceiver", "androidlog:onAdClosed");
            }
        });


    }

    /**
     * Reached through ccalljava's displayintad command; the work is posted to the UI thread
     * because ad objects are handled there and the caller may be on another thread.
     */
    public void DisplayIntAd() {
        runOnUiThread(new Runnable() {
            public void run() {

                Log.d("JavaReceiver", "androidlog:diaplayintad:"+intAd.isLoaded());

                // If no interstitial has loaded yet, nothing happens and the pending request is
                // left to finish.
                if(intAd.isLoaded())
                {
                    intAd.show();

                    if(testDev==0)
                    {
                        intAd.loadAd(new AdRequest.Builder().build());
                    } else {
                        intAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the instance that made the banner releases it; a non-root instance made none.
        if (activity == this) {
            banAd.destroy();
            banAd = null;
        }
        super.onDestroy();
    }

}
