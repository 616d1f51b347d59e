package com.zenvotia.hawkeye.bean.no;

/**
 * 试验查询参数
 */
public class HawkeyeNo {

    /**
     * The "extInfo" parameter (JSON): the logged-in user's token.
     */
    public static class ExtInfo {

        public String authorizationV2;
    }
}
