// Stand-in for MobPush (com.mob:MobPush), a push service not served by any registry: keeps the silence window it was given.
package com.mob.pushsdk;

public class MobPush {
    private static int[] silenceTime = new int[4];

    public static void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static int[] getSilenceTime() {
        return silenceTime.clone();
    }
}
