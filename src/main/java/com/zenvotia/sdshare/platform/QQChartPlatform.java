/*
 * Shares a QQWebData item to a QQ chat through the Tencent SDK's shareToQQ. doShare checks three
 * things in order, stopping at the first that fails with a long toast: the Tencent instance from
 * QQHelper exists, QQ is installed, and share data is present. Only data whose runtime class is
 * exactly QQWebData is sent. Any other class, subclasses included, falls through with no toast.
 * The SDK listener clears the data's activity once the share finishes.
 */
package com.zenvotia.sdshare.platform;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.qq.QQWebData;
import com.zenvotia.sdshare.platform.qq.QQHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 描述：QQ会话一键分享
 */
public class QQChartPlatform extends SDSharePlatform {

    public QQChartPlatform(SDShareData shareData) {
        super(shareData);
    }

    @Override
    public void doShare() {
        if (QQHelper.getTencent() == null) {
            Toast.makeText(GlobleHelper.sContext, "QQ未初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if (!QQHelper.getTencent().isQQInstalled(GlobleHelper.sContext)) {
            Toast.makeText(GlobleHelper.sContext, "未安装QQ", Toast.LENGTH_LONG).show();
            return;
        }
        if (shareData == null) {
            Toast.makeText(GlobleHelper.sContext, "分享数据错误", Toast.LENGTH_LONG).show();
            return;
        }
        // getClass().equals is an exact class match, so a subclass of QQWebData is skipped
        // silently rather than cast.
        if (shareData.getClass().equals(QQWebData.class)) {
            final QQWebData webData = (QQWebData) shareData;
            Bundle params = new Bundle();
            // req_type is fixed at 1. The other keys copy the data's title, content, target url
            // and single thumbnail url into the Bundle the SDK reads.
            params.putInt("req_type", 1);
            params.putString("title", webData.getTitle());
            params.putString("summary", webData.getContent());
            params.putString("targetUrl", webData.getUrl());
            params.putString("imageUrl", webData.getThumUrl());
            QQHelper.getTencent().shareToQQ(webData.getActivity(), params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // Completion, error and cancel each drop the activity reference held by the
                    // data before the toast. onWarning does not, so the activity stays set in that
                    // case.
                    webData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(UiError uiError) {
                    webData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    webData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享取消", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onWarning(int warning) {
                }
            });
        }
    }
}
