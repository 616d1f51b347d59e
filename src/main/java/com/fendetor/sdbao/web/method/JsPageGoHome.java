/*
 * Handles the "gobackHome" page. parseInfo accepts any info, even null. jump2 starts MainActivity
 * from the web activity and then posts a GotoHomeEvent on the default EventBus.
 */
package com.fendetor.sdbao.web.method;

import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.web.SdBaoWebActivity;
import com.fendetor.sdbao.web.bean.GotoHomeEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JsPageGoHome extends JsPageJumpStrategy {

    @Override
    public boolean parseInfo(JSONObject info) {
        return true;
    }

    @Override
    public void jump2(SdBaoWebActivity ctx, int StrategyCode) {
        MainActivity.startActivity(ctx);
        EventBus.getDefault().post(new GotoHomeEvent());
    }
}
