/*
 * Screen of buttons that each open one page, mostly through SDFlutterRouter and in one case
 * through JumpUtils, so those pages can be reached directly. initView wires the back icon to
 * finish the activity and registers the activity as the shared click listener for every button.
 * onClick then maps the clicked view id to a route. The button and title fields are filled by the
 * generated FlutterDemoHideActivity_ViewBinding, and that must happen before initView touches
 * them.
 */
package com.fendetor.sdbao.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.FlutterPathUtil;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.HashMap;

public class FlutterDemoHideActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_flutter_invite)
    Button btn_flutter_invite;

    @BindView(R.id.btn_flutter_authority)
    Button btn_flutter_authority;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.btn_flutter_action)
    Button btn_flutter_action;

    @BindView(R.id.btn_flutter_A_envelope)
    Button btn_flutter_A_envelope;

    @BindView(R.id.btn_flutter_B_libao)
    Button btn_flutter_B_libao;

    @BindView(R.id.btn_gongzhonghao)
    Button btn_gongzhonghao;

    @BindView(R.id.btn_msg)
    Button btn_msg;

    @BindView(R.id.btn_anquan)
    Button btn_anquan;

    /**
     * No presenter is used, because every action here only routes to another page and makes no
     * network call.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flutter_demo_hide;
    }

    @Override
    protected void initView() {
        // The base setup runs first; the bound fields must already be set, or the setText and
        // listener calls below throw NullPointerException.
        super.initView();
        tv_title.setText("Flutter");
        // The back icon gets its own listener, so it never reaches the id switch in onClick.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity itself listens for all eight buttons, so onClick has to dispatch on view
        // id. A button added to the layout needs both a registration here and a case below, or its
        // clicks do nothing.
        btn_flutter_invite.setOnClickListener(this);
        btn_flutter_authority.setOnClickListener(this);
        btn_flutter_action.setOnClickListener(this);
        btn_flutter_A_envelope.setOnClickListener(this);
        btn_gongzhonghao.setOnClickListener(this);
        btn_msg.setOnClickListener(this);
        btn_anquan.setOnClickListener(this);
        btn_flutter_B_libao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_flutter_invite://邀请好友
                SDFlutterRouter.instance().push("zenvotia://flutter/mine/aboutUs");
                break;
            case R.id.btn_flutter_authority://权限设置
                SDFlutterRouter.instance().push("zenvotia://flutter/mine/switchSettingsPage");
                break;
            case R.id.btn_flutter_action:
                // The ad id travels as a page argument. This case also converts the URI with
                // FlutterPathUtil and uses pushByPageName, unlike the other cases, which push the
                // raw URI.
                HashMap<String, Object> map = new HashMap<>();
                map.put("haveSingleADId", "posad17025244668482752");
                String path = FlutterPathUtil.getUriPath("zenvotia://flutter/welfare/haveSingle");
                SDFlutterRouter.instance().pushByPageName(path, map);
                break;
            case R.id.btn_flutter_A_envelope:
                SDFlutterRouter.instance().push("zenvotia://flutter/splash/userWelfareAPage");
                break;
            case R.id.btn_flutter_B_libao:
                SDFlutterRouter.instance().push("zenvotia://flutter/splash/userWelfareBPage");

                break;
            case R.id.btn_gongzhonghao:
                SDFlutterRouter.instance().push("zenvotia://flutter/mine/officialAccountPage");
                break;
            case R.id.btn_msg:
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("orderNo", "SD169806019431984355442");
                SDFlutterRouter.instance().push("zenvotia://flutter/message/messagePage");
                break;
            case R.id.btn_anquan:
                // This goes through the app-wide URL jumper rather than the Flutter router, and
                // the needLogin=true query travels inside the URL handed to JumpUtils.
                JumpUtils.jumpForUrl("zenvotia://shuidibao/page/account?needLogin=true");
                break;
        }
    }
}
