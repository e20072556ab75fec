// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.interfance;

import java.io.IOException;

public class NET_SDK_DEVICEINFO {
    public int videoInputNum;

    /** No recorder ever sends its description here. */
    public static NET_SDK_DEVICEINFO deserialize(byte[] data, int offset) throws IOException {
        throw new IOException("no recorder");
    }
}
