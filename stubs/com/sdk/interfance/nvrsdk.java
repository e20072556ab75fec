// Stand-in for the TVT recorder SDK: any listening TCP port stands for a recorder. A login opens a TCP connection to
// the address and port it is given, and the device information reports a few channels; live, playback, the
// recording search (one recording: the range asked) and the controls answer with handles and success and draw nothing.
package com.sdk.interfance;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class nvrsdk {
    /** The channels a recorder reports. */
    private static final int CHANNELS = 4;
    private static nvrsdk instance;
    /** Open logins: user ID to the connection to the recorder. */
    private final Map<Integer, Socket> logins = new ConcurrentHashMap<>();
    /** Open searches: handle to the recording not yet returned. */
    private final Map<Long, NET_SDK_REC_FILE> searches = new ConcurrentHashMap<>();
    private final AtomicInteger users = new AtomicInteger();
    private final AtomicLong handles = new AtomicLong();

    public static synchronized nvrsdk getInstance(Context context) {
        if (instance == null) instance = new nvrsdk();
        return instance;
    }

    /** Connects to the recorder; -1, a failed login, when no connection opens. */
    public int LoginEx(String address, int port, String user, String password, int mode, String serial,
                       boolean wifiConnected) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address, port), 10000);
        } catch (IOException | IllegalArgumentException e) {
            try { socket.close(); } catch (IOException ignored) {}
            return -1;
        }
        int userID = users.incrementAndGet();
        logins.put(userID, socket);
        return userID;
    }

    public void SetNat2Addr(String address, int port) {}

    /** What NET_SDK_DEVICEINFO.deserialize reads (the channel count), for an open login; else null. */
    public byte[] GetDeviceInfo(int userID) {
        return logins.containsKey(userID) ? ByteBuffer.allocate(4).putInt(CHANNELS).array() : null;
    }

    /** 1: the recorder did not answer. */
    public int GetLastError() { return 1; }

    public boolean Logout(int userID) {
        Socket socket = logins.remove(userID);
        if (socket == null) return false;
        try { socket.close(); } catch (IOException ignored) {}
        return true;
    }

    public void Cleanup() {}

    public void SetCallback(NVRSDKCallback callback) {}

    /** A stream handle on an open login, else -1. */
    public long LivePlay(int userID, int channel, int stream) { return stream(userID); }

    public boolean StopLivePlay(long handle) { return true; }

    public boolean PlayBackControl(long handle, int command, int value) { return true; }

    public boolean StopPlayBack(long handle) { return true; }

    public long PlayBackByTimeEx(int userID, int[] channels, int count, int[] start, int[] stop, boolean flag) {
        return stream(userID);
    }

    /** A search handle on an open login, else -1; the search finds one recording on the channel, the range asked. */
    public long FindFile(int userID, int channel, int[] start, int[] stop) {
        long find = stream(userID);
        if (find == -1) return -1;
        NET_SDK_REC_FILE file = new NET_SDK_REC_FILE();
        file.dwChannel = channel;
        file.startTime = start;
        file.stopTime = stop;
        searches.put(find, file);
        return find;
    }

    /** The next recording found, null at the end. */
    public NET_SDK_REC_FILE FindNextFile(long find) { return searches.remove(find); }

    public void FindClose(long find) { searches.remove(find); }

    private long stream(int userID) { return logins.containsKey(userID) ? handles.incrementAndGet() : -1; }
}
