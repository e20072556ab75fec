/*
 * Interface with three callbacks: a capture result with a success flag and a path, a texture
 * error, and a success carrying a timestamp.
 */
package com.fensaro.sweethomemobile.cam.implementations;

interface DecodeCallback {
    void onCapture(boolean success, String path);

    void onTextureErr();

    void onDecodeSucc(long timestamp);
}
