package com.zenvotia.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDOneBindViewCallBack;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDOneLoginUtils;

/**
 * 一键绑定页的内容：把本机号码绑定到当前登录的账号。initOneBind 预取本机号码；取不到时回调
 * onGetPhoneNumberFail。
 */
public class SDOneBindView extends LinearLayout implements SDOneLoginCallBack {

    private SDOneBindViewCallBack mCallBack;
    private SDOneLoginUtils mSDOneLoginUtils;

    private final TextView mPhoneView;
    private final TextView mOperatorView;
    private final CheckBox mAgreeBox;
    private final TextView mAgreementView;
    private final TextView mBindButton;

    public SDOneBindView(Context context) {
        super(context);
        SDLoginViews.frame(this, v -> {
            if (mCallBack != null) {
                mCallBack.onCloseClick();
            }
        });
        addView(SDLoginViews.text(context, "绑定本机号码", 20, Color.parseColor("#333333")));
        mPhoneView = SDLoginViews.text(context, "", 24, Color.parseColor("#333333"));
        addView(mPhoneView);
        mOperatorView = SDLoginViews.text(context, "", 12, Color.parseColor("#999999"));
        addView(mOperatorView);

        mAgreeBox = new CheckBox(context);
        mAgreementView = SDLoginViews.text(context, "", 12, Color.parseColor("#666666"));
        addView(SDLoginViews.agreement(context, mAgreeBox, mAgreementView, null, null, this::linkClick));

        mBindButton = SDLoginViews.button(context, "本机号码一键绑定");
        mBindButton.setOnClickListener(v -> oneBind());
        addView(mBindButton);

        TextView other = SDLoginViews.text(context, "绑定其他手机号", 14, Color.parseColor("#1F59F8"));
        other.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onOtherLoginClick();
            }
        });
        addView(other);
    }

    public void setSDOneBindViewCallBack(SDOneBindViewCallBack callBack) {
        mCallBack = callBack;
    }

    public void initOneBind() {
        mBindButton.setEnabled(false);
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(this);
        mSDOneLoginUtils.reqOneLoginPhone();
    }

    private void linkClick(int position, String url) {
        if (mCallBack != null) {
            mCallBack.onLinkClick(position, url);
        }
    }

    private void oneBind() {
        if (mSDOneLoginUtils == null) {
            return;
        }
        if (!SDLoginViews.checkAgree(mAgreeBox)) {
            return;
        }
        String token = SDLoginUserManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        mBindButton.setEnabled(false);
        mSDOneLoginUtils.reqOneLoginToken(token, Constant.THIRD_TYPE, Constant.PLATFORM, Utils.getChannel(),
                Constant.TERMINAL, Constant.APP_NAME, Constant.ONE_LOGIN_CONFIG);
    }

    @Override
    public void getNumberResult(SDOneLoginPhoneBean bean) {
        if (bean != null && bean.isIfNumberResult()) {
            mPhoneView.setText(bean.getPhoneNum());
            mOperatorView.setText(TextUtils.isEmpty(bean.getOperator()) ? "" : bean.getOperator() + "提供认证服务");
            SDLoginViews.setAgreementText(mAgreementView, bean.getAgreementName(), bean.getAgreementUrl(), this::linkClick);
            mBindButton.setEnabled(true);
        } else if (mCallBack != null) {
            mCallBack.onGetPhoneNumberFail();
        }
    }

    @Override
    public void getOneLoginResultBean(SDOneLoginResultBean bean) {
        mBindButton.setEnabled(true);
        if (bean != null && bean.isSuccess()) {
            if (mCallBack != null) {
                mCallBack.onBindSuccess(bean.getUserInfo());
            }
        } else {
            Toast.makeText(getContext(), bean == null || TextUtils.isEmpty(bean.getMessage()) ? "绑定失败，稍后重试" : bean.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
