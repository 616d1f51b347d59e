/*
 * Drives the splash screen from launch to the main screen. On first install it shows a consent
 * panel and waits for agreement; otherwise it goes straight to setup. Setup then runs in a fixed
 * order: device-id fetch, an optional clipboard notice, app config, a clipboard/channel report, a
 * new-user request and finally an ad request. The ad result comes back as a sticky EventBus event
 * to receiveAd, which shows the ad with a skip countdown or moves on at once. Start-up timings are
 * reported once, with artificial waits subtracted.
 */
package com.fendetor.sdbao.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.account.contract.TokenContract;
import com.zenvotia.account.presenter.TokenPresenter;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.glide.SDGlideTarget;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.hawkeye.HawkeyeUtils;
import com.zenvotia.hawkeye.biz.HawkeyeCallback;
import com.zenvotia.performance.SdPerformance;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.webviewConstant.WebConstant;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADService;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.AdRequestParams;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.ApolloContract;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.main.adapter.ApolloPresenter;
import com.fendetor.sdbao.main.entity.MainChameleonEntity;
import com.fendetor.sdbao.message.view.MsgCenterNewActivity;
import com.fendetor.sdbao.oaid.OaidUtils;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.push.entity.ShortChainEntity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareEntity;
import com.fendetor.sdbao.splash.entity.UserLabelEntity;
import com.fendetor.sdbao.splash.view.ClipBoardDialog;
import com.fendetor.sdbao.utils.AppUtils;
import com.fendetor.sdbao.utils.ClipBoardManage;
import com.fendetor.sdbao.utils.GsonUtils;
import com.fendetor.sdbao.utils.HawKeyUtil;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.utils.PersonalReportUtils;
import com.fendetor.sdbao.view.PermissionView;

import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page annotation feeds the tracking library. The class also serves as the callback target for
 * the token and config presenters and for clicks on links inside the consent text.
 */
