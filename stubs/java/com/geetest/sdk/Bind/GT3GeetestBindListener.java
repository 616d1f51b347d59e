// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk.Bind, GT3GeetestBindListener), which
// no registry serves: the callbacks the SDK makes to the app during one captcha, on the main thread.
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.Map;

public interface GT3GeetestBindListener {

    /** true when the app runs api1 itself; this stand-in runs it (the app answers false) */
    boolean gt3SetIsCustom();

    /** the parameters sent to api1 */
    Map<String, String> gt3CaptchaApi1();

    /** the user closed the captcha dialog */
    void gt3CloseDialog(int num);

    /** the parameters sent to api2, besides the captcha result */
    Map<String, String> gt3SecondResult();

    /** api1's answer */
    void gt3FirstResult(JSONObject result);

    /** api2's answer (the body as sent) */
    void gt3DialogSuccessResult(String result);

    /** the captcha could not run: api1 or api2 failed */
    void gt3DialogOnError(String error);

    void gt3DialogReady();

    /** the outcome of the dialog: whether it passed, and the captcha result (JSON) */
    void gt3GetDialogResult(boolean status, String result);

    void gt3GetDialogResult(String result);

    void gt3GeetestStatisticsJson(JSONObject jsonObject);
}
