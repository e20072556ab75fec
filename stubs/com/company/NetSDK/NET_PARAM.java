// Stand-in for the Dahua recorder SDK: a type its calls take (INetSDK says what the stand-in does).
package com.company.NetSDK;

public class NET_PARAM {
    public int nConnectTime;
    public int nWaittime;
    public int nSearchRecordTime;
}
