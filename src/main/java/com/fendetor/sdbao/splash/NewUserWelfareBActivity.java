/*
 * Shows new-user gift page B: it requests gift data from the server, starts one ad load for each
 * gift in the returned list, and once all loads have answered fills in the title, background,
 * button and up to three ad slots. Slot state is kept in the "cache_data" preferences as one
 * boolean per slot; a slot marked as received shows the ad's img1 image, otherwise its img image.
 * When no slot is marked, a countdown runs and on finishing claims a random slot as if it were
 * tapped. Claiming a slot goes through jumpForAD, which marks it, swaps its image and opens the
 * ad's url; back and the jump button close the page.
 */
package com.fendetor.sdbao.splash;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.splash.entity.NewUserWelfareEntity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareItemEntity;
import com.fendetor.sdbao.utils.CountDownHelper;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.zenvotia.common.utils.SdToast;

import java.util.HashMap;
import java.util.Random;

/**
 * 新用户福利弹框B
 *
 */
@Route(path = "/shuidibao/page/giftbag")
@BuriedPointPageParams(pageId = "app1650880484003")
public class NewUserWelfareBActivity extends SdBaoBaseActivity{

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId, so each id must
     * exist there.
     */
    @BindView(R.id.new_user_welfare_b_middle_bg)
    ImageView middleBg;
    @BindView(R.id.new_user_welfare_b_title)
    ImageView mTitle;
    @BindView(R.id.new_user_welfare_b_gift)
    ImageView mGift;
    @BindView(R.id.new_user_welfare_b_ad_one)
    ImageView mAdOne;
    @BindView(R.id.new_user_welfare_b_ad_two)
    ImageView mAdTwo;
    @BindView(R.id.new_user_welfare_b_ad_three)
    ImageView mAdThree;
    @BindView(R.id.new_user_welfare_b_jump)
    ImageView mJump;
    @BindView(R.id.new_user_welfare_b_back)
    ImageView mBack;
    @BindView(R.id.new_user_welfare_b_count)
    TextView mCountDown;

