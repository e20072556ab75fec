// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.company.PlaySDK;

import android.view.SurfaceView;

/** Every call answers 0, the failure the callers check. */
public class IPlaySDK {
    public static int PLAYGetFreePort() { return 0; }

    public static int PLAYOpenStream(int port, byte[] head, int headLen, int bufSize) { return 0; }

    public static int PLAYPlay(int port, SurfaceView view) { return 0; }

    public static int PLAYCloseStream(int port) { return 0; }

    public static int PLAYInputData(int port, byte[] buffer, int size) { return 0; }

    public static int PLAYStop(int port) { return 0; }

    public static int PLAYRefreshPlay(int port) { return 0; }

    public static int PLAYSetPlayedTimeEx(int port, int time) { return 0; }

    public static int PLAYResetBuffer(int port, int type) { return 0; }

    public static int PLAYSetStreamOpenMode(int port, int mode) { return 0; }

    public static int PLAYSlow(int port) { return 0; }

    public static int PLAYFast(int port) { return 0; }
}
