// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.interfance;

public class NET_SDK_REC_FILE {
    public int dwChannel;
    public int[] startTime;
    public int[] stopTime;
}