    /**
     * Set only after every gift's ad load has reported back; until then refreshUI returns early
     * and jumpForAD refuses with a toast.
     */
    private NewUserWelfareEntity mNewUserWelfareEntity;
    /**
     * Created only in refreshUI when no slot has been received; otherwise it stays null, hence the
     * null checks before destroy.
     */
    private CountDownHelper mCountDownHelper;
    /**
     * Number of ad loads that have finished, successes and failures alike; compared with the gift
     * list size to know when all have answered.
     */
    private int adCount;

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the network call is made directly in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_user_welfare_b;
    }

    @Override
    protected void initView() {
        //通过 R.color.xxx 设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.color_FF0037));
        StatusBarUtil.setLightMode(this);

        // Reports the page as a shown dialog under a fixed event id, with no extra parameters.
        SDTrackData.buryPointDialog("123225",null);
    }

    @Override
    protected void afterInitViews() {
        // Loading starts only after the views are bound, because the callbacks end up writing into
        // them.
        getNewUserWelfare();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 获取新用户数据
     */
    private void getNewUserWelfare() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the current first-start value; it is set to 0 right after, so later requests
        // report 0 unless other code sets it again.
        map.put("firstStart", String.valueOf(AppConstant.isFirstStart));
        map.put("appChannel", Utils.getChannel());
        map.put("appVersion", PackageInfoUtils.getVersionName());
        // Keys with no value here are still sent, as empty strings, rather than left out.
        map.put("channelCode", "");
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("imei", "");
        map.put("oaid", DeviceUtils.getOaId());
        map.put("platform", "3");
        map.put("deviceName", DeviceUtils.getModel());
        map.put("subChannel", "");

        AppConstant.isFirstStart = 0;

        // If the service cannot be created, nothing is requested and the page keeps its layout
        // defaults, with no ads and no countdown.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getNewUserWelfareB(map), new SDHttpCallback<ResEntity<NewUserWelfareEntity>>() {
                // Errors are ignored, so the page stays in its initial state without ads or
                // countdown.
                @Override
                public void onSDHttpError(Throwable e) {
                }

                @Override
                public void onSDHttpSuccess(ResEntity<NewUserWelfareEntity> response) {
                    // A null response.data is passed on; getNewUserAD returns early for it.
                    if (response != null) {
                        getNewUserAD(response.data);
                    }
                }
            });
        }
    }

    /**
     * Starts one ad load per gift and hands the entity to the UI only when all of them have
     * answered. Each callback matches gifts by advertId, so if two gifts share an id, both get the
     * ad from whichever load succeeded last. Example with three gifts: after the third onSuccess
     * or onFail call adCount reaches 3 and refreshUI runs once. An empty list starts no load, so
     * refreshUI is never reached.
     */
    private void getNewUserAD(final NewUserWelfareEntity welfare) {
        if (welfare == null || welfare.getGiftList() == null) {
            return;
        }

        // Reset so that a repeated call counts from zero again.
        adCount = 0;
        for (int i = 0; i < welfare.getGiftList().size(); i++) {
            NewUserWelfareItemEntity itemEntity = welfare.getGiftList().get(i);
            ADRotationUtils adRotationUtils = new ADRotationUtils(this, new ADRotationUtils.CallBack() {
                @Override
                public void onSuccess(final ADEntity adEntity, final ADItem adItem, String adId) {
                    // The callback carries only the ad id, so gifts are found by scanning for a
                    // matching advertId, not by position.
                    for (int i1 = 0; i1 < welfare.getGiftList().size(); i1++) {
                        NewUserWelfareItemEntity itemEntity1 = welfare.getGiftList().get(i1);
                        if (itemEntity1 != null && TextUtils.equals(itemEntity1.getAdvertId(), adId)) {
                            itemEntity1.setAdItem(adItem);
                            itemEntity1.setAdEntity(adEntity);
                        }
                    }

                    // Counted after the ad is attached, so the final refresh sees this ad on its
                    // gift.
                    adCount++;
                    if (adCount == welfare.getGiftList().size()) {
                        mNewUserWelfareEntity = welfare;
                        refreshUI();
                    }
                }

                @Override
                public void onFail(String adId) {
                    // A failed load still counts, so one failing ad does not hold back the page;
                    // that gift keeps a null ad item and its slot image is not loaded.
                    adCount++;
                    if (adCount == welfare.getGiftList().size()) {
                        mNewUserWelfareEntity = welfare;
                        refreshUI();
                    }
                }
            });

            // A null gift still triggers a load, with an empty id, so every list position starts a
            // load.
            if (itemEntity != null) {
                adRotationUtils.loadData(itemEntity.getAdvertId(), false);
            } else {
                adRotationUtils.loadData("", false);
            }
        }
    }

    /**
     * Returns early if called before the data is in; otherwise each image is loaded with a bundled
     * drawable as both placeholder and error fallback, so a missing or failed url still shows the
     * default art.
     */
    private void refreshUI() {
        if (mNewUserWelfareEntity == null) {
            return;
        }

        //大标题
        Glide.with(this).load(mNewUserWelfareEntity.getTitleImg())
                .placeholder(R.drawable.new_user_welfare_title).error(R.drawable.new_user_welfare_title)
                .into(mTitle);

        //副标题
        Glide.with(this).load(mNewUserWelfareEntity.getSubTitleImg())
                .placeholder(R.drawable.new_user_welfare_subtitle).error(R.drawable.new_user_welfare_subtitle)
                .into(mGift);

        //中间背景
        Glide.with(this).load(mNewUserWelfareEntity.getBackgroundImg())
                .placeholder(R.drawable.new_user_welfare_b_middle_bg).error(R.drawable.new_user_welfare_b_middle_bg)
                .into(middleBg);

        //底部按钮
        Glide.with(this).load(mNewUserWelfareEntity.getButtonImg())
                .placeholder(R.drawable.new_user_welfare_bottom).error(R.drawable.new_user_welfare_bottom)
                .into(mJump);

        //礼包1、2、3
        if (mNewUserWelfareEntity.getGiftList() != null) {
            // Each of the first three gifts maps to a fixed slot, and gifts past the third are
            // never shown. The shown event with its 1-based index is sent whenever that position
            // exists, even if its ad failed to load.
            if (mNewUserWelfareEntity.getGiftList().size() > 0) {
                NewUserWelfareItemEntity itemEntity = mNewUserWelfareEntity.getGiftList().get(0);
                if (itemEntity != null && itemEntity.getAdItem() != null) {
                    boolean isReceiveOne = SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_one",false);

                    // A received slot shows img1, the same image jumpForAD loads after a claim, so
                    // the claimed look persists when the page is reopened.
                    String img = isReceiveOne ? itemEntity.getAdItem().getImg1() : itemEntity.getAdItem().getImg();
                    Glide.with(this).load(img).into(mAdOne);
                    if (itemEntity.getAdEntity() != null) {
                        // The ad impression is reported only when both the ad item and the ad
                        // entity are present.
                        ADTrackData.show(itemEntity.getAdvertId(), itemEntity.getAdEntity());
                    }
                }

                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("index","1");
                SDTrackData.buryPointDialog("123229",params);
            }

            if (mNewUserWelfareEntity.getGiftList().size() > 1) {
                NewUserWelfareItemEntity itemEntity = mNewUserWelfareEntity.getGiftList().get(1);
                if (itemEntity != null && itemEntity.getAdItem() != null) {
                    boolean isReceiveTwo = SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_two",false);

                    String img = isReceiveTwo ? itemEntity.getAdItem().getImg1() : itemEntity.getAdItem().getImg();
                    Glide.with(this).load(img).into(mAdTwo);
                    if (itemEntity.getAdEntity() != null) {
                        ADTrackData.show(itemEntity.getAdvertId(), itemEntity.getAdEntity());
                    }
                }

                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("index","2");
                SDTrackData.buryPointDialog("123229",params);
            }

            if (mNewUserWelfareEntity.getGiftList().size() > 2) {
                NewUserWelfareItemEntity itemEntity = mNewUserWelfareEntity.getGiftList().get(2);
                if (itemEntity != null && itemEntity.getAdItem() != null) {
                    boolean isReceiveThree = SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_three",false);

                    String img = isReceiveThree ? itemEntity.getAdItem().getImg1() : itemEntity.getAdItem().getImg();
                    Glide.with(this).load(img).into(mAdThree);
                    if (itemEntity.getAdEntity() != null) {
                        ADTrackData.show(itemEntity.getAdvertId(), itemEntity.getAdEntity());
                    }
                }

                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("index","3");
                SDTrackData.buryPointDialog("123229",params);
            }
        }

        //无一组领取
        if (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_one",false)
                && !SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_two",false)
                && !SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_three",false)) {
            // The countdown starts only when none of the three slot flags is set, so once any slot
            // has been received the page never claims one by itself.
            mCountDown.setVisibility(View.VISIBLE);
            mCountDown.setText(mNewUserWelfareEntity.getDelaySec() + "秒后自动为您领取");
            // delaySec is turned into milliseconds; for example 5 gives 5000 ms, and the label
            // starts at 5 seconds before the first tick.
            mCountDownHelper = new CountDownHelper(mNewUserWelfareEntity.getDelaySec() * 1000L);
            mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                @Override
                public void countDown(String day, String hour, String minute, String second) {
                    // Only the second value from the helper is shown; the day, hour and minute
                    // parts are ignored.
                    mCountDown.setText(second + "秒后自动为您领取");
                }

                @Override
                public void countDownFinish() {
                    // Picks one of the first three slots present in the list.
                    int index = new Random().nextInt(Math.min(3, mNewUserWelfareEntity.getGiftList().size()));
                    // Example: with two gifts the bound is min(3, 2) = 2, so index is 0 or 1;
                    // jumpForAD then treats it like a tap on that slot, including marking it
                    // received.
                    jumpForAD(index);
                }
            });
            mCountDownHelper.startComputeForSecond();

        }

    }

    /**
     * One handler for all five clickable views, matched by id; the three slots map to gift
     * positions 0, 1 and 2.
     */
    @OnClick({R.id.new_user_welfare_b_back, R.id.new_user_welfare_b_ad_one, R.id.new_user_welfare_b_ad_two, R.id.new_user_welfare_b_ad_three, R.id.new_user_welfare_b_jump})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.new_user_welfare_b_ad_one:
                jumpForAD(0);
                break;
            case R.id.new_user_welfare_b_ad_two:
                jumpForAD(1);
                break;
            case R.id.new_user_welfare_b_ad_three:
                jumpForAD(2);
                break;
            case R.id.new_user_welfare_b_jump:

                // Reports the jump button click under its own event id before closing.
                SDTrackData.buryPointClick("123227",null);

                // The countdown is stopped first so it cannot call jumpForAD while the page is
                // finishing.
                mCountDown.setVisibility(View.INVISIBLE);
                if (mCountDownHelper != null) {
                    mCountDownHelper.destroy();
                }
                jumpMain();
                break;
            case R.id.new_user_welfare_b_back:

                SDTrackData.buryPointClick("123226",null);

                // Back closes the page without stopping the countdown here; onDestroy stops it.
                jumpMain();
                break;

            default:
                break;
        }
    }

    /**
     * Claims a slot, whether by a tap or by the countdown. It refuses with a toast when the data
     * has not loaded or the position lies beyond the list, for example a tap on slot 3 with a
     * two-gift list. Otherwise it stops the countdown, reports the click with a 1-based index,
     * marks the slot received, shows img1 and opens the ad url.
     */
    private void jumpForAD(int index) {
        if (mNewUserWelfareEntity == null || mNewUserWelfareEntity.getGiftList() == null || index >= mNewUserWelfareEntity.getGiftList().size()) {
            SdToast.showNormal(getString(R.string.text_data_fail));
            return;
        }

        mCountDown.setVisibility(View.INVISIBLE);
        if (mCountDownHelper != null) {
            mCountDownHelper.destroy();
        }

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("index",String.valueOf(index+1));
        SDTrackData.buryPointClick("123230",params);

        // Left empty when the gift or its ad is missing, so Glide falls back to the slot's bundled
        // drawable and the url check below shows a failure toast.
        String img = "";
        String url = "";

        if (mNewUserWelfareEntity.getGiftList().size() > index) {
            NewUserWelfareItemEntity itemEntity = mNewUserWelfareEntity.getGiftList().get(index);
            if (itemEntity != null && itemEntity.getAdItem() != null) {

                img = itemEntity.getAdItem().getImg1();
                url = itemEntity.getAdItem().getUrl();

                ADTrackData.click(itemEntity.getAdvertId(), itemEntity.getAdEntity());
            }
        }

        switch (index) {
            case 0:
                // The flag is saved even when the ad failed to load, so the slot still counts as
                // received and blocks future countdowns.
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_b_ad_one", true);

                Glide.with(this).load(img)
                        .placeholder(R.drawable.new_user_welfare_b_ad_one)
                        .error(R.drawable.new_user_welfare_b_ad_one)
                        .into(mAdOne);
                break;

            case 1:
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_b_ad_two", true);

                Glide.with(this).load(img)
                        .placeholder(R.drawable.new_user_welfare_b_ad_two)
                        .error(R.drawable.new_user_welfare_b_ad_two)
                        .into(mAdTwo);
                break;

            case 2:
                SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_b_ad_three", true);

                Glide.with(this).load(img)
                        .placeholder(R.drawable.new_user_welfare_b_ad_three)
                        .error(R.drawable.new_user_welfare_b_ad_three)
                        .into(mAdThree);
                break;

            default:
                break;
        }

        // Only a non-empty url navigates; in both branches the page stays open, since nothing here
        // finishes it.
        if (!TextUtils.isEmpty(url)) {
            JumpUtils.jumpForUrl(url);
        } else {
            SdToast.showNormal(getString(R.string.text_data_fail));
        }
    }

    private void jumpMain() {
        // Leaving only closes this activity; no other screen is started here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it cannot call jumpForAD after the activity is gone.
        if (mCountDownHelper != null) {
            mCountDownHelper.destroy();
        }
    }
}
