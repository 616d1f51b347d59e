/*
 * Web page that keeps cookies because shouldClearCookies returns false. startActivity routes
 * through JumpUtils.jumpForUrl with a url and title.
 */
package com.fendetor.sdbao.web;

import com.fendetor.sdbao.utils.JumpUtils;

public class NoClearCookieWebActivity extends SdBaoWebActivity {


    @Override
    protected boolean shouldClearCookies() {
        return false;
    }

    public static void startActivity(String url, String title) {
        JumpUtils.jumpForUrl(url,title);
    }
}
