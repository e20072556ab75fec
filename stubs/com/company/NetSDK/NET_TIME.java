// Stand-in for the Dahua recorder SDK: a type its calls take (INetSDK says what the stand-in does).
package com.company.NetSDK;

public class NET_TIME {
    public long dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond;

    public void setTime(long year, int month, int day, int hour, int minute, int second) {
        dwYear = year;
        dwMonth = month;
        dwDay = day;
        dwHour = hour;
        dwMinute = minute;
        dwSecond = second;
    }
}
