/*
 * parseInfo reports whether a JSON payload is accepted, and jump2 carries out the navigation or
 * event posting for it.
 */
package com.fendetor.sdbao.web.method;

import com.fendetor.sdbao.web.SdBaoWebActivity;

import org.json.JSONObject;

public abstract class JsPageJumpStrategy {

    public abstract boolean parseInfo(JSONObject info);

    public abstract void jump2(SdBaoWebActivity ctx, int StrategyCode);
}
