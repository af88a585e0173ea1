/*
 * A static block fills a map with the keys [ee_1] to [ee_35], each mapped to its drawable name.
 * addSmiles walks the key pattern's matches in a Spannable and looks the drawable up by name at
 * run time. It puts an ImageSpan over the key unless one already lies inside it. getSmiledText
 * wraps any CharSequence in a Spannable and runs addSmiles on it; containsKey tells whether a
 * string is one of the known keys.
 */
package com.daltetia.psocial.simle;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys in text. Each smiley is written as its key "[ee_N]" (the public static fields, read by name when the
 * picker grid is tapped) and drawn from the drawable named ee_N where the app has one.
 */
public class SmileUtils {
    /**
     * Each value is its own field name in square brackets; since the picker finds these fields by
     * name, renaming one breaks that lookup.
     */
    public static final String ee_1 = "[ee_1]";
    public static final String ee_2 = "[ee_2]";
    public static final String ee_3 = "[ee_3]";
    public static final String ee_4 = "[ee_4]";
    public static final String ee_5 = "[ee_5]";
    public static final String ee_6 = "[ee_6]";
    public static final String ee_7 = "[ee_7]";
    public static final String ee_8 = "[ee_8]";
    public static final String ee_9 = "[ee_9]";
    public static final String ee_10 = "[ee_10]";
    public static final String ee_11 = "[ee_11]";
    public static final String ee_12 = "[ee_12]";
    public static final String ee_13 = "[ee_13]";
    public static final String ee_14 = "[ee_14]";
    public static final String ee_15 = "[ee_15]";
    public static final String ee_16 = "[ee_16]";
    public static final String ee_17 = "[ee_17]";
    public static final String ee_18 = "[ee_18]";
    public static final String ee_19 = "[ee_19]";
    public static final String ee_20 = "[ee_20]";
    public static final String ee_21 = "[ee_21]";
    public static final String ee_22 = "[ee_22]";
    public static final String ee_23 = "[ee_23]";
    public static final String ee_24 = "[ee_24]";
    public static final String ee_25 = "[ee_25]";
    public static final String ee_26 = "[ee_26]";
    public static final String ee_27 = "[ee_27]";
    public static final String ee_28 = "[ee_28]";
    public static final String ee_29 = "[ee_29]";
    public static final String ee_30 = "[ee_30]";
    public static final String ee_31 = "[ee_31]";
    public static final String ee_32 = "[ee_32]";
    public static final String ee_33 = "[ee_33]";
    public static final String ee_34 = "[ee_34]";
    public static final String ee_35 = "[ee_35]";

    /**
     * The pattern takes any number, such as [ee_99]; only keys found in names go on.
     */
    private static final Pattern KEY = Pattern.compile("\\[ee_(\\d+)\\]");
    private static final Map<String, String> names = new LinkedHashMap<String, String>();

    static {
        // The bound must match the 35 fields above; a key past it matches the pattern but has no
        // name, so it stays as text.
        for (int i = 1; i <= 35; i++) {
            names.put("[ee_" + i + "]", "ee_" + i);
        }
    }

    /** Puts an image over every smiley key of the text that has a drawable; true if any was put. */
    public static boolean addSmiles(Context context, Spannable spannable) {
        boolean added = false;
        // Setting spans during the loop leaves the characters unchanged, so the matcher's offsets
        // stay valid.
        Matcher matcher = KEY.matcher(spannable);
        while (matcher.find()) {
            String name = names.get(matcher.group());
            if (name == null) {
                continue;
            }
            // getIdentifier returns 0 when the app has no drawable of that name; such a key stays
            // as plain text.
            int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (res == 0) {
                continue;
            }
            boolean covered = false;
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                // Only an ImageSpan wholly inside this key counts: for [ee_1] at 0 to 6, a span
                // from 0 to 6 blocks a second image, while one from 0 to 10 does not. So a second
                // call on the same text adds no new images.
                if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                    covered = true;
                }
            }
            if (!covered) {
                // With EXCLUSIVE_EXCLUSIVE, text typed right at either edge of the key is not
                // drawn under the image.
                spannable.setSpan(new ImageSpan(context, res), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                added = true;
            }
        }
        return added;
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // Whether any image was set is ignored here; the Spannable is returned either way.
        addSmiles(context, spannable);
        return spannable;
    }

    public static boolean containsKey(String key) {
        // The match is exact: "[ee_3]" gives true, while "ee_3" without brackets gives false.
        return names.containsKey(key);
    }
}
