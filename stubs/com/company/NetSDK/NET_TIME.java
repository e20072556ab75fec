// Stand-in for the Dahua recorder SDK: no recorder can be reached, so logins fail and players stay idle.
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
