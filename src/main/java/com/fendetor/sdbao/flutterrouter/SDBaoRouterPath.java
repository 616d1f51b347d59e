/*
 * Turns a hybrid router request from the Flutter side into native navigation. pushNativeRouter
 * checks the request in a fixed order: first a web scheme, then three known paths, then a
 * scheme-based fallback. It hands off to JumpUtils, PackageInfoUtils, MainActivity or ARouter, and
 * where a context is needed, the activity FlutterBoost reports as current supplies it.
 */
package com.fendetor.sdbao.flutterrouter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.sd_hybrid_base.SDHybridRouterInfo;
import com.fendetor.sdbao.constant.RouterConstant;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.Map;

public class SDBaoRouterPath {

    /**
     * native 的路由跳转
     */
    public static void pushNativeRouter(SDHybridRouterInfo info) {
        // This can be null when FlutterBoost has no current activity, which is why the toMain
        // branch tests it before starting MainActivity.
        Activity activity = FlutterBoost.instance().currentActivity();
        // This test runs before any path test. A scheme containing http, which includes https,
        // opens the whole router string as a web page whatever the path is.
        if (info.getScheme().contains("http")) {
            String title = null;
            if (info.getParams() != null) {
                title = (String) info.getParams().get("title");
            }
            // A non-empty title param selects the titled overload. A missing or empty title falls
            // back to the plain jump.
            if (!TextUtils.isEmpty(title)) {
                JumpUtils.jumpForUrl(info.getRouter(), title);
            } else {
                JumpUtils.jumpForUrl(info.getRouter());
            }
        } else if (info.getPath().equals("/page/toDefWeb")) {
            // Params must be present for this path. If mUrl is absent, the request has no effect.
            String mUrl = (String) info.getParams().get("mUrl");
            if (mUrl != null) {
                PackageInfoUtils.startDefWeb(activity, mUrl);
            }
        } else if (info.getPath().equals("/page/toMain")) {
            if (activity != null) {
                MainActivity.startActivity(activity);
            }
        } else if (info.getPath().equals("/page/shortvideo")) {
            Map<String, Object> params = info.getParams();
            // Every value read from params here must be a String or absent, because each cast
            // throws ClassCastException on any other type.
            String feedId = (String) params.get("feedId");
            String link = (String) params.get("link");
            String cover = (String) params.get("cover");
            String cbp = (String) params.get("cbp");
            String aiRecommend = (String) params.get("aiRecommend");
            String feedTitle = (String) params.get("feedTitle");
            String unitTypeName = (String) params.get("unitTypeName");
            String fromType = (String) params.get("fromType");
            // The entity gets the feed id, cover, fromType and a URL-decoded link, so %3A in the
            // link becomes a colon. It then reaches the short-video page as the video_entity
            // parcelable.
            HomeInformationFlowEntity informationFlowEntity = new HomeInformationFlowEntity();
            informationFlowEntity.setId(feedId);
            informationFlowEntity.setCover(cover);
            informationFlowEntity.setLink(Uri.decode(link));
            informationFlowEntity.setFromType(fromType);
            ARouter.getInstance().build(RouterConstant.PAGE_SHORT_VIDEO).withParcelable("video_entity", informationFlowEntity).navigation();

        } else {
            // An unmatched path navigates only when its scheme contains zenvotia. Any other route is
            // dropped without feedback.
            if (info.getScheme().contains("zenvotia")) {
                JumpUtils.jumpForUrl(info.getRouter());
            }
        }
    }


    /**
     * flutter 的路由跳转
     */
    public static void pushRouter(String routerPop) {
        routerPop.contains("/");
    }


}
