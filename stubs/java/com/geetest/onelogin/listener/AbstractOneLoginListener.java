// Stand-in for the carrier one-tap login SDK (Geetest OneLogin, com.geetest.onelogin), which no
// registry serves: the result listener of OneLoginHelper.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Receives each result of OneLoginHelper as a JSON object on the main thread; "status" 200 means
 * success.
 */
public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);
}
