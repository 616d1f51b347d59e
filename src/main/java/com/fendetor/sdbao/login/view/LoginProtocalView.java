/*
 * Consent row with a tick box and protocol links, like the agreement view, but link taps are
 * handed to an IItemListener as TYPE_VIP, TYPE_PRIVATE or TYPE_OPERATOR instead of being opened
 * here. init inflates and binds the layout, wires every clickable child to onClick and paints the
 * unticked state. Only the tick toggle and the two protocol links send tracking events; the
 * operator link sends none. The operator row becomes visible only after supplierData receives both
 * a name and a URL.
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
import com.fendetor.sdbao.view.selectdialog.IItemListener;

public class LoginProtocalView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.protocal_img)
    ImageView mImgView;
    @BindView(R.id.fl_protocal_img)
    FrameLayout flProtocalImg;
    @BindView(R.id.protocal_vip)
    TextView mTxtProtocalVip;
    @BindView(R.id.protocal_private)
    TextView mTxtPrivate;
    @BindView(R.id.login_agreement_operator)
    LinearLayout operatorLayout;
    @BindView(R.id.third_agree_url_private)
    TextView thirdAgreeUrlPrivate;
    /**
     * May stay null, in which case link taps are dropped silently.
     */
    private IItemListener mListener;

    private String supplierUrl;
    public boolean isSelect;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_PRIVATE = 2;
    /**
     * Passed to the listener when the operator terms link is tapped.
     */
    public static final int TYPE_OPERATOR = 3;

    public LoginProtocalView(Context context) {
        super(context);
        init();
    }

    public LoginProtocalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginProtocalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_login_protocalview, this, true);
        // Must follow inflate so the ids resolve inside this view.
        ButterKnife.bind(this);
        mTxtProtocalVip.setOnClickListener(this);
        mTxtPrivate.setOnClickListener(this);
        mImgView.setOnClickListener(this);
        thirdAgreeUrlPrivate.setOnClickListener(this);
        flProtocalImg.setOnClickListener(this);
        reset();
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    public void supplierData(String nickName, String tmpSupplierUrl) {
        // If either value is empty, the operator row keeps its current state and any earlier URL
        // is kept.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(tmpSupplierUrl)) {
            return;
        }
        this.supplierUrl = tmpSupplierUrl;
        operatorLayout.setVisibility(View.VISIBLE);
        thirdAgreeUrlPrivate.setText("《" + nickName + "》");
    }

    public boolean isAgree() {
        return isSelect;
    }

    @Override
    public void onClick(View v) {
        if (v == mImgView || v == flProtocalImg) {
            // The state flips before tracking and repaint, and the tracking event does not carry
            // the new state.
            isSelect = !isSelect;
            SDTrackData.buryPointClick("116692", null);
            reset();
        } else if (v == mTxtProtocalVip) {
            SDTrackData.buryPointClick("116693", null);
            if (mListener != null) {
                // The first argument is always null, so receivers can tell the links apart only by
                // the type code.
                mListener.onItemClick(null, TYPE_VIP);
            }
        } else if (v == mTxtPrivate) {
            SDTrackData.buryPointClick("116694", null);
            if (mListener != null) {
                mListener.onItemClick(null, TYPE_PRIVATE);
            }
        } else if (v == thirdAgreeUrlPrivate) {
            if (mListener != null) {
                mListener.onItemClick(null, TYPE_OPERATOR);
            }
        }
    }


    public void reset() {
        // Repaints from isSelect; call this after any direct change to the public field.
        Drawable drawable = isSelect ? getResources().getDrawable(R.drawable.circle_check) : getResources().getDrawable(R.drawable.circle_un_check);
        mImgView.setBackground(drawable);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        reset();
    }
}
