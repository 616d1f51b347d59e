/*
 * Overlay that shows one of three status panels (empty, error or no network) or hides itself,
 * driven by one state field. Each show or dismiss method sets the state, and show() then switches
 * the matching panel and this view's visibility, hides or restores an optional replacement view,
 * and finally calls the listener callback for the new state. Both retry buttons report the current
 * state through onRetryClick. Touches on the overlay are consumed so they do not reach views
 * beneath it.
 */
package com.fendetor.sdbao.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.ResUtil;

public class CommonView extends RelativeLayout {

    private Context mContext;
    /**
     * Holds what inflate returns when attachToRoot is true, which is this view itself, so the
     * binding and the touch listener both act on this CommonView.
     */
    private View inflateView;
    private View mParentContainer;

    //==============Empty View===============
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.tv_empty_message)
    TextView tv_empty_message;

    //=============Error View===============
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.iv_error_icon)
    ImageView iv_error_icon;
    @BindView(R.id.tv_error_message)
    TextView tv_error_message;
    @BindView(R.id.tv_error_retry)
    TextView tv_error_retry;
    //=============NoNetwork View============
    @BindView(R.id.nonetwork_layout)
    LinearLayout mNoNetworkLayout;
    @BindView(R.id.iv_nonetwork_icon)
    ImageView iv_nonetwork_icon;
    @BindView(R.id.tv_nonetwork_message)
    TextView tv_nonetwork_message;
    @BindView(R.id.tv_nonetwork_retry)
    TextView tv_nonetwork_retry;

    private CommonViewListener mListener;
    /**
     * Starts dismissed, and each public show or dismiss method overwrites it before show() reads
     * it.
     */
    private ViewState mViewState = ViewState.VIEW_DISMISS;

    /**
     * Optional content view that is hidden while any status panel shows and made visible again on
     * dismiss; when it is null, that step is skipped.
     */
    private View mReplaceView;

    public enum ViewState {
        VIEW_EMPTY,
        VIEW_ERROR,
        VIEW_NO_NETWORK,
        VIEW_DISMISS
    }

    /**
     * Public so a subclass can supply another layout, but that layout must still hold every id
     * bound below, because each lookup is required.
     */
    public int getLayoutId() {
        return R.layout.common_view_layout;
    }


    public CommonView(Context context) {
        this(context, null);
    }

    public CommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        inflateView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // The @BindView fields are null until this runs, and the setup below dereferences them.
        ButterKnife.bind(inflateView);

        inflateView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 该View防止点击事件穿透
                return true;
            }
        });

        //==========init Empty View
        iv_empty_icon.setImageResource(R.mipmap.empty_no_content);
        tv_empty_message.setText(ResUtil.getString(mContext, R.string.view_state_message_empty));
        //===============init Error View
        iv_error_icon.setImageResource(R.mipmap.empty_no_net);
        tv_error_message.setText(ResUtil.getString(mContext, R.string.view_state_message_error));
        tv_error_retry.setText(ResUtil.getString(mContext, R.string.view_state_retry));
        tv_error_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerRetry();
            }
        });
        //===============NoNetWork View
        iv_nonetwork_icon.setImageResource(R.mipmap.empty_no_net);
        tv_nonetwork_message.setText(ResUtil.getString(mContext, R.string.emp_no_net));
        tv_nonetwork_retry.setText(ResUtil.getString(mContext, R.string.view_state_retry));
        tv_nonetwork_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerRetry();
            }
        });
    }

    /**
     * Returns this so it can be chained with addReplaceView.
     */
    public CommonView setCommonViewListener(CommonViewListener listener) {
        mListener = listener;
        return this;
    }

    private CommonView addParentContainer(View view) {
        mParentContainer = view;
        return this;
    }

    public CommonView addReplaceView(View v) {
        mReplaceView = v;
        return this;
    }

    /**
     * Each branch checks the listener separately, so with no listener set a state change stays
     * silent.
     */
    private void listenerViewType() {
        if (mViewState == ViewState.VIEW_EMPTY) {
            if (null != mListener) {
                mListener.onViewEmpty();
            }

        } else if (mViewState == ViewState.VIEW_ERROR) {
            if (null != mListener) {
                mListener.onViewError();
            }

        } else if (mViewState == ViewState.VIEW_NO_NETWORK) {
            if (null != mListener) {
                mListener.onViewNoNetwork();
            }

        } else {
            if (null != mListener) {
                mListener.onViewDismiss();
            }
        }
    }

    /**
     * Passes the state in force when the button was tapped, so one handler can tell an error retry
     * from a no-network retry.
     */
    private void listenerRetry() {
        if (null != mListener) {
            mListener.onRetryClick(mViewState);
        }
    }

    /**
     * Skips a null array and null entries, and only changes views that are GONE, so an INVISIBLE
     * view stays invisible.
     */
    private void visible(View... v) {
        if (null != v && v.length > 0) {
            for (View tmpV : v) {
                if (null != tmpV) {
                    if (tmpV.getVisibility() == GONE) {
                        tmpV.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Unlike visible(), this sets GONE whatever the current visibility is, and null entries are
     * skipped.
     */
    private void gone(View... v) {
        if (null != v && v.length > 0) {
            for (View tmpV : v) {

                if (null != tmpV) {
                    tmpV.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Visibility is updated before the callback, so the listener sees the final layout.
     */
    private void show() {
        visibleTargetView();
        listenerViewType();
    }

    /**
     * For the three status states the overlay is shown and the other two panels are hidden; on
     * dismiss all panels are hidden before the overlay itself goes.
     */
    private void visibleTargetView() {
        if (mViewState == ViewState.VIEW_EMPTY) {
            setVisibility(VISIBLE);
            gone(mErrorLayout, mNoNetworkLayout);
            visible(mEmptyLayout);

        } else if (mViewState == ViewState.VIEW_ERROR) {
            setVisibility(VISIBLE);
            gone(mEmptyLayout, mNoNetworkLayout);
            visible(mErrorLayout);

        } else if (mViewState == ViewState.VIEW_NO_NETWORK) {
            setVisibility(VISIBLE);
            gone(mEmptyLayout, mErrorLayout);
            visible(mNoNetworkLayout);

        } else {
            gone(mEmptyLayout, mErrorLayout, mNoNetworkLayout);
            setVisibility(GONE);

        }

        goneReplaceView();
    }

    private void goneReplaceView() {

        if (null == mReplaceView) {
            return;
        }

        // Example: showErrorView hides the replacement view, and dismissCommonView shows it again
        // only if it was GONE.
        if (mViewState == ViewState.VIEW_EMPTY || mViewState == ViewState.VIEW_ERROR || mViewState == ViewState.VIEW_NO_NETWORK) {
            gone(mReplaceView);

        } else {
            visible(mReplaceView);

        }
    }


    /**
     * Calling this again with the same state reruns show(), so the listener's callback fires
     * again.
     */
    public void showEmptyView() {
        mViewState = ViewState.VIEW_EMPTY;
        show();
    }

    public void showErrorView() {
        mViewState = ViewState.VIEW_ERROR;
        show();
    }

    public void showNoNetWorkView() {
        mViewState = ViewState.VIEW_NO_NETWORK;
        show();
    }

    public void dismissCommonView() {
        mViewState = ViewState.VIEW_DISMISS;
        show();
    }

}
