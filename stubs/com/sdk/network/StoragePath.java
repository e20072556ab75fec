// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.network;

public class StoragePath {
    public static int m_iScreenWidth, m_iScreenHeight;
}
