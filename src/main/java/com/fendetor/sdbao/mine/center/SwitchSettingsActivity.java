/*
 * Shows four toggle images that reflect whether the app holds storage, notification, phone-call
 * and camera access; a toggle is drawn as selected when access is granted. The state is read in
 * initView and again in every onResume, so a change made in system settings appears when the user
 * returns. Tapping a toggle never flips it here. Three toggles open the app's system details page.
 * The notification toggle opens the notification settings, after first asking through a dialog if
 * notifications are off.
 */
package com.fendetor.sdbao.mine.center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.PermissionUtil;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.NotifitionSettingUitls;
import com.fendetor.sdbao.view.CommonDialog;

@BuriedPointPageParams(pageId = "app1634038977102")
public class SwitchSettingsActivity extends SdBaoBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_switch1)
    ImageView tv_switch1;
    @BindView(R.id.tv_switch2)
    ImageView tv_switch2;
    @BindView(R.id.tv_switch3)
    ImageView tv_switch3;
    @BindView(R.id.tv_switch4)
    ImageView tv_switch4;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SwitchSettingsActivity.class));
    }

    /**
     * Opens this app's system details page through a "package:" URI built from its own package
     * name. NEW_TASK lets a non-activity context start it. Any exception is printed and swallowed,
     * so the caller gets no sign that nothing opened.
     */
    public static void toSelfSetting(Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the title in code, then reads the toggle states once.
        tvTitle.setText("权限管理");
        havaPermissions();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @OnClick({R.id.tv_switch1, R.id.tv_switch2, R.id.tv_switch3, R.id.tv_switch4})
    public void onClick(View view) {
        // The storage, phone and camera toggles all lead to the same details page. Their new state
        // shows only through onResume after the user returns.
        if (view.getId() == R.id.tv_switch1) {
            toSelfSetting(this);
        } else if (view.getId() == R.id.tv_switch3) {
            toSelfSetting(this);
        } else if (view.getId() == R.id.tv_switch4) {
            toSelfSetting(this);
        } else if (view.getId() == R.id.tv_switch2) {
            // Not selected means notifications were off at the last check, so the user is asked
            // first. Showing the dialog is logged as a tracking event, and each button logs its
            // own click before dismissing.
            if (!tv_switch2.isSelected()) {
                CommonDialog dialog = new CommonDialog(SwitchSettingsActivity.this)
                        .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                        .setLeftButton("暂时不要")
                        .setLeftButtonColor(R.color.color_333333)
                        .setRightButton("去设置")
                        .setTitleStr("Android系统设置【通知】中示例应用项未打开，无法收到推送，请先去设置")
                        .setTitleSp(15);
                // dialog is assigned only once, which lets both listeners capture it and dismiss
                // it.
                dialog.setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SDTrackData.buryPointClick("117900",null);
                                NotifitionSettingUitls.notifitionSetting(SwitchSettingsActivity.this);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SDTrackData.buryPointClick("117901",null);
                                dialog.dismiss();
                            }
                        });
                SDTrackData.buryPointDialog("117899",null);
                dialog.show();
            } else {
                // When notifications are already on, the settings open at once with no dialog.
                NotifitionSettingUitls mNotifitionSettingUitls = new NotifitionSettingUitls();
                mNotifitionSettingUitls.notifitionSetting(SwitchSettingsActivity.this);
            }
        }

    }

    /**
     * Sets each toggle's selected state from the current grant. The storage toggle counts as on if
     * either read or write access is held; the others each check one permission.
     */
    public void havaPermissions() {

        if (PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)||PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            tv_switch1.setSelected(true);
        } else {
            tv_switch1.setSelected(false);
        }
        // If the notification check throws, the stack trace is printed and the toggle keeps its
        // previous state.
        try {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                tv_switch2.setSelected(true);
            } else {
                tv_switch2.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (PermissionUtil.hasPermission(Manifest.permission.CALL_PHONE)) {
            tv_switch3.setSelected(true);
        } else {
            tv_switch3.setSelected(false);
        }
        if (PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            tv_switch4.setSelected(true);
        } else {
            tv_switch4.setSelected(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        havaPermissions();
    }
}
