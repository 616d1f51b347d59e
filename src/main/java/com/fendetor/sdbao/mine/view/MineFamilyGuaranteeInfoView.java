/*
 * A layout card for a recommended product: an image, a title and up to two tip lines. Tapping it
 * opens the product's web page once the user is logged in and has a bound mobile number.
 * setRecommendProduct fills the card, shows or hides it, and sets the click handler. The layout is
 * inflated and bound in init when the view is built.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.DefaultRecommendProduct;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.NetUtils;

public class MineFamilyGuaranteeInfoView extends RelativeLayout {

    private Context context;
    @BindView(R.id.tv_guarantee_title)
    TextView tvGuaranteeTitle;

    @BindView(R.id.tv_guarantee_title_1)
    TextView tvGuaranteeTitle1;

    @BindView(R.id.tv_guarantee_goto_perfect)
    TextView tvGuaranteeGotoPerfect;

    @BindView(R.id.tv_guarantee_title_2)
    TextView tvGuaranteeTitle2;

    @BindView(R.id.iv_home_guarantee_icon_bottom)
    ImageView ivGuaranteeIconBottom;

    @BindView(R.id.rl_guarantee_info_layout)
    LinearLayout rlGuaranteeInfoLayout;

    public MineFamilyGuaranteeInfoView(Context context) {
        super(context);
        init(context);
    }

    public MineFamilyGuaranteeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates into this view, then binds, so that the view lookups succeed.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.mine_family_guarantee_view, this, true);
        ButterKnife.bind(this);
    }

    public void setRecommendProduct(final DefaultRecommendProduct productEntity) {
        // A null product hides the whole card. The next non-null call makes it visible again.
        if (productEntity == null) {
            rlGuaranteeInfoLayout.setVisibility(GONE);
            return;
        }
        Glide.with(context)
                .load(productEntity.getFlagUrl())
                .placeholder(R.drawable.home_first_placeholder)
                .into(ivGuaranteeIconBottom);

        String title = productEntity.getTitle();
        tvGuaranteeTitle.setText(TextUtils.isEmpty(title) ? "--" : title);

        // Only the first two tips are shown. With a single tip, the second line keeps whatever
        // text it had before. With no tips, both lines keep their earlier text.
        if (productEntity.getTips() != null) {
            if (productEntity.getTips().size() > 0) {
                String tips0 = productEntity.getTips().get(0);
                tvGuaranteeTitle1.setText(TextUtils.isEmpty(tips0) ? "--" : tips0);
            }

            if (productEntity.getTips().size() > 1) {
                String tips1 = productEntity.getTips().get(1);
                tvGuaranteeTitle2.setText(TextUtils.isEmpty(tips1) ? "--" : tips1);
            }
        }

        // Set explicitly, because an earlier null call may have hidden the card.
        rlGuaranteeInfoLayout.setVisibility(VISIBLE);

        rlGuaranteeInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before the login check, so it is counted even if the login
                // flow is started instead.
                SDTrackData.buryPointClick("114052", null);
                final String url = productEntity.getAppJumpUrl();
                if (h5VerifyLogin() && !TextUtils.isEmpty(url)) {
                    // The stored URL is completed by NetUtils.urlToComplete before the jump. The
                    // app name string is passed along with it.
                    JumpUtils.jumpForUrl(NetUtils.urlToComplete(url), context.getString(R.string.app_name));
                }
            }
        });

    }

    /**
     * True only when logged in and the mobile number is bound. Otherwise it starts the
     * login-with-binding flow and returns false, and the tap opens nothing.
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
