/*
 * Turns date replies into styled text and normalises full-width text. The reply markup is built as
 * HTML, with every value escaped, then passed through toHalfWidth and normalizePunctuation. The
 * result goes through Html.fromHtml, is copied without spans, and gets smiley spans added. It also
 * hides the soft keyboard.
 */
package com.daltetia.social.yuehui;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.daltetia.common.proto.SSocialDateReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.social.yuehui.view.EmojiView;
import com.daltetia.social.yuehui.view.InputView;

import java.util.regex.Pattern;

public class DateTextUtils {
    public static InputView inputView;
    public static EmojiView emojiView;

    public static SpannableStringBuilder buildReplyText(STopic topic, SSocialDateReply reply, Context cxt,
                                                        boolean isDateReply) {
        CharSequence htmlText;
        // An empty or null targetId gives the plain form, which holds only the content. Otherwise
        // a "回复 target ： content" prefix is added. Because the whole markup then passes through
        // toHalfWidth, the full-width colon in that prefix comes out as ':'.
        if (TextUtils.isEmpty(reply.targetId)) {
            htmlText = Html.fromHtml(toHalfWidth("<a href='" + encodeHtml(reply.user.userId) + "c'>" + encodeHtml(reply.content) + "   &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;</a>"));
        } else {
            htmlText = Html.fromHtml(toHalfWidth("回复  <a href='" + encodeHtml(reply.targetId) + "'>" + encodeHtml(reply.targetName)
                    + "</a>  ： <a href='" + encodeHtml(reply.user.userId) + "c'>" + encodeHtml(reply.content) + "   &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;</a>"));
        }
        SpannableStringBuilder span = new SpannableStringBuilder(htmlText);
        // Drops every span copied from the parsed HTML, including the link spans, so only the text
        // of the anchors and the smiley spans added next remain.
        span.clearSpans();
        htmlText.length();
        Spannable spannable = (Spannable) htmlText;
        SmileUtils.addSmiles(cxt, span);
        return span;
    }

    /**
     * String.valueOf turns a null value into the text "null" instead of failing. The value is
     * converted to half-width before HTML escaping, so characters such as '＜' (65308) become '<'
     * and are then escaped to "&lt;".
     */
    private static String encodeHtml(String value) {
        return TextUtils.htmlEncode(toHalfWidth(String.valueOf(value)));
    }


    /**
     * Full-width forms 65281..65374 are shifted down by 65248 onto ASCII 33..126. For example '！'
     * (65281) becomes '!' (33), and 'Ａ' (65313) becomes 'A' (65). The ideographic space 12288 is
     * mapped to a plain space (32).
     */
    public static String toHalfWidth(String src) {
        char[] t = src.toCharArray();
        for (int c = 0; c < t.length; c++) {
            if (t[c] == 12288) {
                t[c] = (char) 32;
            } else if (t[c] > 65280 && t[c] < 65375) {
                t[c] = (char) (t[c] - 65248);
            }
        }
        // The converted text is also passed through normalizePunctuation, so the result is always
        // trimmed.
        return normalizePunctuation(new String(t));
    }


    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     * HIDE_NOT_ALWAYS leaves it open when the user explicitly forced it open.
     */
    public static void hideKeyboard(Activity act){
        InputMethodManager imm = (InputMethodManager)act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The replaceAll patterns are plain characters, not regex metacharacters, so they match
     * literally. The characters '『' and '』' are removed, and leading and trailing whitespace is
     * trimmed.
     */
    public static String normalizePunctuation(String text) {
        String normalized = text.replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!")
                .replaceAll("：", ":");
        normalized = Pattern.compile("[『』]").matcher(normalized).replaceAll("");
        return normalized.trim();
    }
}
