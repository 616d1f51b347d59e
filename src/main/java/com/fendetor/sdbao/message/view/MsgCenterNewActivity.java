/*
 * Shows a paged, pull-to-refresh list of messages and can open an order whose number arrives in
 * the launching intent. setupTouchCloseKeyboard, also reached through onNetConnect and onReload,
 * resets to page 1, asks MsgActiPresenter for the list and, if an order number was passed,
 * requests that order's detail. The presenter calls back addEmptyView and fillData. fillData
 * replaces or appends rows and stores the server's offset and next-page flag, which onLoadMore
 * reads. Tapping a row marks it read locally and through MsgReadPresenter, which is registered as
 * a common presenter.
 */
package com.fendetor.sdbao.message.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.base.BaseView;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoNetActivity;
import com.fendetor.sdbao.message.adapter.MsgNotiAdapter;
import com.fendetor.sdbao.message.entity.MsgListRoot;
import com.fendetor.sdbao.message.entity.MsgRoot;
import com.fendetor.sdbao.message.presenter.MsgActiPresenter;
import com.fendetor.sdbao.message.presenter.MsgReadPresenter;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListenerImpl;
import com.fendetor.sdbao.view.refresh.IRefreRecyler;
import com.fendetor.sdbao.view.refresh.SingleRefreRecylerView;

import java.util.ArrayList;
import java.util.List;

