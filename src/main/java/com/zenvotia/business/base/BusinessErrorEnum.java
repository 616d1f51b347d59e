/*
 * Maps a numeric union code to an enum constant that carries a result-code type, a dispose type,
 * an error key and an optional title; get does the lookup, and the constructor chosen decides
 * which of those fields are filled.
 */
package com.zenvotia.business.base;

import com.zenvotia.common.http.base.NetErrorDispose;

public enum BusinessErrorEnum {

    ;
    public NetErrorDispose.ResultCodeType type;
    public NetErrorDispose.DisposeType disposeType;
    public Object errorName;
    public String title;

    /**
     * Builds the constant name from the code. A code of zero or more becomes "E" plus its digits,
     * so 12 gives "E12"; a negative code also gets an "F" suffix, so -3 gives "E-3F". A name with
     * no matching constant makes valueOf throw, and that exception is turned into a null return.
     */
    public static BusinessErrorEnum get(int unionCode) {
        try {
            BusinessErrorEnum co = null;
            if (unionCode >= 0) {
                co = BusinessErrorEnum.valueOf("E" + unionCode);
            } else {
                co = BusinessErrorEnum.valueOf("E" + unionCode + "F");
            }
            return co;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    BusinessErrorEnum(Object errorKey, NetErrorDispose.DisposeType errorType) {
        this.errorName = errorKey;
        this.disposeType = errorType;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    BusinessErrorEnum(Object errorKey, NetErrorDispose.ResultCodeType type, NetErrorDispose.DisposeType errorType) {
        this.errorName = errorKey;
        this.disposeType = errorType;
        this.type = type;
    }

    /**
     * Leaves disposeType null, and type defaults to ResultCodeType.D, as in the two-argument
     * dispose constructor.
     */
    BusinessErrorEnum(Object errorKey) {
        this.errorName = errorKey;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    BusinessErrorEnum(Object errorKey, NetErrorDispose.ResultCodeType type) {
        this.errorName = errorKey;
        this.type = type;
    }

    /**
     * @param errorKey
     * @param type
     * @param title    标题
     */
    BusinessErrorEnum(Object errorKey, NetErrorDispose.ResultCodeType type, String title) {
        this.errorName = errorKey;
        this.type = type;
        this.title = title;

    }
}
