// Stand-in for the Dahua recorder SDK: a type its calls take (INetSDK says what the stand-in does).
package com.company.NetSDK;

public interface CB_fDownLoadPosCallBack {
    void invoke(long play, int total, int done);
}
