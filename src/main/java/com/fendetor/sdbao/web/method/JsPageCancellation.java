/*
 * Handles the logoff-result page. parseInfo turns the JSON into a CancellationEntity and accepts
 * it only when result equals SUCCESS_CANCELLATION (1). jump2 ignores its arguments and posts a
 * CancellationEvent on the default EventBus.
 */
package com.fendetor.sdbao.web.method;

import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.sdbao.web.SdBaoWebActivity;
import com.fendetor.sdbao.web.bean.CancellationEntity;
import com.fendetor.sdbao.web.bean.CancellationEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JsPageCancellation extends JsPageJumpStrategy {

    /**
     * 注销成功
     */
    private static final int SUCCESS_CANCELLATION = 1;

    /**
     * result 为 1 表示注销成功
     */
    @Override
    public boolean parseInfo(JSONObject info) {
        if (info != null) {
            // A null info, a null entity from fromJson, or any result other than 1 all give false.
            CancellationEntity cancellationEntity = JsonUtils.fromJson(info.toString(), CancellationEntity.class);
            if (cancellationEntity != null && cancellationEntity.getResult() == SUCCESS_CANCELLATION) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void jump2(SdBaoWebActivity ctx, int StrategyCode) {
        EventBus.getDefault().post(new CancellationEvent());
    }
}
