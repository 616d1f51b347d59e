/*
 * Fragment whose factory attaches an empty argument bundle; initData and onNetConnect do nothing,
 * and it has no presenter.
 */
package com.fendetor.sdbao.main;

import android.os.Bundle;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.sdbao.base.SdBaoBaseFragment;

public class MemberFragment extends SdBaoBaseFragment implements NetContract.NetView {

    /**
     * Create instances through newInstance rather than the constructor, so an arguments bundle is
     * always set before later keys are added.
     */
    public static MemberFragment newInstance() {
        MemberFragment fragment = new MemberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onNetConnect() {

    }
}
