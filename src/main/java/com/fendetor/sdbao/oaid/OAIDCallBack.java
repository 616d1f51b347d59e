/*
 * Receives the device ids built from the SDK supplier in OaidUtils.
 */
package com.fendetor.sdbao.oaid;

public interface OAIDCallBack {

    public void onResult(OAIDResult oaidResult);

}
