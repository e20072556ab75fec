// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.network;

public interface VideoViewCallback {
    void onRequestSingleFrameData();

    void onDecodeFrameTime(boolean ok, long time, int index);

    void onCaptureRet(boolean ok, String path);

    void onPlaybackEnd();
}
