// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.company.NetSDK;

public class NET_DEVICEINFO_Ex {
    public int nChanNum;
}
