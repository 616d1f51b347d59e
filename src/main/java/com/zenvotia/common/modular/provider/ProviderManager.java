/*
 * Holds one shared ProviderManager whose @Autowired fields ARouter fills in during construction,
 * then hands out the share and report providers through getters.
 */
package com.zenvotia.common.modular.provider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.common.modular.provider.iprovider.IReportProvider;
import com.zenvotia.common.modular.provider.iprovider.IWXShareProvider;

public class ProviderManager {

    @Autowired
    IWXShareProvider wXShareProvider;
    @Autowired
    IReportProvider reportProvider;

    ProviderManager() {
        ARouter.getInstance().inject(this);
    }

    public static ProviderManager getInstance() {
        return ProviderManagerHolder.instance;
    }

    public IReportProvider getReportProvider() {
        return reportProvider;
    }
    public IWXShareProvider getWXShareProvider() {
        return wXShareProvider;
    }

    /**
     * The JVM builds the instance when this holder class is first used, which is the first
     * getInstance call, and class initialisation makes that creation thread-safe.
     */
    private static final class ProviderManagerHolder {
        private static final ProviderManager instance = new ProviderManager();
    }

}
