/*
 * Shows the first page of a two-level personal-information list, using a view built in code
 * instead of a layout resource. Tapping an entry opens the second page and passes the entry's type
 * and description in the intent.
 */
package com.fendetor.sdbao.mine.center;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.view.SDPersonalFirstView;
import com.fendetor.sdbao.base.SdBaoBaseActivity;

@BuriedPointPageParams(pageId = "app1673512892591")
public class PersonalFirstActivity extends SdBaoBaseActivity implements SDPersonalFirstListener {

    private SDPersonalFirstView mSDPersonalFirstView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created, set as the content, initialised, and only then given this activity
        // as its click listener.
        mSDPersonalFirstView = new SDPersonalFirstView(this);
        setContentView(mSDPersonalFirstView);
        mSDPersonalFirstView.initView(this);
        mSDPersonalFirstView.setSDPersonalFirstClickListener(this);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onResult(boolean isRequest, int status) {

    }

    @Override
    public void onClick(String firstType, String firstDescribe) {
        // The extra keys "firstType" and "firstTypeDes" must match the keys PersonalSecondActivity
        // reads; a renamed key would leave that screen with null.
        Intent intent = new Intent(this, PersonalSecondActivity.class);
        intent.putExtra("firstType", firstType);
        intent.putExtra("firstTypeDes", firstDescribe);
        startActivity(intent);

    }


}
