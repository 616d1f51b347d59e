/*
 * A custom layout that shows insured family members as a horizontal, scrollable row of avatars. It
 * also offers an extra "plus" entry that opens a web page once the user is logged in and has a
 * bound mobile number. setInsuranceGuaranteeData builds the member list from a page entity and
 * decides where the plus entry goes. If there are fewer than four members, it is added to the list
 * as one more item. Otherwise it is shown as a separate header view. Taps on list items come back
 * from the adapter through itemClick and are passed on to whatever ClickViewInterface was set with
 * setItemClick.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.adapter.InsureanGuaranteeAdapter;
import com.fendetor.sdbao.mine.entity.MineMemberInfoEntity;
import com.fendetor.sdbao.mine.entity.MinePageExtendEntity;
import com.fendetor.sdbao.mine.entity.PlusFamilyAreaDTO;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.decoration.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class InsuranceGuaranteeMemberView extends RelativeLayout implements InsureanGuaranteeAdapter.ItemClick {
    private Context context;
    @BindView(R.id.recycler_insurance_guarantee_view)
    RecyclerView recyclerInsuranceGuaranteeView;

    @BindView(R.id.iv_item_insurance_guarantee_plus_icon)
    ImageView ivInsuranceHeaderPlusIcon;

    @BindView(R.id.iv_zeng_xian_top_right)
    ImageView ivZengXianTopRight;

    @BindView(R.id.rl_insurance_header_plus_icon)
    RelativeLayout rlInsuranceHeaderPlusIcon;

    @BindView(R.id.tv_insurance_member)
    TextView tvInsuranceMember;

    /**
     * Public and static, so one value is shared by every instance of this view rather than held
     * per view.
     */
    public static int currentClickItem = 0;

    private ClickViewInterface clickViewInterface;

    private InsureanGuaranteeAdapter insuranceAdapter;

    public InsuranceGuaranteeMemberView(Context context) {
        super(context);
        init(context);
    }

    public InsuranceGuaranteeMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InsuranceGuaranteeMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated with attachToRoot true before ButterKnife.bind(this). Otherwise
     * the required child views are not yet in this hierarchy and binding fails.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.insurance_guarantee_layout, this, true);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerInsuranceGuaranteeView.setLayoutManager(linearLayoutManager);
        //设置divider
        recyclerInsuranceGuaranteeView.addItemDecoration(new HorizontalItemDecoration(40, 0, DensityUtils.dp2px(10)));

        // The adapter gets this view as its ItemClick, so item taps arrive in itemClick below.
        insuranceAdapter = new InsureanGuaranteeAdapter(context, this);
        recyclerInsuranceGuaranteeView.setAdapter(insuranceAdapter);
    }

    @Override
    public void itemClick(MineMemberInfoEntity info, int position) {
        if (clickViewInterface != null) {
            clickViewInterface.clickItem(info, position);
        }
    }


    /**
     * With isDefault true, only the single default family entry is shown. Otherwise the full
     * member list is shown. A null entity returns at once and leaves the current display
     * untouched.
     */
    public void setInsuranceGuaranteeData(MinePageExtendEntity minePageExtendEntity, boolean isDefault) {
        if (minePageExtendEntity == null) {
            return;
        }
        List<MineMemberInfoEntity> memberList = new ArrayList<>();
        if (isDefault) {
            if (minePageExtendEntity.getDefaultFamilyInfo() != null) {
                memberList.add(minePageExtendEntity.getDefaultFamilyInfo());
            }
        } else {
            memberList.clear();
            if (minePageExtendEntity.getMemberList() != null) {
                memberList.addAll(minePageExtendEntity.getMemberList());
            }
        }
        final PlusFamilyAreaDTO plusFamilyAreaDTO = minePageExtendEntity.getPlusFamilyArea();
        // An empty list changes nothing. The adapter data, the plus header and its click listener
        // all keep their previous state.
        if (insuranceAdapter != null && memberList != null && memberList.size() > 0) {
            //不足4个，应该写为头像
            if (plusFamilyAreaDTO == null) {
                rlInsuranceHeaderPlusIcon.setVisibility(GONE);
            } else if (memberList.size() < 4) {
                MineMemberInfoEntity plusHeaderEntity = new MineMemberInfoEntity();
                String plusIconUrl = plusFamilyAreaDTO.getImage();
                plusHeaderEntity.setMineHeadIcon(plusIconUrl);
                plusHeaderEntity.setPlusJumpUrl(plusFamilyAreaDTO.getAppUrl());
                plusHeaderEntity.setPlusPicUrlTop(plusFamilyAreaDTO.getFlagImage());
                plusHeaderEntity.setDesc(plusFamilyAreaDTO.getTitle());
                memberList.add(plusHeaderEntity);
                // The plus entry is now the last list item, so the standalone header is hidden to
                // avoid showing it twice.
                rlInsuranceHeaderPlusIcon.setVisibility(GONE);
            } else {
                //超过3个，展示加号
                rlInsuranceHeaderPlusIcon.setVisibility(VISIBLE);
                Glide.with(context)
                        .load(plusFamilyAreaDTO.getImage())
                        .error(R.color.D4E5FF)
                        .into(ivInsuranceHeaderPlusIcon);
                Glide.with(context)
                        .load(plusFamilyAreaDTO.getFlagImage())
                        .error(R.color.D4E5FF)
                        .into(ivZengXianTopRight);

                tvInsuranceMember.setText(TextUtils.isEmpty(plusFamilyAreaDTO.getTitle()) ? "--" : plusFamilyAreaDTO.getTitle());
            }
            // Index 0 is always a real member here, because the list is non-empty and the plus
            // entry, if any, was appended at the end.
            memberList.get(0).setSelected(true);
            insuranceAdapter.setData(memberList);

            // The URL is captured once per call, so the listener uses the plus area from the
            // latest non-empty data.
            final String appUrl = plusFamilyAreaDTO == null ? null : plusFamilyAreaDTO.getAppUrl();
            rlInsuranceHeaderPlusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before the login check, so it is counted even when the
                    // user is sent to log in instead.
                    SDTrackData.buryPointClick("114049", null);
                    // When no URL is set, the login prompt can still appear, but no page opens.
                    if (h5VerifyLogin() && !TextUtils.isEmpty(appUrl)) {
                        JumpUtils.jumpForUrl(appUrl);
                    }
                }
            });
        }

    }

    /**
     * Callback for the host screen; it receives the tapped member and its adapter position.
     */
    public interface ClickViewInterface {
        void clickItem(MineMemberInfoEntity itemData, int position);
    }

    public void setItemClick(ClickViewInterface clickViewInterface) {
        this.clickViewInterface = clickViewInterface;
    }

    /**
     * Returns true only when there is a login token and the mobile number is bound. Otherwise it
     * starts the login-with-binding flow and returns false, so the caller does not open the page
     * on that tap.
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
