// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.company.NetSDK;

public interface CB_fDisConnect {
    void invoke(long loginID, String ip, int port);
}