@BuriedPointPageParams(pageId = "app1634039224414")
@Route(path = "/shuidibao/page/news")
public class MsgCenterNewActivity extends SdBaoNetActivity<MsgActiPresenter>
        implements IRefreRecyler {

    @BindView(R.id.ref_recycle_container)
    View refRecycleContainer;
    /**
     * Assigned in addSubViews and built around refRecycleContainer, not through view binding.
     */
    SingleRefreRecylerView refreRecylerView;

    /**
     * Read in initView. While it is non-empty, every page-1 reload in setupTouchCloseKeyboard
     * requests this order again, including after a reconnect.
     */
    private String mPushOrderNo;

    public static final String PUSH_ORDER_NO = "pushOrderNo";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MsgCenterNewActivity.class);
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String pushOrderNo) {
        Intent intent = new Intent(context, MsgCenterNewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PUSH_ORDER_NO, pushOrderNo);
        context.startActivity(intent);
    }

    @Override
    protected void setContentVisible(boolean visible) {
        if (null != refRecycleContainer) {
            refRecycleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public MsgActiPresenter getPresenter() {
        return new MsgActiPresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // Assigning inside the array keeps a typed reference for onRead and makeReadReq. Until
        // this runs, that reference is null, which those methods check.
        return new BasePresenter[]{mMsgReadPresenter = new MsgReadPresenter()};
    }

    @Override
    public BaseView[] addSubViews() {
        // Passing this as the IRefreRecyler routes refresh and load-more events to onRefresh and
        // onLoadMore here.
        return new BaseView[]{
                refreRecylerView = new SingleRefreRecylerView(refRecycleContainer, this, true)
        };
    }

    @Override
    public void onRefresh() {
        mShowLoading = false;
        // Resetting to 1 makes fillData clear the old rows before adding the new page.
        pageIndex = 1;
        presenter.getList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        mShowLoading = false;
        // mNextPage comes from the last response's isNextExist; while it is false, scrolling sends
        // no request.
        if (mNextPage) {
            // pageIndex holds the server's offset after fillData, so an offset of 3 makes the next
            // request ask for 4.
            pageIndex++;
            presenter.getList(pageIndex);
        }
    }

    /**
     * The adapter is built on this same list instance, which is mutated in place, so the list must
     * never be reassigned.
     */
    private List<MsgRoot> mDataList = new ArrayList<>();

    public List<String> unReadList = new ArrayList<>();
    private MsgReadPresenter mMsgReadPresenter;

    /**
     * A value of 1 signals fillData to replace the list instead of appending.
     */
    private int pageIndex = 1;
    private boolean mNextPage;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center_new;
    }

    @Override
    public BaseQuickAdapter setAdapter() {

        final MsgNotiAdapter adapter = new MsgNotiAdapter(R.layout.msg_noti_recy_item, mDataList);
        adapter.setNotiListener(new MsgNotiAdapter.OnNotiListener() {

            @Override
            public void onDetail(String orderNo) {
                if (null != presenter) {
                    presenter.orderDetail(orderNo);
                }
            }

            @Override
            public void onRead(String id, int position) {

                SDTrackData.buryPointClick("117431");

                if (null != mMsgReadPresenter) {
                    mMsgReadPresenter.makeRead(id);
                }

                // The bounds check skips a stale or out-of-range position, but the server call
                // above has already been sent regardless.
                if (!CollectionUtil.isCollectionEmpty(mDataList)&&mDataList.size()>position && position >= 0) {
                    // A read status of 1 is the value addUnreadList treats as read; the
                    // single-item notify redraws just that row.
                    mDataList.get(position).setReadStatus(1);
                    adapter.notifyItemChanged(position);
                }
            }

        });

        return adapter;
    }

    @Override
    public void doBeforeSetAdapter() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("消息中心");

        if (null != getIntent()) {
            mPushOrderNo = getIntent().getStringExtra(PUSH_ORDER_NO);
        }

        SDTrackData.buryPointDialog("117430");
    }

    @Override
    protected void setupTouchCloseKeyboard() {
        super.setupTouchCloseKeyboard();

        // The first list load happens here. onNetConnect calls this method, so every reconnect
        // reloads from the first page.
        if (null != presenter) {
            pageIndex = 1;
            presenter.getList(pageIndex);

            if (!StringUtils.isEmpty(mPushOrderNo)) {
                presenter.orderDetail(mPushOrderNo);
            }
        }
    }

    @Override
    protected void onReload() {
        // A reload shows the loading state, unlike pull-to-refresh and load-more, which both set
        // this flag to false.
        mShowLoading = true;
        onNetConnect();
    }

    private void addUnreadList(MsgRoot item) {
        // Only items whose status is not 1 are queued, and duplicates are not filtered out.
        if (1 != item.getReadStatus()) {
            unReadList.add(item.getId());
        }
    }


    public void fillData(MsgListRoot item) {

        // pageIndex equals 1 only after onRefresh or setupTouchCloseKeyboard has reset it, so only
        // those paths drop the old rows.
        if (pageIndex == 1) {
            mDataList.clear();
        }

        mDataList.addAll(item.getUserRecipientVos());
        refreRecylerView.getAdapter().notifyDataSetChanged();

        // The server's offset overwrites the local counter, so onLoadMore increments from the
        // value the server returned.
        pageIndex = item.getOffset();
        mNextPage = item.isNextExist();
        if (null != refreRecylerView && null != refreRecylerView.mRefreshLayout) {
            // Load-more is disabled when the server reports no next page.
            refreRecylerView.mRefreshLayout.setEnableLoadMore(mNextPage);
        }

    }

    /**
     * 列表状态：0 有消息，收起空视图；1 这一页没有消息，列表也空时显示空视图；2 加载失败，列表空时显示错误视图，
     * 点重试从第一页重新加载
     */
    public void addEmptyView(int state) {
        CommonView commonView = findViewById(R.id.msg_center_common_view);
        if (null == commonView) {
            return;
        }
        // The listener is set again on every call, and retry always routes through onRefresh.
        commonView.setCommonViewListener(new CommonViewListenerImpl() {
            @Override
            public void onRetryClick(CommonView.ViewState viewState) {
                onRefresh();
            }
        });
        // The state is checked against rows already loaded. For example, a failed load-more with
        // 20 rows shown passes state 2, but the list is not empty, so the common view is dismissed
        // and the rows stay.
        if (state == 1 && mDataList.isEmpty()) {
            commonView.showEmptyView();
        } else if (state == 2 && mDataList.isEmpty()) {
            commonView.showErrorView();
        } else {
            commonView.dismissCommonView();
        }
    }

    public void makeReadReq() {
        if (null == mMsgReadPresenter) {
            return;
        }
        if (CollectionUtil.isCollectionEmpty(unReadList)) {
            return;
        }

        StringBuilder readSb = new StringBuilder();
        // With ids 5 and 7 queued, the builder holds "5,7," before trimming.
        for (int i = 0; i < unReadList.size(); i++) {
            readSb.append(unReadList.get(i) + ",");
        }

        String str = readSb.toString();
        // Each appended id adds a trailing comma, so for a non-empty list this removes exactly the
        // last one, giving "5,7".
        if (str.contains(",")) {
            //去除最后的逗号
            str = str.substring(0, str.length() - 1);
        }

        mMsgReadPresenter.makeRead(str);
    }

    @Override
    public void onNetConnect() {
        // The container is made visible before the reload, so rows can appear behind any error
        // view left from an earlier failure.
        refRecycleContainer.setVisibility(View.VISIBLE);
        setupTouchCloseKeyboard();
    }

}
