/*
 * Dispatches string commands: each call is logged, screen-size queries are answered from values
 * AppActivity stores at startup, and displayintad is forwarded to sActivity.
 */
package com.symefen.androidtest;

import android.util.Log;

public class ccalljava {

    public static AppActivity sActivity;
    private static float w;
    private static float h;

    public static void setW(float w) {
        ccalljava.w = w;
    }

    public static void setH(float h) {
        ccalljava.h = h;
    }

    /**
     * Only strcmd picks the action; strorder is used by print, the numeric arguments are only
     * logged, and any unmatched command returns 0.
     */
    public static float callJni(String strcmd, String strorder, int nwidth, int nheight, float fparam, float fweight) {

        Log.d("JavaReceiver", "androidlog:calljni:"+strcmd+" "+strorder+" "+nwidth+" "+nheight+" "+fparam+" "+fweight);

        if ("print".equals(strcmd)) {
            Log.d("JavaReceiver", "androidlog:"+strorder);
            return 0;
        } else if("screenwidth".equals(strcmd)) {
            return w;
        } else if("screenheight".equals(strcmd)) {
            return h;
        } else if ("displayintad".equals(strcmd)) {
            sActivity.DisplayIntAd();
        }
         return 0;
    }

    public static float callJnitest(float fi) {
        return 0;
    }

}
