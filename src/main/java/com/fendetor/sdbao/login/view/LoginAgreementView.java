/*
 * Compound consent row for the login and phone-binding screens: a tick box plus links to the
 * service agreement, the privacy policy and, once supplierData is called, an operator's terms.
 * init inflates the layout into this view, binds the children through ButterKnife, registers this
 * as their click listener and paints the unticked state. onClick toggles isSelect and sends a
 * tracking event whose id depends on loginTag, so currentLoginStatus should be called before the
 * user taps. Callers read the choice through isAgree or force it with setSelect, and both paths
 * repaint via reset.
 */
package com.fendetor.sdbao.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.JumpUtils;

public class LoginAgreementView extends LinearLayout implements View.OnClickListener {


    @BindView(R.id.protocal_img)
    ImageView mImgView;
    @BindView(R.id.fl_protocal_img)
    FrameLayout flProtocalImg;
    @BindView(R.id.protocal_vip)
    TextView mTxtProtocalVip;
    @BindView(R.id.protocal_private)
    TextView mTxtPrivate;
    @BindView(R.id.third_agree_url_private)
    TextView thirdAgreeUrlPrivate;

    @BindView(R.id.tv_login_title_1)
    TextView tvLoginTitle1;

    @BindView(R.id.login_agreement_operator)
    LinearLayout operatorLayout;

    /**
     * Tick state. It is public, so a write from outside that skips setSelect leaves the drawable
     * stale until reset runs.
     */
    public boolean isSelect;
    private Context context;
    private String supplierUrl;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_PRIVATE = 2;
    public static final int LOGIN_CODE = 0;
    public static final int BIND_MOBILE = 1;
    /**
     * Defaults to LOGIN_CODE, so the title and tracking ids follow the login variant until
     * currentLoginStatus says otherwise.
     */
    private int loginTag = LOGIN_CODE;

    public LoginAgreementView(Context context) {
        super(context);
        init(context);
    }

    public LoginAgreementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginAgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this view; ButterKnife.bind below needs them present
        // to resolve the ids.
        inflater.inflate(R.layout.layout_login_agreement_view, this, true);

        ButterKnife.bind(this);
        mTxtProtocalVip.setOnClickListener(this);
        mTxtPrivate.setOnClickListener(this);
        mImgView.setOnClickListener(this);
        flProtocalImg.setOnClickListener(this);
        thirdAgreeUrlPrivate.setOnClickListener(this);
        // Paints the unticked drawable, since isSelect starts false.
        reset();
    }

    /**
     * 根据当前登录状态显示  登录 和 绑定手机
     */
    public void currentLoginStatus(int loginCode) {
        this.loginTag = loginCode;
        // Any value other than LOGIN_CODE, not only BIND_MOBILE, selects the binding title.
        tvLoginTitle1.setText(loginCode == LOGIN_CODE ? "登录表示同意" : "绑定表示同意");
    }


    public boolean isAgree() {
        return isSelect;
    }

    @Override
    public void onClick(View v) {
        // Both the icon and its surrounding frame toggle the tick, which gives a larger tap area.
        if (v == mImgView || v == flProtocalImg) {
            if (loginTag == LOGIN_CODE) {
                SDTrackData.buryPointClick("116684", null);
            } else {
                SDTrackData.buryPointClick("121449", null);
            }
            isSelect = !isSelect;
            reset();
        } else if (v == mTxtProtocalVip) {
            SDTrackData.buryPointClick("116685", null);
            JumpUtils.jumpForUrl("https://www.insurer.example/pro/content/182", "服务协议");

        } else if (v == mTxtPrivate) {
            SDTrackData.buryPointClick("116686", null);


            JumpUtils.jumpForUrl("https://www.insurer.example/pro/content/169",
                    "隐私政策");
        } else if (v == thirdAgreeUrlPrivate) {
            // Nothing opens until supplierData has stored a non-empty URL.
            if (!TextUtils.isEmpty(supplierUrl)) {
                JumpUtils.jumpForUrl(supplierUrl);
            }
        }
    }


    public void reset() {
        Drawable drawable = isSelect ? getResources().getDrawable(R.drawable.circle_check) : getResources().getDrawable(R.drawable.circle_un_check);
        mImgView.setBackground(drawable);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        reset();
    }

    public void supplierData(String nickName, String tmpSupplierUrl) {
        this.supplierUrl = tmpSupplierUrl;
        operatorLayout.setVisibility(View.VISIBLE);
        // An empty nickName falls back to a generic operator-terms title. The URL is stored even
        // when it is empty, and in that case tapping the link does nothing.
        thirdAgreeUrlPrivate.setText(TextUtils.isEmpty(nickName) ?
                "《当前运营商统一认证服务条款》" : "《" + nickName + "》");
    }
}
