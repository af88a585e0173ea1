/*
 * Plain holder for one activity tab's label and its text, icon and background drawable ids.
 */
package com.daltetia.social.yuehui;

public class DateTabStyle {
    public String label;
    public int textRes;
    public int iconRes;
    public int bgRes;
}
