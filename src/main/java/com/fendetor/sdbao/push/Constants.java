/*
 * Shared push keys: PUSH_DATA names the intent extra, and PUSH_TAG is the notification channel id.
 */
package com.fendetor.sdbao.push;

public interface Constants {
    String PUSH_DATA = "push_data";
    String PUSH_TAG = "native_push";
}
