/*
 * Builds the bottom tab buttons for the main screen, one per MainActivity index constant.
 * initTabViewByIndex reads the static flag SdBaoApplication.mNewYearResult on each call to pick a
 * builder. One builder makes TabLottieBtn tabs whose icons are JSON asset names, and the other
 * makes TabButton tabs with drawable icons. So the flag must already hold its final value before
 * the tabs are built. Both builders give the home, product, family and mine indexes a title
 * string, and they start only the home tab selected.
 */
package com.fendetor.sdbao.main.adapter;

import android.content.Context;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.widget.tab.TabButton;
import com.fendetor.sdbao.widget.tab.TabLottieBtn;
import com.fendetor.sdbao.widget.tab.TabView;

public class TabViewManager {
    private Context mContext;

    public TabViewManager(Context context) {
        this.mContext = context;
    }

    public TabView initTabViewByIndex(int index) {
         // The flag is read on every call, so changing it between calls would give a bar that
         // mixes both tab kinds.
         return SdBaoApplication.mNewYearResult ? createNewYearTabView(index) : createCommonTabView(index);
    }

    private TabView createNewYearTabView(int index) {
        TabLottieBtn tabBtn = new TabLottieBtn(mContext);
        tabBtn.setIndex(index);
        // With a null context the button still gets its index, but no icon, title or selection
        // state.
        if (null != mContext) {
            if (MainActivity.INDEX_HOME == index) {
                tabBtn.setTabIcon("home_tab_icon.json");
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_home));
                // Home starts selected and every other tab starts unselected, so only one tab is
                // highlighted at launch.
                tabBtn.onTabSelected(true);
            }else if (MainActivity.INDEX_PRODUCT == index) {
                tabBtn.setTabIcon("products_tab_icon.json");
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_product));
                tabBtn.onTabSelected(false);
            }else if (MainActivity.INDEX_FAMILY == index ) {
                tabBtn.setTabIcon("family_tab_icon.json");
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_family));
                tabBtn.onTabSelected(false);
            }else if (MainActivity.INDEX_MINE == index) {
                tabBtn.setTabIcon("mine_tab_icon.json");
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_mine));
                tabBtn.onTabSelected(false);
            }
        }
        // An index that matches no constant reaches this return with only its index set.
        return tabBtn;
    }
    private TabView createCommonTabView(int index) {
        TabButton tabBtn = new TabButton(mContext);
        tabBtn.setIndex(index);
        if (null != mContext) {
            if (MainActivity.INDEX_HOME == index) {
                // Home uses the home_selected drawable, and the other tabs use product, family and
                // mine.
                tabBtn.setTabIcon(R.drawable.home_selected);
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_home));
                tabBtn.onTabSelected(true);
            }else if (MainActivity.INDEX_PRODUCT == index) {
                tabBtn.setTabIcon(R.drawable.product);
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_product));
                tabBtn.onTabSelected(false);
            }else if (MainActivity.INDEX_FAMILY == index ) {
                tabBtn.setTabIcon(R.drawable.family);
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_family));
                tabBtn.onTabSelected(false);
            }else if (MainActivity.INDEX_MINE == index) {
                tabBtn.setTabIcon(R.drawable.mine);
                tabBtn.setTabTitle(mContext.getResources().getString(R.string.tab_mine));
                tabBtn.onTabSelected(false);
            }
        }
        // The result is typed as TabView, so callers do not depend on which button class was
        // built.
        return tabBtn;
    }
}
