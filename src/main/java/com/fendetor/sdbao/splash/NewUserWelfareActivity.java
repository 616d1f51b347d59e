/*
 * Shows a new-user gift screen with up to three ad slots, a countdown that claims one slot by
 * itself, and a pulsing animation that cycles over the slots not yet claimed. The gift data comes
 * either from the "key_entity" intent extra or from a network request, followed by one ad load per
 * gift entry. Once every ad load has answered, refreshUI draws the screen. Claimed state is stored
 * in the "cache_data" preferences under three keys: jumpForAD writes them, while refreshUI and
 * initAnimation read them. The Handler loop and the countdown are both stopped in onDestroy, and
 * every exit goes through jumpMain.
 */
package com.fendetor.sdbao.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareEntity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareItemEntity;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.CountDownHelper;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.zenvotia.common.utils.SdToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

@BuriedPointPageParams(pageId = "app1645778412420")
@Route(path = "/shuidibao/page/welfare")
public class NewUserWelfareActivity extends SdBaoBaseActivity {

    /**
     * Each slot pairs a content image (mAdOne..mAdThree) with an overlay image
     * (mAdReceiveOne..Three) that shows the receive or received state; only the overlays are put
     * into the animation rotation.
     */
    @BindView(R.id.new_user_welfare_gift)
    ImageView mGift;
    @BindView(R.id.new_user_welfare_title)
    ImageView mTitle;
    @BindView(R.id.new_user_welfare_jump)
    ImageView mJump;
    @BindView(R.id.new_user_welfare_count)
    TextView mCountDown;
    @BindView(R.id.new_user_welfare_ad_one_receive)
    ImageView mAdReceiveOne;
    @BindView(R.id.new_user_welfare_ad_one)
    ImageView mAdOne;
    @BindView(R.id.new_user_welfare_ad_two_receive)
    ImageView mAdReceiveTwo;
    @BindView(R.id.new_user_welfare_ad_two)
    ImageView mAdTwo;
    @BindView(R.id.new_user_welfare_ad_three_receive)
    ImageView mAdReceiveThree;
    @BindView(R.id.new_user_welfare_ad_three)
    ImageView mAdThree;
    @BindView(R.id.new_user_welfare_back)
    ImageView mBack;

    /**
     * Created only in refreshUI, and only when no slot has been claimed, so every use checks for
     * null first.
     */
    private CountDownHelper mCountDownHelper;
    /**
     * Stays null until the intent extra arrives or all ad loads have answered; until then
     * jumpForAD only shows the failure toast.
     */
    private NewUserWelfareEntity mNewUserWelfareEntity;

    private boolean isSplash;//区分闪屏页启动

    //视图轮询视图集合
    private List<View> mViewList;
    //视图轮询动画位置
    private int mViewIndex;

    //广告计数器
    private int adCount;

    //动画 轮询任务
    private static final int START_ANIMATION = 1001;
    //动画播放时间间隔(目前为播放一次 1秒钟)
    private static final int ANIMATION_DURATION = 1000;
    /**
     * Each START_ANIMATION message animates one overlay, and startAnimation posts the next
     * message. The loop runs until the messages are removed or no view is left to animate.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case START_ANIMATION:
                    // A null view ends the loop, because no further message gets posted.
                    View item = getAnimationView();
                    if (item != null) {
                        startAnimation(item);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Round-robin over mViewList: with two views the returned indices go 0, 1, 0, 1 and so on.
     */
    private View getAnimationView() {
        if (mViewList.size() <= 0) {
            return null;
        }
        // initAnimation rebuilds the list without resetting mViewIndex, so the index can point
        // past a shorter list. For example, index 3 with two views wraps to 0.
        if (mViewIndex >= mViewList.size()) {
            mViewIndex = 0;
        }
        View view = mViewList.get(mViewIndex);
        mViewIndex++;
        return view;
    }

