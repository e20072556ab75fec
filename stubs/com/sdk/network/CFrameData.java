// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.network;

public class CFrameData {
    public byte[] bFrameData;
    public long dwLowDateTime;
    public int iFrameLen;
    public boolean isKeyFrame;
    public int iNodeID, iFrameWidth, iFrameHeight, iFrameIndex, iEncodeType;
}
