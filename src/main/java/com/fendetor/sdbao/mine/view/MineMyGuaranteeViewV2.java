/*
 * Builds the family-protection card on the mine page. It has a tab strip with one tab per non-null
 * family tab entry, a hand-built V1 block of rows, and a V2 RecyclerView block, and at most one of
 * the two blocks is visible at a time. setData stores the entity and calls init(). init() rebuilds
 * the tabs, fills V1 from the first tab through initV1, and then attaches a listener that switches
 * between V1 and V2 on later selections. Repeated-name rows open a popup that one shared Handler
 * runnable hides after thirty seconds, and the relativeLayouts list, shared by row listeners and
 * that runnable, tracks open popups.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.adapter.MineMyGuaranteeAdapterV2;
import com.fendetor.sdbao.mine.entity.MineFamilyInsuranceItemEntityV2;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV2;
import com.fendetor.sdbao.mine.entity.NewMineFamilyEntity;
import com.fendetor.sdbao.mine.entity.NewMineFamilyItemEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates its own layout into itself at construction, so every bound view exists before setData
 * runs; when setData gets no tab data the whole card is set GONE.
 */
public class MineMyGuaranteeViewV2 extends FrameLayout {

    /**
     * Last entity accepted by setData; the see-more click reads its show-more URL when clicked,
     * not when the listener was built.
     */
    private NewMineFamilyEntity newMineFamilyEntity;
    /**
     * Kept so the next init() can detach the previous listener; otherwise each setData would stack
     * another listener on the same TabLayout.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    /**
     * Created lazily on the first selection of a non-zero-type tab that has info entries, then
     * reused through refreshData, including across later init() calls.
     */
    private MineMyGuaranteeAdapterV2 mAdapter;
    private Context mContext;
    /**
     * Replaced by a new Handler on every init(); startTimer and stopTimer post and cancel
     * mRunnable on whichever Handler is current.
     */
    private Handler mHandler;
    /**
     * 重复姓名详情修改入口
     */
    private String family_edit;

    /**
     * 家庭保障
     */
    @BindView(R.id.mine_my_guarantee_v2_tab)
    TabLayout mTabLayout;
    /**
     * 查看更多
     */
    @BindView(R.id.mine_my_guarantee_see)
    LinearLayout mSeeMore;

    /**
     * Gets a LinearLayoutManager in init() but an adapter only from the tab listener.
     */
    @BindView(R.id.mine_my_guarantee_v2_list)
    RecyclerView mRecyclerView;

    /**
     * Visible only while family_edit is non-empty.
     */
    @BindView(R.id.tv_family_edit)
    TextView mFamilyEdit;

    /**
     * Shown only for a selected tab whose type is not 0 and that has at least one info entry.
     */
    @BindView(R.id.mine_my_guarantee_v2)
    FrameLayout myGuaranteeV2;

    /**
     * Filled by initV1 with one inflated row per non-null family item, header row first.
     */
    @BindView(R.id.mine_my_guarantee_v1)
    LinearLayout myGuaranteeV1;

    /**
     * Repeat-name popups opened by tapping a name and not yet closed; init() swaps in an empty
     * list, viewClick removes one entry, and mRunnable hides every entry and clears it.
     */
    private ArrayList<RelativeLayout> relativeLayouts;

    /**
     * 30 * 1000 = 30000 milliseconds, the delay before mRunnable hides open repeat-name popups.
     */
    private static final int MILL_SECONDS = 30 * 1000;
    /**
     * One shared runnable: each repeated row overwrites it in initV1, so the one built by the last
     * repeated row is what gets posted and cancelled.
     */
    private Runnable mRunnable;

