/*
 * Shows a login prompt strip made of a logo, a rotating text banner and a button, filled from a
 * list of LoginStripEntity. Nothing is shown until init is called with a non-empty list. init
 * inflates the layout, fills the logo and button from the first entry and hands the whole list to
 * the banner. A tap on the strip records where it came from, reports a click event and starts
 * login. onPause and onResume stop and start the banner's auto-play, and onDestroy resets it.
 */
package com.fendetor.sdbao.view.textbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.textbanner.adapter.TextBannerAdapter;

import java.util.List;

public class TextBannerLayout extends FrameLayout {
    private LinearLayout mLoginTip;
    private ImageView mLoginLogo;
    private TextBanner mLoginBanner;
    private TextView mLoginBtn;
    private Context mContext;
    private List<LoginStripEntity> mList;
    /**
     * Holds TYPE_HOME or TYPE_PRODUCT; any other value skips event reporting and leaves
     * AppConstant.LOGIN_FROM_TYPE unchanged on click.
     */
    private int mFromType;

    public final static int TYPE_HOME = 1;
    public final static int TYPE_PRODUCT = 2;
    /**
     * When this is "1", a successful login opens main tab index 3 instead of the tapped entry's
     * button URL.
     */
    private String hawEyeKey;

    public TextBannerLayout(@NonNull Context context) {
        super(context);
    }

    public TextBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initUI() {
        // Only the first entry sets the logo and button text, while the adapter below receives
        // every entry for the banner.
        LoginStripEntity entity = mList.get(0);
        if (entity != null) {
            SDImageUtils.with(mContext)
                    .load(entity.getImgUrl())
                    .placeholder(R.drawable.icon_login_tip_member)
                    .error(R.drawable.icon_login_tip_member)
                    .into(mLoginLogo);
            mLoginBtn.setText(entity.getButtonText());
        }
        TextBannerAdapter adapter = new TextBannerAdapter(mContext, mList);
        mLoginBanner.setAdapter(adapter);
    }

    /**
     * On a null or empty list only mContext is updated, and any strip built by an earlier call
     * stays on screen.
     */
    public void init(Context context, List<LoginStripEntity> list, int type, String haweyeKey) {
        mContext = context;
        if (list == null || list.size() == 0) {
            return;
        }
        // mLoginBanner still points at the previous banner here, so it is reset before the new
        // views replace it.
        onDestroy();
        mList = list;
        mFromType = type;
        this.hawEyeKey = haweyeKey;
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_banner, null);
        mLoginTip = (LinearLayout) view.findViewById(R.id.login_tip);
        mLoginLogo = (ImageView) view.findViewById(R.id.login_tip_logo);
        mLoginBanner = (TextBanner) view.findViewById(R.id.login_tip_banner);
        mLoginBtn = (TextView) view.findViewById(R.id.login_tip_btn);
        // Clears earlier children so calling init again replaces the strip instead of stacking a
        // second one.
        removeAllViews();
        addView(view);

        initUI();

        mLoginTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.floatingClickLogin = 0;
                // The tapped entry is whichever one the banner currently shows; an index past the
                // end of the list ignores the tap.
                int currentPositon = mLoginBanner.getCurrentPosition();
                if (mList == null || mList.size() <= currentPositon) {
                    return;
                }

                // Declared final so the login callback can still read this entry's button URL when
                // login finishes later.
                final LoginStripEntity entity = mList.get(currentPositon);
                if (entity == null) {
                    return;
                }
                if (mFromType == TYPE_HOME) {
                    AppConstant.LOGIN_FROM_TYPE = "HOME_PAGE";
                    //扩展参数埋点
                    BuriedPointBusssinesParams buryPoint = new BuriedPointBusssinesParams();
                    buryPoint.addParam("product_name", entity.getContext());
                    SDTrackData.buryPointClick("116351",
                            buryPoint);
                } else if (mFromType == TYPE_PRODUCT) {
                    AppConstant.LOGIN_FROM_TYPE = "PRODUCT_LIST";
                    SDTrackData.buryPointClick("124643");
                }
                // Cancelling login does nothing, and the entrance report "2" is sent only after a
                // successful login.
                LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginUserCanceled() {

                    }

                    @Override
                    public void onLoginSuccess() {
                        if ("1".equals(hawEyeKey)) {
                            ARouter.getInstance().build("/shuidibao/page/main")
                                    .withInt("mainTabIndex", 3)
                                    .navigation();
                        } else {
                            JumpUtils.jumpForUrl(entity.getButtonUrl());
                        }

                        LoginUtil.loginReportForEntrance("2");
                    }
                });
            }
        });

        // The impression event is reported once for each init call that builds the strip.
        if (mFromType == TYPE_HOME) {
            SDTrackData.buryPointDialog("116350");
        } else if (mFromType == TYPE_PRODUCT) {
            SDTrackData.buryPointDialog("124642");
        }
    }

    public void onDestroy() {
        if (mLoginBanner != null) {
            mLoginBanner.reset();
        }
    }

    public void onPause() {
        // With one entry the banner is never started or stopped here, because there is nothing to
        // rotate.
        if (mLoginBanner != null && mList.size() > 1) {
            mLoginBanner.stopAutoPlay();
        }
    }

    public void onResume() {
        if (mLoginBanner != null && mList.size() > 1) {
            mLoginBanner.startAutoPlay();
        }
    }

}
