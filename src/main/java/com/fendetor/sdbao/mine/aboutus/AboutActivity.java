/*
 * Shows the about page: a title, the app version and rows that open web pages, the update check
 * and the public record query. Once the views are ready, the presenter is asked for update status.
 * Its answer comes back through updateStatusView, which stores the entity, restyles the update row
 * and, when an update exists, opens UpdateActivity. The update row's click handler reads the
 * mIsUpdate and mUpdateEntity fields that updateStatusView set, so tapping it before that answer
 * arrives does nothing beyond tracking.
 */
package com.fendetor.sdbao.mine.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.Utils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.mine.track.MineTrackData;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;

@Route(path = "/user/page/aboutUs")
@BuriedPointPageParams(pageId = "app1634039044960")
public class AboutActivity extends SdBaoBaseActivity<AboutPresenter> implements AboutContract.View {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_back)
	ImageView mIvBack;

	@BindView(R.id.tv_version)
	TextView mTvVersion;
	@BindView(R.id.rl_aptitude)
	RelativeLayout mRlAptitude;
	@BindView(R.id.rl_update)
	RelativeLayout mRlUpdate;

	@BindView(R.id.tv_update)
	TextView tvUpdate;
	private boolean mIsUpdate;
	private UpdateEntity mUpdateEntity;

	/**
	 * Android only allows starting an activity from a non-Activity context in a new task, so the
	 * flag is added just in that case.
	 */
	public static void startActivity(Context ctx) {
		Intent intent = new Intent(ctx, AboutActivity.class);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		super.initView();
		tvTitle.setText("关于我们");

		// Prefixes the package version name, so a version name of 2.3.1 shows as V2.3.1.
		mTvVersion.setText("V" + PackageInfoUtils.getVersionName());
	}

	@Override
	protected void afterInitViews() {
		super.afterInitViews();
		// Runs after the views are bound because the presenter's callback writes to tvUpdate.
		presenter.getUpdateStatus();
	}

	@Override
	protected String getPageName() {
		return "AboutUS";
	}

	/**
	 * Tap-sequence state for the version label: the time of the first tap and the number of taps
	 * since the last reset.
	 */
	private long mStartTime;
	int tapCount=0;

	@OnClick({R.id.tv_version, R.id.rl_aptitude, R.id.rl_update,R.id.tv_agreement,R.id.tv_privacy,R.id.ll_record_number})
	public void onViewClicked(View view) {
		// five taps on the version within a minute show the channel
		if (view.getId() == R.id.tv_version) {
			if (tapCount == 0) {
				mStartTime = System.currentTimeMillis();
			}
			tapCount++;
			if (tapCount==5) {
				// Taps at 0s, 10s, 20s, 30s and 40s show the toast. If the five taps span 70s,
				// nothing is shown, and the counter still resets to 0.
				if (System.currentTimeMillis() - mStartTime < 60 * 1000) {
					SdToast.showNormal("release  " +  Utils.getChannel());
				}
				tapCount = 0;
			}
			// Version taps return before the fast-click filter below, so quick repeated taps still
			// count toward five.
			return;
		}
		// Every other view is filtered per view hash code, which drops repeated quick taps on the
		// same row.
		if(OnMultiClickUtils.isFastClick(view.hashCode())){
			return;
		}
		switch (view.getId()) {
			case R.id.rl_aptitude:
				JumpUtils.jumpForUrl("https://www.company.example/product/about", "查看资质");
				MineTrackData.traceAboutZenvotia();
				break;
			case R.id.rl_update:
				// The link opens only after updateStatusView reported an updatable entity. The
				// tracking event fires either way.
				if (mIsUpdate && mUpdateEntity != null) {
					PackageInfoUtils.startDefWeb(this, mUpdateEntity.getUrl());
				}
				MineTrackData.traceUpdate();
				break;

			case R.id.tv_privacy:
				JumpUtils.jumpForUrl("https://www.company.example/pro/content/169", "隐私政策");
				break;
			case R.id.tv_agreement:
				JumpUtils.jumpForUrl("https://www.company.example/pro/content/182", "服务协议");
				break;

			case R.id.ll_record_number:
				Uri uri = Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// resolveActivity returns null when no app can handle the view intent, and the
				// check skips startActivity in that case, which would otherwise throw.
				if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
					startActivity(Intent.createChooser(intent, "请选择浏览器"));
				}
			default:
				break;
		}
	}

	@Override
	public void updateStatusView(UpdateEntity updateEntity) {
		mUpdateEntity = updateEntity;
		// A null entity or one that cannot update both count as no update, which shows the
		// up-to-date text.
		mIsUpdate = updateEntity != null && updateEntity.isCanUpdate();
		if (mIsUpdate) {
			tvUpdate.setText("去更新");
			tvUpdate.setTextColor(getResources().getColor(R.color.text_app_color));
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_next);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			tvUpdate.setCompoundDrawables(null, null, drawable, null);
			// Each report of an available update opens the update dialog at once, passing the
			// entity's fields as a bundle.
			UpdateActivity.startActivity(this, updateEntity.toBundle());
		} else {
			tvUpdate.setText("已经是最新版本");
		}
	}

	@Override
	public AboutPresenter getPresenter() {
		return new AboutPresenter();
	}
}
