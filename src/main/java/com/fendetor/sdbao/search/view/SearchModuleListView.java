/*
 * Shows the search screen's history, hot keyword, hot order and insured sections, and turns taps
 * in them into navigation or EventBus events. init must run first: it inflates the layout, binds
 * the views through ButterKnife and stores the context that the setters use for screen width and
 * adapters. Each setter shows its section when given a non-empty list and hides it otherwise,
 * creating its adapter on first use and refilling that same adapter later. History and hot
 * keywords are cut to six entries. History taps and the delete icon post SearchEvents, while hot
 * keyword taps are tracked and then followed by a URL jump.
 */
package com.fendetor.sdbao.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.search.activity.SearchActivity;
import com.fendetor.sdbao.search.adapter.SearchHistoryAdapter;
import com.fendetor.sdbao.search.adapter.SearchHotInsuranceAdapter;
import com.fendetor.sdbao.search.adapter.SearchHotOrderAdapter;
import com.fendetor.sdbao.search.entity.HotSaleProductListEntity;
import com.fendetor.sdbao.search.entity.SearchEvent;
import com.fendetor.sdbao.search.entity.SearchHotEntity;
import com.fendetor.sdbao.search.entity.SearchSickProposalListEntity;
import com.fendetor.sdbao.search.flow.FlowListView;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchModuleListView extends FrameLayout {

    /**
     * Keywords currently shown in the history section; null until the first non-empty history list
     * arrives, and emptied by the delete icon.
     */
    private ArrayList<String> mHistoryTextList;
    //历史信息
    @BindView(R.id.iv_history_delete)
    ImageView mHistoryDelete;
    @BindView(R.id.fl_history_layout)
    FlowListView mHistoryViewLayout;
    //热词信息
    @BindView(R.id.fl_hot_layout)
    FlowListView mSearchHotViewLayout;
    //热卖推荐列表
    @BindView(R.id.rv_hot_order)
    RecyclerView mHotOrderList;
    //病友投保信息
    @BindView(R.id.rv_hot_insured)
    RecyclerView mHotOrderInsuredList;
    //底部外层
    //历史搜索
    @BindView(R.id.search_history_layout)
    LinearLayout mSearchHistoryLayout;
    //热词搜索
    @BindView(R.id.search_hot_layout)
    LinearLayout mSearchHotLayout;
    //热卖推荐布局
    @BindView(R.id.search_hot_order_layout)
    RelativeLayout mSearchHotOrderLayout;
    //病友投保信息布局
    @BindView(R.id.search_insured_layout)
    RelativeLayout mSearchInsuredLayout;
    //病友投保信息背景
    @BindView(R.id.item_search_hot_order_insurance_bg)
    View mSearchInsuranceBg;
    //热卖推荐背景
    @BindView(R.id.item_search_hot_order_bg)
    View mSearchHotBg;
    //历史搜索艘获得控制
    @BindView(R.id.search_horizontal_scroll)
    HorizontalScrollView mSearchHorizontalScrollLayout;
    //历史与热词适配器
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Also a SearchHistoryAdapter, but built with true, and its taps go to the tracking and jump
     * logic instead of posting an event.
     */
    private SearchHistoryAdapter searchHotAdapter;
    //热卖推荐
    private SearchHotOrderAdapter searchHotOrderAdapter;
    //病友投保
    private SearchHotInsuranceAdapter searchHotInsuranceAdapter;
    //热词key集合
    private ArrayList<String> mSearchHotTextList;
    /**
     * The full hot keyword list from the last setHotSearchData call, kept so a tapped position can
     * be mapped back to its jump URL and product fields.
     */
    private List<SearchHotEntity> mSearchHotList;

    /**
     * Set only in init; the setters also rely on the views bound there, so calling a setter before
     * init fails on a null view.
     */
    private Context mContext;

    /**
     * No constructor inflates or binds anything; the owner must call init afterwards.
     */
    public SearchModuleListView(@NonNull Context context) {
        super(context);
    }

    public SearchModuleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchModuleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the history section container itself, the same view that the setters and the delete
     * icon show and hide.
     */
    public View getHistoryView() {
        return mSearchHistoryLayout;
    }

    public void init(Context context) {
        this.mContext = context;
        // The inflater comes from this view's own context, while mContext is whatever init was
        // given, and the two need not be the same object.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.search_module_list_view, this, true);
        // Must follow the inflate call, because binding looks the views up among the children that
        // the inflate call just attached to this view.
        ButterKnife.bind(this);
        mHistoryDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no history is held, so tapping delete with an empty list
                // posts no event.
                if (mHistoryTextList != null && mHistoryTextList.size() != 0) {
                    mHistoryTextList.clear();
                    mSearchHistoryLayout.setVisibility(GONE);
                    // The delete event carries an empty keyword and is posted only after the local
                    // list has been cleared and the section hidden.
                    EventBus.getDefault().post(new SearchEvent(SearchEvent.SEARCH_EVENT_HISTORY_DELETE, ""));
                }
            }
        });

    }

    //设置病友投保信息
    public void setHotInsuredData(List<SearchSickProposalListEntity> list) {
        if (list != null && list.size() > 0) {
            mSearchInsuredLayout.setVisibility(VISIBLE);
            // Four fifths of the screen width, dividing first with integer division: a width of
            // 1080 gives 1080 / 5 = 216, times 4 = 864, and 1082 also gives 864 because the
            // remainder is dropped.
            int viewWidth = SDScreenUtils.getScreenWidth(mContext) / 5 * 4;
            // The casts require the section to sit in a LinearLayout and its background view in a
            // RelativeLayout; the new width is written into the existing params objects.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mSearchInsuredLayout.getLayoutParams(); //取控件当前的布局参数
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mSearchInsuranceBg.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = viewWidth;
            relativeParams.width = viewWidth;
            // The adapter and layout manager are created only for the first non-empty list; later
            // lists go to the same adapter through setNewData.
            if (searchHotInsuranceAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                searchHotInsuranceAdapter = new SearchHotInsuranceAdapter(mContext, list);
                mHotOrderInsuredList.setLayoutManager(linearLayoutManager);
            } else {
                searchHotInsuranceAdapter.setNewData(list);
            }
            // Set again on every call, including the first, so the RecyclerView always ends up
            // showing this adapter.
            mHotOrderInsuredList.setAdapter(searchHotInsuranceAdapter);
        } else {
            mSearchInsuredLayout.setVisibility(GONE);
        }

    }

    //设置热卖推荐
    public void setHotOrderData(List<HotSaleProductListEntity> list) {
        if (list != null && list.size() > 0) {
            mSearchHotOrderLayout.setVisibility(VISIBLE);
            // Same four-fifths width rule as the insured section, applied to the hot order section
            // and its background view.
            int viewWidth = SDScreenUtils.getScreenWidth(mContext) / 5 * 4;
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mSearchHotOrderLayout.getLayoutParams(); //取控件当前的布局参数
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mSearchHotBg.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = viewWidth;
            relativeParams.width = viewWidth;
            if (searchHotOrderAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                searchHotOrderAdapter = new SearchHotOrderAdapter(mContext, list);
                mHotOrderList.setLayoutManager(linearLayoutManager);
            } else {
                // This adapter is refilled through setData rather than setNewData.
                searchHotOrderAdapter.setData(list);
            }
            mHotOrderList.setAdapter(searchHotOrderAdapter);
        } else {
            mSearchHotOrderLayout.setVisibility(GONE);

        }

    }

    //设置首页热词列表
    public void setHotSearchData(final List<SearchHotEntity> list) {
        if (list != null && list.size() > 0) {
            mSearchHotLayout.setVisibility(VISIBLE);

            if (mSearchHotTextList == null) {
                mSearchHotTextList = new ArrayList<>();
            }
            mSearchHotTextList.clear();
            // Stored by reference, not copied, so the click handler below reads the list from the
            // latest call.
            mSearchHotList = list;
            // Keeps indices 0 through count, so with count 5 at most six keywords are shown: a
            // 10-item list gives six, a 3-item list gives all three.
            int count = 5;
            for (int i = 0; i < list.size(); i++) {
                if (i <= count) {
                    mSearchHotTextList.add(list.get(i).getKeyword());
                }
            }
            // The listener is attached only once; because it reads mSearchHotList at tap time, it
            // still works after later refreshes.
            if (searchHotAdapter == null) {
                searchHotAdapter = new SearchHistoryAdapter(true);
                searchHotAdapter.setOnItemClick(new SearchHistoryAdapter.setOnItemClick() {
                    @Override
                    public void onItemClick(String keyword, int position) {
                        // The tapped position indexes the full list; it matches the shown keyword
                        // because the shown keywords are the list's first six, in order.
                        List<SearchHotEntity> list = mSearchHotList;
                        // A tap on an item without a jump URL does nothing, not even tracking.
                        if (list.get(position) != null && !TextUtils.isEmpty(list.get(position).getJumpUrl())) {
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            // pageState 0 selects the first page label; any other value selects
                            // the second.
                            params.put("page_position", SearchActivity.pageState == 0 ? "搜索页" : "搜索结果页");
                            params.put("product_name", list.get(position).getProductName());
                            params.put("baseProductNo", list.get(position).getProductNo());
                            SDTrackData.buryPointClick("131377", params);
                            // The click is tracked before the jump, so it is recorded even if the
                            // jump itself fails.
                            JumpUtils.jumpForUrl(list.get(position).getJumpUrl());
                        }
                    }
                });
            }
            searchHotAdapter.setNewData(mSearchHotTextList);
            mSearchHotViewLayout.setAdapter(searchHotAdapter);
        }else{
            mSearchHotLayout.setVisibility(GONE);
        }

    }

    //设置历史搜索
    public void setSearchHistoryData(List<String> list) {
        if (list != null && list.size() > 0) {
            mSearchHistoryLayout.setVisibility(VISIBLE);

            if (mHistoryTextList == null) {
                mHistoryTextList = new ArrayList<>();
            }
            mHistoryTextList.clear();
            // Same six-entry cap as the hot keywords: only indices 0 to 5 are kept.
            int count = 5;
            for (int i = 0; i < list.size(); i++) {
                if (i <= count) {
                    mHistoryTextList.add(list.get(i));
                }
            }
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(false);
                searchHistoryAdapter.setOnItemClick(new SearchHistoryAdapter.setOnItemClick() {
                    @Override
                    public void onItemClick(String keyword, int position) {
                        // A history tap only posts the tapped keyword as a SEARCH_EVENT_HISTORY
                        // event; no tracking or jump happens here.
                        EventBus.getDefault().post(new SearchEvent(SearchEvent.SEARCH_EVENT_HISTORY, keyword));
                    }
                });
            }
            searchHistoryAdapter.setNewData(mHistoryTextList);
            mHistoryViewLayout.setAdapter(searchHistoryAdapter);
        }else{
            mSearchHistoryLayout.setVisibility(GONE);
        }
    }
}
