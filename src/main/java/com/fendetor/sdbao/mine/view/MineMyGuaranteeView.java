/*
 * Renders a "my guarantee" card whose layout is picked by a version value from a family entity.
 * setData stores the entity and dispatches to initV1 or initV2, which each hide the other section
 * and rebuild their own from the stored entity. initV1 inflates one row per family member into a
 * vertical container, and setValueStyle styles each product cell by its status. initV2 builds one
 * tab per member and a RecyclerView adapter that the tab listener refreshes with the selected
 * member. Every click reports a tracking event built by a getTrackParams overload and then opens a
 * URL through JumpUtils, some only after a login-with-bind step succeeds.
 */
package com.fendetor.sdbao.mine.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.adapter.MineMyGuaranteeAdapter;
import com.fendetor.sdbao.mine.entity.MineFamilyEntity;
import com.fendetor.sdbao.mine.entity.MineFamilyEntityV1;
import com.fendetor.sdbao.mine.entity.MineFamilyEntityV2;
import com.fendetor.sdbao.mine.entity.MineFamilyInsuranceItemEntityV1;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV1;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV2;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the three avatar images; all other clicks use anonymous
 * listeners attached while rows and tabs are built.
 */
public class MineMyGuaranteeView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.mine_my_guarantee_head_one)
    ImageView mHeadOne;
    @BindView(R.id.mine_my_guarantee_head_two)
    ImageView mHeadTwo;
    @BindView(R.id.mine_my_guarantee_head_three)
    ImageView mHeadThree;
    @BindView(R.id.mine_my_guarantee_v1)
    LinearLayout myGuaranteeV1;
    @BindView(R.id.mine_my_guarantee_v2)
    LinearLayout myGuaranteeV2;
    @BindView(R.id.mine_my_guarantee_see)
    LinearLayout mSeeMore;
    @BindView(R.id.mine_my_guarantee_v2_tab)
    TabLayout mTabLayout;
    @BindView(R.id.mine_my_guarantee_v2_list)
    RecyclerView mRecyclerView;
    /**
     * Created in initV2 from the first member and reused by the tab listener, which swaps its data
     * rather than creating a new adapter.
     */
    private MineMyGuaranteeAdapter mAdapter;
    private Context mContext;
    /**
     * Kept so a later initV2 call can detach the old listener, which still refers to the old
     * family list, before rebuilding tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Set by setData and read by initV1, initV2 and the avatar click handler; it is null until
     * setData first receives a non-null entity.
     */
    private MineFamilyEntity mineFamilyEntity;

    public MineMyGuaranteeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MineMyGuaranteeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineMyGuaranteeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor funnels here so the layout exists whichever way the view is created.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout;
        // ButterKnife then finds the @BindView targets inside it, and initV1 and initV2 rely on
        // those fields being bound.
        layoutInflater.inflate(R.layout.mine_my_guarantee_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the version-1 section: avatars when logged in, a header row of suggested products,
     * then one row per family member, plus the "see more" action.
     */
    private void initV1() {
        // Rows are appended with addView, so clearing first keeps a repeated setData from stacking
        // a second copy of every row.
        this.myGuaranteeV1.removeAllViews();
        this.myGuaranteeV2.setVisibility(GONE);
        final MineFamilyEntityV1 mineV1 = mineFamilyEntity.getAppMineFromTableVoV1();
        if (mineV1 != null) {
            this.myGuaranteeV1.setVisibility(VISIBLE);
            // The avatar strip and its click handling are only set up for a logged-in user;
            // otherwise the three images are hidden.
            if (TokenManager.getInstance().isLogin()) {
                setHeadDisplay(true);
                mHeadOne.setOnClickListener(this);
                mHeadTwo.setOnClickListener(this);
                mHeadThree.setOnClickListener(this);

                // At most the first three URLs are used, one per image view; a shorter list loads
                // only as many as it has, and longer lists are truncated.
                List<String> avatarList = mineV1.getHeadImageList();
                if (avatarList != null) {
                    if (avatarList.size() > 0) {
                        SDImageUtils.with(mContext)
                                .load(avatarList.get(0))
                                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                                .error(R.drawable.iv_mine_insurance_manage_icon)
                                .circular()
                                .into(mHeadOne);
                    }
                    if (avatarList.size() > 1) {
                        SDImageUtils.with(mContext)
                                .load(avatarList.get(1))
                                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                                .error(R.drawable.iv_mine_insurance_manage_icon)
                                .circular()
                                .into(mHeadTwo);
                    }
                    if (avatarList.size() > 2) {
                        SDImageUtils.with(mContext)
                                .load(avatarList.get(2))
                                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                                .error(R.drawable.iv_mine_insurance_manage_icon)
                                .circular()
                                .into(mHeadThree);
                    }
                }
            } else {
                setHeadDisplay(false);
            }

            // The header row is built by copying only the product name and link from the first
            // member's risk list.
            if (mineV1.getFamilyManageInfoList() != null) {
                List<MineFamilyItemEntityV1> familyList = mineV1.getFamilyManageInfoList();
                if (familyList.size() > 0) {
                    MineFamilyItemEntityV1 firstFamily = familyList.get(0);
                    if (firstFamily != null) {
                        // Header row listing the suggested products of the first family member
                        MineFamilyItemEntityV1 family1 = new MineFamilyItemEntityV1();
                        family1.setUserName("配置建议");
                        List<MineFamilyInsuranceItemEntityV1> insuranceList1 = firstFamily.getRiskConfigInfoList();
                        if (insuranceList1 != null) {
                            // Every source entry yields one clone, even a null one (an empty
                            // clone), so header column positions stay aligned with the first
                            // member's list.
                            List<MineFamilyInsuranceItemEntityV1> riskList1 = new ArrayList<>();
                            for (int m = 0; m < insuranceList1.size(); m++) {
                                MineFamilyInsuranceItemEntityV1 entity1 = insuranceList1.get(m);
                                MineFamilyInsuranceItemEntityV1 clone = new MineFamilyInsuranceItemEntityV1();
                                if (entity1 != null) {
                                    clone.setPointProductName(entity1.getPointProductName());
                                    clone.setRiskLinkUrl(entity1.getRiskLinkUrl());
                                }
                                riskList1.add(clone);
                            }
                            family1.setRiskConfigInfoList(riskList1);
                        }
                        // Inserting at index 0 into the list returned by the getter makes the
                        // rendering loop below treat this synthetic entry as row 0, the header.
                        familyList.add(0, family1);
                    }
                }

                // Row 0 shows only the key texts (header style) and every later row shows only the
                // value cells; null entries are skipped and produce no row.
                for (int i = 0; i < familyList.size(); i++) {
                    final MineFamilyItemEntityV1 entity = familyList.get(i);
                    if (entity != null) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_my_guarantee_v1, null, false);
                        TextView one_v1_key = view.findViewById(R.id.item_mine_my_guarantee_v1_one_key);
                        TextView one_v1_value = view.findViewById(R.id.item_mine_my_guarantee_v1_one_value);
                        FrameLayout one_v1_value_layout = view.findViewById(R.id.item_mine_my_guarantee_v1_one_value_layout);
                        TextView two_v1_key = view.findViewById(R.id.item_mine_my_guarantee_v1_two_key);
                        TextView two_v1_value = view.findViewById(R.id.item_mine_my_guarantee_v1_two_value);
                        FrameLayout two_v1_value_layout = view.findViewById(R.id.item_mine_my_guarantee_v1_two_value_layout);
                        TextView three_v1_key = view.findViewById(R.id.item_mine_my_guarantee_v1_three_key);
                        TextView three_v1_value = view.findViewById(R.id.item_mine_my_guarantee_v1_three_value);
                        FrameLayout three_v1_value_layout = view.findViewById(R.id.item_mine_my_guarantee_v1_three_value_layout);
                        TextView four_key_v1 = view.findViewById(R.id.item_mine_my_guarantee_v1_four_key);
                        TextView four_value_v1 = view.findViewById(R.id.item_mine_my_guarantee_v1_four_value);
                        FrameLayout four_value_layout_v1 = view.findViewById(R.id.item_mine_my_guarantee_v1_four_value_layout);

                        // If the first member was null no header was inserted, so index 0 holds
                        // that null entry and is skipped; the next member still renders as a
                        // normal value row.
                        if (i == 0) {
                            one_v1_value_layout.setVisibility(GONE);
                            two_v1_value_layout.setVisibility(GONE);
                            three_v1_value_layout.setVisibility(GONE);
                            four_value_layout_v1.setVisibility(GONE);

                            one_v1_key.setText(entity.getUserName());

                            if (entity.getRiskConfigInfoList() != null) {
                                List<MineFamilyInsuranceItemEntityV1> list = entity.getRiskConfigInfoList();
                                if (list.size() > 0) {
                                    final MineFamilyInsuranceItemEntityV1 zeroEntity = list.get(0);
                                    if (zeroEntity != null) {
                                        // Only the first three products fill the three product
                                        // columns; any further entries in the list are not shown.
                                        two_v1_key.setText(" " + zeroEntity.getPointProductName());
                                        two_v1_key.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Each header product click sends its product name
                                                // as producttype with the event and then opens that
                                                // product's risk link, with no login step.
                                                BuriedPointBusssinesParams params = getTrackParams();
                                                params.put("producttype", zeroEntity.getPointProductName());
                                                SDTrackData.buryPointClick("125694", params);
                                                JumpUtils.jumpForUrl(zeroEntity.getRiskLinkUrl());
                                            }
                                        });
                                    }
                                }
                                if (list.size() > 1) {
                                    final MineFamilyInsuranceItemEntityV1 oneEntity = list.get(1);
                                    if (oneEntity != null) {
                                        three_v1_key.setText(" " + oneEntity.getPointProductName());
                                        three_v1_key.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BuriedPointBusssinesParams params = getTrackParams();
                                                params.put("producttype", oneEntity.getPointProductName());
                                                SDTrackData.buryPointClick("125694", params);
                                                JumpUtils.jumpForUrl(oneEntity.getRiskLinkUrl());
                                            }
                                        });
                                    }
                                }
                                if (list.size() > 2) {
                                    final MineFamilyInsuranceItemEntityV1 twoEntity = list.get(2);
                                    if (twoEntity != null) {
                                        four_key_v1.setText(" " + twoEntity.getPointProductName());
                                        four_key_v1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BuriedPointBusssinesParams params = getTrackParams();
                                                params.put("producttype", twoEntity.getPointProductName());
                                                SDTrackData.buryPointClick("125694", params);
                                                JumpUtils.jumpForUrl(twoEntity.getRiskLinkUrl());
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            one_v1_key.setVisibility(GONE);
                            two_v1_key.setVisibility(GONE);
                            three_v1_key.setVisibility(GONE);
                            four_key_v1.setVisibility(GONE);

                            // The name cell opens the member's page only after
                            // LoginUtil.performLoginWithBind reports success; cancelling does
                            // nothing, though the tracking event has already been sent.
                            one_v1_value.setText(entity.getUserName());
                            one_v1_value_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SDTrackData.buryPointClick("125689", getTrackParams(entity));

                                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                        @Override
                                        public void onLoginSuccess() {
                                            JumpUtils.jumpForUrl(entity.getUserNameLinkUrl());
                                        }

                                        @Override
                                        public void onLoginUserCanceled() {
                                        }
                                    });

                                }
                            });

                            // Products map to columns by position: entry 0 goes in column two,
                            // entry 1 in column three, and entry 2 in column four, each styled by
                            // setValueStyle with the member passed along for tracking.
                            if (entity.getRiskConfigInfoList() != null) {
                                List<MineFamilyInsuranceItemEntityV1> list = entity.getRiskConfigInfoList();
                                if (list.size() > 0) {
                                    MineFamilyInsuranceItemEntityV1 zeroEntity = list.get(0);
                                    if (zeroEntity != null) {
                                        setValueStyle(two_v1_value_layout, two_v1_value, zeroEntity, entity);
                                    }
                                }
                                if (list.size() > 1) {
                                    MineFamilyInsuranceItemEntityV1 oneEntity = list.get(1);
                                    if (oneEntity != null) {
                                        setValueStyle(three_v1_value_layout, three_v1_value, oneEntity, entity);
                                    }
                                }
                                if (list.size() > 2) {
                                    MineFamilyInsuranceItemEntityV1 twoEntity = list.get(2);
                                    if (twoEntity != null) {
                                        setValueStyle(four_value_layout_v1, four_value_v1, twoEntity, entity);
                                    }
                                }
                            }
                        }
                        this.myGuaranteeV1.addView(view);
                    }

                }
            }

            // Replaces any earlier "see more" listener; mineV1 is captured, so the URL comes from
            // the entity as it was when this listener was built.
            this.mSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125696", getTrackParams());
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(mineV1.getShowMoreUrl());
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });

                }
            });
        } else {
            // A version-1 value with no V1 payload hides this section, but the outer view stays
            // visible because setData already made it so.
            this.myGuaranteeV1.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the version-2 section as a tab strip of family members with a list below showing
     * the selected member's products; avatars are hidden in this version.
     */
    private void initV2() {
        this.myGuaranteeV1.setVisibility(GONE);
        setHeadDisplay(false);
        final MineFamilyEntityV2 entityV2 = mineFamilyEntity.getAppMineFromTableVoV2();
        if (entityV2 != null) {
            this.myGuaranteeV2.setVisibility(VISIBLE);
            // The old listener is removed before the tabs are cleared and re-added so it is not
            // notified about the new tabs while still holding the previous list.
            if (this.tabSelectedListener != null) {
                this.mTabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
            }
            this.mTabLayout.removeAllTabs();
            // A new LinearLayoutManager is set on every rebuild, replacing any previous one.
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Null members are dropped so tab positions match indexes in this list.
            final List<MineFamilyItemEntityV2> familyList = new ArrayList<>();
            if (entityV2.getFamilyManageInfoList() != null) {
                for (MineFamilyItemEntityV2 member : entityV2.getFamilyManageInfoList()) {
                    if (member != null) {
                        familyList.add(member);
                    }
                }
            }
            // Because familyList holds only non-null members, the null check inside the loop
            // always passes and tab i matches familyList index i, which onTabSelected relies on
            // when it maps tab.getPosition() back to a member.
            if (familyList != null && familyList.size() > 0) {
                for (int i = 0; i < familyList.size(); i++) {
                    MineFamilyItemEntityV2 entity = familyList.get(i);
                    if (entity != null) {
                        MineMyGuaranteeTabView tabView = new MineMyGuaranteeTabView(mContext);
                        if (i == 0) {
                            // The adapter is created only from the entity at index 0, the first
                            // non-null member.
                            mAdapter = new MineMyGuaranteeAdapter(mContext, entity);
                            mRecyclerView.setAdapter(mAdapter);
                            // Only the first tab gets the spacing call and starts in the selected
                            // style; the others start unselected.
                            tabView.setSpacing();
                            tabView.setSelectTab(true);
                        } else {
                            tabView.setSelectTab(false);
                        }
                        tabView.setTabData(entity);
                        // TabLayout selects the first tab added to an empty strip; since the
                        // listener is attached only after this loop, that initial selection sends
                        // no tracking event and does not refresh the adapter.
                        this.mTabLayout.addTab(this.mTabLayout.newTab().setCustomView(tabView));
                    }
                }

                // Selecting a tab applies the selected style to its custom view, reports the
                // member, and pushes that member's data into the shared adapter.
                tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null && tab.getCustomView() instanceof MineMyGuaranteeTabView) {
                            ((MineMyGuaranteeTabView) tab.getCustomView()).setSelectTab(true);
                            int position = tab.getPosition();
                            // The bounds check guards against a position with no matching member,
                            // for example familyList of size 2 and position 2, which would
                            // otherwise throw.
                            if (mAdapter != null && familyList.size() > position && familyList.get(position) != null) {
                                SDTrackData.buryPointClick("125697", getTrackParams(familyList.get(position)));
                                mAdapter.refreshData(familyList.get(position));
                            }
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null && tab.getCustomView() instanceof MineMyGuaranteeTabView) {
                            ((MineMyGuaranteeTabView) tab.getCustomView()).setSelectTab(false);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                // Attached only when at least one member exists; with an empty list the strip
                // stays empty and no listener is registered.
                this.mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            }

            // Same flow as the V1 "see more" but with its own event id and the V2 payload's URL.
            this.mSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125703", getTrackParams());
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(entityV2.getShowMoreUrl());
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                }
            });
        } else {
            // As in V1, a version-2 value without a V2 payload hides only this section.
            this.myGuaranteeV2.setVisibility(GONE);
        }
    }

    /**
     * Toggles all three avatars together; GONE also removes them from layout, so the hidden strip
     * takes no space.
     */
    private void setHeadDisplay(boolean isShow) {
        if (isShow) {
            mHeadOne.setVisibility(VISIBLE);
            mHeadTwo.setVisibility(VISIBLE);
            mHeadThree.setVisibility(VISIBLE);
        } else {
            mHeadOne.setVisibility(GONE);
            mHeadTwo.setVisibility(GONE);
            mHeadThree.setVisibility(GONE);
        }
    }

    /**
     * Styles one product cell by its safe status and wires its click; the chosen status label is
     * stored in the layout's tag and read back on click.
     */
    private void setValueStyle(final FrameLayout layout, TextView tv, final MineFamilyInsuranceItemEntityV1 entity, final MineFamilyItemEntityV1 my) {
        String type ;
        // Status 0 shows an icon with no text, 1 shows the description in orange with a different
        // icon and a bordered background, and any other value shows the description in grey with
        // no icon.
        if (entity.getSafeStatus() == 0) {
            tv.setText("");
            Drawable right = ContextCompat.getDrawable(mContext, R.drawable.icon_mine_my_guarantee_done);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // minimum size first or the icon could draw with empty bounds; the icon goes in the
            // left slot.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv.setCompoundDrawables(right, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_f5f9ff_4);

            type = "已保障";
        } else if (entity.getSafeStatus() == 1) {
            tv.setText(entity.getSafeStatusDesc());
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));
            Drawable right = ContextCompat.getDrawable(mContext, R.drawable.icon_mine_my_guarantee_first);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv.setCompoundDrawables(right, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_fff1eb_board_ffcebb_4);

            type = "优先配置";
        } else {
            tv.setText(entity.getSafeStatusDesc());
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tv.setCompoundDrawables(null, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_f5f9ff_4);

            type = "无";
        }

        // The tag holds one of three fixed labels, one per status branch, so the click handler can
        // send which state was clicked as click_type.
        layout.setTag(type);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointBusssinesParams params = getTrackParams(my);
                params.put("producttype", entity.getPointProductName());
                // The tag is always set just above, so this check only matters if other code
                // clears it; the value is converted with SDDataParseUtils.parseString before being
                // sent.
                if (layout.getTag() != null) {
                    params.put("click_type", SDDataParseUtils.parseString(layout.getTag()));
                }
                SDTrackData.buryPointClick("125690", params);
                // Opens the product's link URL, which is a different getter from the risk link
                // used by the header row.
                JumpUtils.jumpForUrl(entity.getLinkUrl());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three avatar ids share one branch: they report the same event and open the same head
        // link, so which avatar was tapped does not matter.
        switch (v.getId()) {
            case R.id.mine_my_guarantee_head_one:
            case R.id.mine_my_guarantee_head_two:
            case R.id.mine_my_guarantee_head_three:
                SDTrackData.buryPointClick("125695");
                // Guards against a click arriving before setData has stored an entity or when the
                // payload has no V1 part.
                if (mineFamilyEntity != null && mineFamilyEntity.getAppMineFromTableVoV1() != null) {
                    JumpUtils.jumpForUrl(mineFamilyEntity.getAppMineFromTableVoV1().getHeadLinkUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entry point: null hides the whole view; otherwise the version value "1" or "2" picks the
     * layout, and any other value, including null, hides the view again after it was shown.
     */
    public void setData(MineFamilyEntity entity) {
        if (entity == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.mineFamilyEntity = entity;
        // TextUtils.equals accepts null, so a missing version value falls through to the hidden
        // branch rather than throwing.
        if (TextUtils.equals("1", mineFamilyEntity.getHawValue())) {
            initV1();
        } else if (TextUtils.equals("2", mineFamilyEntity.getHawValue())) {
            initV2();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Builds V1 member tracking params: login state as one of two fixed labels, plus a relation
     * value made from the relation description followed by a suffix that depends on
     * isRelTypeExist; a null member yields login state only.
     */
    private BuriedPointBusssinesParams getTrackParams(MineFamilyItemEntityV1 entity) {
        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
        businessParams.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        if (entity != null) {
            String type = entity.getRelTypeDesc();
            businessParams.put("relation", entity.isRelTypeExist() ? type + "有" : type + "无");
        }
        return businessParams;
    }

    /**
     * Same parameters as the V1 overload, read from a V2 member, for tab selection events.
     */
    private BuriedPointBusssinesParams getTrackParams(MineFamilyItemEntityV2 entity) {
        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
        businessParams.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        if (entity != null) {
            String type = entity.getRelTypeDesc();
            businessParams.put("relation", entity.isRelTypeExist() ? type + "有" : type + "无");
        }
        return businessParams;
    }

    /**
     * Login state only, used for events that are not tied to a member, such as "see more" and the
     * header product clicks.
     */
    private BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
        businessParams.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        return businessParams;
    }
}
