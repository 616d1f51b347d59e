package com.fendetor.app.webview.rock;

/**
 * {@link IRockWebViewPackageHolder} 持有 {@link RockWebViewPackage} 对象
 */
public interface IRockWebViewPackageHolder {
    /**
     * Returns the package this holder is currently tied to.
     */
    RockWebViewPackage getPackage();
    void setPackage(RockWebViewPackage pkg);
}
