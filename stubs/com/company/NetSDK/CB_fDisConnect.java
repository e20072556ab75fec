// Stand-in for the Dahua recorder SDK: a type its calls take (INetSDK says what the stand-in does).
package com.company.NetSDK;

public interface CB_fDisConnect {
    void invoke(long loginID, String ip, int port);
}
