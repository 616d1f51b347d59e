/*
 * Shows a full-screen payment prompt dialog: it loads a pay block from the network, fills its text
 * views, plays video through a PayPlayerController, and routes the main button either to the
 * cashier screen for a pending order or to a URL. Callers construct it, may call initTrackData,
 * then call initConfig, which inflates the views, wires the listeners and starts the request. A
 * successful response goes to payBlockData, which fills the views, starts the animations, hands
 * the entity to the controller and sets isTrack. A failure goes to payBlockEmptyData, which clears
 * isTrack and releases the player. isTrack gates every tracking event and the button's navigation.
 * onStop and onReStart pause and resume playback through the isStartPlay flag, and dismissing
 * cancels the animations and releases the controller.
 */
package com.fendetor.sdbao.main.payblock.dialog;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.activity.a_2;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.entity.MainDialogEventEntity;
import com.fendetor.sdbao.main.payblock.PayPlayerController;
import com.fendetor.sdbao.main.payblock.entity.PayBlockEntity;
import com.fendetor.sdbao.pay.CashierNewActivity;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.JumpUtils;

/**
 * The constructors only store the context; none of the view fields exist until initConfig runs, so
 * payBlockData and the click handlers depend on that call having been made first.
 */
public class PayBlockDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView payBack;
    private TextView payBlockTitle;
    private TextView payBlockPoint1;
    private TextView payBlockPoint2;
    private TextView payBlockPoint3;
    private TextView paySubPre;
    private TextView paySubHi;
    private TextView paySubSuffix;
    private TextView payInfoPre;
    private TextView payInfoHi;
    private TextView payInfoSuffix;
    private TextView payInfoProduct;
    private TextView payInfoInsurance;
    private TextView payInfoUsername;
    private TextView payInfoTime;
    private SdVideoView mPayView;
    private ImageView btnView;
    private TextView btnName;
    private LinearLayout payBlockLayout;
    private AnimatorSet mAnimationBtn;
    private AnimatorSet mAnimationTitle;
    private AnimatorSet mAnimationHand;
    private ImageView handView;
    private PayPlayerController payPlayerController;
    private RelativeLayout blockPlayer;
    private LinearLayout paySubTitle;
    private LinearLayout payInfoTitle;
    private ImageView payBlockDws;
    /**
     * Set when onStop halts running playback, or at load when AppConstant.isMainCover is true;
     * onReStart consumes it to start playback once.
     */
    private boolean isStartPlay;
    /**
     * Set by the dismiss listener so that a network response arriving after dismissal does not
     * fill views or start animations.
     */
    private boolean isDismissed;
    /**
     * Sent as pop_window_type and, for tab below, as pop_window_position; both stay empty unless
     * initTrackData is called.
     */
    private String type ="";
    private String tab ="";
    /**
     * True only after payBlockData has accepted an entity and false again after payBlockEmptyData;
     * it gates all click tracking and the button's jumpUrl call.
     */
    private boolean isTrack=false;
    /**
     * Starts as a non-null empty entity, but initTrackData may replace it with null, in which case
     * getCustomParams returns empty params.
     */
    private MainDialogEventEntity mainDialogEventEntity = new MainDialogEventEntity();
    public PayBlockDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PayBlockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PayBlockDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * Runs at the end of initView because the controller needs blockPlayer already resolved; the
     * request is asynchronous, and payBlockData later passes its entity to this same controller
     * through setAdapter.
     */
    private void initData() {
        payPlayerController = new PayPlayerController(getContext(),blockPlayer);
        payBlockReq();
        payPlayerController.initController();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // The layout is inflated with no parent, and its root is then attached by setContentView
        // further down.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pay_block,null);
        payBack = (ImageView)inflate.findViewById(R.id.short_video_back);
        payBlockTitle = (TextView)inflate.findViewById(R.id.pay_block_title);
        payBlockPoint1 = (TextView) inflate.findViewById(R.id.point1_name);
        payBlockPoint2 = (TextView) inflate.findViewById(R.id.point2_name);
        payBlockPoint3 = (TextView) inflate.findViewById(R.id.point3_name);
        paySubPre = (TextView) inflate.findViewById(R.id.pay_sub_title_pre);
        paySubHi = (TextView) inflate.findViewById(R.id.pay_sub_title_hi);
        paySubSuffix = (TextView) inflate.findViewById(R.id.pay_sub_title_suffix);
        payInfoPre = (TextView) inflate.findViewById(R.id.pay_info_title_pre);
        payInfoHi = (TextView) inflate.findViewById(R.id.pay_info_title_hi);
        payInfoSuffix =  (TextView) inflate.findViewById(R.id.pay_info_title_suffix);
        payInfoProduct = (TextView) inflate.findViewById(R.id.pay_info_detail_product);
        payInfoInsurance = (TextView) inflate.findViewById(R.id.pay_info_detail_insurance);
        payInfoUsername = (TextView) inflate.findViewById(R.id.pay_detail_user_name);
        payInfoTime = (TextView)inflate.findViewById(R.id.pay_detail_user_times);
        mPayView = (SdVideoView)inflate.findViewById(R.id.pay_block_video_player);
        btnView = (ImageView)inflate.findViewById(R.id.pay_block_btn);
        handView = (ImageView)inflate.findViewById(R.id.pay_block_hand);
        payBlockDws = (ImageView)inflate.findViewById(R.id.pay_block_dws);
        btnName = (TextView)inflate.findViewById(R.id.pay_block_btn_title);
        blockPlayer = (RelativeLayout)inflate.findViewById(R.id.pay_block_palyer);
        payBlockLayout =(LinearLayout)inflate.findViewById(R.id.pay_block_layout);
        paySubTitle = (LinearLayout)inflate.findViewById(R.id.pay_sub_title);
        payInfoTitle = (LinearLayout)inflate.findViewById(R.id.pay_info_title);
        // Back arrow: once data has loaded, it sends one close event with the controller's track
        // params plus standingtime set to the playback progress, and a second event with the
        // dialog params; it dismisses in every case.
        payBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTrack){
                    if (payPlayerController!=null){
                        BuriedPointBusssinesParams customParams = payPlayerController.getTrackParams();
                        if (customParams!=null){
                            customParams.addParam("standingtime",String.valueOf(payPlayerController.getProgress()));
                        }
                        SDTrackData.buryPointClick("122850",customParams);
                    }
                    SDTrackData.buryPointClick("121909",getCustomParams());
                }
                dismiss();
            }
        });
        // Main button: navigation runs only while isTrack is true, so a tap before data arrives or
        // after a failed request just closes the dialog.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTrack){
                    if (payPlayerController!=null){
                        BuriedPointBusssinesParams customParams = payPlayerController.getTrackParams();
                        if (customParams!=null){
                            customParams.addParam("standingtime",String.valueOf(payPlayerController.getProgress()));
                        }
                        SDTrackData.buryPointClick("122852",customParams);
                    }
                    jumpUrl();
                }
                dismiss();
            }
        });
        // A tap on the content body is only tracked; it neither navigates nor dismisses.
        payBlockLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isTrack){
                    SDTrackData.buryPointClick("117325",getCustomParams());
                }
            }
        });
        setContentView(inflate);
        // On API 28 and later the content is laid out under a black status bar; the window
        // attributes are read, handed to a helper together with the short-edges cutout constant,
        // and written back. Any exception is printed and ignored so the dialog still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();

                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                a_2.a(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                getWindow().setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 28 only a translucent status bar is requested.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initData();
    }


    /**
     * 获取channel渠道参数
     */
    public String getChannel(String url) {
        // Returns the channel query value of the URL, for example "abc" for
        // "…?channel=abc&subchannel=x"; an empty or null URL gives "", and a URL without that key
        // gives null from getQueryParameter.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                return uri.getQueryParameter("channel");
            }
        }
        return "";
    }

    /**
     * Builds the dialog's tracking params from tab, type and the event entity. channel_code holds
     * the subchannel query value, read from the applet URL when the jump type is 2 and from the
     * plain jump URL otherwise.
     */
    public BuriedPointBusssinesParams getCustomParams() {
        BuriedPointBusssinesParams customParams = new BuriedPointBusssinesParams();
        if (mainDialogEventEntity != null) {
            customParams.put("pop_window_position", tab);
            String currenType = type;
            customParams.put("pop_window_type", currenType);
            customParams.put("material_name", mainDialogEventEntity.getMaterialName());
            if (mainDialogEventEntity.getJumpType() == 2) {
                customParams.put("channel_code", getSubChannel(mainDialogEventEntity.getAppletJumpUrl()));
            } else {
                customParams.put("channel_code", getSubChannel(mainDialogEventEntity.getJumpUrl()));
            }
        }
        return customParams;
    }

    /**
     * 获取Subchannel渠道参数
     */
    public String getSubChannel(String url) {
        // Same lookup as getChannel but for the subchannel key; for "…?subchannel=x" it returns
        // "x".
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                return uri.getQueryParameter("subchannel");
            }
        }
        return "";
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Must be called once before the dialog is used, since it builds the views and, through
     * initData, fires the network request.
     */
    public void initConfig() {
        initView();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Set first so that any callback still in flight sees the dialog as gone.
                isDismissed = true;
                // Each animator is cancelled and nulled so that it no longer drives views of a
                // dismissed window.
                if (mAnimationBtn != null) {
                    mAnimationBtn.cancel();
                    mAnimationBtn = null;
                }
                if (mAnimationHand != null) {
                    mAnimationHand.cancel();
                    mAnimationHand = null;
                }
                if (mAnimationTitle != null) {
                    mAnimationTitle.cancel();
                    mAnimationTitle = null;
                }
                // The controller is released but the field is kept, so onStop and onReStart can
                // still reach it after dismissal.
                if (payPlayerController != null) {
                    payPlayerController.release();
                }
            }
        });
        // The back key mirrors the back arrow: the same two events and then dismiss. Returning
        // true consumes the key, so the default cancel handling does not run; other keys return
        // false and pass through.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isTrack){
                        if (payPlayerController!=null){
                            BuriedPointBusssinesParams customParams = payPlayerController.getTrackParams();
                            if (customParams!=null){
                                customParams.addParam("standingtime",String.valueOf(payPlayerController.getProgress()));
                            }
                            SDTrackData.buryPointClick("122850",customParams);
                        }
                        SDTrackData.buryPointClick("121909",getCustomParams());
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores values that getCustomParams reads at click time, so calling this any time before the
     * first tracked click is enough.
     */
    public void initTrackData(String tab,String type,MainDialogEventEntity mainDialogEventEntity){
        this.type = type;
        this.tab = tab;
        this.mainDialogEventEntity = mainDialogEventEntity;
    }

    /**
     * A pending order needs payInfo present, isToPay true and a non-empty order number; it then
     * opens the cashier screen with that order and with channel and sub_channel taken from the
     * button URL's query, each falling back to a fixed default when absent. Otherwise the button
     * URL is opened directly.
     */
    public void jumpUrl() {
        if (payPlayerController != null) {
            PayBlockEntity adapter = payPlayerController.getAdapter();
            if (adapter != null) {
                if (adapter.getPayInfo() != null && adapter.getPayInfo().isToPay() && !TextUtils.isEmpty(adapter.getPayInfo().getOrderNo())) {
                    Intent intent = new Intent(getContext(),CashierNewActivity.class);
                    intent.putExtra("order_number",adapter.getPayInfo().getOrderNo());
                    String subChannel = getSubChannel(adapter.getBtnJumpUrl());
                    if (TextUtils.isEmpty(subChannel)){
                        subChannel ="BA_NO_C1_lijiwanshan_baodanliebiao";
                    }
                    intent.putExtra("sub_channel",subChannel);
                    String channel = getChannel(adapter.getBtnJumpUrl());
                    if (TextUtils.isEmpty(channel)){
                        channel ="sdbao";
                    }
                    intent.putExtra("channel",channel);
                    getContext().startActivity(intent);
                } else {
                    String jumUrl = adapter.getBtnJumpUrl();
                    // An empty button URL only shows a toast, and nothing is opened.
                    if (StringUtils.isEmpty(jumUrl)) {
                        SdToast.showNormal("无跳转链接");
                        return;
                    }
                    // Any URL not containing "http" is treated as a site path: for example
                    // "/page?id=1" becomes the fixed site prefix followed by "/page?id=1".
                    if (!jumUrl.contains("http")) {
                        jumUrl = "https://www.sdbao.com" + jumUrl;
                    }
                    JumpUtils.jumpForUrl(jumUrl);
                }
            }
        }
    }

    /**
     * Resumes only while the dialog is showing and a stop or load has set isStartPlay; the flag is
     * cleared first so a single stop leads to a single restart.
     */
    public void onReStart() {
        if (isShowing() && isStartPlay) {
            if (payPlayerController != null) {
                isStartPlay = false;
                payPlayerController.startPlay();
            }
        }
    }

    @Override
    public void onStop() {
        Log.i("anzh", "playState======" + payPlayerController.getPlayState());
        Log.i("anzh", "isShowing======" + isShowing());
        // Playback is stopped only if the dialog is showing and the player is PLAYING or START,
        // and only then is isStartPlay set, so a paused or finished video is not restarted by
        // onReStart.
        if (isShowing()) {
            if (payPlayerController != null) {
                if (payPlayerController.getPlayState() == VideoPlayerDef.PlayerState.PLAYING
                        || payPlayerController.getPlayState() == VideoPlayerDef.PlayerState.START) {
                    payPlayerController.stopPlay();
                    isStartPlay = true;
                }
            }
        }
    }

    public void payBlockData(PayBlockEntity payBlockEntity) {
        // A null entity, or one that arrives after dismissal, is ignored; otherwise tracking is
        // enabled before any view is filled.
        if (payBlockEntity != null && !isDismissed) {
            isTrack = true;
            payBlockTitle.setText(payBlockEntity.getTitle());
            // With one point only the first view is shown; with two, the first two; with three or
            // more, the first three are shown and the rest are ignored, so five points fill views
            // one to three with entries 0 to 2.
            if (payBlockEntity.getSellingPoints() != null&&payBlockEntity.getSellingPoints().length>0){
                int length = payBlockEntity.getSellingPoints().length;
                String[] sellingPoints = payBlockEntity.getSellingPoints();
                    for(int i= 0 ;i<length;i++){
                        if (length == 1){
                            payBlockPoint1.setVisibility(View.VISIBLE);
                            payBlockPoint1.setText(sellingPoints[0]);

                        }else if(length == 2){
                            payBlockPoint1.setVisibility(View.VISIBLE);
                            payBlockPoint2.setVisibility(View.VISIBLE);
                            payBlockPoint1.setText(sellingPoints[0]);
                            payBlockPoint2.setText(sellingPoints[1]);
                        }else{
                            payBlockPoint1.setVisibility(View.VISIBLE);
                            payBlockPoint2.setVisibility(View.VISIBLE);
                            payBlockPoint3.setVisibility(View.VISIBLE);
                            payBlockPoint1.setText(sellingPoints[0]);
                            payBlockPoint2.setText(sellingPoints[1]);
                            payBlockPoint3.setText(sellingPoints[2]);
                        }
                    }
            }else{
                payBlockPoint1.setVisibility(View.GONE);
                payBlockPoint2.setVisibility(View.GONE);
                payBlockPoint3.setVisibility(View.GONE);
            }
            // The subtitle row is hidden only when all three parts are empty; if any part has
            // text, all three are set.
            if (TextUtils.isEmpty(payBlockEntity.getSubTitlePre())&&TextUtils.isEmpty(payBlockEntity.getSubTitleHighlight())&&TextUtils.isEmpty(payBlockEntity.getSubTitleSuffix())){
                paySubTitle.setVisibility(View.GONE);
            }else{
                paySubTitle.setVisibility(View.VISIBLE);
                paySubPre.setText(payBlockEntity.getSubTitlePre());
                paySubHi.setText(payBlockEntity.getSubTitleHighlight());
                paySubSuffix.setText(payBlockEntity.getSubTitleSuffix());
            }
            btnName.setText(payBlockEntity.getBtnName());
            // The pending-payment section and payBlockDws are filled only when payInfo is present;
            // otherwise they keep their layout defaults.
            if(payBlockEntity.getPayInfo()!=null){
                PayBlockEntity.WaitPayInfo payInfo = payBlockEntity.getPayInfo();
                if (TextUtils.isEmpty(payInfo.getTitlePre())&&TextUtils.isEmpty(payInfo.getTitleHighlight())&&TextUtils.isEmpty(payInfo.getTitleSuffix())){
                    payInfoTitle.setVisibility(View.GONE);
                }else{
                    payInfoTitle.setVisibility(View.VISIBLE);
                    payInfoPre.setText(payInfo.getTitlePre());
                    payInfoHi.setText(payInfo.getTitleHighlight());
                    payInfoSuffix.setText(payInfo.getTitleSuffix());
                }
                payInfoProduct.setText(payInfo.getBaseProductName());
                if (TextUtils.isEmpty(payInfo.getInsuranceName())){
                    payInfoInsurance.setVisibility(View.GONE);
                }else{
                    payInfoInsurance.setVisibility(View.VISIBLE);
                    payInfoInsurance.setText(payInfo.getInsuranceName());
                }
                // An empty insured name leaves whatever text the layout already holds.
                if(!TextUtils.isEmpty(payInfo.getInsuredUserName())){
                    payInfoUsername.setText(payInfo.getInsuredUserName());
                }
                String effctTime = payInfo.getEffctTime();
                String invalidTime = payInfo.getInvalidTime();
                // Null or empty times become "", so the date string formats them as blanks rather
                // than as the word null; an effective time of "2" with no invalid time fills only
                // the first slot.
                if (TextUtils.isEmpty(effctTime)){
                    effctTime ="";
                }
                if (TextUtils.isEmpty(invalidTime)){
                    invalidTime ="";
                }
                String format = getContext().getString(R.string.pay_block_date, effctTime, invalidTime);
                payInfoTime.setText(format);

                payBlockDws.setVisibility(View.VISIBLE);
            }
            // The animators are kept in fields so the dismiss listener can cancel them; the button
            // and its title use the same helper.
            mAnimationBtn = AnimationUtil.startPayBlockBtnAnimation(btnView);
            mAnimationTitle = AnimationUtil.startPayBlockBtnAnimation(btnName);
            mAnimationHand = AnimationUtil.startPayBlockHandAnimation(handView);
            // When AppConstant.isMainCover is true, the flag is set here so that the next
            // onReStart starts playback.
            if (AppConstant.isMainCover) {
                isStartPlay = true;
            }
            // After setAdapter, jumpUrl reads the entity back with getAdapter, and the exposure
            // event uses the controller's track params.
            payPlayerController.setAdapter(payBlockEntity);
            SDTrackData.buryPointDialog("122849", payPlayerController.getTrackParams());
        }
    }

    /**
     * The request failed or returned no data: a toast is shown, tracking and button navigation are
     * turned off, and the player is released, while the dialog itself stays open.
     */
    public void payBlockEmptyData() {
        SdToast.showNormal("接口获取失败");
        isTrack = false;
        if (payPlayerController != null) {
            payPlayerController.release();
        }
    }

    public void payBlockReq() {
        DefaultService retrofit = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // If createRetrofit returns null, no request is sent and neither payBlockData nor
        // payBlockEmptyData ever runs.
        if (retrofit != null) {
            SDHttpClient.getInstance().sendRequest(retrofit.payBlockInfo(), new SDHttpCallback<ResEntity<PayBlockEntity>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<PayBlockEntity> data) {
                    // A null response body is dropped without a toast, unlike an empty data field,
                    // which takes the failure path.
                    if (data==null)return;
                    if (data.data != null && !data.data.equals("")) {
                        payBlockData(data.data);
                    }else {
                        payBlockEmptyData();
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    payBlockEmptyData();
                }
            });
        }
    }

}
