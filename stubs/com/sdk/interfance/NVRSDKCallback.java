// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.interfance;

import com.sdk.interfance.bean.N900AlarmFaceIPCContainer;
import com.sdk.interfance.bean.N900AlarmVFDContainer;
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T;
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T;

/**
 * nvrsdk.SetCallback here discards its argument, so, unlike the real SDK, no frames or alarms
 * arrive.
 */
public interface NVRSDKCallback {
    void ExceptionCallback(int type, int userID, int handle);

    void onAlarmTypeAVD(NET_SDK_IVE_AVD_T alarm);

    void onAlarmTypeFaceMatch(NET_SDK_IVE_FACE_MATCH_T alarm);

    void onAlarmTypeFaceMatchForIPC(N900AlarmFaceIPCContainer alarm);

    void onAlarmTypeVFD(N900AlarmVFDContainer alarm);

    void onVideoDataFormatHead(long handle, int encodeType);

    void onVideoData(long handle, int nodeID, byte[] frame, int length, long timeStamp, boolean keyFrame,
                     int width, int height, int index, int encodeType, int videoFormat);

    void onAudioData(long handle, int nodeID, byte[] frame, int length, long timeStamp, int a, int b, int c, int d);

    void onTalkData(int a, int b, byte[] data);
}
