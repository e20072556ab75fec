// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.interfance;

import android.content.Context;

public class nvrsdk {
    private static nvrsdk instance;

    public static synchronized nvrsdk getInstance(Context context) {
        if (instance == null) instance = new nvrsdk();
        return instance;
    }

    /** Returns -1, a failed login. */
    public int LoginEx(String address, int port, String user, String password, int mode, String serial,
                       boolean wifiConnected) { return -1; }

    public void SetNat2Addr(String address, int port) {}

    /** null: no device answered. */
    public byte[] GetDeviceInfo(int userID) { return null; }

    /** 1: the recorder did not answer. */
    public int GetLastError() { return 1; }

    public boolean Logout(int userID) { return false; }

    public void Cleanup() {}

    public void SetCallback(NVRSDKCallback callback) {}

    public long LivePlay(int userID, int channel, int stream) { return -1; }

    public boolean StopLivePlay(long handle) { return false; }

    public boolean PlayBackControl(long handle, int command, int value) { return false; }

    public boolean StopPlayBack(long handle) { return false; }

    public long PlayBackByTimeEx(int userID, int[] channels, int count, int[] start, int[] stop, boolean flag) { return -1; }

    public long FindFile(int userID, int channel, int[] start, int[] stop) { return -1; }

    public NET_SDK_REC_FILE FindNextFile(long find) { return null; }

    public void FindClose(long find) {}
}
