/*
 * A layout card that shows one discovery area: an image and two text lines. A tap opens the card's
 * URL, but only for a logged-in user with a bound mobile number. The layout is inflated and bound
 * when the view is built, and setData fills the card and installs the tap handler.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.DiscoverAreaDTO;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

public class MineFamilyDefaultFloorView extends RelativeLayout {

    private Context context;
    @BindView(R.id.iv_default_mine_plan)
    ImageView ivDefaultMinePlan;

    @BindView(R.id.tv_default_mine_plan_title_1)
    TextView tvDefaultMinePlanTitle1;

    @BindView(R.id.tv_default_mine_plan_title_2)
    TextView tvDefaultMinePlanTitle2;

    @BindView(R.id.rl_mine_default_plant_layout)
    RelativeLayout rlMineDefaultPlantLayout;

    public MineFamilyDefaultFloorView(Context context) {
        super(context);
        init(context);
    }

    public MineFamilyDefaultFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind(this), so the bound IDs can be
     * found.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.mine_default_plan_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null entity returns early and keeps the previous image, texts and click handler.
     */
    public void setData(final DiscoverAreaDTO entity) {
        if (entity == null) {
            return;
        }
        // The placeholder colour shows while the image loads.
        Glide.with(context)
                .load(entity.getImage())
                .placeholder(R.color.color_f1f1f1)
                .into(ivDefaultMinePlan);

        String title1 = entity.getTitle();
        String title2 = entity.getSubTitle();

        // A null or empty title shows "--", so the line never appears blank.
        tvDefaultMinePlanTitle1.setText(TextUtils.isEmpty(title1) ? "--" : title1);
        tvDefaultMinePlanTitle2.setText(TextUtils.isEmpty(title2) ? "--" : title2);

        rlMineDefaultPlantLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the click is recorded only after the login check passes. A tap that ends in
                // the login flow is not counted.
                if (h5VerifyLogin()) {
                    SDTrackData.buryPointClick("114059", null);
                    JumpUtils.jumpForUrl(entity.getUrl());
                }

            }
        });

    }

    /**
     * True only when logged in and the mobile number is bound. Otherwise it starts the
     * login-with-binding flow and returns false.
     */
    private boolean h5VerifyLogin() {
        boolean isLogin = TokenManager.getInstance().isLogin();
        if (!isLogin || !BindMobileManager.IS_BIND_MOBILE) {
            LoginUtil.performLoginWithBind(context, null);
            return false;
        } else {
            return true;
        }
    }
}
