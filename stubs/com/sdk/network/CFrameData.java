// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.network;

public class CFrameData {
    public byte[] bFrameData;
    public long dwLowDateTime;
    public int iFrameLen;
    public boolean isKeyFrame;
    public int iNodeID, iFrameWidth, iFrameHeight, iFrameIndex, iEncodeType;
}
