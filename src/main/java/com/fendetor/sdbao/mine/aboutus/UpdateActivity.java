/*
 * Shows an update prompt built from a bundle of name, description, URL and force flag.
 * handleIntent stores the bundle, and initView reads it, sets the texts and chooses forced or
 * optional behaviour. A forced update hides the cancel icon, ignores touches outside and swallows
 * key presses. The update button opens the stored URL in a browser.
 */
package com.fendetor.sdbao.mine.aboutus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.OnMultiClickUtils;

public class UpdateActivity extends SdBaoBaseActivity {
    /**
     * Bundle keys that the caller's bundle must use. EXTRA_FROM is read into mComeFrom.
     */
    public static final String NAME = "name";
    public static final String DESC = "DESC";
    public static final String UPDATEURL = "updateUrl";
    public static final String ISFORCEUPDATE = "isForceUpdate";
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_FROM_MAIN = "extraFromMain";

    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;

    private Bundle mArguments;
    private boolean mIsForse;
    private String mComeFrom;

    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        // The bundle travels under the extra key "bundle", which handleIntent reads back.
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter getPresenter() {
        // The page has no presenter.
        return null;
    }

    @Nullable
	@Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);
		mArguments = intent.getBundleExtra("bundle");
	}

	@Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected void initView() {
        // Without a bundle the layout's default texts stay and the page behaves as a non-forced
        // update.
        if (mArguments == null) {
            return;
        }

        String name = mArguments.getString(NAME);
        String desc = mArguments.getString(DESC);
        mComeFrom = mArguments.getString(EXTRA_FROM);

        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name);
        }
        if (!TextUtils.isEmpty(desc)) {
            mTvDesc.setText(desc);
        }

        // A missing flag reads as false, so the update is optional by default.
        mIsForse = mArguments.getBoolean(ISFORCEUPDATE);

        if (mIsForse) {
            mIvCancel.setVisibility(View.GONE);
            //强制更新时不可点击外边取消
            setFinishOnTouchOutside(false);
        } else {
            //外边取消
            setFinishOnTouchOutside(true);
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A forced update consumes every key, so back cannot close the page. Otherwise any key
        // finishes it before the default handling runs.
        if (mIsForse) {
            return true;
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs setup on the bundle already held, because handleIntent is not called here.
        initView();
    }

    @OnClick({R.id.iv_cancel, R.id.tv_update})
    public void onViewClicked(View view) {
		if(OnMultiClickUtils.isFastClick(view.hashCode())){
			return;
		}
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            finish();
        } else if (id == R.id.tv_update) {
            // Opens the URL stored under UPDATEURL. For a prompt from the about page, that is the
            // URL the presenter checked.
            PackageInfoUtils.startDefWeb(this, mArguments.getString(UPDATEURL));
        }
    }
}
