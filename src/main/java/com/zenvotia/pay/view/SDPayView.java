/*
 * Runs a cashier screen that takes or fetches an order's payment data, picks WeChat or Alipay,
 * asks SDPayUtils for payment or signing parameters, opens the matching third-party SDK and
 * reports each stage to an SDPayViewCallBack. After construction, init must be called. It either
 * renders the given SDCashierEntity or fetches one, and getPayDataCallBack passes the fetched
 * entity into the same handlePlayData step. onSummit sets the shared checkType and request
 * parameters, and the SDPayCallBack methods later branch on that checkType. Final results come
 * from the Alipay handler, the OpenAuthTask callback or onPayResult, and all of them build their
 * report with getCallBackResult.
 */
package com.zenvotia.pay.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.zenvotia.pay.R;
import com.zenvotia.pay.api.SDPayCallBack;
import com.zenvotia.pay.api.SDPayViewCallBack;
import com.zenvotia.pay.api.SDPayWXCallBack;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayCallBackResult;
import com.zenvotia.pay.entity.SDPayCallBackResult.PayResultStatus;
import com.zenvotia.pay.entity.SDPayInfoEntity;
import com.zenvotia.pay.entity.SDPayResult;
import com.zenvotia.pay.entity.SDPaySignEntity;
import com.zenvotia.pay.utils.SDPayUtils;
import com.zenvotia.pay.utils.SDPayWXUtils;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This view is its own click, radio-group, SDPayCallBack and SDPayWXCallBack listener, so its
 * fields carry state from the request through to the third-party result.
 */
public class SDPayView extends FrameLayout implements View.OnClickListener, SDPayCallBack, SDPayWXCallBack, RadioGroup.OnCheckedChangeListener {

    /**
     * The what-code on the message that the Alipay worker thread posts, so payResultHandler can
     * tell its result map apart.
     */
    private final static int SDK_ALI_PAY_FLAG = 1001;
    /**
     * Assigned only in init. Toasts, string lookups, dialogs and the Alipay tasks all dereference
     * it, so init must run before any path that shows a toast or starts a payment.
     */
    private Activity mContext;
    private ImageView mBack;
    private TextView mTitle;
    private LinearLayout manualLayout;
    private TextView mCommodityName;
    private TextView mPayMoney;
    private RadioButton mPayWx;
    private RadioButton mPayAli;
    private TextView mSummit;
    /**
     * CHECK_WX_PAY and CHECK_ALI_PAY are the values stored in checkType and handed to the
     * callbacks as the pay type.
     */
    public static final int CHECK_WX_PAY = 1;
    public static final int CHECK_ALI_PAY = 2;
    /**
     * Starts at 0, which is neither constant, and is assigned only inside onSummit's switch.
     * paymentCallBack and entrustCallBack later branch on it, and getCallBackResult copies it into
     * every result.
     */
    private int checkType;

    private LinearLayout entrustLayout;
    //代扣中显示的logo
    private ImageView mLogo;
    private TextView mAppName;
    //代扣显示logo
    private ImageView mBottomLogo;

    /**
     * Used only when init receives no entity with pay info, to fetch the cashier data by order
     * number.
     */
    private String mOrderNo;

    /**
     * Global switch for showToast; callbacks still fire when it is false.
     */
    private boolean isToast = true;
    private SDCashierEntity mSDCashierEntity;
    private SDPayUtils mSDPayUtils;
    /**
     * Passed as the first argument to OpenAuthTask.execute for Alipay signing.
     */
    private String mScheme;
    private String wxAppID;
    private SDPayViewCallBack mSDPayViewCallBack;
    /**
     * True when unifiedOrderType is 1 or 2; set in handlePlayData.
     */
    private boolean mEntrust;

    public boolean getEntrust() {
        return mEntrust;
    }

    private String mSubChannel;
    private String mPayChannel;

    //直接跳转时显示的提示语
    private TextView sdPayJumpText;
    /**
     * Set to true when paymentPlatform is 0 or 1, so that onSummit picks the method from the
     * platform instead of the radio buttons. Nothing in this class sets it back to false.
     */
    private boolean normalPayButJump = false;

