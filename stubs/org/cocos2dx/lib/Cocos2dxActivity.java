// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here and not served by Maven
// Central. It hosts no game view; it only lets AppActivity run as a plain Android activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** With no game view and no system bars to manage, there is nothing to set. */
    public void setEnableVirtualButton(boolean value) {
    }
}
