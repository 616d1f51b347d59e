/*
 * Result object for the page's callback; common.actionType carries one ActionType code: 1 for
 * succeed, 2 for cancel, 3 for failed.
 */
package com.zenvotia.webview.model;

/**
 * 回调给 H5 的结果：window.&lt;cbFuncName&gt;({common:{actionType:code}})
 */
public class CbFunc {

    public Common common;

    public static class Common {

        /**
         * 取值为 {@link ActionType#code}
         */
        public int actionType;

        public enum ActionType {
            SUCCEED(1), CANCEL(2), FAILED(3);

            public int code;

            ActionType(int code) {
                this.code = code;
            }
        }
    }
}
