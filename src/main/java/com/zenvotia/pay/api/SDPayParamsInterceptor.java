/*
 * Supplies extra request parameters and headers as string maps; it is registered through
 * SDPaySdk.setPublicParams.
 */
package com.zenvotia.pay.api;

import java.util.Map;

public interface SDPayParamsInterceptor {

    //设置公参
    Map<String, String> onParamsInterceptor();

    //设置header
    Map<String, String> onHeaderInterceptor();
}
