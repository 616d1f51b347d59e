/*
 * Shows a clickable floating ad image for one app tab, after two server checks and an ad lookup.
 * initData stores the tab key and asks the server whether the window may be shown; if so, the page
 * configuration is fetched, and its float-window entry for the current tab supplies an ad position
 * id. ADRotationUtils then loads the ad image, target links and an optional date badge. A click
 * opens the mini-program link or the plain URL, reports the click and sets the shared
 * AppConstant.IS_FLOAT_WINDOW_CLICK flag that later initData calls read.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DateUtils;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.entity.BottomShowBannerEntity;
import com.fendetor.sdbao.main.entity.FloatWindowChameleonEntity;
import com.fendetor.sdbao.main.entity.MainChameleonEntity;
import com.fendetor.sdbao.utils.BaoDateUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;
import com.fendetor.sdbao.view.LinearGradientTextView;

import java.util.HashMap;

public class FloatWindowView extends ConstraintLayout {
    private static final String TAG = "FloatWindowView";
    private ImageView ivFloatWindow;
    private DefaultService mDefaultService;
    /**
     * Request body for the configuration call; it is created once and reused, so each call
     * overwrites the same three keys.
     */
    private HashMap<String, Object> map;

    /**
     * Nested "context" object inside map, reused the same way.
     */
    private HashMap<String, String> hashMap;
    private Context context;

    private String tabLocation;
    /**
     * Ad position chosen from the configuration entry of the current tab; ADRotationUtils reads it
     * in reqBottomBannerData.
     */
    private String adPositionId = "";

    /**
     * Told once per matching configuration entry whether the window is shown for that page.
     */
    public onFloatWindowStatusListener listener;

    /**
     * Plain target URL from the loaded ad, used only when floatWeappUrl is empty.
     */
    private String floatWindowUrl = "";
    private String floatWeappUrl = "";
    /**
     * Both constants form the tag/biz pair sent to the show check and to the click report, so the
     * two calls refer to the same record.
     */
    private static final String FLOAT_WINDOW_TAG = "1d";
    private static final String FLOAT_WINDOW_BIZ = "mypage-survey-by-userid";

    private LinearGradientTextView tvFloatWindowTitle;
    private TextView tvFloatWindowContent;

    public FloatWindowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true the inflated children go into this layout, and the returned view
        // is this layout itself.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_float_window, this, true);
        ivFloatWindow = view.findViewById(R.id.iv_float_window);
        tvFloatWindowTitle = view.findViewById(R.id.tv_float_window_title);
        tvFloatWindowContent = view.findViewById(R.id.tv_float_window_content);

        // The service is built once per view, and every request below is skipped if it is null.
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        initListener();
    }


    private void initListener() {
        ivFloatWindow.setOnClickListener((v) -> {
            // The mini-program link takes priority over the plain URL; if both are empty nothing
            // opens, but the click is still reported and tracked.
            if (!TextUtils.isEmpty(floatWeappUrl) && getContext() != null) {
                WXMiniProgramUtil.lanch(getContext(), null, floatWeappUrl);
            } else if (!TextUtils.isEmpty(floatWindowUrl)) {
                JumpUtils.jumpForUrl(floatWindowUrl);
            }

            // Sets the shared clicked flag before the report request is sent.
            reportFloatWindow();

            //埋点
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("page_position", getPageStateStr());
            SDTrackData.buryPointClick("132481", params);
        });
    }

    public void initData(String tabLocation) {
        // A click recorded earlier in the process hides the view at once, but the show check below
        // still runs.
        if (AppConstant.IS_FLOAT_WINDOW_CLICK) {
            setVisibility(GONE);
        }
        this.tabLocation = tabLocation;
        getShowFloatWindow();
    }

    /**
     * 请求是否展示接口
     */
    private void getShowFloatWindow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag", FLOAT_WINDOW_TAG);
        map.put("biz", FLOAT_WINDOW_BIZ);
        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getShowBottomBanner(map), new SDHttpCallback<SDResult<BottomShowBannerEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    setVisibility(GONE);
                }

                @Override
                public void onSDHttpSuccess(SDResult<BottomShowBannerEntity> result) {
                    // Only code 0 with a shownInTerm of exactly 0 moves on to the configuration
                    // request; any other code, missing data or non-zero value hides the view.
                    if (result.getCode() == 0 && result.getData() != null) {
                        if (result.getData().getShownInTerm() == 0) {
                            reqChameleonData();
                            // Clears the shared clicked flag so a later initData call no longer
                            // hides the view up front.
                            AppConstant.IS_FLOAT_WINDOW_CLICK = false;
                        } else {
                            setVisibility(GONE);
                        }
                    } else {
                        setVisibility(GONE);
                    }
                }
            });
        }
    }

    /**
     * 获取chameleon配置
     */
    private void reqChameleonData() {
        String deviceId = DeviceUtils.getDeviceId();
        String[] fields = {"float_window"};
        // Reused on repeat calls; putting the same keys again replaces the old values.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put("pageType", "APP");
        if (map == null) {
            map = new HashMap<String, Object>();
        }
        map.put("projectMark", "market_component");
        map.put("context", hashMap);
        map.put("fields", fields);

        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getChameleonData(deviceId, map), new SDHttpCallback<SDResult<MainChameleonEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    setVisibility(GONE);
                }

                @Override
                public void onSDHttpSuccess(SDResult<MainChameleonEntity> result) {
                    // A null result, data or templates object changes nothing, so the view keeps
                    // its current visibility.
                    if (result != null && result.getData() != null && result.getData().getTemplates() != null) {
                        initFloatWindowChameleonData(result.getData().getTemplates());
                    }
                }
            });
        }
    }

    private void reqBottomBannerData() {
        new ADRotationUtils(context, new ADRotationUtils.CallBack() {
            @Override
            public void onFail(String error) {
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(ADEntity entity, ADItem adItem, String adPositionId) {
                // The image goes into the clickable view, and the links saved here are what the
                // click handler reads.
                Glide.with(context).load(adItem.getImg()).into(ivFloatWindow);
                floatWindowUrl = adItem.getUrl();
                floatWeappUrl = adItem.getWeapplink();
                // Dated ads show the day and month taken from the server's current time; other ads
                // hide both text views.
                if (adItem.isDate()) {
                    getCurrentData();
                } else {
                    tvFloatWindowTitle.setVisibility(GONE);
                    tvFloatWindowContent.setVisibility(GONE);
                }

                //埋点
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("page_position", getPageStateStr());
                // Exposure is tracked only after an ad loads, using the same page label as the
                // click event.
                SDTrackData.buryPointDialog("132480", params);
            }
        }).loadData(adPositionId, false);
    }

    private void getCurrentData() {
        if (mDefaultService != null) {
            // Errors and empty replies are ignored, so the date texts keep whatever visibility
            // reqBottomBannerData left them with.
            SDHttpClient.getInstance().sendRequest(mDefaultService.getCurrentData(), new SDHttpCallback<SDResult<String>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                }

                @Override
                public void onSDHttpSuccess(SDResult<String> result) {
                    if (result.isSuccess() && !TextUtils.isEmpty(result.getData())) {
                        substringCurrentStamp(result.getData());
                    }
                }
            });
        }
    }

    /**
     * Formats the timestamp and splits it around "月" and "日". Example: if "月" is at index 1 and
     * "日" at index 4, monthText is characters 0–1 (including "月") and dayText is characters 2–3.
     * The day goes in the title and the month in the content.
     */
    public void substringCurrentStamp(String timeStamp) {
        String result = DateUtils.getDateStr(timeStamp, BaoDateUtils.Format.Y_M_d_H_M_CHINESE.getFormatStr());
        if (!TextUtils.isEmpty(result)) {
            try {
                int index = result.indexOf("月");
                // Without "月" nothing is shown or changed.
                if (index != -1) {
                    String monthText = result.substring(0, index + 1);
                    int dayEnd = result.indexOf("日", index + 1);
                    // If "日" is missing, the day text runs to the end of the string.
                    if (dayEnd == -1) {
                        dayEnd = result.length();
                    }
                    String dayText = result.substring(index + 1, dayEnd);
                    tvFloatWindowTitle.setVisibility(VISIBLE);
                    tvFloatWindowContent.setVisibility(VISIBLE);
                    tvFloatWindowTitle.setText(dayText);
                    tvFloatWindowContent.setText(monthText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks every configured float-window entry. Each entry with a known page id reports to the
     * listener, and the entry for the current tab also starts the ad load when its switch is on
     * and it has a non-empty ad id. Page ids that match no case are skipped.
     */
    private void initFloatWindowChameleonData(MainChameleonEntity.TemplatesBean bean) {
        if (bean.getFloatWindow() != null && bean.getFloatWindow().getData() != null) {
            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean chameleonBean = bean.getFloatWindow().getData();
            if (chameleonBean.getFloatWindowList() != null && chameleonBean.getFloatWindowList().size() > 0) {
                for (int i = 0; i < chameleonBean.getFloatWindowList().size(); i++) {
                    boolean isShow = true;
                    FloatWindowChameleonEntity floatWindowChameleonEntity = chameleonBean.getFloatWindowList().get(i);
                    switch (String.valueOf(floatWindowChameleonEntity.getPageId())) {
                        case "app1608004514127":        //首页
                            // isShow ends up false if the tab differs, the switch is off or the ad
                            // id is empty.
                            if (!"HOME".equals(tabLocation) || !floatWindowChameleonEntity.isSwtich() || TextUtils.isEmpty(floatWindowChameleonEntity.getNewAdId())) {
                                isShow = false;
                            }
                            if (isShow) {
                                // Set before reqBottomBannerData, which reads this field.
                                adPositionId = floatWindowChameleonEntity.getNewAdId();
                                reqBottomBannerData();
                            }
                            if (listener != null) {
                                listener.onFloatWindowStatus(isShow, "HOME");
                            }
                            break;
                        case "app1623142246566":      //产品页
                            if (!"PRODUCT".equals(tabLocation) || !floatWindowChameleonEntity.isSwtich() || TextUtils.isEmpty(floatWindowChameleonEntity.getNewAdId())) {
                                isShow = false;
                            }
                            if (isShow) {
                                adPositionId = floatWindowChameleonEntity.getNewAdId();
                                reqBottomBannerData();
                            }
                            if (listener != null) {
                                listener.onFloatWindowStatus(isShow, "PRODUCT");
                            }
                            break;
                        case "app1667959700385":        //我的页
                            if (!"MINE".equals(tabLocation) || !floatWindowChameleonEntity.isSwtich() || TextUtils.isEmpty(floatWindowChameleonEntity.getNewAdId())) {
                                isShow = false;
                            }
                            if (isShow) {
                                adPositionId = floatWindowChameleonEntity.getNewAdId();
                                reqBottomBannerData();
                            }
                            if (listener != null) {
                                listener.onFloatWindowStatus(isShow, "MINE");
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Maps the tab key to the Chinese page label used in tracking; an unknown or null key gives an
     * empty string.
     */
    private String getPageStateStr() {
        String locationStr = "";
        if ("HOME".equals(tabLocation)) {
            locationStr = "首页";
        } else if ("PRODUCT".equals(tabLocation)) {
            locationStr = "产品页";
        } else if ("MINE".equals(tabLocation)) {
            locationStr = "我的页";
        }
        return locationStr;
    }

    public interface onFloatWindowStatusListener {
        void onFloatWindowStatus(boolean isShow, String pageStr);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addFloatWindowStatusListener(onFloatWindowStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 上报用户点击浮窗日志
     */
    private void reportFloatWindow() {
        AppConstant.IS_FLOAT_WINDOW_CLICK = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", FLOAT_WINDOW_TAG);
        map.put("biz", FLOAT_WINDOW_BIZ);
        if (mDefaultService != null) {
            // The reply and any error are ignored; only the shared flag set above records the
            // click locally.
            SDHttpClient.getInstance().sendRequest(mDefaultService.uploadProductLiveStatus(map), new SDHttpCallback<ResEntity<Object>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                }

                @Override
                public void onSDHttpSuccess(ResEntity<Object> result) {
                }
            });
        }
    }
}
