/*
 * Reformats the text after each edit: afterTextChanged keeps only ASCII digits, regroups them by
 * mPattern with mSeparator between groups and replaces the whole text, leaving the cursor after
 * the same digit. isFormatting marks that replace so the watcher neither reformats nor reports its
 * own edit, and onTextChanged stores the user's edit so the listener gets it after formatting.
 * setSeparator and setPattern reformat the current text at once.
 */
package com.fendetor.sdbao.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 按分组格式显示输入的数字，例如 pattern {3, 4, 4}、分隔符 " " 时显示 "138 0000 1234"。
 * 输入超出各组长度之和的数字会被截掉；OnXTextChangeListener 收到的是格式化之后的文字，
 * getTextEx 返回去掉分隔符的数字。
 */
public class CustomEditText extends AppCompatEditText {

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private String mSeparator = " ";
    private int[] mPattern = new int[]{3, 4, 4};
    private OnXTextChangeListener mListener;
    /**
     * True only while format replaces the text.
     */
    private boolean isFormatting;
    /**
     * Position and lengths of the last user edit, measured in the text as typed, before
     * formatting.
     */
    private int mStart;
    private int mBefore;
    private int mCount;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Unlike onTextChanged, this is forwarded at once, with the text before the edit.
                if (!isFormatting && mListener != null) {
                    mListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isFormatting) {
                    mStart = start;
                    mBefore = before;
                    mCount = count;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                format(s);
                if (mListener != null) {
                    mListener.onTextChanged(getText(), mStart, mBefore, mCount);
                    mListener.afterTextChanged(getText());
                }
            }
        });
    }

    public void setSeparator(String separator) {
        // A null separator joins the groups with nothing between them.
        mSeparator = separator == null ? "" : separator;
        format(getText());
    }

    public void setPattern(int[] pattern) {
        mPattern = pattern;
        format(getText());
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        mListener = listener;
    }

    /**
     * 输入的数字（不含分隔符）
     */
    public String getTextEx() {
        return digits(getText() == null ? "" : getText().toString());
    }

    /**
     * 按 pattern 重排文字，光标仍停在原来那位数字之后
     */
    private void format(Editable editable) {
        if (editable == null || mPattern == null) {
            return;
        }
        String text = editable.toString();
        int cursor = getSelectionEnd() < 0 ? text.length() : Math.min(getSelectionEnd(), text.length());
        // Example: text "138 00" with the cursor at 5 has 4 digits before it, "1380".
        int digitsBeforeCursor = digits(text.substring(0, cursor)).length();

        String digits = digits(text);
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        // 0 when the cursor is before every digit; -1 means that digit has not been reached yet.
        int newCursor = digitsBeforeCursor == 0 ? 0 : -1;
        // With {3, 4, 4} the loops stop after 11 digits; the rest are not appended.
        for (int group = 0; group < mPattern.length && index < digits.length(); group++) {
            if (group > 0) {
                formatted.append(mSeparator);
            }
            for (int i = 0; i < mPattern[group] && index < digits.length(); i++) {
                formatted.append(digits.charAt(index++));
                // Typing "1380" with the cursor at the end: the fourth digit lands after "138 ",
                // so newCursor becomes 5, after "138 0".
                if (index == digitsBeforeCursor) {
                    newCursor = formatted.length();
                }
            }
        }
        // Still -1 when the cursor followed digits that were cut off, so it goes to the end.
        if (newCursor < 0) {
            newCursor = formatted.length();
        }
        // An unchanged text is left alone, so the cursor is not moved.
        if (!formatted.toString().equals(text)) {
            isFormatting = true;
            editable.replace(0, editable.length(), formatted);
            isFormatting = false;
            setSelection(Math.min(newCursor, formatted.length()));
        }
    }

    private static String digits(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
