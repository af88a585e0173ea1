/*
 * An EditText that undoes any insertion of two or more chars containing a char outside an allowed
 * set, a set that excludes the surrogate chars emoji are stored as. A TextWatcher keeps a snapshot
 * of the text before each change. When an insertion fails containsEmoji, the watcher restores the
 * snapshot and moves the cursor to the end. The skipNextChange flag lets that restoring setText
 * pass through the watcher without being snapshotted or checked.
 */
package com.daltetia.psocial.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {
    /**
     * 是否跳过下一次内容改变
     */
    private boolean skipNextChange;
    /**
     * 纪录改变前的文本
     */
    private String lastText;
    /**
     * 改变文本前光标的位置
     */
    private int selectionStart;
    private Context context;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initTextWatcher();
    }

    /**
     * Every constructor calls this, so input is filtered however the view is created.
     */
    private void initTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a restore is pending, the snapshot is left alone, so the restoring setText
                // does not replace it with the text that holds the emoji.
                if (!skipNextChange) {
                    selectionStart = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Consumes the flag on the change that setText(lastText) causes, so that change is
                // neither checked nor undone again.
                if (skipNextChange) {
                    skipNextChange = false;
                    return;
                }

                // An insertion of one char is never checked, whatever its value.
                if (count >= 2) //表情符号的字符长度最小为2
                {
                    // The inserted text starts at the change start reported by this callback.
                    CharSequence input = s.subSequence(start, start + count);
                    if (containsEmoji(input.toString())) {
                        skipNextChange = true;
                        //是表情符号就将文本还原为输入表情符号之前的内容
                        setText(lastText);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // Puts the cursor after the restored text rather than where setText
                            // leaves it.
                            Selection.setSelection(spanText, text.length());
                        }
                        return; //结束
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static boolean isValidChar(char c) {
        // A char is valid if it is NUL, tab, line feed or carriage return, or lies in 0x20–0xD7FF
        // or 0xE000–0xFFFD. The surrogates 0xD800–0xDFFF fall outside, so a character above
        // U+FFFF, stored as two surrogate chars, counts as invalid.
        return (c == 0x0)
                || (c == 0x9)
                || (c == 0xA)
                || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    /**
     * 验证字符串是否含有表情符号
     * @return true or false
     */
    public static boolean containsEmoji(String source) {
        // Checks one UTF-16 char at a time and returns true at the first invalid one; an empty
        // string returns false. Example: "ab" followed by a surrogate pair returns true at index
        // 2.
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isValidChar(codePoint))
                return true;
        }

        return false;
    }
}