@BuriedPointPageParams(pageId = "app1634038565548")
public class SplashActivity extends SdBaoBaseActivity<TokenPresenter>
        implements TokenContract.View, TextClick.OnTextClickListener, ApolloContract.View {

    /**
     * The ad shown on screen, stored by buryPoint and read by the ad-tap handler to choose between
     * opening a mini program and opening a web page.
     */
    private ADItem mAdItem;
    /**
     * Tracking copy of the shown ad, built in buryPoint and passed to every ad show and click
     * report; its target URL is the page opened on tap.
     */
    private ADEntity mAdEntity;
    /**
     * The only live countdown. delayGoMain cancels any previous timer before it creates a new one,
     * so two timers never race to call goToMain.
     */
    private TimerCount timerCount;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.rl_ad)
    RelativeLayout mRlAd;
    @BindView(R.id.ll_jump)
    LinearLayout mLlJump;
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.iv_ad_see)
    LottieAnimationView mAdSee;
    //底部logo
    @BindView(R.id.splash_bottom_logo)
    LinearLayout mLogoLayout;
    //底部logo文字
    @BindView(R.id.text_logo_content_id)
    TextView textLogoContent;
    //协议
    @BindView(R.id.splash_proto_layout)
    LinearLayout mProtoLayout;
    @BindView(R.id.splash_proto_img)
    ImageView mProtoImg;
    @BindView(R.id.splash_proto_agree)
    ImageView mProtoAgree;
    @BindView(R.id.splash_proto_bottom)
    LinearLayout mProtoBottom;
    @BindView(R.id.splash_proto_no_agree)
    TextView mProtoNoAgree;
    @BindView(R.id.splash_proto_content)
    TextView mProtoContent;

    private HawKeyUtil hawKeyUtil;
    private boolean isShowProtocClick;//是否点击了同意
    /**
     * Milliseconds from process start to this screen's onCreate; reported once by reportAppStart
     * and then zeroed.
     */
    private long APP_START_DURATION;//APP启动到开屏页的时长
    /**
     * Set only when the consent panel is shown, so that the business start-up figure covers the
     * time up to the panel and leaves out the user's reading time.
     */
    private long APP_START_DURATION_BUSINESS;//APP启动时长--业务自己
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Zero until an ad has been exposed; TimerCount.onFinish reports the ad dwell time only when
     * this is non-zero.
     */
    private long mAdStartTime;// 开屏广告曝光开始时间
    private DefaultService mDefaultService;
    /**
     * 1 on the very first launch and 0 afterwards, read in initAppConfig from a preference that
     * defaults to 1 and is then written to 0.
     */
    private int mFirstStart;//是否是第一次开启
    /**
     * Runs the delayed clipboard and OPPO steps; onDestroy clears its callbacks so they cannot run
     * after the screen is gone.
     */
    private Handler mHandler = new Handler();
    private ApolloPresenter mApolloPresenter;

    private AppPushBean mAppPushBean;
    private ShortChainEntity mShortChainEntity;//外部链接带短链
    /**
     * Sum of the deliberate waits (500 ms clipboard delay, 2000 ms OPPO delay) subtracted from the
     * measured start-up time in reportAppStart.
     */
    private long initTime;//初始化等待时间

    @Override
    public BasePresenter[] addCommonPresenter() {
        // Kept in a field so initAppConfig can request the protocol flag and the config values
        // through the same presenter that the base class manages.
        mApolloPresenter = new ApolloPresenter();
        return new BasePresenter[]{mApolloPresenter};
    }

    @Override
    public TokenPresenter getPresenter() {
        // Becomes the base class presenter, which initAppConfig uses to check whether the login
        // token has expired.
        return new TokenPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        reSizeIvSplash();
    }

    @Override
    protected void setupTouchCloseKeyboard() {
        super.setupTouchCloseKeyboard();
        // The EventBus subscription is made here and dropped in onDestroy; while it is active,
        // sticky ADItem events are delivered to receiveAd.
        EventBus.getDefault().register(this);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Picks the launch theme from the screen type cached by reqOpenScreenData on an earlier run: 1
     * selects the second theme, and 0 or any other value selects the default theme.
     */
    protected void applySplashTheme() {
        int pageEntrance = SpUtils.getInstance().initSp("cache_data").getIntData("open_screen_type", 0);

        if (pageEntrance == 0) {
            setTheme(R.style.SplashTheme);
        } else {
            switch (pageEntrance) {
                case 1:
                    setTheme(R.style.SplashSecondTheme);
                    break;
                default:
                    setTheme(R.style.SplashTheme);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        // The theme must be applied before super.onCreate inflates the window, or it would not
        // affect this launch.
        applySplashTheme();
        super.onCreate(saveInstanceState);

        // Launch payloads decide where goToMain lands. A push payload beats a short-link entity,
        // and with neither the plain main screen opens.
        mAppPushBean = getIntent().getParcelableExtra("push_data");
        Uri intentData = getIntent().getData();
        // A short link counts only when it has a non-empty mUrl. The needLogin value is copied
        // as-is and may be null.
        if (intentData != null && !TextUtils.isEmpty(intentData.getQueryParameter("mUrl"))) {
            mShortChainEntity = new ShortChainEntity();
            mShortChainEntity.setUrl(intentData.getQueryParameter("mUrl"));
            mShortChainEntity.setNeedLogin(intentData.getQueryParameter("needLogin"));
        }

        if (intentData != null && !TextUtils.isEmpty(intentData.getQueryParameter("params"))) {
            // The params query holds JSON; each value is turned into a string and reported as one
            // dialog event. If parsing yields null, nothing is reported.
            HashMap<String, Object> map = GsonUtils.fromJson(intentData.getQueryParameter("params"), HashMap.class);
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            if (map != null) {
                for (String key : map.keySet()) {
                    params.put(key, String.valueOf(map.get(key)));
                }
                SDTrackData.buryPointDialog("130101", params);
            }
        }

        // A wx callback URI that arrives while other activities are already open closes this
        // screen at once, and none of the start-up flow below runs.
        if (intentData != null && intentData.toString().contains("sdbao://wx.callback.com")) {
            if (AppManager.getAllActivity().size() > 1) {
                finish();
                return;
            }
        }

        // A start time of 0 means it was already consumed; in that case the duration stays 0 and
        // reportAppStart skips it.
        if (AppConstant.APP_START_TIME != 0) {
            APP_START_DURATION = System.currentTimeMillis() - AppConstant.APP_START_TIME;
        }

        // Returning installs go straight to setup. A fresh install must first pass the consent
        // panel, whose agree button calls initData itself.
        if (SdBaoApplication.hasBeenInstalled) {
            initData();
        } else {
            showProtocolDialogWhenFirstInstall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so that onFinish cannot call goToMain on a destroyed screen.
        onCountDestroy();
        // Clearing the sticky events keeps this ad result from being handed to a later splash
        // instance when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Zeroing the global start time stops any later reportAppStart from measuring against an
        // old launch.
        AppConstant.APP_START_TIME = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveAd(ADItem adItem) {
        String imageUrl = adItem.getImg();
        Log.d(TAG, "imageUrl = " + imageUrl);
        //上报启动时长
        reportAppStart();

        if (StringUtils.isEmpty(imageUrl)) {
            doNext();
        } else {
            final Activity activity = this;
            //防止图片过大
            int width = DisplayUtils.getInstance(activity).getScreenWidth();
            // The crop size matches the ad area above the bottom logo, which reSizeIvSplash sizes
            // to one sixth of the screen. For a height of 1920 the crop is 1920 / 6 * 5 = 1600 px;
            // the division comes first, so 2341 gives 390 * 5 = 1950.
            int height = DisplayUtils.getInstance(activity).getScreenHeight() / 6 * 5;

            // Pic type "1" marks an animated ad. It is loaded as a GIF and looped forever; any
            // other type loads as a still drawable with the same bottom crop.
            if ("1".equals(adItem.getPicType())) {
                Glide.with((Context) this).asGif()
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)))
                        .into(new SDGlideTarget<GifDrawable>() {
                            @Override
                            public void loadFailed(@Nullable Drawable drawable) {
                                // On a failed load the error image is shown in the ad area with
                                // the skip control still visible, so the countdown still ends on
                                // the main screen.
                                mIvAd.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_splash_error));
                                mRlAd.setVisibility(View.VISIBLE);
                                mLlJump.setVisibility(View.VISIBLE);
                                //确定是否显示
                                initAdTextContent();
                                //设置广告已经加载
                                adLoaded = true;
                            }

                            @Override
                            public void resourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                mIvAd.setImageDrawable(resource);
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                resource.start();
                                mRlAd.setVisibility(View.VISIBLE);
                                mLlJump.setVisibility(View.VISIBLE);
                                //确定是否显示
                                initAdTextContent();
                                adLoaded = true;
                            }
                        });
            } else {
                Glide.with((Context) this).load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)))
                        .into(new SDGlideTarget<Drawable>() {
                            @Override
                            public void loadFailed(@Nullable Drawable drawable) {
                                mIvAd.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_splash_error));
                                mRlAd.setVisibility(View.VISIBLE);
                                mLlJump.setVisibility(View.VISIBLE);
                                //确定是否显示
                                initAdTextContent();
                                //设置广告已经加载
                                adLoaded = true;
                            }

                            @Override
                            public void resourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mIvAd.setImageDrawable(resource);
                                mRlAd.setVisibility(View.VISIBLE);
                                mLlJump.setVisibility(View.VISIBLE);
                                //确定是否显示
                                initAdTextContent();
                                adLoaded = true;
                            }
                        });
            }
            // Set as soon as the load starts, so the countdown shows skip text at once instead of
            // waiting for the image callbacks, which set it again.
            adLoaded = true;
            // An ad stays for 5 seconds plus the 500 ms added in delayGoMain, unless the user
            // skips or taps it.
            delayGoMain(5);
            buryPoint(adItem);
        }
    }

    //埋点
    private void buryPoint(ADItem adItem) {
        // Marks the start of exposure for buryAdTime's dwell-time figure.
        mAdStartTime = System.currentTimeMillis();
        //开屏广告曝光
        SDTrackData.buryPointDialog("102441", null);
        mAdItem = adItem;
        mAdEntity = new ADEntity();
        mAdEntity.setCreativeBiz(adItem.getCreativeBiz());
        mAdEntity.setPositionBiz(adItem.getPositionBiz());
        mAdEntity.setTargetUrl(adItem.getUrl());
        mAdEntity.setCreativeCode(adItem.getCreativeCode());
        ADTrackData.show("posad16298075429945949", mAdEntity);
    }


    //广告是否已展示，倒计时据此显示跳过文字
    private boolean adLoaded;

    /**
     * The logo text under the ad is hidden when the cached screen type is 0 and shown for any
     * other value.
     */
    private void initAdTextContent() {
        int pageEntrance = SpUtils.getInstance().initSp("cache_data").getIntData("open_screen_type", 0);

        if (pageEntrance == 0) {
            textLogoContent.setVisibility(View.GONE);
        } else {
            textLogoContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Marks the app as installed and finishes after the 500 ms base delay of delayGoMain with a
     * zero-second countdown.
     */
    private void doNext() {
        SdBaoApplication.hasBeenInstalled = true;
        delayGoMain(0);
    }

    private void exit() {
        finish();
    }

    /**
     * Sends the device id for a user label, then reports it together with the first-start flag. A
     * failed call or a non-zero code reports an empty label rather than skipping the event.
     */
    private void reqUserLabel() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("deviceId", DeviceUtils.getDeviceId());
        // mDefaultService is only created in initAppConfig. Before that, this and the other
        // request methods send nothing.
        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getUserLabel(stringHashMap), new SDHttpCallback<SDResult<UserLabelEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<UserLabelEntity> userLabelSDResult) {
                    if (userLabelSDResult != null && userLabelSDResult.getCode() == 0
                            && userLabelSDResult.getData() != null) {
                        reportUserLabel(userLabelSDResult.getData());
                    } else {
                        reportUserLabel(null);
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    reportUserLabel(null);
                }
            });
        }
    }

    //上报用户标签数据
    private void reportUserLabel(UserLabelEntity data) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("is_new", String.valueOf(mFirstStart));
        if (data != null) {
            params.addParam("lable", data.getName());
        } else {
            params.addParam("lable", "");
        }
        SDTrackData.buryPointClick("122252", params);
    }

    // 请求变色龙的数据
    private void reqChameleonData() {
        // Asks only for the app-reviews template. When the nested data is present, its tab name
        // and link go into the global tab settings; otherwise, and on errors, those globals stay
        // as they were.
        String deviceId = DeviceUtils.getDeviceId();
        HashMap<String, Object> stringHashMap = new HashMap<>();
        String[] fields = {"appreviews"};
        stringHashMap.put("projectMark", "integrated_h5");
        stringHashMap.put("context", new HashMap<>());
        stringHashMap.put("fields", fields);
        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getChameleonData(deviceId, stringHashMap), new SDHttpCallback<SDResult<MainChameleonEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<MainChameleonEntity> mainChameleonEntityResEntity) {
                    if (mainChameleonEntityResEntity != null && mainChameleonEntityResEntity.getData() != null && mainChameleonEntityResEntity.getData().getTemplates() != null) {
                        if (mainChameleonEntityResEntity.getData().getTemplates().getAppReviews() != null && mainChameleonEntityResEntity.getData().getTemplates().getAppReviews().getData() != null) {
                            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean chameleonBean = mainChameleonEntityResEntity.getData().getTemplates().getAppReviews().getData();
                            AppConstant.MAIN_TAB_NAME = chameleonBean.getNameappmenu();
                            AppConstant.MAIN_TAB_LINK = chameleonBean.getLinkappmenu();
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {

                }
            });
        }
    }

    //请求开屏类型接口
    private void reqOpenScreenData() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("deviceId", DeviceUtils.getDeviceId());
        stringHashMap.put("appVersion", PackageInfoUtils.getVersionName());
        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getOpenScreenResult(stringHashMap), new SDHttpCallback<SDResult<Integer>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Integer> integerSDResult) {
                    if (integerSDResult != null && integerSDResult.getCode() == 0
                            && integerSDResult.getData() != null) {
                        getOpenScreenType(true, integerSDResult.getData());
                    } else {
                        getOpenScreenType(false, 0);
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    getOpenScreenType(false, 0);
                }
            });
        }
    }

    /**
     * Despite its name this only writes the cache, and only for a successful response; on failure
     * the previously cached type stays.
     */
    private void getOpenScreenType(boolean isResponse, int isType) {
        if (isResponse) {
            SpUtils.getInstance().initSp("cache_data").putData("open_screen_type", isType);
        }
    }

    /**
     * Waits 500 ms, then reports clipboard data. The listener must be set before
     * reportClipboardData runs, or its finish callback, which moves the flow on, would be missed.
     */
    private void getSubChannel() {
        ClipBoardManage.getInstance().setActivityContext(this);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipBoardManage.getInstance().setReportClipboardListener(new ClipBoardManage.ReportClipboardListener() {
                    @Override
                    public void reportFinish() {
                        // Adds the 500 ms posting delay to initTime so it is left out of the
                        // start-up figure.
                        initTime += 500;
                        // Only a launch with no push payload and no short link goes on to the
                        // new-user request and the ad; a linked launch reports start-up and opens
                        // the main screen without an ad.
                        if (mAppPushBean == null && mShortChainEntity == null) {
                            String subChannel = SpUtils.getInstance().initSp("cache_data").getStringData("new_user_sub_channel", "");
                            String channelCode = SpUtils.getInstance().initSp("cache_data").getStringData("new_user_channel_code", "");
                            getNewUserWelfare(subChannel, channelCode);
                        } else {
                            reportAppStart();
                            goToMain();
                        }
                    }
                });
                ClipBoardManage.getInstance().reportClipboardData();
            }
        }, 500);
    }

    /**
     * initSDK does its work only after agreement in this run; showClipBoardDialog continues the
     * flow in both cases.
     */
    private void reqPermission() {
        initSDK();
        showClipBoardDialog();
    }

    /**
     * 获取新用户福利
     */
    private void getNewUserWelfare(String subChannel, String channelCode) {
        // Empty channel values are sent as "" rather than null. The cached channel keys are
        // removed only after a successful call.
        HashMap<String, String> map = new HashMap<>();
        map.put("firstStart", String.valueOf(mFirstStart));
        map.put("appChannel", Utils.getChannel());
        map.put("appVersion", PackageInfoUtils.getVersionName());
        channelCode = TextUtils.isEmpty(channelCode) ? "" : channelCode;
        map.put("channelCode", channelCode);
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("imei", "");
        String oaid = DeviceUtils.getOaId();
        map.put("oaid", oaid);
        map.put("platform", "3");
        map.put("deviceName", DeviceUtils.getModel());
        subChannel = TextUtils.isEmpty(subChannel) ? "" : subChannel;
        map.put("subChannel", subChannel);

        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getNewUserWelfare(map), new SDHttpCallback<SDResult<NewUserWelfareEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<NewUserWelfareEntity> welfareSDResult) {
                    SpUtils.getInstance().initSp("cache_data").remove("new_user_sub_channel");
                    SpUtils.getInstance().initSp("cache_data").remove("new_user_channel_code");
                    // The ad request follows both success and error, so the splash always moves on
                    // to the ad step once this request completes.
                    initAD();
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    initAD();
                }
            });
        }
    }


    //请求广告数据
    private void initAD() {
        // Builds the ad request from the base parameters, which start empty if the helper returns
        // null, plus the device id and the fixed position id.
        HashMap<String, String> stringHashMap = AdRequestParams.createBaseParams();
        if (stringHashMap == null) stringHashMap = new HashMap<>();
        stringHashMap.put("selfTag", DeviceUtils.getDeviceId());
        stringHashMap.put("adPositionId", "posad16298075429945949");
        ADService adService = SDHttpClient.getInstance().createRetrofit("https://ad.insure-app.example", ADService.class);
        if (adService != null) {
            SDHttpClient.getInstance().sendRequest(adService.getAD(stringHashMap), new SDHttpCallback<ResEntity<ADEntity>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<ADEntity> adEntityResEntity) {
                    try {
                        if (adEntityResEntity == null || adEntityResEntity.data == null) {
                            postFailEvent();
                            return;
                        }

                        ADTrackData.request("posad16298075429945949", adEntityResEntity.data);

                        // The ad creative comes as a JSON string inside the response. It is
                        // dropped, with a fail event, when it does not parse or when its image or
                        // target URL does not pass AppUtils.isLegalUrl.
                        ADItem adItem = GsonUtils.fromJson(adEntityResEntity.data.getMaterialValue(), ADItem.class);
                        if (adItem == null ||
                                !AppUtils.isLegalUrl(adItem.getImg()) ||
                                !AppUtils.isLegalUrl(adEntityResEntity.data.getTargetUrl())) {
                            postFailEvent();
                            return;
                        }
                        try {
                            //给落地页追加广告参数
                            Uri uri = Uri.parse(adEntityResEntity.data.getTargetUrl());
                            if (uri != null) {
                                Uri.Builder builder = uri.buildUpon();
                                if (builder != null) {
                                    builder.appendQueryParameter("adPositionId", "posad16298075429945949");
                                    builder.appendQueryParameter("adCreativeId", adEntityResEntity.data.getCreativeCode());
                                    builder.appendQueryParameter("skuId", adEntityResEntity.data.getSkuId());
                                    adEntityResEntity.data.setTargetUrl(builder.toString());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adItem.setUrl(adEntityResEntity.data.getTargetUrl());

                        //业务
                        adItem.setCreativeBiz(adEntityResEntity.data.getCreativeBiz());
                        adItem.setPositionBiz(adEntityResEntity.data.getPositionBiz());
                        adItem.setCreativeCode(adEntityResEntity.data.getCreativeCode());
                        // Posted sticky, so receiveAd still gets it if the screen registers after
                        // the response arrives; onDestroy clears it.
                        EventBus.getDefault().postSticky(adItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailEvent();
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    postFailEvent();
                }
            });
        }
    }


    /**
     * 广告加载失败事件
     */
    private void postFailEvent() {
        // An ADItem with no image stands for a failed ad, so receiveAd takes the direct-to-main
        // path.
        EventBus.getDefault().postSticky(new ADItem());
        ADTrackData.error("posad16298075429945949");
    }

    private void initData() {
        try {
            // The device-id lookup is asynchronous. Its value is saved to both preference stores
            // when supported, and the flow below does not wait for it.
            OaidUtils.oaid(this).fetchDeviceIds(oaidResult -> {
                if (oaidResult != null && oaidResult.isSupported()) {
                    //保存oaid
                    SpUtils.getInstance().initSp("cache_data").putData("sp_oaid", oaidResult.getOaid());
                    SDSpUtils.getInstance().putData("sp_oa_id", oaidResult.getOaid());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            brand = brand.toUpperCase();
        }
        // Only right after agreeing to the consent panel in this run, and only on devices whose
        // upper-cased brand is OPPO, is the next step held back 2000 ms. That wait is added to
        // initTime.
        if (isShowProtocClick && TextUtils.equals(brand, "OPPO")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initTime += 2000;
                    reqPermission();
                }
            }, 2000);
        } else {
            reqPermission();
        }
    }

    private void initAppConfig() {
        // Must come first: every request method called below skips its call while mDefaultService
        // is null.
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // Reads the first-start flag (default 1 means first launch), publishes it globally and
        // then writes 0, so later launches report 0.
        AppConstant.isFirstStart = mFirstStart = SpUtils.getInstance().initSp("cache_data").getIntData("first_start", 1);
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("is_new", String.valueOf(mFirstStart));
        Log.i("SplashLog", "splash上报=======" + params.toString());
        SDTrackData.buryPointClick("102706", params);
        SpUtils.getInstance().initSp("cache_data").putData("first_start", 0);
        SpUtils.getInstance().initSp("cache_data").putData("cold_boot", "1");
        AppConstant.isReportAppStart = true;//初始化冷启动参数
        initHawKey();
        if (presenter != null) {
            presenter.isTokenExpired();
        }
        //请求阿波罗配置
        if (mApolloPresenter != null) {
            mApolloPresenter.reqUserProtocol();
            mApolloPresenter.reqApolloData("app.sdbao.flutter.switch.v2");
            mApolloPresenter.reqApolloIntData("sdbao.app.pay.status.timeout");
        }
        //获取用户标签
        reqUserLabel();

        // 请求渠道号
        getSubChannel();

        reqOpenScreenData();

        reqChameleonData();

        //上报手机信息
        PersonalReportUtils.reportDevicesInfo();
    }

    private void showProtocolDialogWhenFirstInstall() {
        // Captures start-up time up to the moment the panel appears, so reportAppStart leaves out
        // the reading time.
        APP_START_DURATION_BUSINESS = System.currentTimeMillis() - AppConstant.APP_START_TIME;
        mProtoLayout.setVisibility(View.VISIBLE);
        setProtoView();
        // Screens taller than 1920 px get the large background and all others the small one.
        if (DisplayUtils.getInstance(this).getScreenHeight() > 1920) {
            mProtoImg.setImageResource(R.drawable.splash_proto_bg);
        } else {
            mProtoImg.setImageResource(R.drawable.splash_proto_bg_small);
        }
        mProtoAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored, so initData and the tracking below run at most
                // once per quick burst.
                if (OnMultiClickUtils.isFastClick(v.hashCode())) {//快速点击拦截
                    return;
                }
                mProtoLayout.setVisibility(View.GONE);
                isShowProtocClick = true;
                SdBaoApplication.hasBeenInstalled = true;
                // Persists installation, so the next launch skips the panel and goes straight to
                // initData.
                SpUtils.getInstance().initSp("cache_config").putData("is_installed", true);
                initData();

                Schedulers.io().scheduleDirect(new Runnable() { // 上报埋点
                    @Override
                    public void run() {
                        SDTrackData.buryPointClick("121520", null);
                        // Replays one dialog event for each time the panel was shown. If it was
                        // shown on 3 launches before agreement, three events are sent.
                        int privacyAgreement = SpUtils.getInstance().initSp("cache_data").getIntData("privacy_agreement", 0);
                        for (int i = 0; i < privacyAgreement; i++) {
                            SDTrackData.buryPointDialog("121519", null);
                        }
                    }
                });
            }
        });
        mProtoNoAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        //保存值让后期环境判断是否有弹出，弹出几次
        int privacyAgreement = SpUtils.getInstance().initSp("cache_data").getIntData("privacy_agreement", 0);
        privacyAgreement++;
        SpUtils.getInstance().initSp("cache_data").putData("privacy_agreement", privacyAgreement);
    }

    private void initSDK() {
        // Runs only after agreement in this run; returning launches skip it.
        if (isShowProtocClick) {
            Log.i("SplashLog", "首次启动初始化sdk");
            Application application = getApplication();
            if (application != null && application instanceof SdBaoApplication) {
                ((SdBaoApplication) application).doBackgroundLater();
                BuriedPointer.addActivityToHead(this);//设置主activity
                String oaid = SpUtils.getInstance().initSp("cache_data").getStringData("sp_oaid", "");
                // Copies the saved device id if initData's asynchronous fetch has already stored
                // it, and "" otherwise.
                SDSpUtils.getInstance().putData("sp_oa_id", TextUtils.isEmpty(oaid) ? "" : oaid);
            }
        }
    }

    @OnClick({R.id.iv_ad_see, R.id.ll_jump, R.id.tv_jump})
    public void onClick(View view) {
        //快速点击拦截
        if (OnMultiClickUtils.isFastClick(view.hashCode())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_ad_see:
                if (mAdItem != null) {
                    // A mini-program ad opens the main screen (keeping any push payload) under the
                    // mini program and then closes this screen; it acts only when both the id and
                    // the path are non-empty.
                    if (mAdItem.isMiniProgram()) {//跳转到小程序
                        String userTrailName = mAdItem.getOriginalId();
                        String path = mAdItem.getPath();
                        if (!TextUtils.isEmpty(userTrailName) && !TextUtils.isEmpty(path)) {
                            Intent intent = new Intent(this, MainActivity.class);
                            if (mAppPushBean != null) {
                                intent.putExtra("push_data", mAppPushBean);
                            }
                            startActivity(intent);
                            WXManager.getWXPresenter().wxLaunchMiniProgram(userTrailName, path);
                            ADTrackData.click("posad16298075429945949", mAdEntity);
                            finish();
                        }
                    } else {
                        if (mAdEntity != null && !StringUtils.isEmpty(mAdEntity.getTargetUrl())) {
                            goWebFormOut(mAdEntity.getTargetUrl(), getString(R.string.h5_app_name));
                            ADTrackData.click("posad16298075429945949", mAdEntity);
                            finish();
                        }
                    }
                    // The ad-tap and dwell reports are sent whenever an ad item exists, even if
                    // neither branch above could open anything.
                    SDTrackData.buryPointClick("102442", null);
                    buryAdTime();//停留时长
                }
                break;
            case R.id.tv_jump:
            case R.id.ll_jump:
                //上报
                SDTrackData.buryPointClick("121354", null);
                //上报广告
                buryAdTime();
                //跳转到主页面
                goToMain();
                // The countdown is cancelled so it cannot call goToMain a second time before this
                // screen is destroyed.
                onCountDestroy();
                break;
        }
    }

    private void buryAdTime() {
        // Dwell time in seconds to one decimal place: 3456 ms becomes 3.456 and is formatted as
        // "3.5".
        long standingMillis = System.currentTimeMillis() - mAdStartTime;
        final DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String time = decimalFormat.format(standingMillis / 1000f);
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("standingtime", time);
        SDTrackData.buryPointDialog("121356", params);
    }

    private void goWebFormOut(String url, String title) {
        JumpUtils.jumpForWeb(url, title, true);
    }

    /**
     * 计时器
     */
    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //上报广告
            if (mAdStartTime != 0) {
                buryAdTime();
            }
            goToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left. Thanks to the extra 500 ms from delayGoMain, the first
            // tick reads 5500 / 1000 = 5, not 4 as it would after a small delay on an exact 5000.
            if (adLoaded) {
                mTvJump.setText("跳过 " + (millisUntilFinished / 1000) + "s");
            }
        }
    }

    /**
     * Both appPageName and orderNo are required; if either is empty the plain main screen opens.
     * Unknown page names neither navigate nor finish.
     */
    protected void routeByUri(Uri uri) {
        String appPageName = uri.getQueryParameter("appPageName");
        String orderNo = uri.getQueryParameter("orderNo");
        if (StringUtils.isEmpty(appPageName) || StringUtils.isEmpty(orderNo)) {
            goToMain();
            return;
        }
        switch (appPageName) {
            case "Home":
                goToMain();
                break;
            case "MyOrderDetail":
                String url = "https://www.insure-app.example/app/me/orderDetail?id=" + orderNo;
                goWebFormOut(url, "保单详情");
                finish();
                break;
            case "MyMesCenter":
                //如果是走flutter的消息页面
                if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderNo", orderNo);
                    SDFlutterRouter.instance().pushByPageName("zenvotia://flutter/message/messagePage", params);
                } else {
                    MsgCenterNewActivity.startActivity(this, orderNo);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 界面跳转
     */
    public void goToMain() {
        // Order of precedence: a push payload, then a short link, then the plain main screen.
        if (mAppPushBean != null) {//推送过来带push参数
            MainActivity.startActivity(getContext(), mAppPushBean);
        } else if (mShortChainEntity != null) {//短链点击带mUrl和needLogin参数
            MainActivity.startActivity(getContext(), mShortChainEntity);
        } else {
            MainActivity.startActivity(getContext());
        }

        // Switches off the transition animation so the swap from splash to main screen is
        // immediate.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Total time is the given seconds plus 500 ms, ticking every second: 0 gives 500 ms and 5
     * gives 5500 ms.
     */
    private void delayGoMain(int second) {
        onCountDestroy();
        int delaySencond = 500;
        timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(second) + delaySencond, TimeUnit.SECONDS.toMillis(1));
        timerCount.start();
    }

    public void onCountDestroy() {
        if (timerCount != null) {
            timerCount.cancel();
            timerCount = null;
        }
    }

    private void reSizeIvSplash() {
        // The bottom logo takes one sixth of the screen height, and the ad-tap button sits 18 dp
        // above it. For a height of 1920 the logo is 320 px.
        int height = DisplayUtils.getInstance(this).getScreenHeight() / 6;
        ((LinearLayout.LayoutParams) mLogoLayout.getLayoutParams()).height = height;
        ((RelativeLayout.LayoutParams) mAdSee.getLayoutParams()).bottomMargin = (int) (height + getResources().getDimension(R.dimen.dp_18));
    }

    @Override
    public void reLogin() {
        // Clears stored user data, web cookies and the file_perfect preferences when the token
        // presenter asks for a new login.
        UserInfoUtils.clear();
        CookieUtils.destroyWebCookie();
        SpUtils.getInstance().initSp("file_perfect").clear();

    }

    @Override
    public void refreshSucceed() {
    }

    /**
     * 埋点上报
     */
    private void reportAppStart() {
        // Each figure is reported at most once per launch: it is zeroed after sending, so the
        // second call from the link path adds nothing.
        if (APP_START_DURATION != 0) {
            SdPerformance.getInstance().reportAppStart(APP_START_DURATION);
            APP_START_DURATION = 0;
        }

        if (AppConstant.APP_START_TIME != 0) {
            if (APP_START_DURATION_BUSINESS != 0) {
                SdPerformance.getInstance().reportAppStartForBusiness(APP_START_DURATION_BUSINESS);
                APP_START_DURATION_BUSINESS = 0;
            } else {
                // Without a panel figure, business start-up is the time since launch minus the
                // deliberate waits. If launch was 10,000 ms ago and initTime is 2500, the figure
                // is 7500; values of 0 or below are dropped.
                long startTime = System.currentTimeMillis() - AppConstant.APP_START_TIME - initTime;
                if (startTime > 0) {
                    SdPerformance.getInstance().reportAppStartForBusiness(startTime);
                }
            }
            initTime = 0;
            AppConstant.APP_START_TIME = 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission prompt is dismissed only while the screen is still live.
        if (!isFinishing()) {
            PermissionView.dismissPermissionDialog();
        }
        // For request 1001 the prompt flag is cleared and the flow continues as in reqPermission.
        if (requestCode == 1001) {
            SpUtils.getInstance().initSp("cache_data").putData("app_is_permission_popup", false);
            initSDK();
            showClipBoardDialog();
        }
    }

    //设置协议细节
    private void setProtoView() {
        SpannableString protoContent = setHyperText("在使用安心保产品和服务前，请您务必点击阅读并充分理解《用户协议》和《隐私政策》。我们的部分服务可能由第三方来提供，您可以查阅《个人信息共享清单》快速了解个人信息共享情况。为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务。\n1.\t为了您能够帮助您通过安心选购保险产品、进行投保及保险理赔等，我们会根据您授权的内容，收集和使用对应的必要信息(例如您的姓名、手机号码、身份证件号码等)。\n2.\t您可以对您的个人信息行使查询、复制、更正、删除以及注销账户等个人信息主体权利，您可以自主行使该等权利或直接与我们联系（个人信息保护事宜的联系方式见文末）。\n3.\t未经您授权同意，我们不会将您您的个人信息共享给第三方或用于您未授权的其它用途。\n为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。您可查阅《安心保应用权限说明》快速了解设备权限的申请和使用情况。\n如您对上述内容有任何疑问，可通过service@insure-co.example或《安心保隐私政策》第十章“如何联系我们”中列出的其他方式与我们联系。\n");
        mProtoContent.setMovementMethod(LinkMovementMethod.getInstance());
        mProtoContent.setText(protoContent);
    }

    /**
     * Each span length equals the length of its bracketed phrase, e.g. 6 for the user-agreement
     * title. Every phrase must appear in the text, and a changed title needs its length changed
     * too. Span types 1 to 5 map to the links in onTextClick.
     */
    private SpannableString setHyperText(String s) {
        SpannableString ss = new SpannableString(s);
        TextClick clickable = new TextClick(this, 1);
        clickable.setOnTextClickListener(this);
        ss.setSpan(clickable, s.indexOf("《用户协议》"), s.indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0056fe)), s.indexOf("《用户协议》"), s.indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick clickable1 = new TextClick(this, 2);
        clickable1.setOnTextClickListener(this);
        ss.setSpan(clickable1, s.indexOf("《隐私政策》"), s.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0056fe)), s.indexOf("《隐私政策》"), s.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick clickable2 = new TextClick(this, 3);
        clickable2.setOnTextClickListener(this);
        ss.setSpan(clickable2, s.indexOf("《隐私政策概要》"), s.indexOf("《隐私政策概要》") + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0056fe)), s.indexOf("《隐私政策概要》"), s.indexOf("《隐私政策概要》") + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick clickable3 = new TextClick(this, 4);
        clickable3.setOnTextClickListener(this);
        ss.setSpan(clickable3, s.indexOf("《安心保应用权限说明》"), s.indexOf("《安心保应用权限说明》") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0056fe)), s.indexOf("《安心保应用权限说明》"), s.indexOf("《安心保应用权限说明》") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick clickable4 = new TextClick(this, 5);
        clickable4.setOnTextClickListener(this);
        ss.setSpan(clickable4, s.indexOf("《个人信息共享清单》"), s.indexOf("《个人信息共享清单》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0056fe)), s.indexOf("《个人信息共享清单》"), s.indexOf("《个人信息共享清单》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The lengths 13, 33 and 41 bold exactly the three sentences searched for; they must
        // change with the wording.
        ss.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf("请您务必点击阅读并充分理解"), s.indexOf("请您务必点击阅读并充分理解") + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf("请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务"), s.indexOf("请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务") + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf("为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权"), s.indexOf("为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权") + 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onTextClick(int type) {
        String url = null;
        switch (type) {
            case 1://用户协议
                url = "https://www.insure-app.example/pro/content/182";
                break;
            case 2://隐私政策
                url = "https://www.insure-app.example/pro/content/169";
                break;
            case 3://隐私政策概要
                url = "https://www.insure-app.example/pro/content/1279";
                break;
            case 4://应用权限说明
                url = "https://www.insure-app.example/pro/content/1281";
                break;
            case 5://个人信息共享清单
                url = "https://www.insure-app.example/pro/content/1282";
                break;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void resUserProtocol(boolean userProtocol) {
        // Stores the protocol flag from the presenter into the global settings.
        AppConstant.isSelectProtocol = userProtocol;
    }

    @Override
    public void reqApolloIntData(String apolloId, boolean isSuccess,
                                 int data) {//拉取订单请求等待时间
        // Sets the payment-status wait from config and falls back to 5000 when the fetch fails.
        if (apolloId.equals("sdbao.app.pay.status.timeout")) {
            if (isSuccess) {
                AppConstant.IS_USER_PAY_REQUEST_TIME = data;
            } else {
                AppConstant.IS_USER_PAY_REQUEST_TIME = 5000;
            }
        }
    }

    @Override
    public void resApollo(boolean isSuccess, String data) {
        // A failed fetch stores "0", which routeByUri treats as "use the native message page".
        if (isSuccess) {
            AppConstant.IS_USE_FLUTTER_PAGE = data;
        } else {
            AppConstant.IS_USE_FLUTTER_PAGE = "0";
        }
    }

    @Override
    public void resNewRegister(int isRegister, String htmlUrl) {
    }

    /**
     * 根据配置展示剪切板提示弹框
     * 请求权限之后进行展示提示弹框
     */
    private void showClipBoardDialog() {
        // The helper kept here is reused by initHawKey, which creates one only if this field is
        // still null.
        hawKeyUtil = new HawKeyUtil(this);

        hawKeyUtil.reqHawKey("jianqieban", new HawKeyUtil.CallBack() {
            @Override
            public void callBack(String result) {
                boolean isShowDialog = SpUtils.getInstance().initSp("cache_data").getBooleanData("clip_board_show", false);
                Log.i("SplashLog", "clipBoard hawKey value=======" + result);
                Log.i("SplashLog", "clipBoard hawKey isShow=======" + isShowDialog);
                // The notice appears only when the config value is "1" and the shown flag is not
                // set. Either way initAppConfig runs once: after the dialog is dismissed, or at
                // once.
                if (TextUtils.equals("1", result) && !isShowDialog) {
                    SDTrackData.buryPointDialog("126214");
                    ClipBoardDialog clipBoardDialog = new ClipBoardDialog(SplashActivity.this, R.style.MyDialog);
                    clipBoardDialog.showDialog();
                    clipBoardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initAppConfig();
                        }
                    });
                } else {
                    initAppConfig();
                }

            }
        });
    }

    private void initHawKey() {
        // An empty web setting becomes "0". The clue flag below is changed only for a non-empty
        // value, so an empty result keeps the previous setting.
        HawkeyeUtils.getDataReportAsync("webviewsetting", new HawkeyeCallback<String>() {
            @Override
            public void returnValue(String s) {
                Log.i("SplashLog", "websetting value=====" + s);
                if (!TextUtils.isEmpty(s)) {
                    WebConstant.WEB_SETTING = s;
                } else {
                    WebConstant.WEB_SETTING = "0";
                }
            }
        });

        if (hawKeyUtil == null) {
            hawKeyUtil = new HawKeyUtil(this);
        }
        hawKeyUtil.reqHawKey("dxlead", new HawKeyUtil.CallBack() {
            @Override
            public void callBack(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AppConstant.IS_REPORT_CLUE = result;
                }
            }
        });
    }
}
