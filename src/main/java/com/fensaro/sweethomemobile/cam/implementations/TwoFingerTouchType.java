/*
 * Five distinct, consecutive int constants from 0x1000 to 0x1004: an idle state and four
 * two-finger gesture stages.
 */
package com.fensaro.sweethomemobile.cam.implementations;

class TwoFingerTouchType {
    public static final int ACTION_IDLE     = 0x1000;
    public static final int TWO_FINGER_DOWN = 0x1001;
    public static final int ZOOM_ACTION_MOVE = 0x1002;
    public static final int ENLARGE_GESTURE_RESPONSE = 0x1003;
    public static final int NARROW_GESTURE_RESPONSE = 0x1004;
}
