// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.network;

public interface VideoViewCallback {
    void onRequestSingleFrameData();

    void onDecodeFrameTime(boolean ok, long time, int index);

    void onCaptureRet(boolean ok, String path);

    void onPlaybackEnd();
}
