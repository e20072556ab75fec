// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.company.NetSDK;

public class NET_PARAM {
    public int nConnectTime;
    public int nWaittime;
    public int nSearchRecordTime;
}