    /**
     * 获取新人福利广告
     */
    private void getNewUserAD(NewUserWelfareEntity entity) {
        // Without gift data nothing is rendered, and the screen keeps its placeholder drawables.
        if (entity == null || entity.getGiftList() == null) {
            return;
        }
        // Every callback, success or failure, raises adCount, and the screen renders when the
        // count equals the list size. For example, with 3 gifts where 2 succeed and 1 fails, the
        // third callback to arrive triggers refreshUI. An empty list starts no loads, so refreshUI
        // is never reached from here.
        adCount = 0;
        for (int i = 0; i < entity.getGiftList().size(); i++) {
            NewUserWelfareItemEntity item = entity.getGiftList().get(i);
            ADRotationUtils adRotationUtils = new ADRotationUtils(this, new ADRotationUtils.CallBack() {
                @Override
                public void onSuccess(ADEntity adEntity, ADItem adItem, String mADID) {
                    // The returned ad is matched by advert id against the whole list, so every
                    // entry that shares that id receives the same ad item and entity.
                    for (int j=0;j<entity.getGiftList().size();j++) {
                        NewUserWelfareItemEntity itemEntity = entity.getGiftList().get(j);
                        if (itemEntity != null && TextUtils.equals(itemEntity.getAdvertId(), mADID)) {
                            itemEntity.setAdItem(adItem);
                            itemEntity.setAdEntity(adEntity);
                        }
                    }
                    //计数+1
                    adCount++;
                    // The entity is published to mNewUserWelfareEntity only here, once all loads
                    // have answered, so jumpForAD never sees a half-filled list.
                    if (adCount == entity.getGiftList().size()) {
                        //全部广告返回
                        mNewUserWelfareEntity = entity;
                        refreshUI();
                    }
                }

                @Override
                public void onFail(String msg) {
                    //计数+1
                    adCount++;
                    // A failed load still counts toward the total, so one failure does not keep
                    // the screen from rendering.
                    if (adCount == entity.getGiftList().size()) {
                        //全部广告返回
                        mNewUserWelfareEntity = entity;
                        refreshUI();
                    }
                }
            });
            // A null entry still issues a load, with an empty id, which keeps one request per list
            // entry.
            if (item != null) {
                adRotationUtils.loadData(item.getAdvertId(), false);
            } else {
                adRotationUtils.loadData("", false);
            }
        }
    }

