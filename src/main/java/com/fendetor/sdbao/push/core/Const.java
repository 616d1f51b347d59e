/*
 * Log tag and push keys; PUSH_DATA equals push.Constants.PUSH_DATA, while PUSH_TAG differs.
 */
package com.fendetor.sdbao.push.core;

public interface Const {
    String LOGTAG = "ReactNativeNotifs";
    String PUSH_TAG = "push";
    String PUSH_DATA = "push_data";
}
