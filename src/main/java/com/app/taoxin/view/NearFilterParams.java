package com.app.taoxin.view;

/**
 * The nearby-people filter chosen on FrgTxShaixuan and sent to FrgShejiao (message 10001). -1 (and "-1") means no
 * condition: any sex, any last active time, no age bound.
 */
public class NearFilterParams {
    private int sex = -1;
    private String activeTime = "-1";
    private int minAge = -1;
    private int maxAge = -1;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Last active within this many hours ("0.5", "1", "4") or "-1". */
    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }
}
