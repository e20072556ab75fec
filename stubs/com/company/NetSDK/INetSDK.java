// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.company.NetSDK;

public class INetSDK {
    public static void LoadLibrarys() {}

    public static boolean Init(CB_fDisConnect disConnect) { return true; }

    /** Returns 0, a failed login. */
    public static long LoginEx2(String ip, int port, String user, String password, int specCap,
                                Object capParam, NET_DEVICEINFO_Ex info, Integer error) { return 0; }

    /** 1: the recorder did not answer. */
    public static int GetLastError() { return 1; }

    public static boolean Logout(long login) { return false; }

    public static long RealPlayEx(long login, int channel, int type) { return 0; }

    public static boolean SetRealDataCallBackEx(long real, CB_fRealDataCallBackEx cb, int flag) { return false; }

    public static boolean StopRealPlayEx(long real) { return false; }

    public static boolean PausePlayBack(long play, boolean pause) { return false; }

    public static boolean SetDeviceMode(long login, int type, Object value) { return false; }

    public static long PlayBackByTimeEx(long login, int channel, NET_TIME start, NET_TIME end,
                                        CB_fDownLoadPosCallBack pos, CB_fDataCallBack data) { return 0; }

    public static boolean NormalPlayBack(long play) { return false; }

    public static boolean StopPlayBack(long play) { return false; }

    public static boolean SlowPlayBack(long play) { return false; }

    public static boolean FastPlayBack(long play) { return false; }
}