    /**
     * All three constructors route to init(Context), so the layout is inflated and bound however
     * the view is created.
     */
    public MineMyGuaranteeViewV2(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MineMyGuaranteeViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineMyGuaranteeViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化组件
     */
    private void init(Context context) {
        // Stored for later LayoutInflater, LinearLayoutManager and ContextCompat calls made
        // outside the constructor.
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated content becomes children of this FrameLayout instead
        // of a detached view.
        layoutInflater.inflate(R.layout.new_mine_my_guarantee_view, MineMyGuaranteeViewV2.this, true);
        // Must follow inflation, because ButterKnife finds the @BindView ids among the children
        // just added.
        ButterKnife.bind(this);
    }

    /**
     * Accepts data only when the tab list is non-empty, even if its entries are null; otherwise
     * the card is set GONE and its old content stays, hidden.
     */
    public void setData(NewMineFamilyEntity newMineFamilyEntity, String family_edit) {
        if (newMineFamilyEntity != null && newMineFamilyEntity.getFamilyManageTabData() != null &&
                newMineFamilyEntity.getFamilyManageTabData().size() > 0) {
            // An empty family_edit keeps the previously stored value, so an edit entry set by an
            // earlier call stays visible.
            if (!TextUtils.isEmpty(family_edit)) {
                this.family_edit = family_edit;
            }
            setVisibility(View.VISIBLE);
            this.newMineFamilyEntity = newMineFamilyEntity;
            // init() dereferences newMineFamilyEntity, so the field is assigned before the call.
            init();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Each rebuild starts with V1 shown and V2 hidden, matching the first tab that is selected
        // by hand below.
        myGuaranteeV1.setVisibility(View.VISIBLE);
        myGuaranteeV2.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh list stops tracking popups from the previous rows, which initV1 removes from V1.
        relativeLayouts = new ArrayList<>();
        // Detached before the tabs are cleared and rebuilt, so only the listener created below
        // stays attached.
        if (null != mOnTabSelectedListener) {
            mTabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
        }
        mTabLayout.removeAllTabs();
        mHandler = new Handler();
        if (!TextUtils.isEmpty(family_edit)) {
            Drawable drawableTrue = getResources().getDrawable(R.drawable.icon_mine_family_edit);
            // setCompoundDrawables draws using the drawable's own bounds, so a 16dp square is set
            // first; without bounds the icon would have zero size.
            drawableTrue.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dp_16), (int) getResources().getDimension(R.dimen.dp_16));
            mFamilyEdit.setCompoundDrawables(drawableTrue, null, null, null);
            mFamilyEdit.setVisibility(View.VISIBLE);
        } else {
            mFamilyEdit.setVisibility(View.GONE);
        }
        // Null entries are dropped so tab positions match indexes in this list.
        List<NewMineFamilyItemEntity> tabDataList = new ArrayList<>();
        for (NewMineFamilyItemEntity item : newMineFamilyEntity.getFamilyManageTabData()) {
            if (item != null) {
                tabDataList.add(item);
            }
        }
        // Tab i is built from tabDataList.get(i), so tab.getPosition() in the listener indexes
        // this same list.
        for (int i = 0; i < tabDataList.size(); i++) {
            NewMineFamilyItemEntity mineFamilyItemEntity = tabDataList.get(i);
            if (null == mineFamilyItemEntity) {
                continue;
            }
            MineMyGuaranteeTabView tabView = new MineMyGuaranteeTabView(mContext);
            // The first tab is set up by hand because the listener is attached only after all tabs
            // are added, so selecting the first added tab never reaches onTabSelected. initV1
            // therefore builds V1 here from this entry whatever its tab type, and the exposure
            // event is sent with type 0.
            if (i == 0) {
                tabView.setSpacing();
                tabView.setSelectTab(true);
                initV1(mineFamilyItemEntity);
                SDTrackData.buryPointDialog("127182", getTabTrackParams(0, null));
            } else {
                tabView.setSelectTab(false);
            }
            // The tab view is filled and then wrapped as the custom view of a new TabLayout tab,
            // appended in list order.
            tabView.setTabData(mineFamilyItemEntity);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
        }


        // Handles later selections: type 0 reshows V1, any other type shows V2 with that tab's
        // first info entry or leaves both blocks hidden when the tab has none.
        mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a MineMyGuaranteeTabView custom view are ignored entirely, with no
                // visibility change or event.
                if (null == tab.getCustomView() || !(tab.getCustomView() instanceof MineMyGuaranteeTabView)) {
                    return;
                }
                MineMyGuaranteeTabView tabView = ((MineMyGuaranteeTabView) tab.getCustomView());
                tabView.setSelectTab(true);
                int position = tab.getPosition();
                // Guards the position against the filtered list before indexing it.
                if (tabDataList.size() > position && null != tabDataList.get(position)) {
                    NewMineFamilyItemEntity mineFamilyItemEntity = tabDataList.get(position);
                    // Type 0 does not rebuild V1; it shows again the rows initV1 built in init()
                    // from the first tab.
                    if (mineFamilyItemEntity.getTabType() == 0) {
                        myGuaranteeV1.setVisibility(View.VISIBLE);
                        myGuaranteeV2.setVisibility(View.GONE);
                        SDTrackData.buryPointDialog("127182", getTabTrackParams(mineFamilyItemEntity.getTabType(), null));
                        SDTrackData.buryPointClick("127179", getTabTrackParams(mineFamilyItemEntity.getTabType(), null));
                    } else {
                        // Both blocks are hidden first, so a non-zero tab without info entries
                        // leaves nothing shown under the tabs.
                        myGuaranteeV1.setVisibility(View.GONE);
                        myGuaranteeV2.setVisibility(View.GONE);
                        // With a null or empty info list the V2 block stays hidden.
                        if (mineFamilyItemEntity.getFamilyManageInfoList() != null && mineFamilyItemEntity.getFamilyManageInfoList().size() > 0) {
                            myGuaranteeV2.setVisibility(View.VISIBLE);
                            // Only the first info entry is handed to the adapter; later entries in
                            // that list are not shown here.
                            if (null == mAdapter) {
                                mAdapter = new MineMyGuaranteeAdapterV2(mContext, mineFamilyItemEntity.getFamilyManageInfoList().get(0));
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.refreshData(mineFamilyItemEntity.getFamilyManageInfoList().get(0));
                            }
                            // Both events carry tab1 from the type and the first info entry; for a
                            // relation described as X with relTypeExist true, tab1 is X plus the
                            // has-information suffix.
                            SDTrackData.buryPointDialog("127182", getTabTrackParams(mineFamilyItemEntity.getTabType(), mineFamilyItemEntity.getFamilyManageInfoList().get(0)));
                            SDTrackData.buryPointClick("127179", getTabTrackParams(mineFamilyItemEntity.getTabType(), mineFamilyItemEntity.getFamilyManageInfoList().get(0)));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets only this tab's own view; block visibility is left for the next
                // onTabSelected.
                if (null == tab.getCustomView() || !(tab.getCustomView() instanceof MineMyGuaranteeTabView)) {
                    return;
                }
                ((MineMyGuaranteeTabView) tab.getCustomView()).setSelectTab(false);
            }

            // Reselecting the current tab changes nothing and sends no event.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        mSeeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent before the login step, so it is reported even when the user cancels login.
                SDTrackData.buryPointClick("127186", getTrackParams());

                // The jump happens only in onLoginSuccess; a cancelled login leaves the user where
                // they are.
                LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        // Reads the field at click time, so it uses the entity from the latest
                        // accepted setData.
                        JumpUtils.jumpForUrl(newMineFamilyEntity.getShowMoreUrl());
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });

            }
        });
        // Opens the stored family_edit URL, the same target as the repeat-name icon in each member
        // row.
        mFamilyEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpForUrl(family_edit);
            }
        });
    }


    /**
     * Styles one risk slot by its safe status and makes the whole slot clickable. Status 0 shows
     * only the done icon, status 1 shows the description in orange with the first icon on a
     * bordered background, and anything else shows gray text.
     */
    private void setValueStyle(FrameLayout layout, TextView view, MineFamilyInsuranceItemEntityV2 item, MineFamilyItemEntityV2 familyItem) {
        if (item.getSafeStatus() == 0) {
            view.setText("");
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_mine_my_guarantee_done);
            // Bounds come from the drawable's minimum size because setCompoundDrawables draws
            // nothing without bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_f5f9ff_4);
        } else if (item.getSafeStatus() == 1) {
            view.setText(item.getSafeStatusDesc());
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_mine_my_guarantee_first);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_fff1eb_board_ffcebb_4);
        } else {
            // Covers every status other than 0 and 1, negatives included: gray description, no
            // icon.
            view.setText(item.getSafeStatusDesc());
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            view.setCompoundDrawables(null, null, null, null);
            layout.setBackgroundResource(R.drawable.shape_f5f9ff_4);
        }
        // The click reports the product and status description under the member's relation, then
        // opens the item's own link.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointBusssinesParams params = getTrackParams(familyItem);
                params.put("producttype", item.getPointProductName());
                params.put("click_type", item.getSafeStatusDesc());
                SDTrackData.buryPointClick("127196", params);
                JumpUtils.jumpForUrl(item.getLinkUrl());
            }
        });
    }

    /**
     * Carries only the login_status label, chosen from TokenManager at the moment of the call.
     */
    private BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        return params;
    }

    /**
     * Adds tab1 when type is 0 (the fixed family label) or when entity is non-null; a non-zero
     * type with a null entity yields login_status only.
     */
    private BuriedPointBusssinesParams getTabTrackParams(int type, MineFamilyItemEntityV2 entity) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        if (type == 0) {
            params.put("tab1", "我的家庭");
        } else if (entity != null) {
            // The relation description is joined with a has-information or no-information suffix
            // chosen by isRelTypeExist.
            String info = entity.getRelTypeDesc();
            params.put("tab1", entity.isRelTypeExist() ? (info + "有信息") : (info + "无信息"));
        }
        return params;
    }

    /**
     * Same as the tab variant, but under the relation key with the shorter has or has-not suffix
     * and no type check.
     */
    private BuriedPointBusssinesParams getTrackParams(MineFamilyItemEntityV2 entity) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        if (entity != null) {
            String info = entity.getRelTypeDesc();
            params.put("relation", entity.isRelTypeExist() ? (info + "有") : (info + "无"));
        }
        return params;
    }

    /**
     * Rebuilds V1 from one tab entry: an optional synthetic header row of suggested products, then
     * one row per member. The header is inserted at index 0 of the entry's info list, so loop
     * index 0 is always the header and members follow.
     */
    private void initV1(NewMineFamilyItemEntity newMineFamilyItemEntity) {
        // Cleared first so calling this again replaces the rows rather than appending to them.
        myGuaranteeV1.removeAllViews();
        if (newMineFamilyItemEntity != null) {
            // A null info list leaves V1 visible but empty.
            if (newMineFamilyItemEntity.getFamilyManageInfoList() != null) {
                List<MineFamilyItemEntityV2> itemList = newMineFamilyItemEntity.getFamilyManageInfoList();
                // The header is added only when the first entry is non-null; a null first entry is
                // skipped in the loop, so rows then start with the members.
                if (itemList.size() > 0 && itemList.get(0) != null) {
                    // Labelled 配置建议, it carries copies of the first member's risk entries with
                    // only product name and risk link set.
                    MineFamilyItemEntityV2 itemEntity = new MineFamilyItemEntityV2();
                    itemEntity.setUserName("配置建议");
                    if (itemList.get(0).getRiskConfigInfoList() != null) {
                        List<MineFamilyInsuranceItemEntityV2> list = itemList.get(0).getRiskConfigInfoList();
                        List<MineFamilyInsuranceItemEntityV2> newList = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            MineFamilyInsuranceItemEntityV2 entityV2 = list.get(j);
                            MineFamilyInsuranceItemEntityV2 newEntity = new MineFamilyInsuranceItemEntityV2();
                            // A null source entry still adds an empty entity, keeping the header's
                            // positions aligned with the first member's slots.
                            if (entityV2 != null) {
                                newEntity.setPointProductName(entityV2.getPointProductName());
                                newEntity.setRiskLinkUrl(entityV2.getRiskLinkUrl());
                            }
                            newList.add(newEntity);
                        }
                        itemEntity.setRiskConfigInfoList(newList);
                    }
                    // Inserted into the list returned by getFamilyManageInfoList, shifting every
                    // member up by one index.
                    itemList.add(0, itemEntity);
                }
                for (int i = 0; i < itemList.size(); i++) {
                    MineFamilyItemEntityV2 familyItem = itemList.get(i);
                    if (familyItem == null) {
                        continue;
                    }
                    // Inflated with no parent and added to V1 at the end of the iteration, so rows
                    // appear in list order.
                    View tabView = LayoutInflater.from(mContext).
                            inflate(R.layout.item_mine_my_guarantee_v1, null, false);
                    TextView oneKey = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_one_key);
                    TextView oneValue = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_one_value);
                    FrameLayout oneLayout = (FrameLayout) tabView.findViewById(R.id.item_mine_my_guarantee_v1_one_value_layout);
                    TextView twoKey = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_two_key);
                    TextView twoValue = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_two_value);
                    FrameLayout twoLayout = (FrameLayout) tabView.findViewById(R.id.item_mine_my_guarantee_v1_two_value_layout);
                    TextView threeKey = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_three_key);
                    TextView threeValue = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_three_value);
                    FrameLayout threeLayout = (FrameLayout) tabView.findViewById(R.id.item_mine_my_guarantee_v1_three_value_layout);
                    TextView fourKey = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_four_key);
                    TextView fourValue = (TextView) tabView.findViewById(R.id.item_mine_my_guarantee_v1_four_value);
                    FrameLayout fourLayout = (FrameLayout) tabView.findViewById(R.id.item_mine_my_guarantee_v1_four_value_layout);
                    RelativeLayout relativeLayout = (RelativeLayout) tabView.findViewById(R.id.iv_repeat_name_layout);
                    ImageView imageView = (ImageView) tabView.findViewById(R.id.iv_repeat_name);
                    View viewClick = tabView.findViewById(R.id.view_click);
                    // Any row reaching index 0 here is the header: value boxes and the repeat icon
                    // are hidden, and the key texts carry up to three clickable product names.
                    if (i == 0) {
                        oneLayout.setVisibility(View.GONE);
                        twoLayout.setVisibility(View.GONE);
                        threeLayout.setVisibility(View.GONE);
                        fourLayout.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        oneKey.setText(familyItem.getUserName());
                        if (familyItem.getRiskConfigInfoList() != null) {
                            List<MineFamilyInsuranceItemEntityV2> itemEntityV2s = familyItem.getRiskConfigInfoList();
                            if (itemEntityV2s.size() > 0) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(0);
                                if (item != null) {
                                    // Entries 0, 1 and 2 fill slots two, three and four; entries
                                    // past the third are not shown, and a missing one leaves its
                                    // slot untouched.
                                    twoKey.setText(" " + item.getPointProductName());
                                    twoKey.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BuriedPointBusssinesParams params = getTrackParams();
                                            params.put("producttype",item.getPointProductName());
                                            SDTrackData.buryPointClick("127197",params);
                                            JumpUtils.jumpForUrl(item.getRiskLinkUrl());
                                        }
                                    });
                                }
                            }
                            if (itemEntityV2s.size() > 1) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(1);
                                if (item != null) {
                                    threeKey.setText(" " + item.getPointProductName());
                                    threeKey.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BuriedPointBusssinesParams params = getTrackParams();
                                            params.put("producttype",item.getPointProductName());
                                            SDTrackData.buryPointClick("127197",params);
                                            JumpUtils.jumpForUrl(item.getRiskLinkUrl());
                                        }
                                    });
                                }
                            }
                            if (itemEntityV2s.size() > 2) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(2);
                                if (item != null) {
                                    fourKey.setText(" " + item.getPointProductName());
                                    fourKey.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BuriedPointBusssinesParams params = getTrackParams();
                                            params.put("producttype",item.getPointProductName());
                                            SDTrackData.buryPointClick("127197",params);
                                            JumpUtils.jumpForUrl(item.getRiskLinkUrl());
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // Member rows hide the key texts and use the value boxes instead, the
                        // first box holding the name.
                        oneKey.setVisibility(View.GONE);
                        twoKey.setVisibility(View.GONE);
                        threeKey.setVisibility(View.GONE);
                        fourKey.setVisibility(View.GONE);
                        oneValue.setText(familyItem.getUserName());
                        // A tap on the name reports the relation, then either opens this row's
                        // repeat popup or, for a non-repeated member, jumps to the name link.
                        oneLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SDTrackData.buryPointClick("127195", getTrackParams(familyItem));
                                if (familyItem.isRepetition()) {
                                    // Only when hidden, so taps on an open popup neither restart
                                    // the timer nor add a duplicate list entry.
                                    if (relativeLayout.getVisibility() == View.GONE) {
                                        SDTrackData.buryPointDialog("130799", null);
                                        relativeLayout.setVisibility(View.VISIBLE);
                                        // Restarting cancels the pending hide, so every tracked
                                        // popup closes 30000 ms after the most recent open.
                                        startTimer();
                                        relativeLayouts.add(relativeLayout);
                                    }
                                } else {
                                    JumpUtils.jumpForUrl(familyItem.getUserNameLinkUrl());
                                }
                            }
                        });
                        // Repeated members open their popup as soon as the row is built, without
                        // being added to relativeLayouts.
                        if (familyItem.isRepetition()) {
                            // Built per repeated row, but the field keeps only the last one, so
                            // its own captured relativeLayout belongs to the last repeated row.
                            mRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // With nothing tracked it hides only its captured popup, which
                                    // is the case for popups opened at build time.
                                    if (relativeLayouts == null || relativeLayouts.size() <= 0) {
                                        relativeLayout.setVisibility(View.GONE);
                                    } else {
                                        for (int p = 0; p < relativeLayouts.size(); p++) {
                                            if (relativeLayouts.get(p).getVisibility() == View.VISIBLE) {
                                                relativeLayouts.get(p).setVisibility(View.GONE);
                                            }
                                            // Clears on the last pass after hiding; with two
                                            // entries, p=0 hides one, p=1 hides the other and
                                            // clears, and the loop ends as the size becomes 0.
                                            if (relativeLayouts.size() == p + 1) {
                                                relativeLayouts.clear();
                                            }
                                        }
                                    }
                                }
                            };
                            // The exposure event and the 30000 ms timer start together with the
                            // popup.
                            SDTrackData.buryPointDialog("130799", null);
                            relativeLayout.setVisibility(View.VISIBLE);
                            startTimer();
                        } else {
                            relativeLayout.setVisibility(View.GONE);
                        }
                        // The repeat icon reports its click and opens the family_edit URL.
                        imageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SDTrackData.buryPointClick("130800", null);
                                JumpUtils.jumpForUrl(family_edit);
                            }
                        });
                        // Closes only this popup and stops tracking it; a pending timer still runs
                        // and hides whatever remains tracked.
                        viewClick.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing an untracked layout, such as one shown at build time,
                                // leaves the list unchanged.
                                if (relativeLayouts != null && relativeLayouts.size() > 0) {
                                    relativeLayouts.remove(relativeLayout);
                                }
                                SDTrackData.buryPointClick("130700", null);
                                relativeLayout.setVisibility(View.GONE);
                            }
                        });
                        // Up to three risk items go to slots two to four through setValueStyle; a
                        // null or missing item leaves its slot as inflated.
                        if (familyItem.getRiskConfigInfoList() != null) {
                            List<MineFamilyInsuranceItemEntityV2> itemEntityV2s = familyItem.getRiskConfigInfoList();
                            if (itemEntityV2s.size() > 0) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(0);
                                if (item != null) {
                                    setValueStyle(twoLayout, twoValue, item, familyItem);
                                }
                            }
                            if (itemEntityV2s.size() > 1) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(1);
                                if (item != null) {
                                    setValueStyle(threeLayout, threeValue, item, familyItem);
                                }
                            }
                            if (itemEntityV2s.size() > 2) {
                                MineFamilyInsuranceItemEntityV2 item = itemEntityV2s.get(2);
                                if (item != null) {
                                    setValueStyle(fourLayout, fourValue, item, familyItem);
                                }

                            }
                        }
                    }
                    // Rows are appended in list order, so the header sits on top.
                    myGuaranteeV1.addView(tabView);
                }
            }
        } else {
            // Reached only for a null entry; init() passes the first non-null tab, so that call
            // never hides V1 here.
            myGuaranteeV1.setVisibility(View.GONE);
        }
    }

    private void startTimer() {
        // Cancelling first keeps at most one pending post of mRunnable on this Handler.
        stopTimer();
        // Schedules mRunnable on the Handler created by the latest init().
        mHandler.postDelayed(mRunnable, MILL_SECONDS);
    }

    private void stopTimer() {
        // Removes every pending post of the current mRunnable object; an older runnable that the
        // field no longer holds is not affected.
        mHandler.removeCallbacks(mRunnable);
    }
}
