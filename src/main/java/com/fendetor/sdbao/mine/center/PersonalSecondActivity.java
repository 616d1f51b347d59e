/*
 * Shows the second page of the personal-information list for the type chosen on the first page,
 * read from the intent extras. Tapping an entry passes its target URL to the app's URL jump
 * helper.
 */
package com.fendetor.sdbao.mine.center;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.view.SDPersonalSecondView;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.JumpUtils;

@BuriedPointPageParams(pageId = "app1673513069358")
public class PersonalSecondActivity extends SdBaoBaseActivity implements SDPersonalSecondListener {

    private SDPersonalSecondView mSDPersonalSecondView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDPersonalSecondView = new SDPersonalSecondView(this);
        setContentView(mSDPersonalSecondView);
        // getStringExtra returns null when a key is absent, for example when this activity is
        // started without going through the first page. Those nulls are passed straight to
        // initView.
        String firstType = getIntent().getStringExtra("firstType");
        String firstTypeDes = getIntent().getStringExtra("firstTypeDes");
        mSDPersonalSecondView.initView(this, firstType, firstTypeDes);
        mSDPersonalSecondView.setSdPersonalSecondListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected String getPageName() {
        // Returns the simple class name, "PersonalSecondActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onResult(boolean isRequest, int status) {

    }

    @Override
    public void onClick(String targetUrl) {
        JumpUtils.jumpForUrl(targetUrl);
    }
}
