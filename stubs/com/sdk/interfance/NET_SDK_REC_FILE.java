// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.interfance;

public class NET_SDK_REC_FILE {
    public int dwChannel;
    public int[] startTime;
    public int[] stopTime;
}
