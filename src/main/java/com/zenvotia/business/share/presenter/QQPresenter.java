/*
 * Shares to QQ or its zone through the Tencent SDK. init creates the SDK object from the QQ ID.
 * startShare checks that the QQ app is installed, then sends the title, link, summary and image
 * URL, and the listener reports cancel, success or error by toast. init must run before any share,
 * and ShareManager calls it right after construction.
 */
package com.zenvotia.business.share.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.zenvotia.business.R;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQ分享业务
 */
public class QQPresenter extends BaseSharePresenter {
    public String qqID;
    private Tencent qq;

    public QQPresenter(String qqID) {
        this.qqID = qqID;
    }

    private void executeShare() {
        Bundle params = new Bundle();
        params.putString("title", shareBean.getTitle());
        params.putString("targetUrl", shareBean.getWebUrl());
        params.putString("summary", shareBean.getDescription());
        // The image is sent as a URL, and this class never calls loadShareImage, so
        // onImageBytesReady stays empty.
        params.putString("imageUrl", shareBean.getImgUrl());
        // 分享到QQ空间
        if (shareBean.isZone) {
            // cflag 1 is added only for zone shares; friend shares omit the key.
            params.putInt("cflag", 1);
        }
        // getView is the share activity, whose results come back through onActivityResultData.
        qq.shareToQQ(getView(), params, qqShareListener);
    }

    @Override
    protected void startShare() {
        if (!PackageInfoUtils.isAppExist("com.tencent.mobileqq")) {
            SdToast.showNormal(BaseApplication.getInstance().getString(R.string.social_qq_uninstall));
            return;
        }
        executeShare();
    }

    @Override
    protected void onImageBytesReady(byte[] data) {

    }

    @Override
    public void init() {
        qq = Tencent.createInstance(qqID, BaseApplication.getInstance());
    }


    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            SdToast.showNormal("分享取消");
        }

        @Override
        public void onComplete(Object response) {
            SdToast.showNormal("分享成功");
        }

        @Override
        public void onError(UiError e) {
            SdToast.showNormal("分享错误");
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * QQ分享的Activity回调
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // QQ分享的请求码
        if (requestCode == 10103) {
            // Only results with the request code checked above reach the SDK, through both
            // onActivityResultData and handleResultData with the same listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
            Tencent.handleResultData(data, qqShareListener);
        }
    }


}
