/*
 * Shares web pages and mini-programs to WeChat. startShare lazily creates a WXHelper and, if
 * WeChat is installed, loads the share image. The image bytes then reach executeShare, which picks
 * the target type, builds a ShareEntity and hands it to WXHelper with a callback that closes the
 * share activity or notifies a provider. detachView releases the helper, and executeShare drops
 * any share whose image arrives after that.
 */
package com.zenvotia.business.share.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.business.R;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.business.share.contract.WXShareCallback;
import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.presenter.WXHelper;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.utils.SdToast;

/**
 * 微信分享业务
 */
public class WXPresenter extends BaseSharePresenter {

    private WxInfo wxInfo;
    private WXHelper wxHelper;

    public WXPresenter(WxInfo wxInfo) {
        this.wxInfo = wxInfo;
    }

    /**
     * 创建链接类型分享的数据
     */
    public static ShareEntity createWebPageInfo(int type, String url, byte[] imgArray, int imgRes, String title, String content, String orgId) {
        ShareEntity entity = new ShareEntity(type);
        // addParams is static: it is called through the entity but writes only into the bundle
        // passed to it.
        entity.addParams(entity.getParams(), ShareEntity.KEY_WX_TYPE, ShareEntity.TYPE_WEB);
        entity.addParams(entity.getParams(), ShareEntity.KEY_WX_WEB_URL, url);
        entity.addParams(entity.getParams(), ShareEntity.KEY_WX_TITLE, title);
        entity.addParams(entity.getParams(), ShareEntity.KEY_WX_SUMMARY, content);
        entity.addParams(entity.getParams(), ShareEntity.KEY_WX_ORIGINAL_ID, orgId);
        // 使用默认值
        if (imgRes != 0) {
            entity.addParams(entity.getParams(), ShareEntity.KEY_WX_IMG_RES, imgRes);
        } else if (imgArray != null && imgArray.length != 0) {
            //使用传来的图片
            entity.addParams(entity.getParams(), ShareEntity.KEY_WX_IMG_BYTE_ARRAY, imgArray);
        }
        return entity;
    }

    private void executeShare(byte[] data) {
        // 页面已关闭时不再分享
        if (wxHelper == null) {
            return;
        }
        boolean zone = shareBean.isZone;
        boolean minProgram = shareBean.isApplet;
        String description = shareBean.getDescription();
        if (TextUtils.isEmpty(description)) {
            // An empty or null description falls back to the share_description string resource.
            description = BaseApplication.getInstance().getResources().getString(R.string.share_description);
        }
        // The type starts at 1, the same value as ShareEntity.TYPE_SESSION.
        int type = 1;
        if (zone) {
            type = ShareEntity.TYPE_CIRCLE;
        }
        // 小程序
        if (minProgram) {
            // Checked after zone, so a bean with both flags set is shared as TYPE_APPLET (3), not
            // TYPE_CIRCLE (2).
            type = ShareEntity.TYPE_APPLET;
        }
        // 分享内容
        ShareEntity shareEntity;
        // Image bytes are used when non-empty; otherwise null bytes are passed with the default
        // image resource.
        if (data != null && data.length > 0) {
            shareEntity = createWebPageInfo(type, shareBean.getWebUrl(), data, 0, shareBean.getTitle(), description, shareBean.getOriginalId());
        } else {
            shareEntity = createWebPageInfo(type, shareBean.getWebUrl(), null, BusinessConstant.DEFAULT_IMG_RESOURCE, shareBean.getTitle(), description, shareBean.getOriginalId());
        }
        wxHelper.share(new WXShareCallback() {
            @Override
            public void shareSuccess() {
                // With a case ID and a logged-in user, the provider is told of the success and
                // this callback does not finish the activity.
                if (!TextUtils.isEmpty(shareBean.getCaseID()) && TokenManager.getInstance().isLogin()) {
                    // 带有caseId且已登录时，通知分享成功
                    ProviderManager.getInstance().getWXShareProvider().shareSucceed(getView(), shareBean.getCaseID());
                } else {
                    // 否则正常关闭页面
                    if (!getView().isFinishing()) {
                        // Skipped when the activity is already finishing.
                        getView().setResult(Activity.RESULT_OK);
                        getView().finish();
                    }
                }
            }

            @Override
            public void socialError(String errorMsg) {
                SdToast.showNormal(errorMsg);
                // On error the activity is finished after the toast, with result
                // ACTIVITY_RESULT_SHARE_FAILED.
                getView().setResult(Constant.ACTIVITY_RESULT_SHARE_FAILED);
                getView().finish();
            }
        }, shareEntity);

    }

    @Override
    protected void startShare() {
        if (wxHelper == null) {
            // Created from wxInfo on first use, and again after detachView has cleared it.
            wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
        }
        if (!wxHelper.wxInstalled()) {
            // Returns without loading the image or showing a toast when WeChat is not installed.
            return;
        }
        loadShareImage();
    }

    @Override
    protected void onImageBytesReady(byte[] data) {
        executeShare(data);
    }

    @Override
    public void detachView() {
        super.detachView();
        // 释放微信分享资源
        if (wxHelper != null) {
            wxHelper.onDestroy();
            // Nulling the helper makes any later executeShare return early and makes startShare
            // build a new helper.
            wxHelper = null;
        }
    }

    @Override
    public void init() {
    }

}
