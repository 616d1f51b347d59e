package com.zenvotia.pay.api;

/**
 * Reports the integer result code of a WeChat payment back to the caller.
 */
public interface SDPayWXCallBack {

    void onPayResult(int error_code);//0:成功，-1:错误，-2:取消
}
