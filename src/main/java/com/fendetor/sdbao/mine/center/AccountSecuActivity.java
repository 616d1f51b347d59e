/*
 * Runs the account and security screen, which shows the user's mobile number and whether a phone
 * and a WX account are bound. Each onResume asks the presenter's bindStatus for the current state,
 * which comes back through fillBindStat(String, boolean, boolean). Bind results can also arrive as
 * EventBus events (LoginEvent, BindWXEvent); the subscription is registered in initView and
 * removed in onDestroy. Tapping the phone entry starts login-with-bind, while the WX entry sets
 * the shared static WXEntryActivity.LoginType to BIND before starting WX login.
 */
package com.fendetor.sdbao.mine.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.account.events.BindWXEvent;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.view.CommonDialog;
import com.fendetor.sdbao.web.bean.ApolloDataEntity;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BuriedPointPageParams(pageId = "app1634038911381")
@Route(path = "/shuidibao/page/account")
public class AccountSecuActivity extends
        SdBaoBaseActivity<AccountSecuPresenter>
        implements AccountSecuContract.View {

    /**
     * Starts the screen without the "needLogin" extra, so needLogin stays false and onResume
     * queries the bind status directly.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountSecuActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R.id.tv_bind_wx)
    TextView mTvBindWx;

    /**
     * Read once from the launching intent; when true, every onResume goes through login before
     * asking for the bind status.
     */
    private boolean needLogin;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_secu;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to false when the launching intent carries no "needLogin" extra.
        needLogin = this.getIntent().getBooleanExtra("needLogin", false);
        // Paired with the unregister in onDestroy; without this registration onPhoneBind and
        // onWXBind are never called.
        EventBus.getDefault().register(this);
        mTvTitle.setText("账号与安全");
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @OnClick({R.id.tv_bind_phone, R.id.tv_bind_wx,})
    public void onClick(View view) {
        // Ignores a quick repeat tap, keyed by the tapped view's hash code; this is on top of the
        // debouncing listener the binding class installs.
        if (OnMultiClickUtils.isFastClick(view.hashCode())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bind_phone:
                // Passes no callback, so this screen's phone state changes only through
                // onPhoneBind or the bind status query on the next onResume.
                LoginUtil.performLoginWithBind(this, null);
                this.buryPoint("手机号");
                break;
            case R.id.tv_bind_wx:
                // The static login type must be set before loginToWx starts, because it is shared
                // state read outside this class.
                WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.BIND;
                this.bindToWx();
                this.buryPoint("微信");
                break;
            default:
                break;
        }
    }

    private void bindToWx() {
        SDLoginWXUtils.getInstance().loginToWx();
    }

    private void buryPoint(String name) {
        SDTrackData.buryPointClick("104407",
                new BuriedPointBusssinesParams().addParam("name", name));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LoginEvent marks the phone as bound; the event's contents are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBind(LoginEvent event) {
        fillBindStat(true, mTvBindPhone);
    }

    /**
     * Type 1 marks WX as bound, type 2 shows the failure dialog with event.msg, and any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXBind(BindWXEvent event) {
        switch (event.type) {
            case 1:
                fillBindStat(true, mTvBindWx);
                break;
            case 2:
                showDialog(event.msg);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With needLogin set, login runs on every resume: success fetches the bind status and a
        // user cancel closes the screen. Otherwise the status is fetched on every resume, so
        // coming back from a bind flow refreshes both entries.
        if (needLogin) {
            LoginUtil.performLoginWithBind(this, new LoginUtil.LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    presenter.bindStatus();
                }
                @Override
                public void onLoginUserCanceled() {
                    finish();
                }
            });
        } else {
            presenter.bindStatus();
        }
    }

    /**
     * Builds a one-button dialog whose only button dismisses it; quick repeat taps on that button
     * are dropped.
     */
    private void showDialog(String msg) {
        final CommonDialog dialog = new CommonDialog(this)
                .setDialogType(CommonDialog.DialogTypeEnum.ONE_BTN)
                .setRightButton("我知道了")
                .setTitleStr("绑定失败")
                .setContent(msg)
                .setGravity(CommonDialog.CENTER);
        dialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (OnMultiClickUtils.isFastClick(v.hashCode())) {
                            return;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void resApolloValue(boolean isScale, ApolloDataEntity apolloEntity) {
        // nothing
    }

    @Override
    public AccountSecuPresenter getPresenter() {
        return new AccountSecuPresenter();
    }

    /**
     * The mobile label changes only for a non-empty mobile, so a null or empty value leaves the
     * old text in place. Both bind entries are redrawn on every call.
     */
    @Override
    public void fillBindStat(String mobile, boolean isBindPhone, boolean isBindWx) {
        if (!StringUtils.isEmpty(mobile))
            mTvMobile.setText("手机号：" + mobile);
        fillBindStat(isBindPhone, mTvBindPhone);
        fillBindStat(isBindWx, mTvBindWx);
    }

    /**
     * Makes the entry visible and draws one of two states. Bound: no background, grey text and
     * disabled, so it can't be tapped again. Unbound: the button drawable, white text and enabled.
     * For example, isBind false shows "绑定" as a tappable button.
     */
    private void fillBindStat(boolean isBind, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (isBind) {
            textView.setBackground(null);
            textView.setTextColor(getResources().getColor(R.color.color_666666));
            textView.setText("已绑定");
            textView.setEnabled(false);
        } else {
            textView.setBackground(getResources().getDrawable(R.drawable.appcolor_oval_bg_button_account));
            textView.setTextColor(getResources().getColor(R.color.color_FFFFFFFF));
            textView.setText("绑定");
            textView.setEnabled(true);
        }
    }
}
