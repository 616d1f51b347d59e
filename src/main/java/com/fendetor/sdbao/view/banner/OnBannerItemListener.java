/*
 * Callback that receives the position of the banner slide the user tapped.
 */
package com.fendetor.sdbao.view.banner;

public interface OnBannerItemListener {
    void onBannerClick(int position);
}
