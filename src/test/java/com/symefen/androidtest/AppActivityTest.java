/*
 * Launches AppActivity under Robolectric with chosen screen qualifiers, then calls
 * ccalljava.callJni as the native game would and checks its answers and log lines. Tests clear
 * ShadowLog before the calls they check, and they call idle because the ad stubs deliver their
 * callbacks as main-looper tasks. ccalljava.sActivity and AppActivity.banAd are static, so they
 * outlive a single launch.
 */
package com.symefen.androidtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs AppActivity as the start does and calls the bridge as the native game does. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static AppActivity launch(String qualifiers) {
        // Qualifiers must be set before building, or the activity is created with the previous
        // screen.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static float jni(String cmd, String text) {
        // The numeric arguments are always zero; the bridge's echo shows them as 0 0 0.0 0.0.
        return ccalljava.callJni(cmd, text, 0, 0, 0, 0);
    }

    /** The app's and the ads' log lines since the last clear, without the bridge's echo lines. */
    private static List<String> appLog() {
        // The prefix is stripped first, so echo lines then start with calljni: and the filter
        // below drops them.
        return ShadowLog.getLogs().stream()
                .filter(l -> l.tag.equals("JavaReceiver") || l.tag.equals("Ads"))
                .map(l -> l.msg.replace("androidlog:", ""))
                .filter(m -> !m.startsWith("calljni:"))
                .collect(Collectors.toList());
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as the ad stubs' callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSetsUpScreenInAppUnits() {
        AppActivity activity = launch("w360dp-h640dp-xxhdpi");
        // Answers are in dp: at xxhdpi, three pixels per dp, a 1080-pixel width reads as 360.
        assertEquals(360f, jni("screenwidth", ""), 0f);
        assertEquals(640f, jni("screenheight", ""), 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("com.symefen.androidtest", activity.getPackageName());
    }

    @Test
    public void bannerIsScreenWideWithHeightByScreenHeight() {
        // Banner height steps with screen height: 400 gives 32, 720 gives 50 and 721 gives 90.
        String[][] cases = {
                {"w300dp-h400dp-xxhdpi", "300x32"},
                {"w360dp-h720dp-xxhdpi", "360x50"},
                {"w400dp-h721dp-xxhdpi", "400x90"}};
        for (String[] c : cases) {
            ShadowLog.clear();
            AppActivity activity = launch(c[0]);
            assertTrue(c[0], appLog().contains("load banner YOUR_BANNER_AD_UNIT_ID " + c[1]));
            // banAd is static, so it holds this launch's banner, which must sit directly in the
            // content view.
            assertSame(activity.findViewById(android.R.id.content), AppActivity.banAd.getParent());
        }
    }

    @Test
    public void displayIntAdShowsInterstitialThatReloadsAfterClose() {
        launch("w360dp-h640dp-xxhdpi");
        ShadowLog.clear();
        jni("displayintad", "");
        idle();
        // Show and a reload are logged straight from the call; idle then runs open, close, the
        // reload after close and the onAdLoaded of both loads.
        assertEquals(Arrays.asList("diaplayintad:true", "show interstitial YOUR_INTERSTITIAL_AD_UNIT_ID",
                "load interstitial YOUR_INTERSTITIAL_AD_UNIT_ID", "onAdOpened", "onAdClosed",
                "load interstitial YOUR_INTERSTITIAL_AD_UNIT_ID", "onAdLoaded", "onAdLoaded"), appLog());
        ShadowLog.clear();
        jni("displayintad", "");
        // The reload finished during idle, so an ad is ready again.
        assertEquals("diaplayintad:true", appLog().get(0));
    }

    @Test
    public void displayIntAdWithNoneLoadedIsDropped() {
        launch("w360dp-h640dp-xxhdpi");
        ShadowLog.clear();
        jni("displayintad", "");
        // Before idle, show has cleared the loaded flag and no reload has run yet, so this call is
        // dropped with false.
        jni("displayintad", "");
        idle();
        assertEquals(Arrays.asList("diaplayintad:true", "show interstitial YOUR_INTERSTITIAL_AD_UNIT_ID",
                "load interstitial YOUR_INTERSTITIAL_AD_UNIT_ID", "diaplayintad:false", "onAdOpened",
                "onAdClosed", "load interstitial YOUR_INTERSTITIAL_AD_UNIT_ID", "onAdLoaded", "onAdLoaded"),
                appLog());
    }

    @Test
    public void bridgeLogsPrintAndAnswersZeroToUnknown() {
        // print logs its text, jump gets only the echo line and callJnitest logs nothing; all
        // three answer 0.
        assertEquals(0f, jni("print", "hello"), 0f);
        assertEquals(0f, jni("jump", "high"), 0f);
        assertEquals(0f, ccalljava.callJnitest(1f), 0f);
        List<String> log = ShadowLog.getLogsForTag("JavaReceiver").stream()
                .map(l -> l.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("androidlog:calljni:print hello 0 0 0.0 0.0", "androidlog:hello",
                "androidlog:calljni:jump high 0 0 0.0 0.0"), log);
    }

    @Test
    public void nonRootInstanceStopsEarly() {
        AppActivity root = launch("w360dp-h640dp-xxhdpi");
        RuntimeEnvironment.setQualifiers("w400dp-h800dp-xxhdpi");
        ShadowLog.clear();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Set before setup, so the activity is a non-root task member from its creation.
        shadowOf(controller.get()).setIsTaskRoot(false);
        AppActivity second = controller.setup().get();
        ViewGroup content = second.findViewById(android.R.id.content);
        // The second instance adds no view, logs nothing and leaves the first launch's activity
        // and 360 by 640 screen in place.
        assertEquals(0, content.getChildCount());
        assertEquals(List.of(), appLog());
        assertSame(root, ccalljava.sActivity);
        assertEquals(360f, jni("screenwidth", ""), 0f);
        assertEquals(640f, jni("screenheight", ""), 0f);
    }
}
