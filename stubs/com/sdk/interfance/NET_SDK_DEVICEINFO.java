// Stand-in for the TVT recorder SDK: the device information a login reports (nvrsdk says what the stand-in does).
package com.sdk.interfance;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class NET_SDK_DEVICEINFO {
    public int videoInputNum;

    /** Reads what nvrsdk.GetDeviceInfo gives: the channel count, a big-endian int at offset. */
    public static NET_SDK_DEVICEINFO deserialize(byte[] data, int offset) throws IOException {
        NET_SDK_DEVICEINFO info = new NET_SDK_DEVICEINFO();
        info.videoInputNum = new DataInputStream(new ByteArrayInputStream(data, offset, data.length - offset)).readInt();
        return info;
    }
}
