package com.fendetor.sdbao.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;
import com.fendetor.sdbao.main.entity.MainTitleEntity;
import com.fendetor.sdbao.main.entity.MainTitleItemEntity;
import com.fendetor.sdbao.message.MsgService;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.CommonDialog;

import java.util.HashMap;
import java.util.List;

public class MainTitleLayout extends FrameLayout {

    Context mContext;
    private View mView;
    private DefaultService mDefaultService;
    private MsgService mMsgService;
    private TextView mTitleText;
    private LinearLayout mFunctionLayout;
    private MainTitleEntity mainTitleEntity;

    private int colorId = 0; //设置背景颜色

    private String mLocation;
    private boolean mInit;

    public MainTitleLayout(@NonNull Context context) {
        super(context);
    }

    public MainTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(MainTitleEntity mainTitleEntity) {
        if (mainTitleEntity == null) {
            if (this.mainTitleEntity == null) {
                setVisibility(GONE);
            }
            mInit = false;
            getRedDot();
            return;
        }
        this.mainTitleEntity = mainTitleEntity;
        setVisibility(VISIBLE);
        removeAllViews();
        mView = LayoutInflater.from(getContext()).inflate(R.layout.main_title_layout, null, false);
        if (colorId == 0) {
            mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_0056fe));
        } else {
            mView.setBackgroundColor(colorId);
        }
        mTitleText = mView.findViewById(R.id.main_title_layout_text);
        mFunctionLayout = mView.findViewById(R.id.main_title_layout_function);
        ImageView mTitleImg = mView.findViewById(R.id.main_title_layout_image);

        mTitleText.setText(mainTitleEntity.getCreditEnhancementDesc());
        if (TextUtils.equals(mLocation, "MINE")){
            mTitleText.setVisibility(GONE);
            mTitleImg.setVisibility(GONE);
        }
        addFunction();
        addView(mView);
        if (!mInit){
            reportDialog();
        }
        mInit = false;
        getRedDot();
    }

    private void reportDialog() {
        if (mainTitleEntity != null){
            if (mainTitleEntity.getTitleBarQuickLocationList() != null){
                List<MainTitleItemEntity> data = mainTitleEntity.getTitleBarQuickLocationList();
                for (int i = 0; i < data.size(); i++) {
                    MainTitleItemEntity itemData = data.get(i);
                    if (itemData != null){
                        BuriedPointBusssinesParams paramss = new BuriedPointBusssinesParams();
                        paramss.addParam("from_type", getLocationStr());
                        paramss.addParam("title", itemData.getTitle());
                        SDTrackData.buryPointDialog("124183", paramss);
                        if (TextUtils.equals(itemData.getTitle(), "搜索")){
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            params.put("channel", "");
                            params.put("subChannel", "");
                            params.put("page_position", getLocationStr());
                            SDTrackData.buryPointDialog("131305", params);
                        }else if (TextUtils.equals(itemData.getTitle(), "客服")){
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            params.put("channel", "");
                            params.put("subChannel", "");
                            SDTrackData.buryPointDialog("131307", params);
                        }
                    }
                }
            }
        }
    }

    private void addFunction() {
        if (mainTitleEntity != null && mainTitleEntity.getTitleBarQuickLocationList() != null) {
            List<MainTitleItemEntity> data = mainTitleEntity.getTitleBarQuickLocationList();
            mFunctionLayout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                MainTitleItemEntity itemData = data.get(i);
                if (itemData != null) {
                    View title = LayoutInflater.from(getContext()).inflate(R.layout.item_main_title_layout, null, false);
                    ImageView icon = title.findViewById(R.id.item_main_title_icon);
                    ImageView dot = title.findViewById(R.id.item_main_title_dot);
                    ImageView kf = title.findViewById(R.id.item_main_title_kf);

                    SDImageUtils.with(getContext()).load(itemData.getIcon()).into(icon);
                    if (itemData.getTitleBarType() == 3 && !TextUtils.isEmpty(itemData.getLink())){
                        if (itemData.getLink().startsWith("weixin")){
                            kf.setVisibility(VISIBLE);
                        }else {
                            kf.setVisibility(GONE);
                        }
                    }
                    if (itemData.isRedDot()) {
                        dot.setVisibility(VISIBLE);
                    } else {
                        dot.setVisibility(GONE);
                    }
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemData.isNeedLogin()) {
                                if (itemData.getTitleBarType() == 3 && !TextUtils.isEmpty(itemData.getLink())
                                        && itemData.getLink().startsWith("weixin")) {
                                    if (TokenManager.getInstance().isLogin()){
                                        jumpUrl(itemData);
                                    }else {
                                        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                            @Override
                                            public void onLoginSuccess() {

                                            }

                                            @Override
                                            public void onLoginUserCanceled() {

                                            }
                                        });
                                    }

                                }else {
                                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                        @Override
                                        public void onLoginSuccess() {
                                            jumpUrl(itemData);
                                        }

                                        @Override
                                        public void onLoginUserCanceled() {

                                        }
                                    });
                                }
                            } else {
                                jumpUrl(itemData);
                            }
                        }
                    });
                    mFunctionLayout.addView(title);
                }
            }
        }
    }

    final void jumpUrl(MainTitleItemEntity entity) {

        if (entity.getLink() != null) {
            if (entity.getLink().startsWith("weixin")) {
                try {
                    if (SDLoginWXUtils.getInstance().wxInstalled()) {
                        openWx(entity.getLink());
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            } else {
                JumpUtils.jumpForUrl(entity.getLink());
            }
            if (TextUtils.equals(mLocation, "MINE")){
                BuriedPointBusssinesParams params = getTrackParams();
                params.put("title", entity.getTitle());
                SDTrackData.buryPointClick("125684", params);
            }else if (TextUtils.equals(mLocation, "HOME")){
                if (entity.getTitleBarType() == 3){
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("channel", "");
                    params.put("subChannel", "");
                    SDTrackData.buryPointClick("131308", params);
                }
            }else if (TextUtils.equals(mLocation, "PRODUCT")){
                if (entity.getTitleBarType() == 3){
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("channel", "");
                    params.put("subChannel", "");
                    SDTrackData.buryPointClick("131308", params);
                }
            }else {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("from_type", getLocationStr());
                params.addParam("title", entity.getTitle());
                SDTrackData.buryPointClick("124184", params);
            }
            if (entity.getTitleBarType() == 1){
                getAccountUserInfo();
            }
        }
    }

    private BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        params.put("adplace", "竖版样式");
        return params;
    }

    private String getLocationStr() {
        String locationStr = "";
        if (TextUtils.equals(mLocation, "HOME")){
            locationStr = "首页";
        }else if (TextUtils.equals(mLocation, "PRODUCT")){
            locationStr = "产品列表";
        }else if (TextUtils.equals(mLocation, "MINE")){
            locationStr = "我的";
        }
        return locationStr;
    }

    private void getRedDot() {
        if (mMsgService != null) {
            SDHttpClient.getInstance()
                    .sendRequest(mMsgService.getUnreadCount(SDDeviceUtils.getDeviceId()), new SDHttpCallback<ResEntity<Integer>>() {
                        @Override
                        public void onSDHttpError(Throwable throwable) {

                        }

                        @Override
                        public void onSDHttpSuccess(ResEntity<Integer> entity) {
                            if (entity != null && entity.code == 0) {
                                if (mainTitleEntity != null && mainTitleEntity.getTitleBarQuickLocationList() != null) {
                                    List<MainTitleItemEntity> data = mainTitleEntity.getTitleBarQuickLocationList();
                                    for (int i = 0; i < data.size(); i++) {
                                        MainTitleItemEntity itemData = data.get(i);
                                        if (itemData != null) {
                                            if (itemData.getTitleBarType() == 2) {
                                                itemData.setRedDot(entity.data.intValue() > 0);
                                                break;
                                            }
                                        }
                                    }

                                    addFunction();
                                }

                            }
                        }
                    });
        }
    }

    public void initData() {
        if (mDefaultService != null) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("pageLocation", mLocation);
            maps.put("deviceCode", DeviceUtils.getDeviceId());
            maps.put("platform", "3");
            SDHttpClient.getInstance().sendRequest(mDefaultService.getTitleInfo(maps),
                    new SDHttpCallback<SDResult<MainTitleEntity>>() {
                        @Override
                        public void onSDHttpError(Throwable throwable) {
                            initView(null);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<MainTitleEntity> result) {
                            if (result != null && result.getCode() == 0) {
                                initView(result.getData());
                            } else {
                                initView(null);
                            }
                        }
                    });
        }
    }
    public void init(Context context, String location) {
        this.mContext = context;
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (mMsgService == null) {
            mMsgService = SDHttpClient.getInstance().createRetrofit(MsgService.class);
        }
        this.mLocation = location;
        this.mInit = true;
    }


    /**
     * 设置背景颜色
     */
    public void setBackBg(int color) {
        this.colorId = color;
        if (mView != null) {
            if (colorId == 0) {
                mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_0056fe));
            } else {
                mView.setBackgroundColor(colorId);
            }
        }
    }

    public void openWx(String link){
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                .setContentMovementMethod(true)
                .setLeftButton(mContext.getString(R.string.pickerview_cancel))
                .setRightButton("允许")
                .setTitleStr("“示例APP”正在跳转“微信”")
                .setPositiveListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public void getAccountUserInfo() {
        SDHttpClient.getInstance().sendRequest(mDefaultService.getAccountUserInfo(),
                new SDHttpCallback<SDResult<AccountUserInfoEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                    }

                    @Override
                    public void onSDHttpSuccess(
                            SDResult<AccountUserInfoEntity> accountUserInfoEntityResEntity) {
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        params.put("channel", "");
                        params.put("subChannel", "");
                        params.put("page_position", getLocationStr());
                        if (accountUserInfoEntityResEntity.isSuccess() && accountUserInfoEntityResEntity.getData() != null){
                            AccountUserInfoEntity entity = accountUserInfoEntityResEntity.getData();
                            String idCard = "";
                            if(!TextUtils.isEmpty(entity.getCryptoIdCard())){
                                idCard = entity.getCryptoIdCard();
                            }
                            String mobile = "";
                            if(!TextUtils.isEmpty(entity.getCryptoMobile())){
                                mobile = entity.getCryptoMobile();
                            }
                            String userName = "";
                            if(!TextUtils.isEmpty(entity.getRealName())){
                                userName = entity.getRealName();
                            }
                            params.addParam("crypto_idcard", idCard);
                            params.addParam("crypto_mobile", mobile);
                            params.addParam("user_name", userName);
                        }
                        SDTrackData.buryPointClick("131306", params);
                    }
                });
    }
    public void setInit(boolean init){
        this.mInit = init;
    }

}
