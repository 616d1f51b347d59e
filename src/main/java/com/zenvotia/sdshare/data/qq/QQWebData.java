/*
 * Extends the web-page share data with a list of thumbnail URLs and the Activity a share starts
 * from. These two setters return void, and the inherited chained setters return WebData, so the
 * two must be called as separate statements.
 */
package com.zenvotia.sdshare.data.qq;

import android.app.Activity;

import com.zenvotia.sdshare.data.WebData;

import java.util.ArrayList;

/**
 * qq分享的封装
 */
public class QQWebData extends WebData {

    private ArrayList<String> mThumUrlList;
    private Activity mActivity;

    public QQWebData(String mTitle, String mContent) {
        super(mTitle, mContent);
    }


    public Activity getActivity() {
        return mActivity;
    }

    public ArrayList<String> getThumUrlList() {
        return mThumUrlList;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setThumUrlList(ArrayList<String> mThumUrlList) {
        this.mThumUrlList = mThumUrlList;
    }
}
