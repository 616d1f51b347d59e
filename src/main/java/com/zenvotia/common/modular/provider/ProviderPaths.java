/*
 * Route path strings naming the share and report providers.
 */
package com.zenvotia.common.modular.provider;

public interface ProviderPaths {
    /**
     * 分享模块
     *
     **/
    String SHARE_PROVIDER = "/share/provider/main";

    /**report模块
     */
    String REPORT_PROVIDER = "/report/provider/main";

}
