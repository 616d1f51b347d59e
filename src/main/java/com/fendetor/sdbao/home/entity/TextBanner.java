package com.fendetor.sdbao.home.entity;

/**
 * Element of HomeFloorEntity.guideLoginAds, the login-guide texts of the old merged home floor
 * (HomeFloorEntity is a Gson target, so this is a data class, not the view
 * com.fendetor.sdbao.view.textbanner.TextBanner). Nothing reads an element's content, so it declares
 * no fields; Gson skips the JSON keys it does not know.
 */
public class TextBanner {
}
