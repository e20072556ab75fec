// Stand-in for the Dahua recorder SDK's player: it takes the stream calls, answers success and draws nothing.
package com.company.PlaySDK;

import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicInteger;

/** Every call but PLAYGetFreePort answers 1, success. */
public class IPlaySDK {
    private static final AtomicInteger ports = new AtomicInteger();

    /**
     * Gives 1, 2, 3 and so on, never reusing a released port, whereas the SDK's player takes ports
     * from a fixed range.
     */
    public static int PLAYGetFreePort() { return ports.incrementAndGet(); }

    public static int PLAYOpenStream(int port, byte[] head, int headLen, int bufSize) { return 1; }

    public static int PLAYPlay(int port, SurfaceView view) { return 1; }

    public static int PLAYCloseStream(int port) { return 1; }

    public static int PLAYReleasePort(int port) { return 1; }

    public static int PLAYInputData(int port, byte[] buffer, int size) { return 1; }

    public static int PLAYStop(int port) { return 1; }

    public static int PLAYRefreshPlay(int port) { return 1; }

    public static int PLAYSetPlayedTimeEx(int port, int time) { return 1; }

    public static int PLAYResetBuffer(int port, int type) { return 1; }

    public static int PLAYSetStreamOpenMode(int port, int mode) { return 1; }

    public static int PLAYSlow(int port) { return 1; }

    public static int PLAYFast(int port) { return 1; }
}
