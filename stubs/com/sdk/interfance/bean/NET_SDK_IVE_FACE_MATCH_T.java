// Stand-in for the TVT recorder SDK: no recorder can be reached, so logins fail and players stay idle.
package com.sdk.interfance.bean;

public class NET_SDK_IVE_FACE_MATCH_T {
}
