/*
 * Holds the fixed option labels for the dating screens and, for each activity type, the label and
 * drawable resources used to style its tab.
 */
package com.daltetia.social.yuehui;

import java.util.HashMap;

public class DateConstants {
    /**
     * Index positions in these arrays are the only link between a choice and its label, so
     * reordering entries changes what a stored index means.
     */
    public static final String[] paymentOptions = {"我买单", "求请客", "AA"};
    public static final String[] acceptOptions = {"不允许", "允许"};
    /**
     * Entry 0 of this array and of dateRangeOptions is the "不限" choice, so the concrete activities
     * here sit one index higher than in activityTypes.
     */
    public static final String[] activityOptions = {"不限", "吃饭", "看电影", "唱歌", "出行", "运动"};
    public static final String[] dateRangeOptions = {"不限", "今天", "明天", "一周内", "一个月内"};
    /**
     * Holds the same five activities as activityOptions without the leading "不限", and each entry
     * is also a key of typeStyles.
     */
    public static final String[] activityTypes = {"吃饭", "看电影", "唱歌", "出行", "运动"};

    /**
     * Double-brace initialisation fills the map once at class load. Each key equals the label of
     * its own style. Looking up any string outside the five activity types returns null from
     * HashMap.get, so callers must handle a missing style.
     */
    public static final HashMap<String, DateTabStyle> typeStyles = new HashMap<String, DateTabStyle>(){{
        put("吃饭", new DateTabStyle(){{
            label = "吃饭";
            textRes = R.drawable.yh_bt_cfs_h;
            iconRes = R.drawable.yh_ic_orange;
            bgRes = R.drawable.btn_cf_selector;
        }});
        put("看电影", new DateTabStyle(){{
            label = "看电影";
            textRes = R.drawable.yh_bt_kdys_h;
            iconRes = R.drawable.yh_ic_blue;
            bgRes = R.drawable.btn_kdy_selector;
        }});
        put("唱歌", new DateTabStyle(){{
            label = "唱歌";
            textRes = R.drawable.yh_bt_cgs_h;
            iconRes = R.drawable.yh_ic_red;
            bgRes = R.drawable.btn_cg_selector;
        }});
        put("出行", new DateTabStyle(){{
            label = "出行";
            textRes = R.drawable.yh_bt_cxs_h;
            iconRes = R.drawable.yh_ic_yellow;
            bgRes = R.drawable.btn_cx_selector;
        }});
        put("运动", new DateTabStyle(){{
            label = "运动";
            textRes = R.drawable.yh_bt_yds_h;
            iconRes = R.drawable.yh_ic_green;
            bgRes = R.drawable.btn_yd_selector;
        }});
    }};
}