    /**
     * PAY_ORDINARY, PAY_AFTER_SIGN and PAY_IS_SIGNING are the unifiedOrderType values that
     * onSummit switches on. PAY_IS_SIGNING is also the page type given to payPageShow for every
     * auto-started flow.
     */
    private static final int PAY_ORDINARY = 0;    //正常支付
    private static final int PAY_AFTER_SIGN = 1;    //签约后支付
    private static final int PAY_IS_SIGNING = 2;    //签约中支付

    private RadioGroup radioGroup;

    /**
     * This setter and the other text and logo setters quietly ignore missing views, and the text
     * setters also ignore empty text. The views are bound in the constructor, so these can be
     * called before init.
     */
    public void setAppName(String appName) {
        if (mAppName != null && !TextUtils.isEmpty(appName)) {
            mAppName.setText(appName);
        }
    }

    public void setAppLogo(int resId) {
        if (mLogo != null) {
            mLogo.setBackgroundResource(resId);
        }
    }

    public void setBottomLogo(int resId) {
        if (mBottomLogo != null) {
            mBottomLogo.setBackgroundResource(resId);
        }
    }

    public void setTitle(String text) {
        if (mTitle != null && !TextUtils.isEmpty(text)) {
            mTitle.setText(text);
        }
    }

    /**
     * Every constructor goes through initView, so the child views exist as soon as the object is
     * built.
     */
    public SDPayView(Context context) {
        super(context);
        initView(context);
    }

