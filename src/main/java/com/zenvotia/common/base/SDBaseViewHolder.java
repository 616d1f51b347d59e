/*
 * Holds ButterKnife bindings for an activity, an existing view, or a layout it inflates itself;
 * onDestroy releases whichever binding was made last.
 */
package com.zenvotia.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class SDBaseViewHolder {

    public ViewGroup mRootView;
    private Unbinder unbinder;

    public void onCreate(Activity activity) {
        // This binds the activity's own annotated fields rather than this holder's, and leaves
        // mRootView unset.
        unbinder = ButterKnife.bind(activity);
    }

    public void onDestroy() {
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void onCreate(View rootView) {
        mRootView = (ViewGroup) rootView;
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void onCreate(Context context, int layoutId) {
        // The layout is inflated with no parent, so the root element's layout parameters are not
        // applied.
        View rootView = LayoutInflater.from(context).inflate(layoutId, null);
        mRootView = (ViewGroup) rootView;
        unbinder = ButterKnife.bind(this, rootView);
    }
}
