// Stand-in for the Dahua recorder SDK: any listening TCP port stands for a recorder. A login opens a TCP connection
// to its address and port and reports a few channels; live, playback and their controls answer with handles and
// success and draw nothing.
package com.company.NetSDK;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class INetSDK {
    /** The channels a recorder reports. */
    private static final int CHANNELS = 4;
    /** Open logins: handle to the connection to the recorder. */
    private static final Map<Long, Socket> logins = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();

    public static void LoadLibrarys() {}

    public static boolean Init(CB_fDisConnect disConnect) { return true; }

    public static void SetNetworkParam(NET_PARAM param) {}

    /** Connects to the recorder; 0, a failed login, when no connection opens. */
    public static long LoginEx2(String ip, int port, String user, String password, int specCap,
                                Object capParam, NET_DEVICEINFO_Ex info, Integer error) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), 10000);
        } catch (IOException | IllegalArgumentException e) {
            try { socket.close(); } catch (IOException ignored) {}
            return 0;
        }
        info.nChanNum = CHANNELS;
        long login = handles.incrementAndGet();
        logins.put(login, socket);
        return login;
    }

    /** 1: the recorder did not answer. */
    public static int GetLastError() { return 1; }

    public static boolean Logout(long login) {
        Socket socket = logins.remove(login);
        if (socket == null) return false;
        try { socket.close(); } catch (IOException ignored) {}
        return true;
    }

    /** A stream handle on an open login, else 0. */
    public static long RealPlayEx(long login, int channel, int type) { return stream(login); }

    public static boolean SetRealDataCallBackEx(long real, CB_fRealDataCallBackEx cb, int flag) { return true; }

    public static boolean StopRealPlayEx(long real) { return true; }

    public static boolean PausePlayBack(long play, boolean pause) { return true; }

    public static boolean SetDeviceMode(long login, int type, Object value) { return true; }

    /** A playback handle on an open login, else 0. */
    public static long PlayBackByTimeEx(long login, int channel, NET_TIME start, NET_TIME end,
                                        CB_fDownLoadPosCallBack pos, CB_fDataCallBack data) { return stream(login); }

    public static boolean NormalPlayBack(long play) { return true; }

    public static boolean StopPlayBack(long play) { return true; }

    public static boolean SlowPlayBack(long play) { return true; }

    public static boolean FastPlayBack(long play) { return true; }

    private static long stream(long login) { return logins.containsKey(login) ? handles.incrementAndGet() : 0; }
}
