/*
 * Drives the app from the command line: launches AppActivity, optionally under the -Ddevice
 * qualifiers, sends each -Djni command to ccalljava in order and prints every answer, then idles
 * the main looper so the posted ad callbacks run. All log lines stream to standard output
 * alongside the printed answers.
 */
package com.symefen.androidtest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start. Robolectric plays the Android system and launches AppActivity, the manifest's launcher
 * activity; then this plays the native game, which is not in this repository, by sending the
 * commands of -Djni= (each "cmd" or "cmd:text", separated by ";") to ccalljava.
 * -Ddevice= takes Robolectric device qualifiers, for example w360dp-h640dp-xxhdpi.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        String device = System.getProperty("device", "");
        if (!device.isEmpty()) {
            RuntimeEnvironment.setQualifiers(device);
        }
        Robolectric.buildActivity(AppActivity.class).setup();

        for (String call : System.getProperty("jni", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            // Only the first colon splits, so print:a:b sends the text a:b.
            int colon = call.indexOf(':');
            String cmd = colon < 0 ? call : call.substring(0, colon);
            String text = colon < 0 ? "" : call.substring(colon + 1);
            // callJnitest reads its text as a float, with empty text as 0; text that is not a
            // number throws and fails the run.
            float result = "callJnitest".equals(cmd)
                    ? ccalljava.callJnitest(text.isEmpty() ? 0 : Float.parseFloat(text))
                    : ccalljava.callJni(cmd, text, 0, 0, 0, 0);
            System.out.println(cmd + " -> " + result);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
