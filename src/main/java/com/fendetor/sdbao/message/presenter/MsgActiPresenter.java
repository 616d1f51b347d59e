/*
 * Loads pages of messages for the message-center screen and sends the user to an order page chosen
 * by an order's status. getList posts the caller's index, a fixed page size and the device id,
 * then reports back through addEmptyView and fillData on the activity. orderDetail fetches one
 * order and parses its status as an integer. A negative status opens a one-button expired dialog,
 * and any other value maps to a type number for jump, which opens an order-list URL. Both methods
 * capture the view once and return early when none is attached.
 */
package com.fendetor.sdbao.message.presenter;

import android.view.View;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.message.MsgService;
import com.fendetor.sdbao.message.contract.MsgActiContract;
import com.fendetor.sdbao.message.entity.MsgListRoot;
import com.fendetor.sdbao.message.entity.OrderDetailEntity;
import com.fendetor.sdbao.message.view.MsgCenterNewActivity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class MsgActiPresenter extends BasePresenter<MsgCenterNewActivity> implements MsgActiContract.Presenter {

    @Override
    public void getList(int index) {

        // The callbacks below use this captured reference and do not call getView again when the
        // response arrives.
        final MsgCenterNewActivity centerView = getView();
        if (centerView == null) {
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        // The index is sent unchanged as offset. The activity passes 1 for a refresh, and
        // otherwise the last server offset plus one.
        param.put("offset", String.valueOf(index));
        param.put("limit", "10");
        param.put("deviceId", DeviceUtils.getDeviceId());

        // If no service instance is returned, the request is skipped without any empty-state
        // update.
        MsgService msgService = SDHttpClient.getInstance().createRetrofit(MsgService.class);

        if (msgService != null) {
            SDHttpClient.getInstance().sendRequest(msgService.msgList(param),
                    new SDHttpCallback<SDResult<MsgListRoot>>() {

                        @Override
                        public void onSDHttpSuccess(SDResult<MsgListRoot> result) {

                            // A non-zero code or missing data falls through with no view update at
                            // all.
                            if (null != result && result.getCode() == 0 && result.getData() != null) {

                                // State 1 shows the empty view only while the activity's list is
                                // also empty, so a load-more page with no items keeps the rows
                                // already shown.
                                if (result.getData().getUserRecipientVos() == null
                                        || result.getData().getUserRecipientVos().isEmpty()) {

                                    centerView.addEmptyView(1);
                                    return;
                                }

                                // State 0 dismisses the empty or error view before the new rows
                                // are handed to fillData.
                                if (null != centerView
                                        && !centerView.isFinishing()) {

                                    centerView.addEmptyView(0);

                                    centerView.fillData(result.getData());

                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable e) {
                            // State 2 shows the error view only when no rows are loaded yet.
                            centerView.addEmptyView(2);
                        }
                    });
        }
    }

    @Override
    public void orderDetail(final String orderNo) {

        final MsgCenterNewActivity centerView = getView();
        if (centerView == null) {
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.orderDetail(param),
                    new SDHttpCallback<SDResult<OrderDetailEntity>>() {

                        @Override
                        public void onSDHttpSuccess(SDResult<OrderDetailEntity> result) {

                            // A null result is ignored silently.
                            if (null == result) {
                                return;
                            }

                            if (result.getCode() == 0 && result.getData() != null) {
                                String status = result.getData().getStatus();
                                // An empty status ends handling here with no dialog and no jump.
                                if (!StringUtils.isEmpty(status)) {
                                    try {
                                        // A non-numeric status throws NumberFormatException, which
                                        // the catch below swallows after printing, so nothing is
                                        // shown.
                                        int statusCode = Integer.parseInt(status);
                                        // Traced through the branches: status "12" gives jump(4),
                                        // "100" gives jump(2), "101" gives jump(3), and an
                                        // unlisted value such as "5" falls to the default jump(1).
                                        if (statusCode < 0) {
                                            //订单已过期
                                            final CommonDialog it = new CommonDialog(centerView.getContext())
                                                    .setDialogType(CommonDialog.DialogTypeEnum.ONE_BTN)
                                                    .setRightButton("我知道了")
                                                    .setTitleStr("该订单已过期")
                                                    .setContent("可在示例保险商城中重新选择购买");
                                            it.setPositiveListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Taps that isFastClick flags for this view's
                                                    // hashCode are dropped, so a burst of taps dismisses
                                                    // only once.
                                                    if (OnMultiClickUtils.isFastClick(v.hashCode()))
                                                        return;

                                                    it.dismiss();
                                                }
                                            }).show();
                                        } else if (statusCode == 0) {
                                            jump(2);
                                        } else if (statusCode == 1 || statusCode == 3) {
                                            jump(3);
                                        } else if (statusCode == 4) {
                                            jump(1);

                                        } else if (statusCode == 6 || statusCode == 12) {
                                            jump(4);
                                        } else if (statusCode == 99 || statusCode == 101) {
                                            jump(3);
                                        } else if (statusCode == 98 || statusCode == 100) {
                                            jump(2);
                                        } else {
                                            //默认订单列表

                                            jump(1);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                // A non-zero code shows the server's message as a toast.
                                SdToast.showNormal(result.getMsg());
                            }
                        }

                        // Network failures for order detail are ignored, so the user sees no
                        // feedback.
                        @Override
                        public void onSDHttpError(Throwable e) {
                        }
                    });
        }

    }

    /**
     * The type becomes the last path segment. For example, jump(3) opens the order path ending in
     * "/3" with the fixed page title.
     */
    private void jump(int type) {
        String url = "https://www.shop.example/app/me/order/" + type;
        JumpUtils.jumpForUrl(url, "保单列表");
    }
}
