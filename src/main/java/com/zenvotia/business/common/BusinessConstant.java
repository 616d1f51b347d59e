package com.zenvotia.business.common;

import com.zenvotia.business.R;

/**
 * business 模块的常量：分享服务的域名、分享默认图片（链接与本地资源）。
 */
public class BusinessConstant {

    /**
     * BusinessRetro 的服务域名
     */
    public static final String SHARE_URL = "https://api.insure-app.example";

    /**
     * 分享未给图片时使用的默认图片
     */
    public static final String SHARE_DEFAULT_IMG = "https://www.insure-app.example/static/share_default.png";

    /**
     * 分享缩略图加载失败时使用的本地图片
     */
    public static final int DEFAULT_IMG_RESOURCE = R.drawable.business_share_default_img;
}