    public SDPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SDPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates sd_pay_view with no parent, caches its child views and adds the tree as this
     * FrameLayout's child. The back button, submit button and radio group all route their events
     * back to this object.
     */
    private void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.sd_pay_view, null, false);
        mBack = mView.findViewById(R.id.sd_pay_back);
        mBack.setOnClickListener(this);
        mTitle = mView.findViewById(R.id.sd_pay_title);

        manualLayout = mView.findViewById(R.id.sd_pay_manual);
        mCommodityName = mView.findViewById(R.id.sd_pay_commodity_name);
        mPayMoney = mView.findViewById(R.id.sd_pay_payable_money);
        mPayWx = mView.findViewById(R.id.sd_pay_wx);
        mPayAli = mView.findViewById(R.id.sd_pay_aliPay);
        mSummit = mView.findViewById(R.id.sd_pay_summit);
        mSummit.setOnClickListener(this);

        //代扣部分
        entrustLayout = mView.findViewById(R.id.sd_pay_entrust);
        mLogo = mView.findViewById(R.id.sd_pay_launcher);
        mAppName = mView.findViewById(R.id.sd_pay_app_name);
        mBottomLogo = mView.findViewById(R.id.sd_pay_bottom_logo);
        sdPayJumpText = mView.findViewById(R.id.sd_pay_jump_text);

        radioGroup = mView.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        this.addView(mView);
    }


    /**
     * Callers should set the SDPayViewCallBack before this call, because handlePlayData, or the
     * onBack in the last branch, can call it synchronously. Both SDPayUtils and the WeChat helper
     * singleton get this view as their listener.
     */
    public void init(Activity context, String orderNO, SDCashierEntity sdCashierEntity, String scheme, String subChannel,String payChannel,String wxAppId) {
        mContext = context;
        mOrderNo = orderNO;
        mSDCashierEntity = sdCashierEntity;
        mScheme = scheme;
        mSubChannel = subChannel;
        mPayChannel = payChannel;
        wxAppID = wxAppId;
        mSDPayUtils = new SDPayUtils(context);
        mSDPayUtils.setSDPayCallback(this);
        SDPayWXUtils.getInstance().setSDPayWXCallBack(this);
        // An entity that already has pay info renders at once. An order number alone triggers a
        // fetch that returns through getPayDataCallBack. With neither, the screen reports a data
        // failure and asks the host to go back.
        if (mSDCashierEntity != null && mSDCashierEntity.getPayInfo() != null) {
            handlePlayData();
        } else if (!TextUtils.isEmpty(mOrderNo)) {
            // This loading dialog is closed in getPayDataCallBack.
            SDPayLoadingDialog.show(mContext);
            mSDPayUtils.getPayData(mOrderNo, mSubChannel, mPayChannel);
        } else {
            showToast(mContext.getString(R.string.sd_pay_data_fail));
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.onBack();
            }
        }
    }

    /**
     * Chooses the screen mode from the entity. Example: unifiedOrderType 2 shows the signing text
     * and calls onSummit at once. Type 0 with paymentPlatform 1 shows the jump text and starts
     * Alipay. Type 0 with paymentPlatform 5 shows the manual chooser and waits for submit.
     */
    private void handlePlayData() {
        Log.i("SDPayView", "支付方式======" + mSDCashierEntity.getPayInfo().getUnifiedOrderType());
        // Any unifiedOrderType other than 1 or 2 is treated as an ordinary payment.
        mEntrust = mSDCashierEntity.getPayInfo().getUnifiedOrderType() == 1 || mSDCashierEntity.getPayInfo().getUnifiedOrderType() == 2;
        if (mEntrust) {
            manualLayout.setVisibility(View.GONE);
            entrustLayout.setVisibility(View.VISIBLE);
            sdPayJumpText.setText("正在发起支付签约…");
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.payPageShow(PAY_IS_SIGNING, mSDCashierEntity);
            }
            onSummit();
        } else { //正常支付
            //指定了支付平台时不展示选择界面，直接发起支付跳转
            if (mSDCashierEntity.getPaymentPlatform() == 0) {
                manualLayout.setVisibility(View.GONE);
                entrustLayout.setVisibility(View.VISIBLE);
                normalPayButJump = true;
                sdPayJumpText.setText("跳转中…");
                if (mSDPayViewCallBack != null) {
                    mSDPayViewCallBack.payPageShow(PAY_IS_SIGNING, mSDCashierEntity);
                }
                onSummit();
            } else if (mSDCashierEntity.getPaymentPlatform() == 1) {
                manualLayout.setVisibility(View.GONE);
                entrustLayout.setVisibility(View.VISIBLE);
                normalPayButJump = true;
                sdPayJumpText.setText("跳转中…");
                if (mSDPayViewCallBack != null) {
                    mSDPayViewCallBack.payPageShow(PAY_IS_SIGNING, mSDCashierEntity);
                }
                onSummit();
            } else {
                if (mSDPayViewCallBack != null) {
                    mSDPayViewCallBack.payPageShow(1, mSDCashierEntity);
                }
                manualLayout.setVisibility(View.VISIBLE);
                entrustLayout.setVisibility(View.GONE);
                mCommodityName.setText(mSDCashierEntity.getProductName());
                mPayMoney.setText(mSDCashierEntity.getPayAmount() + "元");
            }
        }
    }

    /**
     * Every result carries the status, the current checkType and the message. With an entity, the
     * jump URL depends on the status. SUCCESS uses redirect_url, or successPath when that is
     * empty. NOT_CAN_PAY uses jumpUrl. Any other status, null included, uses fail_url, or
     * failedPath when that is empty.
     */
    private SDPayCallBackResult getCallBackResult(SDPayCallBackResult.PayResultStatus resultStatus, String message) {
        SDPayCallBackResult mSDPayCallBackResult = new SDPayCallBackResult();
        mSDPayCallBackResult.setPayResultStatus(resultStatus);
        mSDPayCallBackResult.setPayType(checkType);
        if (mSDCashierEntity != null) {
            mSDPayCallBackResult.setEntity(mSDCashierEntity);
            if (PayResultStatus.SUCCESS == resultStatus) {
                mSDPayCallBackResult.setJumpUrl(TextUtils.isEmpty(mSDCashierEntity.getRedirect_url()) ? mSDCashierEntity.getSuccessPath() : mSDCashierEntity.getRedirect_url());
            } else if (PayResultStatus.NOT_CAN_PAY == resultStatus) {
                mSDPayCallBackResult.setJumpUrl(mSDCashierEntity.getJumpUrl());
            } else {
                mSDPayCallBackResult.setJumpUrl(TextUtils.isEmpty(mSDCashierEntity.getFail_url()) ? mSDCashierEntity.getFailedPath() : mSDCashierEntity.getFail_url());
            }
        }
        mSDPayCallBackResult.setMessage(message);
        return mSDPayCallBackResult;
    }

    public void setSDPayViewCallBack(SDPayViewCallBack sdPayViewCallBack) {
        mSDPayViewCallBack = sdPayViewCallBack;
    }

    public void setShowToast(boolean isToast) {
        this.isToast = isToast;
    }

    @Override
    public void onClick(View v) {
        // The back button does not leave at once; onBack first shows a confirmation dialog.
        if (v.getId() == R.id.sd_pay_back) {
            onBack();
        } else if (v.getId() == R.id.sd_pay_summit) {
            // clickButton(2) fires before verify, so the host sees the submit tap even when no
            // method is selected.
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.clickButton(2, mSDCashierEntity);
            }
            if (verify()) {
                onSummit();
            }
        }
    }

    /**
     * Entry point for both automatic starts and the submit button. It returns early with a
     * data-failure toast and a host onBack when the entity or its pay info is missing.
     */
    private void onSummit() {   //支付操作
        if (mSDCashierEntity == null || mSDCashierEntity.getPayInfo() == null) {
            showToast(mContext.getString(R.string.sd_pay_data_fail));
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.onBack();
            }
            return;
        }
        if (mSDPayViewCallBack != null) {
            // payStart receives checkType as it stands before the switch below assigns it for this
            // request.
            mSDPayViewCallBack.payStart(checkType, mSDCashierEntity);
        }
        // The SDPayCallBack method that answers this request closes the loading dialog.
        SDPayLoadingDialog.show(mContext);
        // Each request kind starts from these three entries, and each case then adds payType, plus
        // returnApp and returnAppId where needed.
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("payServiceOrderId", mSDCashierEntity.getPayInfo().getPayServiceOrderId());
        paramsMap.put("signature", mSDCashierEntity.getPayInfo().getSignature());
        paramsMap.put("unifiedOrderType", String.valueOf(mSDCashierEntity.getPayInfo().getUnifiedOrderType()));
        //unifiedOrderType: 1 签约后支付, 2 签约中支付, 其他为正常支付
        switch (mSDCashierEntity.getPayInfo().getUnifiedOrderType()) {
            // After-sign flow: paymentPlatform 1 selects Alipay, and any other platform selects
            // WeChat. returnAppId is added only when a WeChat app id was supplied to init.
            case PAY_AFTER_SIGN:
                //签约后支付
                if (mSDCashierEntity.getPaymentPlatform() == 1) {
                    checkType = CHECK_ALI_PAY;
                    paramsMap.put("payType", "704");
                } else {
                    checkType = CHECK_WX_PAY;
                    paramsMap.put("payType", "1001");
                    if (!TextUtils.isEmpty(wxAppID)) {
                        paramsMap.put("returnAppId", wxAppID);
                    }
                }
                paramsMap.put("returnApp", "3");
                mSDPayUtils.afterSignPayReq(paramsMap);
                break;
            // Signing flow: the same platform rule, but the request goes through singingPayReq.
            case PAY_IS_SIGNING:
                //签约中支付
                if (mSDCashierEntity.getPaymentPlatform() == 1) {
                    checkType = CHECK_ALI_PAY;
                    paramsMap.put("payType", "6");
                } else {
                    checkType = CHECK_WX_PAY;
                    paramsMap.put("payType", "1");
                }
                paramsMap.put("returnApp", "3");
                mSDPayUtils.singingPayReq(paramsMap);
                break;
            // Also covers unifiedOrderType 0 and any value other than 1 or 2.
            default:
                //正常支付
                if (normalPayButJump) { //直接跳转时按支付平台选择支付方式
                    if (mSDCashierEntity.getPaymentPlatform() == 1) {
                        checkType = CHECK_ALI_PAY;
                        paramsMap.put("payType", "6");
                    } else {
                        checkType = CHECK_WX_PAY;
                        paramsMap.put("payType", "1");
                    }
                } else {
                    // When the method is chosen manually, verify has already made sure one button
                    // is checked. Alipay is tested first.
                    if (mPayAli.isChecked()) {
                        checkType = CHECK_ALI_PAY;
                        paramsMap.put("payType", "6");
                    } else if (mPayWx.isChecked()) {
                        checkType = CHECK_WX_PAY;
                        paramsMap.put("payType", "1");
                    }
                }
                mSDPayUtils.normalPay(paramsMap);

                break;
        }
    }

    /**
     * Closes the dialog from onSummit and then starts the SDK for the method stored in checkType.
     * A null entity is reported as PAY_DATA_FAIL with the server's error message.
     */
    @Override
    public void paymentCallBack(SDPayInfoEntity sdPayInfoEntity, String errorMessage) {
        SDPayLoadingDialog.close();
        if (sdPayInfoEntity != null) {
            Runnable payRunnable;
            switch (checkType) {
                case CHECK_WX_PAY://微信
                    // Without WeChat installed, the host gets wxUnInstallFail and then onBack, and
                    // no payment starts.
                    if (SDPayWXUtils.getInstance().wxInstalled()) {
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.payEnterThirdSDK(checkType);
                        }
                        // The WeChat outcome arrives later through onPayResult.
                        SDPayWXUtils.getInstance().wxPay(sdPayInfoEntity);
                    } else {
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.wxUnInstallFail(mSDCashierEntity);
                        }
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.onBack();
                        }
                    }
                    break;
                case CHECK_ALI_PAY://阿里
                    // An empty orderString is reported as PAY_DATA_FAIL, and Alipay is not
                    // launched.
                    if (!TextUtils.isEmpty(sdPayInfoEntity.getOrderString())) {
                        final String orderString = sdPayInfoEntity.getOrderString();
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread
                        // and posts the result map back to payResultHandler.
                        payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mContext);
                                Map<String, String> result = alipay.payV2(orderString, true);
                                Message msg = Message.obtain();
                                msg.what = SDK_ALI_PAY_FLAG;
                                msg.obj = result;
                                // Hands the map to the handler's looper thread, where the toasts
                                // and callbacks run.
                                payResultHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.payEnterThirdSDK(checkType);
                        }
                    } else {
                        showToast(mContext.getString(R.string.sd_pay_payment_fail));
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.payBeforeThirdSDKCallBack(getCallBackResult(PayResultStatus.PAY_DATA_FAIL, mContext.getString(R.string.sd_pay_payment_fail)));
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            showToast(errorMessage);
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.payBeforeThirdSDKCallBack(getCallBackResult(PayResultStatus.PAY_DATA_FAIL, errorMessage));
            }
        }
    }

    /**
     * Handles signing parameters the same way: it closes the dialog, then branches on checkType,
     * and a null entity becomes PAY_DATA_FAIL.
     */
    @Override
    public void entrustCallBack(SDPaySignEntity sdPaySignEntity, String errorMessage) {
        SDPayLoadingDialog.close();
        if (sdPaySignEntity != null) {
            switch (checkType) {
                case CHECK_WX_PAY://微信
                    if (SDPayWXUtils.getInstance().wxInstalled()) {
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.payEnterThirdSDK(checkType);
                        }
                        // With entrustType 1, the applyUrl goes to the host through wxNewPureSign.
                        // Any other type starts signing in the WeChat helper with preEntrustwebId.
                        if (sdPaySignEntity.getEntrustType() == 1) {
                            if (mSDPayViewCallBack != null) {
                                mSDPayViewCallBack.wxNewPureSign(sdPaySignEntity.getApplyUrl());
                            }
                        } else {
                            SDPayWXUtils.getInstance().entrust(sdPaySignEntity.getPreEntrustwebId());
                        }
                    } else {
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.wxUnInstallFail(mSDCashierEntity);
                        }
                        if (mSDPayViewCallBack != null) {
                            mSDPayViewCallBack.onBack();
                        }
                    }
                    break;
                case CHECK_ALI_PAY://阿里
                    if (mSDPayViewCallBack != null) {
                        mSDPayViewCallBack.payEnterThirdSDK(checkType);
                    }
                    // The server's orderString is sent as sign_params to a Deduct-type
                    // OpenAuthTask, with mScheme as the scheme argument.
                    Map<String, String> params = new HashMap<>();
                    params.put("sign_params", sdPaySignEntity.getOrderString());
                    OpenAuthTask task = new OpenAuthTask(mContext);
                    // The callback holds the activity only weakly. If the activity has already
                    // been collected, the callback returns without any toast or report.
                    final WeakReference<Context> activityRef = new WeakReference<>(mContext); //弱引用持有页面
                    task.execute(mScheme, OpenAuthTask.BizType.Deduct, params, new OpenAuthTask.Callback() {
                        @Override
                        public void onResult(int i, String s, Bundle bundle) {
                            // 这里处理授权回调
                            //页面已回收时不再处理
                            Activity activity = (Activity) activityRef.get();
                            if (activity == null) {
                                return;
                            }
                            // A result of 9000 parses the bundle's response JSON. Code "10000"
                            // reports SUCCESS, "60001" reports CANCEL, and any other code reports
                            // CANCEL with the raw response as the message. A JSON parse failure
                            // reports FAIL with the bundle text.
                            switch (i) {
                                case 9000:
                                    try {
                                        String aliAuthResult = bundle.getString("alipay_user_agreement_page_sign_response");
                                        JSONObject json = new JSONObject(aliAuthResult);
                                        if (TextUtils.equals(json.optString("code"), "10000")) {
                                            showToast(mContext.getString(R.string.sd_pay_success));
                                            if (mSDPayViewCallBack != null) {
                                                mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.SUCCESS, mContext.getString(R.string.sd_pay_success)));
                                            }
                                        } else if (TextUtils.equals(json.optString("code"), "60001")) {
                                            showToast(mContext.getString(R.string.sd_pay_cancel));
                                            if (mSDPayViewCallBack != null) {
                                                mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.CANCEL, mContext.getString(R.string.sd_pay_cancel)));
                                            }
                                        } else {
                                            showToast(mContext.getString(R.string.sd_pay_fail));
                                            if (mSDPayViewCallBack != null) {
                                                mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.CANCEL, aliAuthResult));
                                            }
                                        }

                                    } catch (JSONException e) {
                                        showToast(mContext.getString(R.string.sd_pay_fail));
                                        if (mSDPayViewCallBack != null) {
                                            mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.FAIL, bundle.toString()));
                                        }
                                        e.printStackTrace();
                                    }
                                    break;
                                // 4001 shows the Alipay-not-installed message and reports CANCEL.
                                // Every other result code reports FAIL.
                                case 4001:
                                    showToast(mContext.getString(R.string.sd_pay_social_ali_uninstall));
                                    if (mSDPayViewCallBack != null) {
                                        mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.CANCEL, bundle.toString()));
                                    }
                                    break;
                                default:
                                    showToast(mContext.getString(R.string.sd_pay_fail));
                                    if (mSDPayViewCallBack != null) {
                                        mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.FAIL, bundle.toString()));
                                    }
                                    break;
                            }
                        }
                    }, true);
                    break;
                default:
                    break;
            }
        } else {
            showToast(errorMessage);
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.payBeforeThirdSDKCallBack(getCallBackResult(PayResultStatus.PAY_DATA_FAIL, errorMessage));
            }
        }
    }

    /**
     * Closes the loading dialog from init and keeps the fetched entity. SUCCESS here only picks
     * the branch: a payable entity goes on to handlePlayData. An entity that is not payable is
     * reported as NOT_CAN_PAY with its errorMsg and jumpUrl, and a null entity as PAY_DATA_FAIL.
     */
    @Override
    public void getPayDataCallBack(SDCashierEntity sdCashierEntity, String errorMessage) {
        SDPayLoadingDialog.close();
        if (sdCashierEntity != null) {
            mSDCashierEntity = sdCashierEntity;
            PayResultStatus resultStatus = mSDCashierEntity.isCanPay() ? PayResultStatus.SUCCESS : PayResultStatus.NOT_CAN_PAY;
            if (resultStatus == PayResultStatus.SUCCESS) {
                handlePlayData();
            } else {
                if (mSDPayViewCallBack != null) {
                    mSDPayViewCallBack.payBeforeThirdSDKCallBack(getCallBackResult(resultStatus, mSDCashierEntity.getErrorMsg()));
                }
            }
        } else {
            showToast(errorMessage);
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.payBeforeThirdSDKCallBack(getCallBackResult(PayResultStatus.PAY_DATA_FAIL, errorMessage));
            }
        }
    }

    /**
     * Blocks a manual submit until one of the two radio buttons is checked.
     */
    private boolean verify() {
        if (!mPayWx.isChecked() && !mPayAli.isChecked()) {
            showToast(mContext.getString(R.string.sd_pay_check_type));
            return false;
        }
        return true;
    }

    /**
     * Created during construction, so it is bound to the constructing thread's looper. It
     * overrides dispatchMessage, so it handles every message directly and ignores any what other
     * than SDK_ALI_PAY_FLAG.
     */
    Handler payResultHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            if (msg.what == SDK_ALI_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                SDPayResult payResult = new SDPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast(mContext.getString(R.string.sd_pay_success));
                    if (mSDPayViewCallBack != null) {
                        mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.SUCCESS, mContext.getString(R.string.sd_pay_success)));
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 6001 代表用户取消
                    showToast(mContext.getString(R.string.sd_pay_cancel));
                    if (mSDPayViewCallBack != null) {
                        mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.CANCEL, mContext.getString(R.string.sd_pay_cancel)));
                    }
                } else {
                    showToast(mContext.getString(R.string.sd_pay_fail));
                    if (mSDPayViewCallBack != null) {
                        mSDPayViewCallBack.payResultCallBack(getCallBackResult(PayResultStatus.FAIL, resultInfo));
                    }
                }
            }
        }
    };

    /**
     * Skipped when toasts are turned off or the text is null or empty. An empty error message
     * therefore shows nothing, but the callbacks still fire.
     */
    private void showToast(String toast) {
        if (isToast && !TextUtils.isEmpty(toast)) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    //返回回退
    public void onBack() {
        SDPayCommonDialog sdPayCommonDialog = new SDPayCommonDialog(mContext, R.style.SDPayMyDialogStyle);
        sdPayCommonDialog.setDialogCancelListener(new SDPayCommonDialog.DialogCancelListener() {
            @Override
            public void onCancel() {
                if (mSDPayViewCallBack != null) {
                    mSDPayViewCallBack.onBack();
                }
            }
        });
        sdPayCommonDialog.show();
    }

    /**
     * Maps the WeChat helper's result codes: 1 to SUCCESS, 2 to FAIL and 3 to CANCEL. Any other
     * code leaves the status null and the text empty, so no toast shows and getCallBackResult
     * fills in the failure URLs.
     */
    @Override
    public void onPayResult(int resultCode) {
        PayResultStatus resultStatus = null;
        String resultInfo = "";
        switch (resultCode) {
            case 1:
                resultStatus = PayResultStatus.SUCCESS;
                resultInfo = mContext.getString(R.string.sd_pay_success);
                break;
            case 2:
                resultStatus = PayResultStatus.FAIL;
                resultInfo = mContext.getString(R.string.sd_pay_fail);
                break;
            case 3:
                resultStatus = PayResultStatus.CANCEL;
                resultInfo = mContext.getString(R.string.sd_pay_cancel);
                break;
            default:
                break;
        }
        showToast(resultInfo);
        if (mSDPayViewCallBack != null) {
            mSDPayViewCallBack.payResultCallBack(getCallBackResult(resultStatus, resultInfo));
        }
    }

    /**
     * Reports a radio selection as clickButton(0) for WeChat or clickButton(1) for Alipay,
     * alongside the 2 that submit sends.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.sd_pay_wx) {
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.clickButton(0, mSDCashierEntity);
            }
        } else if (i == R.id.sd_pay_aliPay) {
            if (mSDPayViewCallBack != null) {
                mSDPayViewCallBack.clickButton(1, mSDCashierEntity);
            }
        }
    }
}
