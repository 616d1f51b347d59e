/*
 * Writes and reads plain text on the system clipboard; both directions are gated by the
 * "clip_board" flag in the "cache_data" preferences, which defaults to true.
 */
package com.fendetor.sdbao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.common.utils.SpUtils;

public class CopyAndPasteUtil {

    /**
     * Content is trimmed before it is set; with a null context or the flag off, the clipboard is
     * left untouched.
     */
    public static void copy(String content, Context context) {
        boolean canReadWriteClipBoard = SpUtils.getInstance().initSp("cache_data").getBooleanData("clip_board", true);
        if (context != null && canReadWriteClipBoard) {
            Log.i("anzh", "有剪切板权限");
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("pastText", content.trim()));
        } else {
            Log.i("anzh", "没有剪切板权限");
        }
    }

    /**
     * Returns the first clip item's text, or "" when access is off, there is no clip or the text
     * is empty, so callers never get null.
     */
    public static String Paste(Context context) {
        boolean canReadWriteClipBoard = SpUtils.getInstance().initSp("cache_data").getBooleanData("clip_board", true);
        if (context != null && canReadWriteClipBoard) {
            Log.i("anzh", "有剪切板权限");
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                if (TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
                    return "";
                } else {
                    return clipData.getItemAt(0).getText().toString();
                }
            }
        } else {
            Log.i("anzh", "没有剪切板权限");
        }
        return "";
    }
}
