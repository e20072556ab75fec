// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.network;

public class StoragePath {
    public static int m_iScreenWidth, m_iScreenHeight;
}