    /**
     * 获取新人福利首页
     */
    private void getNewUserWelfare() {
        // Builds the device and channel parameters for the welfare request; the empty fields are
        // sent as empty strings.
        HashMap<String, String> params = new HashMap<>();
        // The current first-start flag is sent and then reset to 0 below, so later requests in the
        // same process report that this is not a first start.
        params.put("firstStart", String.valueOf(AppConstant.isFirstStart));
        //渠道
        params.put("appChannel", Utils.getChannel());
        //appVersion
        params.put("appVersion", PackageInfoUtils.getVersionName());
        //deviceCode
        params.put("deviceCode", DeviceUtils.getDeviceId());
        //imei
        params.put("imei", "");
        //oaid
        params.put("oaid", DeviceUtils.getOaId());
        //平台
        params.put("platform", "3");
        //设备名称
        params.put("deviceName", DeviceUtils.getModel());
        //渠道标
        params.put("channelCode", "");

        params.put("subChannel", "");
        //重置首次起标志
        AppConstant.isFirstStart = 0;

        // If no service is created, no request is sent and no toast appears.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);

        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getNewUserWelfare(params), new SDHttpCallback<SDResult<NewUserWelfareEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<NewUserWelfareEntity> newUserWelfareEntitySDResult) {
                    // The payload may be null, and getNewUserAD returns early in that case.
                    if (newUserWelfareEntitySDResult != null) {
                        //获取广告数据
                        getNewUserAD(newUserWelfareEntitySDResult.getData());
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // On failure only a toast is shown, and the countdown and slots are never set
                    // up.
                    SdToast.showNormal(getString(R.string.text_data_fail));
                }
            });
        }

    }

    /**
     * 设置动画
     */
    private void initAnimation() {
        // Dropping any pending message before rebuilding keeps two animation loops from running at
        // once.
        mHandler.removeMessages(START_ANIMATION);
        if (mViewList != null && mViewList.size() > 0) {
            for (int i = 0; i < mViewList.size(); i++) {
                // Stops animations on overlays that may be leaving the rotation, so a claimed slot
                // does not keep pulsing.
                mViewList.get(i).clearAnimation();
            }
            mViewList.clear();
        }
        // Only unclaimed slots join the rotation. Once all three are claimed the list stays empty
        // and no animation starts.
        if (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_one", false)) {
            mViewList.add(mAdReceiveOne);
        }
        if (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_two", false)) {
            mViewList.add(mAdReceiveTwo);
        }
        if (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_three", false)) {
            mViewList.add(mAdReceiveThree);
        }
        // The first animation starts at once; later ones come from the Handler.
        View animationView = getAnimationView();
        if (animationView != null) {
            startAnimation(animationView);
        }
    }

    /**
     * 播放动画
     */
    private void startAnimation(View animationView) {
        // The next step is posted after ANIMATION_DURATION, so each overlay finishes its
        // one-second play before the next one starts.
        AnimationUtil.startNewUserWelfareAnimation(animationView);
        //下次轮询动画
        mHandler.sendEmptyMessageDelayed(START_ANIMATION, ANIMATION_DURATION);
    }

    /**
     * 跳转广告
     */
    private void jumpForAD(int index) {
        // An out-of-range index or missing data shows the failure toast and returns before the
        // countdown is touched, so the countdown keeps running.
        if (mNewUserWelfareEntity == null || mNewUserWelfareEntity.getGiftList() == null || index >= mNewUserWelfareEntity.getGiftList().size()) {
            SdToast.showNormal(getString(R.string.text_data_fail));
            return;
        }

        //停止计时
        mCountDown.setVisibility(View.INVISIBLE);
        if (mCountDownHelper != null) {
            mCountDownHelper.destroy();
        }
        BuriedPointBusssinesParams params =new BuriedPointBusssinesParams();
        // The tracked index is 1-based: slot 0 is reported as "1".
        params.addParam("index",String.valueOf(index+1)) ;
        SDTrackData.buryPointClick("122706",params);
        String clickImage = "";
        String jumpUrl = "";
        // If the entry has no ad item, clickImage and jumpUrl stay empty, and the jump below shows
        // the failure toast.
        if (mNewUserWelfareEntity.getGiftList().size() > index) {
            NewUserWelfareItemEntity item = mNewUserWelfareEntity.getGiftList().get(index);
            if (item != null && item.getAdItem() != null) {
                clickImage = item.getAdItem().getImg1();
                jumpUrl = item.getAdItem().getUrl();
                //ad点击上报数据
                ADTrackData.click(item.getAdvertId(), item.getAdEntity());
            }

        }

        // Marks the slot as claimed in preferences, switches its overlay to the received drawable
        // and loads the ad's claimed image (img1), the same image refreshUI picks for a claimed
        // slot. Indexes above 2 change no slot.
        switch (index) {
            case 0:
                //区分点击
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_ad_one", true);
                mAdReceiveOne.setImageResource(R.drawable.new_user_welfare_received);
                Glide.with(this).load(clickImage)
                        .placeholder(R.drawable.new_user_btn_one)
                        .error(R.drawable.new_user_btn_one)
                        .into(mAdOne);
                break;
            case 1:
                //区分点击
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_ad_two", true);
                mAdReceiveTwo.setImageResource(R.drawable.new_user_welfare_received);
                Glide.with(this).load(clickImage)
                        .placeholder(R.drawable.new_user_btn_two)
                        .error(R.drawable.new_user_btn_two)
                        .into(mAdTwo);
                break;
            case 2:
                //区分点击
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_ad_three", true);
                mAdReceiveThree.setImageResource(R.drawable.new_user_welfare_received);
                Glide.with(this).load(clickImage)
                        .placeholder(R.drawable.new_user_btn_three)
                        .error(R.drawable.new_user_btn_three)
                        .into(mAdThree);
                break;
        }
        //跳转
        if (!TextUtils.isEmpty(jumpUrl)) {
            JumpUtils.jumpForUrl(jumpUrl);
        } else {
            SdToast.showNormal(getString(R.string.text_data_fail));
        }
        //重置动画
        initAnimation();
    }

    /**
     * 返回主页
     */
    private void jumpMain() {
        // Opens MainActivity only when this screen was launched from the splash screen. Otherwise
        // finish() alone returns to whatever opened it.
        if (isSplash) {
            MainActivity.startActivity(this);
        }
        finish();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        return new BasePresenter[0];
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_user_welfare;
    }

    @Override
    protected void initView() {
        // A passed-in entity skips the network and ad loading entirely.
        mNewUserWelfareEntity = getIntent().getParcelableExtra("key_entity");
        isSplash = getIntent().getBooleanExtra("is_splash", false);
        if (mNewUserWelfareEntity == null) {
            getNewUserWelfare();
        } else {
            //界面刷新
            refreshUI();
        }
        // The list must exist before initAnimation adds to it. The earlier refreshUI call does not
        // touch it, so this order is safe.
        mViewList = new ArrayList<>();
        //设置动画
        initAnimation();


        //新用户-新手礼包-曝光  123239
        SDTrackData.buryPointDialog("123239", null);
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
    }

    /**
     * Draws the header images, then each slot that is present. A claimed slot gets the received
     * overlay and img1; an unclaimed one gets the receive overlay and img. An ad exposure is
     * reported for each slot that has an ad entity.
     */
    private void refreshUI() {
        if (mNewUserWelfareEntity == null) {
            return;
        }
        //title
        Glide.with(this).load(mNewUserWelfareEntity.getTitleImg())
                .placeholder(R.drawable.new_user_welfare_title)
                .error(R.drawable.new_user_welfare_title)
                .into(mTitle);
        //礼包副标题
        Glide.with(this).load(mNewUserWelfareEntity.getSubTitleImg())
                .placeholder(R.drawable.new_user_welfare_subtitle)
                .error(R.drawable.new_user_welfare_subtitle)
                .into(mGift);
        //领取按钮

        Glide.with(this).load(mNewUserWelfareEntity.getButtonImg())
                .placeholder(R.drawable.new_user_welfare_bottom)
                .error(R.drawable.new_user_welfare_bottom)
                .into(mJump);

        // Slots are filled by position: entry 0 goes to slot one, entry 1 to slot two and entry 2
        // to slot three; any further entries are not shown.
        if (mNewUserWelfareEntity.getGiftList() != null) {
            if (mNewUserWelfareEntity.getGiftList().size() > 0) {
                NewUserWelfareItemEntity item = mNewUserWelfareEntity.getGiftList().get(0);
                if (item != null && item.getAdItem() != null) {
                    String mPicture;
                    if (SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_one", false)) {
                        mAdReceiveOne.setImageResource(R.drawable.new_user_welfare_received);
                        mPicture = item.getAdItem().getImg1();
                    } else {
                        mAdReceiveOne.setImageResource(R.drawable.new_user_welfare_receive);
                        mPicture = item.getAdItem().getImg();
                    }
                    Glide.with(this).load(mPicture)
                            .placeholder(R.drawable.new_user_btn_one)
                            .error(R.drawable.new_user_btn_one)
                            .into(mAdOne);

                    //广告数据上报
                    if (item.getAdEntity() != null) {
                        ADTrackData.show(item.getAdvertId(), item.getAdEntity());
                    }
                }


                // This exposure event fires for every slot position present in the list, whether
                // or not its ad loaded.
                BuriedPointBusssinesParams params =new BuriedPointBusssinesParams();
                params.addParam("index","1") ;
                SDTrackData.buryPointDialog("122705",params);
            }
            if (mNewUserWelfareEntity.getGiftList().size() > 1) {
                NewUserWelfareItemEntity item = mNewUserWelfareEntity.getGiftList().get(1);
                if (item != null && item.getAdItem() != null) {
                    String mPicture;
                    if (SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_two", false)) {
                        mAdReceiveTwo.setImageResource(R.drawable.new_user_welfare_received);
                        mPicture = item.getAdItem().getImg1();
                    } else {
                        mAdReceiveTwo.setImageResource(R.drawable.new_user_welfare_receive);
                        mPicture = item.getAdItem().getImg();
                    }
                    Glide.with(this).load(mPicture)
                            .placeholder(R.drawable.new_user_btn_two)
                            .error(R.drawable.new_user_btn_two)
                            .into(mAdTwo);
                    //广告数据上报
                    if (item.getAdEntity() != null) {
                        ADTrackData.show(item.getAdvertId(), item.getAdEntity());
                    }
                }
                BuriedPointBusssinesParams params =new BuriedPointBusssinesParams();
                params.addParam("index","2") ;
                SDTrackData.buryPointDialog("122705",params);
            }
            if (mNewUserWelfareEntity.getGiftList().size() > 2) {
                NewUserWelfareItemEntity item = mNewUserWelfareEntity.getGiftList().get(2);
                if (item != null && item.getAdItem() != null) {
                    String mPicture;
                    if (SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_three", false)) {
                        mAdReceiveThree.setImageResource(R.drawable.new_user_welfare_received);
                        mPicture = item.getAdItem().getImg1();
                    } else {
                        mAdReceiveThree.setImageResource(R.drawable.new_user_welfare_receive);
                        mPicture = item.getAdItem().getImg();
                    }
                    Glide.with(this).load(mPicture)
                            .placeholder(R.drawable.new_user_btn_three)
                            .error(R.drawable.new_user_btn_three)
                            .into(mAdThree);
                    //广告数据上报
                    if (item.getAdEntity() != null) {
                        ADTrackData.show(item.getAdvertId(), item.getAdEntity());
                    }
                }
                BuriedPointBusssinesParams params =new BuriedPointBusssinesParams();
                params.addParam("index","3") ;
                SDTrackData.buryPointDialog("122705",params);
            }
        }

        // The auto-claim countdown starts only while no slot has been claimed yet, so after any
        // claim the screen waits for the user.
        if (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_one", false)
                && !SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_two", false)
                && !SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_three", false)) {
            //开启计时
            mCountDown.setVisibility(View.VISIBLE);
            // For example, a delaySec of 5 shows "5秒后自动为您领取" and gives the helper 5000 ms below.
            mCountDown.setText(mNewUserWelfareEntity.getDelaySec() + "秒后自动为您领取");

            // The delay comes in seconds; the helper takes milliseconds.
            mCountDownHelper = new CountDownHelper(mNewUserWelfareEntity.getDelaySec() * 1000L);
            mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                @Override
                public void countDown(String day, String hour, String minute, String second) {
                    // Only the seconds field from the helper is used for the label.
                    mCountDown.setText(second + "秒后自动为您领取");
                }

                @Override
                public void countDownFinish() {
                    // Picks one of the first three slots present in the list.
                    Random random = new Random();
                    // With two entries nextInt(2) gives 0 or 1; with five entries nextInt(3) gives
                    // 0 to 2.
                    int position = random.nextInt(Math.min(3, mNewUserWelfareEntity.getGiftList().size()));
                    jumpForAD(position);
                }
            });
            mCountDownHelper.startComputeForSecond();
        }
    }

    /**
     * Slot taps go to jumpForAD with their 0-based index, while the claim button and the back
     * button both leave the screen.
     */
    @OnClick({R.id.new_user_welfare_jump, R.id.new_user_welfare_ad_one, R.id.new_user_welfare_ad_two
            , R.id.new_user_welfare_ad_three, R.id.new_user_welfare_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The claim button stops the countdown before leaving, so the auto-claim cannot fire
            // after this tap.
            case R.id.new_user_welfare_jump:
                SDTrackData.buryPointClick("122423",null);
                //停止计时
                mCountDown.setVisibility(View.INVISIBLE);
                if (mCountDownHelper != null) {
                    mCountDownHelper.destroy();
                }
                jumpMain();
                break;
            case R.id.new_user_welfare_ad_one:
                jumpForAD(0);
                break;
            case R.id.new_user_welfare_ad_two:
                jumpForAD(1);
                break;
            case R.id.new_user_welfare_ad_three:
                jumpForAD(2);
                break;
            case R.id.new_user_welfare_back:
                // Routes through onBackPressed so the back tracking event and jumpMain are shared
                // with the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back does not just finish the activity; jumpMain decides
        // whether MainActivity opens.
        SDTrackData.buryPointClick("122760",null);
        //拦截处理 统计
        jumpMain();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar to match the page and switches it to light mode.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_FF0037));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the Handler from animating views after destroy, and
        // destroying the helper stops countDownFinish from calling jumpForAD.
        mHandler.removeMessages(START_ANIMATION);
        if (mCountDownHelper != null) {
            mCountDownHelper.destroy();
        }
    }


}
