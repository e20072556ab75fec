// Stand-in for the TVT recorder SDK: a type its calls take (nvrsdk says what the stand-in does).
package com.sdk.interfance.bean;

public class N900AlarmVFDContainer {
}
