/*
 * Holds one mutable global flag, which stays false until something sets it.
 */
package com.zenvotia.common.common;

public class BindMobileManager {
    public static boolean IS_BIND_MOBILE = false;
}
