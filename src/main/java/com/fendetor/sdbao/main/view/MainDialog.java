/*
 * Builds the main-screen popups from an ad item plus a popup config, shows them, and reports each
 * display and tap through SDTrackData. Each public show method stores its arguments in shared
 * fields and inflates one layout into this dialog. Most of them call show() only once Glide has
 * loaded the main image, so the isShow flag covers the gap between the request and the display.
 * Two entry points also wait for a user-info request before building, and some layouts start a
 * CountDownHelper that jumps or dismisses at zero; onStop pauses it and onReStart resumes it. Taps
 * on wired views land in onClick, which tracks, may jump, and then dismisses, and the dismiss
 * listener installed by init resets the shared state so the instance can host the next popup.
 */
package com.fendetor.sdbao.main.view;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.entity.MainDialogEntity;
import com.fendetor.sdbao.main.entity.MainDialogEventEntity;
import com.fendetor.sdbao.main.entity.MainDialogMarketUserInfoEntity;
import com.fendetor.sdbao.main.entity.MainDialogParamsEntity;
import com.fendetor.sdbao.main.entity.MainDialogUserEntity;
import com.fendetor.sdbao.main.entity.MainNotFirstEntity;
import com.fendetor.sdbao.main.entity.UserFriendVoListEntity;
import com.fendetor.sdbao.main.payblock.dialog.PayBlockDialog;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.CountDownHelper;
import com.fendetor.sdbao.utils.ImageUtil;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;
import com.fendetor.sdbao.view.BeveLabelView;

import java.util.List;

/**
 * 主页弹窗
 */
public class MainDialog extends Dialog implements View.OnClickListener {
    /**
     * Context kept by init and used for Glide requests, resources, the pay block dialog and
     * WXMiniProgramUtil launches.
     */
    private Context mContext;
    /**
     * Ad entity passed to ADTrackData.click on ad taps and on countdown jumps; onClick checks it
     * for null, the countdown callbacks do not.
     */
    private ADEntity mADEntity;
    /**
     * Creative driving the current popup: images, texts, age, jump target, creative code and
     * countdown values all come from it. Every ad-based show method writes it before building, and
     * jumpForAd and the not-first click cases read it without a null check.
     */
    ADItem mADItem;
    /**
     * Popup config of the current request; getPopType reads its event type, and the tag, give and
     * pay layouts read its popup params for the bottom strip.
     */
    private MainDialogEntity mEntity;
    /**
     * Event-scene part of mEntity, copied out by every show method; only the pay layout, jump()
     * and the two pay cases in onClick read it.
     */
    private MainDialogEventEntity mEventEntity;
    /**
     * User info from the market user-info request, read by the event layouts and the not-first
     * layout for head, name, friends and city. It is written only on a successful response with
     * data and keeps its last value across popups, because dismiss does not clear it.
     */
    private MainDialogMarketUserInfoEntity mDialogUserInfo;
    /**
     * Non-first-start data kept by showNotFirst for showNotFirstView's head image and title plus
     * user name.
     */
    private MainNotFirstEntity mNonFirstStartPopup;
    /**
     * Ad position id, passed together with mADEntity to ADTrackData.click.
     */
    private String mAdPositionId;
    /**
     * True while a countdown exists but has not started (the main cover was up when the image
     * loaded) or was stopped by onStop. onReStart starts it and clears the flag; a countdown
     * finish or a dismiss clears it too.
     */
    boolean isCountDown;
    /**
     * Index into the main_dialog_array resource used by getTab; getTab rewrites 3 to 2 in place.
     */
    private int mPosition;
    /**
     * Separate pay block dialog, created only when the pay config asks for submit-pay version 1;
     * once it exists, isShowDialog, onStop and onReStart forward to it.
     */
    private PayBlockDialog pDialog;
    /**
     * Pulse animation on the main button, replaced by each layout and canceled on dismiss; the pay
     * countdown also cancels it when it reaches zero.
     */
    private AnimatorSet mAnimation;
    /**
     * Hand animation used by tag four and event type four, canceled on dismiss.
     */
    private AnimatorSet mHandAnimation;
    /**
     * Countdown of the current popup. The dismiss listener destroys and clears it; onStop destroys
     * it but keeps the reference so onReStart can start it again.
     */
    CountDownHelper mCountDownHelper;
    /**
     * Pending-popup flag. It is set when a popup is requested and cleared when the main image
     * loads or fails, or when the user-info request fails. After a load, show() has run, so
     * isShowing takes over. isShowDialog ORs it in, so a caller sees the dialog as busy before it
     * is on screen.
     */
    boolean isShow;
    /**
     * Friend list view of the tag-four layout, set only when that layout's user-info data arrives;
     * dismiss destroys it.
     */
    private MainDialogFriendListView viewMainFriendList;
    /**
     * Shared bottom friends view of event types four and seven, the generic event layout and the
     * not-first layout; dismiss destroys and clears it.
     */
    private MainDialogBottomCommonView mainDialogBottomCommonView;
    /**
     * Key passed to showDialog. The value "1" selects the tag-four layout and makes onClick label
     * marketing taps as type C instead of A.
     */
    private String mHawKey;
    /**
     * mType marker for popups whose countdown onStop pauses and onReStart resumes; event type
     * three, the not-first popup and the newcomer popup set it.
     */
    private final int DIALOG_NOT_FIRST = 1001;
    /**
     * Either zero or DIALOG_NOT_FIRST; reset to zero on dismiss.
     */
    private int mType;
    /**
     * Set true by the user-info callbacks of showNotFirst and showEventFirstDialog on any
     * successful response, even one without data.
     */
    boolean userInfoLoaded = false;


    /**
     * Every constructor funnels into init, so the dim level and the dismiss cleanup apply however
     * the dialog is created.
     */
    public MainDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    protected MainDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Theme constructor; init runs after the platform constructor, so getWindow() already has a
     * window to dim.
     */
    public MainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Keeps the context and installs the dismiss listener that returns the instance to a reusable
     * state.
     */
    private void init(Context context) {
        mContext = context;
        // Dims the screen behind the popup to 0.9 of full dim strength.
        getWindow().setDimAmount(0.9f);
        // On every dismiss this stops both animations, destroys the friend-list view, the bottom
        // view and the countdown, restores centered gravity, and clears the pending, countdown and
        // type state. The next show call then starts clean apart from the stored data fields.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mAnimation != null) {
                    mAnimation.cancel();
                    mAnimation = null;
                }
                if (mHandAnimation != null) {
                    mHandAnimation.cancel();
                    mHandAnimation = null;
                }
                // The friend list is destroyed but the field is not cleared, so it stays
                // referenced until setMarketDialogFourData replaces it.
                if (viewMainFriendList != null) {
                    viewMainFriendList.destroy();
                }
                if (mainDialogBottomCommonView != null) {
                    mainDialogBottomCommonView.destroy();
                    mainDialogBottomCommonView = null;
                }
                // Clearing the helper here also makes the countdown-finish checks in type three
                // and the newcomer popup see null.
                if (mCountDownHelper != null) {
                    mCountDownHelper.destroy();
                    mCountDownHelper = null;
                }
                // Event type three moves the window to the bottom; this puts it back for the next
                // layout.
                Window window = getWindow();
                if (window != null)
                    window.setGravity(Gravity.CENTER);
                // Clearing mType stops onStop and onReStart from touching the countdown of a popup
                // that is gone.
                isShow = false;
                isCountDown = false;
                mType = 0;
            }
        });
    }


    /**
     * 跳转
     *
     * @param isMustLogin 是否需要先登录
     * @param jumpType    2 ： 小程序，其他 ： 普通链接
     * @param appletJump  小程序跳转url
     * @param jumpUrl     跳转url
     */
    private void jump(boolean isMustLogin, int jumpType, String appletJump, String jumpUrl) {
        // A login-required target goes through LoginUtil first and jumps only on success; any
        // other target jumps at once.
        if (isMustLogin) {
            jumpForVerifyLogin(jumpType, appletJump, jumpUrl);
        } else {
            jumpUrl(jumpType, appletJump, jumpUrl);
        }
    }

    /**
     * Opens the creative's target. A mini-program item opens its path through
     * WXMiniProgramUtil.lanch, and any other item opens its URL through JumpUtils. An empty path
     * or URL does nothing, with no fallback to the other field.
     */
    final void jumpForAd() {
        if (mADItem.isMiniProgram()) {
            String path = mADItem.getPath();
            if (!TextUtils.isEmpty(path)) {
                WXMiniProgramUtil.lanch(mContext, null, path);
            }
        } else {
            if (!TextUtils.isEmpty(mADItem.getUrl())) {
                JumpUtils.jumpForUrl(mADItem.getUrl());
            }
        }
    }

    /**
     * The callback captures the jump arguments, so they survive the dismiss that onClick performs
     * right after starting the login.
     */
    private void jumpForVerifyLogin(final int jumpType, final String appletJump, final String jumpUrl) {
        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                jumpUrl(jumpType, appletJump, jumpUrl);
            }

            // A canceled login drops the jump; onClick has already dismissed the popup by then.
            @Override
            public void onLoginUserCanceled() {

            }
        });
    }

    /**
     * Jump type 2 opens the mini-program link, any other value the plain URL. For example, type 1
     * with an empty jumpUrl does nothing even when appletJump is set.
     */
    private void jumpUrl(int jumpType, String appletJump, String jumpUrl) {
        if (jumpType == 2) {
            if (!TextUtils.isEmpty(appletJump)) {
                WXMiniProgramUtil.lanch(getContext(), null, appletJump);
            }
        } else {
            if (!TextUtils.isEmpty(jumpUrl)) {
                JumpUtils.jumpForUrl(jumpUrl);
            }
        }
    }

    /**
     * Loads user info for the non-first-start popup. The view is built only when the response has
     * data and the item has a type. Failure clears the pending flag, and the dialog stays unshown.
     */
    private void getMainDialogMarketUserInfo() {
        // Calls the same market user-info endpoint as the tag-four and event-first flows.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        SDHttpClient.getInstance().sendRequest(service.getMarketDialogFourData(), new SDHttpCallback<SDResult<MainDialogMarketUserInfoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<MainDialogMarketUserInfoEntity> entityResults) {
                // The flag is set before the data check, so an empty response also counts as
                // loaded while isShow stays true.
                userInfoLoaded = true;
                if (entityResults != null && entityResults.getData() != null) {
                    mDialogUserInfo = entityResults.getData();
                    if (!TextUtils.isEmpty(mADItem.getType())) {
                        // showNotFirstView picks layout one for type "1" and layout two for any
                        // other non-empty type.
                        showNotFirstView();
                    }
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                isShow = false;
            }
        });
    }

    /**
     * Fills the tag-four layout with head, name, friends and city once the user-info request
     * returns. The banner load, not this request, shows the popup. A null service, an empty
     * response or an error leaves the layout as inflated.
     */
    private void getDialogTagFourData(View view) {
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getMarketDialogFourData(), new SDHttpCallback<SDResult<MainDialogMarketUserInfoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<MainDialogMarketUserInfoEntity> entityResults) {
                if (entityResults == null || entityResults.getData() == null) {
                    return;
                }
                // The view captured at build time is handed over as is; setMarketDialogFourData
                // looks up its own child views in it.
                setMarketDialogFourData(view, entityResults.getData());
            }

            @Override
            public void onSDHttpError(Throwable throwable) {

            }
        });
    }

    /**
     * Maps the config's event type to the Chinese label sent as pop_window_type. String.valueOf
     * lets the switch work for a numeric or a string type alike. For example, 2005 yields the
     * pending-payment label, while a null mEntity or a code not listed, such as 2007, yields an
     * empty string.
     */
    final String getPopType() {
        if (mEntity != null) {
            switch (String.valueOf(mEntity.getEventType())) {
                case "2001":
                    return "首启用户事件触发";
                case "2002":
                    return "查看保单列表事件触发";
                case "2003":
                    return "查看保单详情事件触发";
                case "2004":
                    return "浏览内容事件触发";
                case "2005":
                    return "待支付订单事件触发";
                case "2006":
                    return "无单事件弹窗";
                case "2009":
                    return "非首启事件弹窗";
                case "2011":
                    return "未登录新人礼包弹窗";
            }
        }
        return "";
    }

    /**
     * Default marketing layout: a banner with up to six text lines, a button image and an optional
     * social-proof strip with three avatars. The banner's load listener shows the dialog. The
     * close view is wired to onClick but has no case there, so a tap on it only dismisses.
     */
    private void showDialogTagOne() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_ad, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.main_dialog_ad_img);
        imageView.setOnClickListener(this);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.main_dialog_ad_close);
        ivCancel.setOnClickListener(this);
        TextView tvAbove = (TextView) view.findViewById(R.id.main_dialog_title);
        TextView tvText1 = (TextView) view.findViewById(R.id.main_dialog_name);
        TextView tvText2 = (TextView) view.findViewById(R.id.main_dialog_insurance_title);
        TextView tvText3 = (TextView) view.findViewById(R.id.main_dialog_insurance_sub_title);
        TextView tvText4 = (TextView) view.findViewById(R.id.main_dialog_insurance_status);
        TextView tvText5 = (TextView) view.findViewById(R.id.main_dialog_insurance_introduce_one);
        TextView tvText6 = (TextView) view.findViewById(R.id.main_dialog_insurance_introduce_two);
        ImageView button = (ImageView) view.findViewById(R.id.main_dialog_btn);
        View llBottom = (LinearLayout) view.findViewById(R.id.main_dialog_ad_bottom);
        TextView tvFirst = (TextView) view.findViewById(R.id.main_dialog_ad_first);
        TextView tvSecond = (TextView) view.findViewById(R.id.main_dialog_ad_second);
        TextView tvThird = (TextView) view.findViewById(R.id.main_dialog_ad_third);
        TextView tvCity = (TextView) view.findViewById(R.id.main_dialog_ad_city);
        TextView tvNumber = (TextView) view.findViewById(R.id.main_dialog_ad_num);
        ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_ad_head1);
        ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_ad_head2);
        ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_ad_head3);
        // Content is set first, but the dialog stays hidden until the banner listener calls
        // show().
        setContentView(view);
        String img = mADItem.getImg();
        // Success clears isShow and calls show(), after which isShowing reports the popup. Failure
        // only clears isShow, so the popup never appears. Both return false, so Glide still puts
        // the drawable into the view.
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        };
        Glide.with(mContext).load(img).listener(listener).into(imageView);

        // Empty texts become INVISIBLE rather than GONE, so the remaining lines keep their
        // positions in the layout.
        if (TextUtils.isEmpty(mADItem.getAbove())) {
            tvAbove.setVisibility(View.INVISIBLE);
        } else {
            tvAbove.setVisibility(View.VISIBLE);
            tvAbove.setText(mADItem.getAbove());
        }
        if (TextUtils.isEmpty(mADItem.getText1())) {
            tvText1.setVisibility(View.INVISIBLE);
        } else {
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setText(mADItem.getText1());
        }
        if (TextUtils.isEmpty(mADItem.getText2())) {
            tvText2.setVisibility(View.INVISIBLE);
        } else {
            tvText2.setVisibility(View.VISIBLE);
            tvText2.setText(mADItem.getText2());
        }
        if (TextUtils.isEmpty(mADItem.getText3())) {
            tvText3.setVisibility(View.INVISIBLE);
        } else {
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(mADItem.getText3());
        }
        if (TextUtils.isEmpty(mADItem.getText4())) {
            tvText4.setVisibility(View.INVISIBLE);
        } else {
            tvText4.setVisibility(View.VISIBLE);
            tvText4.setText(mADItem.getText4());
        }
        if (TextUtils.isEmpty(mADItem.getText5())) {
            tvText5.setVisibility(View.INVISIBLE);
        } else {
            tvText5.setVisibility(View.VISIBLE);
            tvText5.setText(mADItem.getText5());
        }
        if (TextUtils.isEmpty(mADItem.getText6())) {
            tvText6.setVisibility(View.INVISIBLE);
        } else {
            tvText6.setVisibility(View.VISIBLE);
            tvText6.setText(mADItem.getText6());
        }
        // The button image has no listener; the dialog shows on the banner alone, even if this
        // load fails.
        Glide.with(getContext()).load(mADItem.getButton()).priority(Priority.IMMEDIATE).into(button);
        // The strip needs display "1" and popup params. Anything else, such as display "0" or a
        // null mEntity, hides it with GONE.
        if (TextUtils.equals(mADItem.getDisplay(), "1") && mEntity != null && mEntity.getPopupParamsVO() != null) {
            llBottom.setVisibility(View.VISIBLE);
            MainDialogParamsEntity params = mEntity.getPopupParamsVO();
            tvFirst.setText(params.getContextFirst());
            tvSecond.setText(params.getContextSecond());
            tvThird.setText(params.getContextThird());
            tvCity.setText(params.getCity());
            tvNumber.setText(params.getNumber());

            // Color "2" picks the color_923A00 resource for all five strip texts; any other value
            // picks color_FFFFFF.
            if (TextUtils.equals(mADItem.getColor(), "2")) {
                tvFirst.setTextColor(ContextCompat.getColor(mContext, R.color.color_923A00));
                tvSecond.setTextColor(ContextCompat.getColor(mContext, R.color.color_923A00));
                tvThird.setTextColor(ContextCompat.getColor(mContext, R.color.color_923A00));
                tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_923A00));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_923A00));
            } else {
                tvFirst.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvSecond.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvThird.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            }

            // Fills up to three avatars from the friend list, checking size and null for each
            // slot. With two users the third head keeps what the layout defines; missing or failed
            // images fall back to ic_defaul_header.
            if (params.getUserFriendVoList() != null) {
                List<MainDialogUserEntity> userList = params.getUserFriendVoList();
                if (userList.size() > 0 && userList.get(0) != null) {
                    Glide.with(mContext).load(userList.get(0).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.mipmap.ic_defaul_header)
                            .error(R.mipmap.ic_defaul_header)
                            .into(ivHead1);
                }
                if (userList.size() > 1 && userList.get(1) != null) {
                    Glide.with(mContext).load(userList.get(1).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.mipmap.ic_defaul_header)
                            .error(R.mipmap.ic_defaul_header)
                            .into(ivHead2);
                }
                if (userList.size() > 2 && userList.get(2) != null) {
                    Glide.with(mContext).load(userList.get(2).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.mipmap.ic_defaul_header)
                            .error(R.mipmap.ic_defaul_header)
                            .into(ivHead3);
                }

            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // Stored so the dismiss listener can cancel the pulse.
        mAnimation = AnimationUtil.startPaySuccessAnimation(button);
    }


    /**
     * Tag "2" layout: a banner with an age label, a button image, an optional corner label image
     * and a bottom strip with the user's head and nickname. Unlike tag one, the strip depends only
     * on popup params being present, not on the display flag. Its close view also has no onClick
     * case, so a tap only dismisses.
     */
    private void showDialogTagTwo() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_tag_two, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_tag_two_close);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_tag_two_img);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_tag_two_head);
        TextView tvName = (TextView) view.findViewById(R.id.main_dialog_tag_two_name);
        BeveLabelView tvAge = (BeveLabelView) view.findViewById(R.id.main_dialog_tag_two_age);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.main_dialog_tag_two_btn_layout);
        ImageView imgBtn = (ImageView) view.findViewById(R.id.main_dialog_tag_two_btn);
        ImageView ivLabel = (ImageView) view.findViewById(R.id.main_dialog_tag_two_label);
        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.main_dialog_tag_two_bottom);
        TextView tvFirst = (TextView) view.findViewById(R.id.main_dialog_tag_two_first);
        TextView tvSecond = (TextView) view.findViewById(R.id.main_dialog_tag_two_second);
        TextView tvThird = (TextView) view.findViewById(R.id.main_dialog_tag_two_third);
        TextView tvCity = (TextView) view.findViewById(R.id.main_dialog_tag_two_city);
        TextView tvNumber = (TextView) view.findViewById(R.id.main_dialog_tag_two_num);
        ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_tag_two_head1);
        ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_tag_two_head2);
        ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_tag_two_head3);
        setContentView(view);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        String img = mADItem.getImg();
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        };
        Glide.with(mContext).load(img).listener(listener).into(ivBg);

        // Age goes through BeveLabelView.setLabelText and is hidden with GONE when empty.
        if (TextUtils.isEmpty(mADItem.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setLabelText(mADItem.getAge());
        }
        Glide.with(getContext()).load(mADItem.getButtonimg()).priority(Priority.IMMEDIATE).into(imgBtn);
        // The label image comes from getBiaoqian and is hidden when empty.
        if (TextUtils.isEmpty(mADItem.getBiaoqian())) {
            ivLabel.setVisibility(View.GONE);
        } else {
            ivLabel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mADItem.getBiaoqian()).priority(Priority.IMMEDIATE).into(ivLabel);
        }
        if (mEntity != null && mEntity.getPopupParamsVO() != null) {
            llBottom.setVisibility(View.VISIBLE);
            MainDialogParamsEntity params = mEntity.getPopupParamsVO();
            SDImageUtils.with(mContext)
                    .load(params.getHeadUrl())
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .circular()
                    .into(ivHead);
            // Nicknames longer than five characters are cut to five plus "**". A seven-character
            // name keeps its first five, a name of exactly five is shown whole, and an empty name
            // leaves the layout text.
            String name = params.getNickname();
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 5) {
                    name = name.substring(0, 5) + "**";
                }
                tvName.setText(name);
            }
            llBottom.setVisibility(View.VISIBLE);
            tvFirst.setText(params.getContextFirst());
            tvSecond.setText(params.getContextSecond());
            tvThird.setText(params.getContextThird());
            tvCity.setText(params.getCity());
            tvNumber.setText(params.getNumber());
            if (params.getUserFriendVoList() != null) {
                List<MainDialogUserEntity> userList = params.getUserFriendVoList();
                if (userList.size() > 0 && userList.get(0) != null) {
                    // Avatar slots fall back to iv_mine_insurance_manage_icon here, not to the
                    // header icon used by tag one.
                    Glide.with(mContext).load(userList.get(0).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead1);
                }
                if (userList.size() > 1 && userList.get(1) != null) {
                    Glide.with(mContext).load(userList.get(1).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead2);
                }
                if (userList.size() > 2 && userList.get(2) != null) {
                    Glide.with(mContext).load(userList.get(2).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead3);
                }
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The pulse runs on the button frame rather than on the image.
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);
    }

    /**
     * Tag "3" layout: like tag two, plus a title image scaled to a fixed height and a plain
     * TextView for age. Its close id is main_dialog_tag_three_close, which onClick tracks as a
     * close.
     */
    private void showDialogTagThree() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_tag_three, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_tag_three_close);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_tag_three_img);
        ImageView ivTitle = (ImageView) view.findViewById(R.id.main_dialog_tag_three_title);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_tag_three_head);
        TextView tvName = (TextView) view.findViewById(R.id.main_dialog_tag_three_name);
        TextView tvAge = (TextView) view.findViewById(R.id.main_dialog_tag_three_age);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.main_dialog_tag_three_btn_layout);
        ImageView imgBtn = (ImageView) view.findViewById(R.id.main_dialog_tag_three_btn);
        ImageView ivLabel = (ImageView) view.findViewById(R.id.main_dialog_tag_three_label);
        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.main_dialog_tag_three_bottom);
        TextView tvFirst = (TextView) view.findViewById(R.id.main_dialog_tag_three_first);
        TextView tvSecond = (TextView) view.findViewById(R.id.main_dialog_tag_three_second);
        TextView tvThird = (TextView) view.findViewById(R.id.main_dialog_tag_three_third);
        TextView tvCity = (TextView) view.findViewById(R.id.main_dialog_tag_three_city);
        TextView tvNumber = (TextView) view.findViewById(R.id.main_dialog_tag_three_num);
        ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_tag_three_head1);
        ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_tag_three_head2);
        ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_tag_three_head3);
        setContentView(view);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        Glide.with(mContext).load(mADItem.getImg()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        }).into(ivBg);

        // The title is loaded as a bitmap so its size is known before it is placed; the width is
        // scaled to keep the aspect ratio at the fixed height.
        Glide.with(mContext).asBitmap().load(mADItem.getTitle()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // height1 is the pixel value SDScreenUtils.dip2px returns for 20. width1
                // multiplies before dividing to keep integer precision: for a 240 x 48 bitmap and
                // a height1 of 60, width1 = 240 * 60 / 48 = 300.
                int height1 = SDScreenUtils.dip2px(mContext, 20);
                int width1 = width * height1 / height;
                ivTitle.getLayoutParams().width = width1;
                ivTitle.getLayoutParams().height = height1;
                ivTitle.setImageBitmap(resource);
            }

            // The cleared callback leaves the title view untouched.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        if (TextUtils.isEmpty(mADItem.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(mADItem.getAge());
        }
        Glide.with(getContext()).load(mADItem.getButtonimg()).priority(Priority.IMMEDIATE).into(imgBtn);
        if (TextUtils.isEmpty(mADItem.getBiaoqian())) {
            ivLabel.setVisibility(View.GONE);
        } else {
            ivLabel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mADItem.getBiaoqian()).priority(Priority.IMMEDIATE).into(ivLabel);
        }
        // The strip shows only with popup params, and the name is cut the same way as in tag two.
        if (mEntity != null && mEntity.getPopupParamsVO() != null) {
            MainDialogParamsEntity params = mEntity.getPopupParamsVO();
            SDImageUtils.with(mContext)
                    .load(params.getHeadUrl())
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .circular()
                    .into(ivHead);
            String name = params.getNickname();
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 5) {
                    name = name.substring(0, 5) + "**";
                }
                tvName.setText(name);
            }
            llBottom.setVisibility(View.VISIBLE);
            tvFirst.setText(params.getContextFirst());
            tvSecond.setText(params.getContextSecond());
            tvThird.setText(params.getContextThird());
            tvCity.setText(params.getCity());
            tvNumber.setText(params.getNumber());
            if (params.getUserFriendVoList() != null) {
                List<MainDialogUserEntity> userList = params.getUserFriendVoList();
                if (userList.size() > 0 && userList.get(0) != null) {
                    Glide.with(mContext).load(userList.get(0).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead1);
                }
                if (userList.size() > 1 && userList.get(1) != null) {
                    Glide.with(mContext).load(userList.get(1).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead2);
                }
                if (userList.size() > 2 && userList.get(2) != null) {
                    Glide.with(mContext).load(userList.get(2).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                            .error(R.drawable.iv_mine_insurance_manage_icon)
                            .into(ivHead3);
                }
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);
    }

    /**
     * Tag-four layout, used whenever hawKey is "1": a background from img1, age text, an improve
     * button and an animated hand. The dialog shows when the background loads, and the user data
     * arrives separately through getDialogTagFourData.
     */
    private void showDialogTagFour() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_tag_four, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_main_dialog_tag_four_close);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_main_dialog_four_bg);
        TextView tvAge = (TextView) view.findViewById(R.id.tv_main_dialog_tag_four_age);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_main_dialog_tag_four_improve);
        ImageView ivImprove = (ImageView) view.findViewById(R.id.iv_main_dialog_tag_four_improve);
        TextView tvImprove = (TextView) view.findViewById(R.id.tv_main_dialog_tag_four_improve);
        ImageView ivHand = (ImageView) view.findViewById(R.id.iv_main_dialog_tag_four_improve_hand);

        setContentView(view);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        };
        Glide.with(mContext).load(mADItem.getImg1()).listener(listener).into(ivBg);
        if (TextUtils.isEmpty(mADItem.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(mADItem.getAge());
        }
        // If either field is missing, the button falls back to the fixed text and the local hand
        // drawable; it uses the item's text and img2 only when both are set.
        if (TextUtils.isEmpty(mADItem.getButton()) || TextUtils.isEmpty(mADItem.getImg2())) {
            tvImprove.setText("立即完善");
            ivHand.setBackgroundResource(R.drawable.icon_main_dialog_four_improve);
        } else {
            tvImprove.setText(mADItem.getButton());
            Glide.with(getContext()).load(mADItem.getImg2()).priority(Priority.IMMEDIATE).into(ivImprove);
        }
        // Two animations run here, and both are stored so dismiss cancels them.
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);
        mHandAnimation = AnimationUtil.startMarketHandFourAnimation(ivHand);
        // The request starts after the content is set, so its callback can find the child views in
        // this layout.
        getDialogTagFourData(view);
    }

    /**
     * Event type "5": a banner with the user's head, real name and age, a friends block from
     * isShowFriends, and a pulsing button. Its view ids reuse main_dialog_tag_three_* names, so a
     * close tap hits the tag-three close case in onClick and is tracked as a close.
     */
    private void showDialogTypeFive() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_first_type_five, null);
        View ivClose = (ImageView) view.findViewById(R.id.main_dialog_tag_three_close);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_type_five_img);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_tag_three_head);
        TextView tvName = (TextView) view.findViewById(R.id.main_dialog_tag_three_name);
        TextView tvAge = (TextView) view.findViewById(R.id.main_dialog_tag_three_age);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.main_dialog_tag_three_btn_layout);
        setContentView(view);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        // On the showEventFirstDialog path mDialogUserInfo is always set, because that callback
        // returns before building when data is null. Age sits inside this block, so it is skipped
        // together with the user details.
        if (mDialogUserInfo != null) {
            Glide.with(mContext).load(mDialogUserInfo.getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .into(ivHead);
            if (!TextUtils.isEmpty(mDialogUserInfo.getRealName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(mDialogUserInfo.getRealName());
            } else {
                tvName.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mADItem.getAge())) {
                tvAge.setVisibility(View.GONE);
            } else {
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(mADItem.getAge());
            }
        }
        isShowFriends(view);
        // Show-on-load listener at immediate priority, the same as the other event layouts.
        Glide.with(mContext).load(mADItem.getImg()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        }).priority(Priority.IMMEDIATE).into(ivBg);
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);

        // The display is tracked with code 117326 as soon as the layout is built, before the
        // banner finishes loading, so a failed load still counts.
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        // The channel comes from the mini-program path or the URL, matching the target that
        // jumpForAd will open.
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }

    /**
     * Event type "4" with a tag picture. The tag picture is the background, shown with the head,
     * the name, the bottom friends view, an optional city line, an optional improve button and an
     * optional hand animation.
     */
    private void showDialogTypeFour() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mian_dialog_event_first_type_four, null);
        final ImageView ivBg = view.findViewById(R.id.iv_main_dialog_first_type_four);
        ivBg.setOnClickListener(this);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_main_dialog_first_type_four_close);
        ivClose.setOnClickListener(this);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_main_dialog_first_type_four_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_main_dialog_first_type_four_name);
        ImageView ivImprove = (ImageView) view.findViewById(R.id.iv_main_dialog_first_type_four_improve);
        ImageView ivHand = (ImageView) view.findViewById(R.id.iv_main_dialog_first_type_four_improve_hand);
        // Kept in the field so dismiss destroys it.
        mainDialogBottomCommonView = (MainDialogBottomCommonView) view.findViewById(R.id.view_main_dialog_bottom_common_type_four);
        TextView city = (TextView) view.findViewById(R.id.tv_main_dialog_tag_city);
        setContentView(view);
        if (mDialogUserInfo != null) {
            Glide.with(mContext).load(mDialogUserInfo.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .into(ivHead);
            if (!TextUtils.isEmpty(mDialogUserInfo.getRealName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(mDialogUserInfo.getRealName());
            } else {
                tvName.setVisibility(View.GONE);
            }
            // Friends show only when getFriend is non-empty; the string and the user info are
            // handed over together.
            if (mainDialogBottomCommonView != null) {
                if (!TextUtils.isEmpty(mADItem.getFriend())) {
                    mainDialogBottomCommonView.setVisibility(View.VISIBLE);
                    mainDialogBottomCommonView.setMainFriendData(mADItem.getFriend(), mDialogUserInfo);
                } else {
                    mainDialogBottomCommonView.setVisibility(View.GONE);
                }
            }
            // getAera is compared with the text "true", so any other value, including "TRUE",
            // hides the city line.
            if (TextUtils.equals(mADItem.getAera(), "true")) {
                city.setVisibility(View.VISIBLE);
                setMarketCityNum(mDialogUserInfo, city);
            } else {
                city.setVisibility(View.GONE);
            }
        }
        // The pulse starts only when a button image is given; without one the image stays
        // INVISIBLE and no pulse starts.
        if (!TextUtils.isEmpty(mADItem.getShowButton())) {
            ivImprove.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mADItem.getShowButton())
                    .placeholder(R.drawable.icon_main_dialog_first_type_four_improve)
                    .error(R.drawable.icon_main_dialog_first_type_four_improve)
                    .into(ivImprove);
            mAnimation = AnimationUtil.startPaySuccessAnimation(ivImprove);
        } else {
            ivImprove.setVisibility(View.INVISIBLE);
        }
        // The hand animates only when getGif is the text "true".
        if (TextUtils.equals(mADItem.getGif(), "true")) {
            ivHand.setVisibility(View.VISIBLE);
            mHandAnimation = AnimationUtil.startMarketHandFourAnimation(ivHand);
        } else {
            ivHand.setVisibility(View.INVISIBLE);
        }
        // The caller in showEventFirstDialog ensures this is non-empty; this load decides whether
        // the dialog appears.
        String bg = mADItem.getTagpic();
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        };
        Glide.with(mContext).load(bg).listener(listener).priority(Priority.IMMEDIATE).into(ivBg);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }

    /**
     * Event type "7": like type five, plus the bottom friends view and a city line. A null context
     * returns before anything is built and leaves isShow set.
     */
    private void showDialogTypeSeven() {
        if (mContext == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_first_type_seven, null);
        View ivClose = (ImageView) view.findViewById(R.id.main_dialog_tag_three_close);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_first_type_seven_img);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_first_type_seven_head);
        TextView tvName = (TextView) view.findViewById(R.id.main_dialog_first_type_seven_name);
        TextView tvAge = (TextView) view.findViewById(R.id.main_dialog_first_type_seven_age);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.main_dialog_first_type_seven_btn_layout);
        mainDialogBottomCommonView = (MainDialogBottomCommonView) view.findViewById(R.id.view_main_dialog_bottom_common_type_seven);
        View lineCity = (View) view.findViewById(R.id.main_dialog_tag_city_line);
        TextView tvCity = (TextView) view.findViewById(R.id.tv_main_dialog_tag_city_seven);

        setContentView(view);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        if (mDialogUserInfo != null) {
            Glide.with(mContext).load(mDialogUserInfo.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .into(ivHead);
            if (!TextUtils.isEmpty(mDialogUserInfo.getRealName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(mDialogUserInfo.getRealName());
            } else {
                tvName.setVisibility(View.GONE);
            }
            // The separator line and the friends view take turns: visible friends hide the line,
            // and no friends shows it.
            if (mainDialogBottomCommonView != null) {
                if (!TextUtils.isEmpty(mADItem.getFriend())) {
                    mainDialogBottomCommonView.setVisibility(View.VISIBLE);
                    lineCity.setVisibility(View.GONE);
                    mainDialogBottomCommonView.setMainFriendData(mADItem.getFriend(), mDialogUserInfo);
                } else {
                    mainDialogBottomCommonView.setVisibility(View.GONE);
                    lineCity.setVisibility(View.VISIBLE);
                }
            }
            if (TextUtils.equals(mADItem.getAera(), "true")) {
                tvCity.setVisibility(View.VISIBLE);
                setMarketCityNum(mDialogUserInfo, tvCity);
            } else {
                tvCity.setVisibility(View.GONE);
            }
        }
        // Age is shown outside the user-info block here, unlike in type five.
        if (TextUtils.isEmpty(mADItem.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(mADItem.getAge());
        }
        Glide.with(mContext).load(mADItem.getImg()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        }).priority(Priority.IMMEDIATE).into(ivBg);
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }

    /**
     * Event type "3": a bottom-anchored banner with an auto-jump countdown on its button. mType is
     * set first so onStop and onReStart manage the countdown.
     */
    private void showDialogTypeThree() {
        Window window = getWindow();
        mType = DIALOG_NOT_FIRST;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mian_dialog_event_first_type_three, null);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_first_type_three_head);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_first_type_three_img);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_first_type_three_close);
        TextView tvAge = (TextView) view.findViewById(R.id.main_dialog_first_type_three_age);
        final TextView tvBtnText = (TextView) view.findViewById(R.id.main_dialog_first_three_btn_text);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.main_dialog_first_three_btn_layout);
        ivClose.setOnClickListener(this);
        ivBg.setOnClickListener(this);
        setContentView(view);
        // The banner is requested at screen width by 370 dp, so Glide decodes it at that size.
        int width = DisplayUtils.getInstance(mContext).getScreenWidth();
        int height = DensityUtils.dp2px(370);
        if (mDialogUserInfo != null) {
            Glide.with(mContext).load(mDialogUserInfo.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .into(ivHead);
        }
        if (TextUtils.isEmpty(mADItem.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(mADItem.getAge());
        }
        isShowFriends(view);
        Glide.with(mContext).load(mADItem.getImg()).override(width, height).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                // A non-empty jump value is read as whole seconds, so "5" gives a 5000 ms helper.
                // Each tick sets the button text to getButton() followed by the second and "s", so
                // a button text "Go" reads "Go4s".
                if (!TextUtils.isEmpty(mADItem.getJump())) {
                    int jump = Integer.parseInt(mADItem.getJump());
                    mCountDownHelper = new CountDownHelper(jump * 1000L);
                    mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                        @Override
                        public void countDown(String day, String hour, String minute, String second) {
                            tvBtnText.setText(mADItem.getButton() + second + "s");
                        }

                        // At zero the popup tracks a click, reports the ad click, opens the target
                        // and dismisses, as if the user had tapped the banner.
                        @Override
                        public void countDownFinish() {
                            isCountDown = false;
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            params.put("pop_window_position", getTab());
                            params.put("pop_window_type", getPopType());
                            params.put("material_name", mADItem.getCreativeCode());
                            if (mADItem.isMiniProgram()) {
                                params.put("channel_code", getChannel(mADItem.getPath()));
                            } else {
                                params.put("channel_code", getChannel(mADItem.getUrl()));
                            }
                            SDTrackData.buryPointClick("117325", params);
                            ADTrackData.click(mAdPositionId, mADEntity);
                            // The jump is skipped once dismiss has cleared the helper field.
                            if (mCountDownHelper != null) {
                                jumpForAd();
                            }
                            dismiss();
                        }
                    });
                    // While the main cover is up, the countdown is only marked pending; onReStart
                    // starts it if the popup is still showing.
                    if (!AppConstant.isMainCover) {
                        mCountDownHelper.startComputeForSecond();
                    } else {
                        isCountDown = true;
                    }
                }
                return false;
            }
        }).priority(Priority.IMMEDIATE).into(ivBg);
        // Gravity takes effect when the dialog shows; the dismiss listener restores CENTER.
        if (window != null)
            window.setGravity(Gravity.BOTTOM);
        mAnimation = AnimationUtil.startPaySuccessAnimation(frameLayout);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * Fills the friends block shared by event types three and five. It joins up to three nicknames
     * with "、" and loads up to three circular heads. When the first three entries all lack a
     * nickname, it swaps the head row for the default layout and loads the heads there too. A null
     * friend list hides the whole block.
     */
    private void isShowFriends(View view) {
        RelativeLayout layoutHead = (RelativeLayout) view.findViewById(R.id.main_dialog_first_friends_head_layout);
        ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_head1);
        ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_head2);
        ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_head3);
        ImageView ivHead4 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_head4);
        TextView tvFriendsName = (TextView) view.findViewById(R.id.main_dialog_first_friends_names);
        ImageView ivDefaultHead1 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_default_head1);
        ImageView ivDefaultHead2 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_default_head2);
        ImageView ivDefaultHead3 = (ImageView) view.findViewById(R.id.main_dialog_first_type_friends_default_head3);
        LinearLayout linDefaultLayout = (LinearLayout) view.findViewById(R.id.main_dialog_first_friends_default_layout);
        RelativeLayout layoutFriends = (RelativeLayout) view.findViewById(R.id.main_dialog_first_friends_layout);

        if (mDialogUserInfo != null && mDialogUserInfo.getFriendList() != null) {
            layoutFriends.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            String nickName;
            List<UserFriendVoListEntity> list = mDialogUserInfo.getFriendList();
            // j counts the empty nicknames among the entries read so far.
            int j = 0;
            // The loop reads at most indices 0 to 2. A separator follows each name unless that
            // name is the list's last entry. So ["A", "", "B", "C"] gives "A、B、", and ["A", "B"]
            // gives "A、B".
            for (int i = 0; i < list.size(); i++) {
                nickName = list.get(i).getNickName();
                if (TextUtils.isEmpty(nickName)) {
                    j++;
                } else {
                    if (list.size() == i + 1) {
                        stringBuilder.append(list.get(i).getNickName());
                    } else {
                        stringBuilder.append(list.get(i).getNickName());
                        stringBuilder.append("、");
                    }
                }
                // Three empty nicknames within the first three entries switch to the default
                // layout; for example, ["", "", ""] brings j to 3 at index 2.
                if (j >= 3) {
                    layoutHead.setVisibility(View.GONE);
                    linDefaultLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (i >= 2) {
                    break;
                }
            }

            tvFriendsName.setText(stringBuilder.toString());
            if (list.size() > 0 && list.get(0) != null && list.get(0).getHeadImgUrl() != null) {
                SDImageUtils.with(mContext)
                        .load(list.get(0).getHeadImgUrl())
                        .circular()
                        .into(ivHead1);
                // The default heads load only when the loop above made that layout visible, so
                // this check must stay after the loop.
                if (linDefaultLayout.getVisibility() == View.VISIBLE) {
                    SDImageUtils.with(mContext)
                            .load(list.get(0).getHeadImgUrl())
                            .circular()
                            .into(ivDefaultHead1);
                }
            }
            if (list.size() > 1 && list.get(1) != null && list.get(1).getHeadImgUrl() != null) {
                SDImageUtils.with(mContext)
                        .load(list.get(1).getHeadImgUrl())
                        .circular()
                        .into(ivHead2);
                if (linDefaultLayout.getVisibility() == View.VISIBLE) {
                    SDImageUtils.with(mContext)
                            .load(list.get(1).getHeadImgUrl())
                            .circular()
                            .into(ivDefaultHead2);
                }
            }
            if (list.size() > 2 && list.get(2) != null && list.get(2).getHeadImgUrl() != null) {
                SDImageUtils.with(mContext)
                        .load(list.get(2).getHeadImgUrl())
                        .circular()
                        .into(ivHead3);
                if (linDefaultLayout.getVisibility() == View.VISIBLE) {
                    SDImageUtils.with(mContext)
                            .load(list.get(2).getHeadImgUrl())
                            .circular()
                            .into(ivDefaultHead3);
                }
            }
            // The fourth head view appears only when the list holds more than three friends; it
            // gets no image here.
            if (list.size() > 3) {
                ivHead4.setVisibility(View.VISIBLE);
            } else {
                ivHead4.setVisibility(View.GONE);
            }
        } else {
            layoutFriends.setVisibility(View.GONE);
        }
    }


    /**
     * Central tap handler for every layout. Marketing banners and event images open the target and
     * track a click with code 117325, and close views track code 121909. The pay layout jumps
     * through jump() so it can require login. Whatever the id, the dialog is dismissed at the end,
     * after any jump has started.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_dialog_ad_img:
            case R.id.iv_main_dialog_four_bg:
            case R.id.main_dialog_tag_three_img:
            case R.id.main_dialog_tag_two_img:
                // Marketing banners are labeled type C for hawKey "1" and type A otherwise,
                // matching the label showDialog sent on display.
                if (mADItem != null) {
                    jumpForAd();
                    String type;
                    if (TextUtils.equals(mHawKey, "1")) {
                        type = "营销类弹窗C";
                    } else {
                        type = "营销类弹窗A";
                    }
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("pop_window_position", getTab());
                    params.put("pop_window_type", type);
                    params.put("material_name", mADItem.getCreativeCode());
                    if (mADItem.isMiniProgram()) {
                        params.put("channel_code", getChannel(mADItem.getPath()));
                    } else {
                        params.put("channel_code", getChannel(mADItem.getUrl()));
                    }
                    SDTrackData.buryPointClick("117325", params);
                    // The ad click is reported only when an ad entity was passed in.
                    if (mADEntity != null)
                        ADTrackData.click(mAdPositionId, mADEntity);
                }
                break;
            case R.id.iv_main_dialog_first_type_four:
            case R.id.main_dialog_event_first_img:
            case R.id.main_dialog_event_give_img:
            case R.id.main_dialog_first_type_seven_img:
            case R.id.main_dialog_first_type_three_img:
            case R.id.main_dialog_not_login_newcomer_img:
            case R.id.main_dialog_type_five_img:
                // Event images use getPopType, so the label follows the config's event type
                // instead of the hawKey.
                if (mADItem != null) {
                    jumpForAd();
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("pop_window_position", getTab());
                    params.put("pop_window_type", getPopType());
                    params.put("material_name", mADItem.getCreativeCode());
                    if (mADItem.isMiniProgram()) {
                        params.put("channel_code", getChannel(mADItem.getPath()));
                    } else {
                        params.put("channel_code", getChannel(mADItem.getUrl()));
                    }
                    SDTrackData.buryPointClick("117325", params);
                    if (mADEntity != null)
                        ADTrackData.click(mAdPositionId, mADEntity);
                }
                break;
            case R.id.iv_main_dialog_first_type_four_close:
            case R.id.iv_main_dialog_tag_four_close:
            case R.id.main_dialog_event_first_close:
            case R.id.main_dialog_event_give_close:
            case R.id.main_dialog_first_type_three_close:
            case R.id.main_dialog_not_login_newcomer_close:
            case R.id.main_dialog_tag_three_close:
                // Close taps are tracked only when an item is present, and they never jump.
                if (mADItem != null) {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("pop_window_position", getTab());
                    params.put("pop_window_type", getPopType());
                    params.put("material_name", mADItem.getCreativeCode());
                    if (mADItem.isMiniProgram()) {
                        params.put("channel_code", getChannel(mADItem.getPath()));
                    } else {
                        params.put("channel_code", getChannel(mADItem.getUrl()));
                    }
                    SDTrackData.buryPointClick("121909", params);
                }
                break;
            // The pay close is tracked from the event entity; the channel follows the jump type,
            // as in jump().
            case R.id.main_dialog_event_pay_close:
                if (mEventEntity != null) {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("pop_window_position", getTab());
                    params.put("pop_window_type", getPopType());
                    params.put("material_name", mEventEntity.getMaterialName());
                    if (mEventEntity.getJumpType() == 2) {
                        params.put("channel_code", getChannel(mEventEntity.getAppletJumpUrl()));
                    } else {
                        params.put("channel_code", getChannel(mEventEntity.getJumpUrl()));
                    }
                    SDTrackData.buryPointClick("121909",
                            params);
                }
                break;
            case R.id.main_dialog_event_pay_layout:
                // Needs both the config and its event entity. It jumps before tracking, and a
                // login-required target finishes after the dismiss below.
                if (mEntity != null) {
                    if (mEventEntity != null) {
                        jump(mEventEntity.isMustLogin(), mEventEntity.getJumpType(), mEventEntity.getAppletJumpUrl(), mEventEntity.getJumpUrl());
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        params.put("pop_window_position", getTab());
                        params.put("pop_window_type", getPopType());
                        params.put("material_name", mEventEntity.getMaterialName());
                        if (mEventEntity.getJumpType() == 2) {
                            params.put("channel_code", getChannel(mEventEntity.getAppletJumpUrl()));
                        } else {
                            params.put("channel_code", getChannel(mEventEntity.getJumpUrl()));
                        }
                        SDTrackData.buryPointClick("117325",
                                params);
                    }
                }
                break;
            // Reachable only from the not-first layout, which is built after showNotFirst stored a
            // non-null item, so mADItem is read without a check. The first two keys go through
            // addParam and the rest through put.
            case R.id.main_dialog_not_first_close:
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("pop_window_position", getTab());
                params.addParam("pop_window_type", getPopType());
                params.put("material_name", mADItem.getCreativeCode());
                if (mADItem.isMiniProgram()) {
                    params.put("channel_code", getChannel(mADItem.getPath()));
                } else {
                    params.put("channel_code", getChannel(mADItem.getUrl()));
                }
                SDTrackData.buryPointClick("121909", params);
                break;
            case R.id.main_dialog_not_first_img:
                BuriedPointBusssinesParams params1 = new BuriedPointBusssinesParams();
                params1.addParam("pop_window_position", getTab());
                params1.addParam("pop_window_type", getPopType());
                params1.put("material_name", mADItem.getCreativeCode());
                if (mADItem.isMiniProgram()) {
                    params1.put("channel_code", getChannel(mADItem.getPath()));
                } else {
                    params1.put("channel_code", getChannel(mADItem.getUrl()));
                }
                // Here the jump starts before the click is tracked.
                jumpForAd();
                SDTrackData.buryPointClick("117325", params1);
                if (mADEntity != null)
                    ADTrackData.click(mAdPositionId, mADEntity);
                break;

        }
        // Runs for every id, including views with no case, such as the tag-one close.
        dismiss();
    }

    /**
     * Returns the subchannel query parameter of a jump target for tracking. An empty or null URL
     * gives "", and a URL without the parameter gives null from Uri.getQueryParameter. For
     * "page?subchannel=x1&a=2" the result is "x1".
     */
    public String getChannel(String url) {
        String subchannel = "";
        if (TextUtils.isEmpty(url)) {
            return subchannel;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            subchannel = uri.getQueryParameter("subchannel");
        }
        return subchannel;
    }

    /**
     * Looks up the position label in main_dialog_array. Position 3 is rewritten to 2 in the field
     * itself, so both share the label at index 2; an index at or past the array length gives "".
     * For a three-entry array, position 3 maps to entry 2.
     */
    public String getTab() {
        String[] stringArray = mContext.getResources().getStringArray(R.array.main_dialog_array);
        if (mPosition == 3) {
            mPosition = 2;
        }
        if (stringArray != null && stringArray.length > mPosition) {
            return stringArray[mPosition];
        }
        return "";
    }

    /**
     * Reports the dialog as busy when it is on screen, when a pending popup is waiting for its
     * image or its user info, or when the pay block dialog is showing.
     */
    public boolean isShowDialog() {
        if (pDialog == null) {
            return isShowing() || isShow;
        } else {
            return isShowing() || pDialog.isShowing() || isShow;
        }
    }

    /**
     * Resumes a pending countdown when the host comes back. This happens only for a popup that is
     * still showing, whose mType is DIALOG_NOT_FIRST, and whose flag says the countdown is
     * waiting. Clearing the flag keeps a second call from starting it twice. The pay block dialog
     * gets the same call.
     */
    public void onReStart() {
        Log.i("anzh", "dialog onStart======" + isCountDown);
        Log.i("anzh", "mType======" + mType);
        Log.i("anzh", "isShowing======" + isShowing());
        if (isShowing() && mType == DIALOG_NOT_FIRST) {
            if (isCountDown && mCountDownHelper != null) {
                mCountDownHelper.startComputeForSecond();
                isCountDown = false;
            }
        }
        if (pDialog != null) {
            pDialog.onReStart();
        }
    }

    /**
     * Stops the countdown of a showing DIALOG_NOT_FIRST popup and marks it pending, keeping the
     * helper reference so onReStart can start it again. The pay layout's countdown is not
     * affected, because that layout does not set mType.
     */
    @Override
    public void onStop() {
        if (isShowing() && mType == DIALOG_NOT_FIRST) {
            if (mCountDownHelper != null) {
                mCountDownHelper.destroy();
                isCountDown = true;
            }
        }
        if (pDialog != null) {
            pDialog.onStop();
        }
    }


    /**
     * Writes a "place, count, insured" line into the given view, with the count part colored. The
     * place is the province or the city named by the level, compared case-insensitively; it falls
     * back to "全国" when the level is neither or the named field is empty. An empty level or a null
     * location leaves the view's text unchanged.
     */
    private void setMarketCityNum(MainDialogMarketUserInfoEntity entity, TextView tvNumber) {
        MainDialogMarketUserInfoEntity.UserLocationOrderCountV2VoBean userLocationOrderCountV2Vo = entity.getUserLocationOrderCountV2Vo();

        if (userLocationOrderCountV2Vo == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(userLocationOrderCountV2Vo.getLevel())) {
                String berthplace;
                String level = userLocationOrderCountV2Vo.getLevel().toLowerCase();
                if (TextUtils.equals(level, "province") && !TextUtils.isEmpty(userLocationOrderCountV2Vo.getProvince())) {
                    berthplace = userLocationOrderCountV2Vo.getProvince();
                } else if (TextUtils.equals(level, "city") && !TextUtils.isEmpty(userLocationOrderCountV2Vo.getCity())) {
                    berthplace = userLocationOrderCountV2Vo.getCity();
                } else {
                    berthplace = "全国";
                }
                // Place names longer than six characters are cut to six plus "...", so an
                // eight-character name keeps its first six.
                if (berthplace.length() > 6) {
                    berthplace = berthplace.substring(0, 6) + "...";
                }

                // The count is wrapped in a leading space and a trailing "人 ", and the span covers
                // that whole piece. indexOf finds where the piece first occurs: with place "P" it
                // starts at index 1, and the span ends at 1 plus the piece length.
                String thousands = " " + StringUtils.toThousands(userLocationOrderCountV2Vo.getOrderCount()) + "人 ";
                String defaultText = berthplace + thousands + "投保成功";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(defaultText);

                int index = defaultText.indexOf(thousands);
                int last = index + thousands.length();

                ForegroundColorSpan foregroundRankColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FB4E67));
                spannableString.setSpan(foregroundRankColorSpan, index, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNumber.setText(spannableString);
            }
        } catch (Throwable e) {
            // Any failure while building the text, from the count formatting to the color lookup,
            // is only printed; the text is set last, so the view keeps its earlier text.
            e.printStackTrace();
        }

    }


    /**
     * Fills the tag-four layout with the user-info response: a circular head with a fallback icon,
     * the real name or a hidden name, the friend list and the city line. A null context, entity or
     * view returns with no change.
     */
    private void setMarketDialogFourData(View view, MainDialogMarketUserInfoEntity entity) {
        if (mContext == null || entity == null || view == null) {
            return;
        }

        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_main_dialog_tag_three_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_main_dialog_tag_four_name);
        TextView tvCity = (TextView) view.findViewById(R.id.tv_main_dialog_tag_four_city);

        // Stored in the field so the dismiss listener destroys it.
        viewMainFriendList = (MainDialogFriendListView) view.findViewById(R.id.view_main_dialog_friend_list);


        Glide.with(mContext).load(entity.getHeadImgUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                .error(R.drawable.iv_mine_insurance_manage_icon)
                .into(ivHead);

        if (!TextUtils.isEmpty(entity.getRealName())) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(entity.getRealName());
        } else {
            tvName.setVisibility(View.GONE);
        }
        // The friend list gets the raw list, with 6 as its second argument.
        viewMainFriendList.setMainFriendData(entity.getFriendList(), 6);
        setMarketCityNum(entity, tvCity);
    }

    /**
     * Marketing popup entry point. A null item or config returns without marking anything pending.
     * hawKey "1" builds tag four and labels it type C. Otherwise tags "2" and "3" pick their
     * layouts, any other or empty tag falls back to tag one, and the label is type A. The display
     * is tracked right after the layout is built.
     */
    public void showDialog(ADEntity adEntity, ADItem tag, MainDialogEntity entity, String hawKey, String adPositionId, int position) {
        if(tag == null || entity == null){
            return;
        }
        // Set before building, so the caller sees the popup as pending while the banner loads.
        isShow = true;
        mADEntity = adEntity;
        mADItem = tag;
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mAdPositionId = adPositionId;
        mPosition = position;
        mHawKey = hawKey;
        String popType;
        if (TextUtils.equals(hawKey, "1")) {
            showDialogTagFour();
            popType = "营销类弹窗C";
        } else {
            if (!TextUtils.isEmpty(tag.getTag())) {
                switch (tag.getTag()) {
                    case "2":
                        showDialogTagTwo();
                        break;
                    case "3":
                        showDialogTagThree();
                        break;
                    default:
                        showDialogTagOne();
                }
            } else {
                showDialogTagOne();
            }
            popType = "营销类弹窗A";
        }
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", popType);
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * 事件触发弹窗-按类型区分
     */
    public void showEventFirstDialog(ADEntity adEntity, ADItem tag, MainDialogEntity entity, String adPositionId, int position) {
        // Event popups wait for the user-info request, and the layout is picked by the item type
        // only after that request succeeds. A failed request shows nothing and clears isShow. A
        // response without data shows nothing and leaves isShow true.
        if(tag == null || entity == null){
            // A null item or config returns before anything is marked pending.
            return;
        }
        // The stored fields must be in place before the request, since the callback builds from
        // them.
        isShow = true;
        mADEntity = adEntity;
        mADItem = tag;
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mAdPositionId = adPositionId;
        mPosition = position;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        SDHttpClient.getInstance().sendRequest(service.getMarketDialogFourData(), new SDHttpCallback<SDResult<MainDialogMarketUserInfoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<MainDialogMarketUserInfoEntity> entityResults) {
                userInfoLoaded = true;
                if (entityResults == null || entityResults.getData() == null) {
                    return;
                }
                mDialogUserInfo = entityResults.getData();
                // Types "3", "5" and "7" map to their own layouts. Type "4" uses the type-four
                // layout only with a tag picture and the generic layout without one; any other
                // value or an empty type uses showEventTypes.
                if (!TextUtils.isEmpty(tag.getType())) {
                    switch (tag.getType()) {
                        case "3":
                            showDialogTypeThree();
                            break;
                        case "4":
                            if (!TextUtils.isEmpty(tag.getTagpic())) {
                                showDialogTypeFour();
                            } else {
                                showEventTypes();
                            }
                            break;
                        case "5":
                            showDialogTypeFive();
                            break;
                        case "7":
                            showDialogTypeSeven();
                            break;
                        default:
                            showEventTypes();
                            break;
                    }
                } else {
                    showEventTypes();
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                isShow = false;
            }
        });
    }


    /**
     * 事件触发弹窗首页 广告图
     */
    public void showEventTypes() {
        // Generic event layout: a banner, plus the bottom friends view and an optional city line
        // when user info is loaded. It is public and also serves as the fallback of
        // showEventFirstDialog; the dialog shows when the banner loads.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_first, null);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_event_first_img);
        ivBg.setOnClickListener(this);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_event_first_close);
        ivClose.setOnClickListener(this);
        mainDialogBottomCommonView = (MainDialogBottomCommonView) view.findViewById(R.id.view_main_dialog_bottom_common_type_first);
        TextView city = (TextView) view.findViewById(R.id.tv_main_dialog_tag_city_first);
        setContentView(view);
        // Without user info, the friends view and the city line keep the layout's own visibility.
        if (mDialogUserInfo != null) {
            if (mainDialogBottomCommonView != null) {
                if (!TextUtils.isEmpty(mADItem.getFriend())) {
                    mainDialogBottomCommonView.setVisibility(View.VISIBLE);
                    mainDialogBottomCommonView.setMainFriendData(mADItem.getFriend(), mDialogUserInfo);
                } else {
                    mainDialogBottomCommonView.setVisibility(View.GONE);
                }
            }
            if (TextUtils.equals(mADItem.getAera(), "true")) {
                city.setVisibility(View.VISIBLE);
                setMarketCityNum(mDialogUserInfo, city);
            } else {
                city.setVisibility(View.GONE);
            }
        }
        String img = mADItem.getImg();
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                return false;
            }
        };
        Glide.with(mContext).load(img).listener(listener).priority(Priority.IMMEDIATE).into(ivBg);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * 通用弹窗
     */
    public void showEventGiveDialog(ADEntity adEntity, ADItem tag, MainDialogEntity entity, String adPositionId, int position) {
        // General event popup. It needs an event-scene part in the config and shows the dialog at
        // once rather than after the image loads. It never touches isShow, so isShowDialog relies
        // on isShowing alone here.
        if(tag == null || entity == null || entity.getEventScenePopup() == null){
            return;
        }
        mADEntity = adEntity;
        mADItem = tag;
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mAdPositionId = adPositionId;
        mPosition = position;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_give, null);
        final ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_event_give_img);
        ivBg.setOnClickListener(this);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_event_give_close);
        ivClose.setOnClickListener(this);

        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.main_dialog_event_give_bottom);
        TextView tvFirst = (TextView) view.findViewById(R.id.main_dialog_event_give_first);
        TextView tvSecond = (TextView) view.findViewById(R.id.main_dialog_event_give_second);
        TextView tvThird = (TextView) view.findViewById(R.id.main_dialog_event_give_third);
        TextView tvCity = (TextView) view.findViewById(R.id.main_dialog_event_give_city);
        TextView tvNumber = (TextView) view.findViewById(R.id.main_dialog_event_give_num);
        ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_event_give_head1);
        ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_event_give_head2);
        ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_event_give_head3);

        setContentView(view);
        show();
        String img = mADItem.getImg();
        // GIF sources go through asGif so they animate; ImageUtil.isGif decides from the source
        // string.
        if (ImageUtil.isGif(img)) {
            Glide.with(getContext()).asGif()
                    .load(img)
                    .priority(Priority.IMMEDIATE)
                    .into(ivBg);
        } else {
            Glide.with(getContext()).load(img)
                    .priority(Priority.IMMEDIATE)
                    .into(ivBg);
        }

        // The strip follows the same rule as tag one: display "1" and popup params present. The
        // avatars here have no placeholder or error image.
        if (TextUtils.equals(mADItem.getDisplay(), "1") && mEntity != null && mEntity.getPopupParamsVO() != null) {
            llBottom.setVisibility(View.VISIBLE);
            MainDialogParamsEntity params = mEntity.getPopupParamsVO();
            tvFirst.setText(params.getContextFirst());
            tvSecond.setText(params.getContextSecond());
            tvThird.setText(params.getContextThird());
            tvCity.setText(params.getCity());
            tvNumber.setText(params.getNumber());
            if (params.getUserFriendVoList() != null) {
                List<MainDialogUserEntity> userList = params.getUserFriendVoList();
                if (userList.size() > 0 && userList.get(0) != null) {
                    Glide.with(mContext).load(userList.get(0).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead1);
                }
                if (userList.size() > 1 && userList.get(1) != null) {
                    Glide.with(mContext).load(userList.get(1).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead2);
                }
                if (userList.size() > 2 && userList.get(2) != null) {
                    Glide.with(mContext).load(userList.get(2).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead3);
                }
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * 提交支付弹窗
     */
    public void showEventPayDialog(MainDialogEntity entity, int position) {
        // Pay popup. Version 1 of the submit-pay setting hands everything to a PayBlockDialog in
        // its own style and never shows this dialog. Any other version builds the pay layout here
        // and shows it at once. Both paths track the display from the event entity.
        if(entity == null || entity.getEventScenePopup() == null){
            return;
        }
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mPosition = position;
        if (mEventEntity.getSubmitPayVersion() == 1) {
            pDialog = new PayBlockDialog(mContext, R.style.PayBlockDialog);
            pDialog.initConfig();
            pDialog.initTrackData(getTab(), getPopType(), mEventEntity);
            pDialog.show();
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_pay, null);
            RelativeLayout llTop = (RelativeLayout) view.findViewById(R.id.main_dialog_event_pay_layout);
            llTop.setOnClickListener(this);
            ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_event_pay_img);
            ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_event_pay_close);
            ivClose.setOnClickListener(this);
            TextView tvTitle = (TextView) view.findViewById(R.id.main_dialog_event_pay_title);
            TextView tvHour = (TextView) view.findViewById(R.id.main_dialog_event_pay_hour);
            TextView tvMinute = (TextView) view.findViewById(R.id.main_dialog_event_pay_minute);
            TextView tvSecond = (TextView) view.findViewById(R.id.main_dialog_event_pay_second);
            TextView tvBtn = (TextView) view.findViewById(R.id.main_dialog_event_pay_btn);
            TextView tvFirst = (TextView) view.findViewById(R.id.main_dialog_event_pay_content_first);
            TextView tvContentSecond = (TextView) view.findViewById(R.id.main_dialog_event_pay_content_second);
            TextView tvThird = (TextView) view.findViewById(R.id.main_dialog_event_pay_content_third);
            TextView tvCity = (TextView) view.findViewById(R.id.main_dialog_event_pay_city);
            TextView tvNumber = (TextView) view.findViewById(R.id.main_dialog_event_pay_num);
            ImageView ivHead1 = (ImageView) view.findViewById(R.id.main_dialog_event_pay_head1);
            ImageView ivHead2 = (ImageView) view.findViewById(R.id.main_dialog_event_pay_head2);
            ImageView ivHead3 = (ImageView) view.findViewById(R.id.main_dialog_event_pay_head3);
            setContentView(view);
            show();
            tvTitle.setText(mEventEntity.getTitleOne());
            // The countdown runs only when the policy config exists with a positive time; without
            // it, the button keeps the layout's default look.
            if (mEventEntity.getSubmitPayPolicyConfig() != null && mEventEntity.getSubmitPayPolicyConfig().getTimeForLong() > 0) {
                tvBtn.setBackgroundResource(R.drawable.main_dialog_pay);
                tvBtn.setText(R.string.text_continue_to_improve_security);
                mCountDownHelper = new CountDownHelper(mEventEntity.getSubmitPayPolicyConfig().getTimeForLong());
                // startCompute is called before the listener is set; the listener fills the hour,
                // minute and second views on each tick.
                mCountDownHelper.startCompute();
                mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                    @Override
                    public void countDown(String day, String hour, String minute, String second) {
                        tvHour.setText(hour);
                        tvMinute.setText(minute);
                        tvSecond.setText(second);
                    }

                    // At zero the clock reads 00:00:00, the button switches to the cancel drawable
                    // and text, and the pulse is canceled.
                    @Override
                    public void countDownFinish() {
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                        tvBtn.setBackgroundResource(R.drawable.main_dialog_pay_cancel);
                        tvBtn.setText(R.string.text_order_cancel);
                        if (mAnimation != null) {
                            mAnimation.cancel();
                            mAnimation = null;
                        }
                    }
                });
            }
            String img = mEventEntity.getCover();
            if (ImageUtil.isGif(img)) {
                Glide.with(mContext).asGif()
                        .load(img)
                        .priority(Priority.IMMEDIATE)
                        .into(ivBg);
            } else {
                Glide.with(mContext).load(img)
                        .priority(Priority.IMMEDIATE)
                        .into(ivBg);
            }

            if (mEntity != null && mEntity.getPopupParamsVO() != null) {
                MainDialogParamsEntity params = mEntity.getPopupParamsVO();
                tvFirst.setText(params.getContextFirst());
                tvContentSecond.setText(params.getContextSecond());
                tvThird.setText(params.getContextThird());
                tvCity.setText(params.getCity());
                tvNumber.setText(params.getNumber());
                if (params.getUserFriendVoList() != null) {
                    List<MainDialogUserEntity> userList = params.getUserFriendVoList();
                    if (userList.size() > 0 && userList.get(0) != null) {
                        Glide.with(mContext).load(userList.get(0).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivHead1);
                    }
                    if (userList.size() > 1 && userList.get(1) != null) {
                        Glide.with(mContext).load(userList.get(1).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivHead2);
                    }
                    if (userList.size() > 2 && userList.get(2) != null) {
                        Glide.with(mContext).load(userList.get(2).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivHead3);
                    }
                }
            }
            // The pulse starts after the countdown setup, on the button text view.
            mAnimation = AnimationUtil.startPaySuccessAnimation(tvBtn);
        }

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("pop_window_position", getTab());
        params.put("pop_window_type", getPopType());
        params.put("material_name", mEventEntity.getMaterialName());
        // Jump type 2 takes the channel from the applet URL; any other type takes it from the
        // plain URL.
        if (mEventEntity.getJumpType() == 2) {
            params.put("channel_code", getChannel(mEventEntity.getAppletJumpUrl()));
        } else {
            params.put("channel_code", getChannel(mEventEntity.getJumpUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * 非首次启动弹窗
     */
    public void showNotFirst(ADEntity eventADEntity, ADItem eventADItem, MainDialogEntity entity, String adPositionId, int position) {
        // Non-first-start popup. It needs the config's non-first part and an item, marks the popup
        // pending with DIALOG_NOT_FIRST, and builds nothing until getMainDialogMarketUserInfo
        // returns.
        if (entity == null || entity.getNonFirstStartPopup() == null || eventADItem == null) {
            return;
        }
        Log.i("anzh", "isCover======" + AppConstant.isMainCover);
        mType = DIALOG_NOT_FIRST;
        isShow = true;
        mADEntity = eventADEntity;
        mADItem = eventADItem;
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mAdPositionId = adPositionId;
        mPosition = position;
        mNonFirstStartPopup = entity.getNonFirstStartPopup();
        getMainDialogMarketUserInfo();
    }

    /**
     * Builds the non-first layout: type "1" inflates layout one, and anything else inflates layout
     * two. The head and title text come from mNonFirstStartPopup and the button from the item, and
     * an optional countdown opens the target on its own.
     */
    private void showNotFirstView() {
        View view;
        if (TextUtils.equals(mADItem.getType(), "1")) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_not_first_one, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_not_first_two, null);
        }
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_not_first_close);
        ivClose.setOnClickListener(this);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_not_first_img);
        ivBg.setOnClickListener(this);
        ImageView ivHead = (ImageView) view.findViewById(R.id.main_dialog_not_first_head);
        TextView tvName = (TextView) view.findViewById(R.id.main_dialog_not_first_name);
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.main_dialog_not_first_btn);
        ImageView ivBtn = (ImageView) view.findViewById(R.id.main_dialog_not_first_btn_img);
        TextView tvBtn = (TextView) view.findViewById(R.id.main_dialog_not_first_btn_text);
        final TextView tvTime = (TextView) view.findViewById(R.id.main_dialog_not_first_btn_time);
        mainDialogBottomCommonView = (MainDialogBottomCommonView) view.findViewById(R.id.view_main_dialog_bottom_common_type_no_first);
        TextView city = (TextView) view.findViewById(R.id.tv_main_dialog_tag_city_no_first);
        setContentView(view);

        SDImageUtils.with(getContext()).load(mADItem.getButton()).into(ivBtn);
        // The friends view and the city line are filled only for type "2" with user info; every
        // other case hides both, so both layouts must contain these two views.
        if (mDialogUserInfo != null && TextUtils.equals(mADItem.getType(), "2")) {
            if (mainDialogBottomCommonView != null) {
                if (!TextUtils.isEmpty(mADItem.getFriend())) {
                    mainDialogBottomCommonView.setVisibility(View.VISIBLE);
                    mainDialogBottomCommonView.setMainFriendData(mADItem.getFriend(), mDialogUserInfo);
                } else {
                    mainDialogBottomCommonView.setVisibility(View.GONE);
                }
            }
            if (TextUtils.equals(mADItem.getAera(), "true")) {
                city.setVisibility(View.VISIBLE);
                setMarketCityNum(mDialogUserInfo, city);
            } else {
                city.setVisibility(View.GONE);
            }
        } else {
            mainDialogBottomCommonView.setVisibility(View.GONE);
            city.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(mADItem.getImg()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                // A positive time starts a countdown of that many seconds: 3 shows "3s" and builds
                // a 3000 ms helper, and each tick writes the remaining seconds. A zero or negative
                // time hides the timer.
                if (mADItem.getTime() > 0) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(mADItem.getTime() + "s");
                    mCountDownHelper = new CountDownHelper(mADItem.getTime() * 1000L);
                    mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                        @Override
                        public void countDown(String day, String hour, String minute, String second) {
                            tvTime.setText(second + "s");
                        }

                        // At zero it tracks code 123740 with only the position and the type,
                        // reports the ad click, opens the target and dismisses.
                        @Override
                        public void countDownFinish() {
                            isCountDown = false;
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            params.addParam("pop_window_position", getTab());
                            params.addParam("pop_window_type", getPopType());
                            SDTrackData.buryPointClick("123740", params);
                            ADTrackData.click(mAdPositionId, mADEntity);
                            jumpForAd();
                            dismiss();
                        }
                    });
                    // With the main cover up, the countdown is only marked pending for onReStart.
                    if (!AppConstant.isMainCover) {
                        mCountDownHelper.startComputeForSecond();
                    } else {
                        isCountDown = true;
                    }
                } else {
                    tvTime.setVisibility(View.GONE);
                }

                return false;
            }
        }).priority(Priority.IMMEDIATE).into(ivBg);

        SDImageUtils.with(getContext())
                .load(mNonFirstStartPopup.getHeadImg())
                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                .error(R.drawable.iv_mine_insurance_manage_icon)
                .circular()
                .into(ivHead);
        // The title and the user name are joined with no separator.
        tvName.setText(mNonFirstStartPopup.getTitle() + mNonFirstStartPopup.getUserName());

        tvBtn.setText(mADItem.getText());
        mAnimation = AnimationUtil.startPaySuccessAnimation(layout);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("pop_window_position", getTab());
        params.addParam("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }


    /**
     * 未登录新人礼包之类
     */
    public void showNotLoginNewcomer(ADEntity eventADEntity, ADItem eventADItem, MainDialogEntity entity, String adPositionId, int position) {
        // Not-logged-in newcomer popup. It is built at once without a user-info request and shows
        // when the banner loads, with an optional countdown that only dismisses. mType is
        // DIALOG_NOT_FIRST, so onStop and onReStart pause and resume that countdown.
        if (entity == null || eventADItem == null) {
            return;
        }
        mType = DIALOG_NOT_FIRST;
        isShow = true;
        mADEntity = eventADEntity;
        mADItem = eventADItem;
        mEntity = entity;
        mEventEntity = entity.getEventScenePopup();
        mAdPositionId = adPositionId;
        mPosition = position;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_dialog_event_not_login_newcomer, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.main_dialog_not_login_newcomer_close);
        ivClose.setOnClickListener(this);
        ImageView ivBg = (ImageView) view.findViewById(R.id.main_dialog_not_login_newcomer_img);
        ivBg.setOnClickListener(this);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.main_dialog_not_login_newcomer_btn_layout);
        TextView tvBtnText = (TextView) view.findViewById(R.id.main_dialog_not_login_newcomer_btn_text);
        final TextView tvBtnTime = (TextView) view.findViewById(R.id.main_dialog_not_login_newcomer_btn_time);
        setContentView(view);
        tvBtnText.setText(mADItem.getButton());
        String img = mADItem.getImg();
        Glide.with(mContext).load(img).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isShow = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                isShow = false;
                show();
                if (mADItem.getTime() > 0) {
                    tvBtnTime.setVisibility(View.VISIBLE);
                    tvBtnTime.setText(mADItem.getTime() + "s");
                    // The time is multiplied by 1000 to give the helper's length, so 5 gives 5000.
                    mCountDownHelper = new CountDownHelper(mADItem.getTime() * 1000);
                    mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                        @Override
                        public void countDown(String day, String hour, String minute, String second) {
                            tvBtnTime.setText(second + "s");
                        }

                        // At zero the popup only closes; unlike the not-first popup, it neither
                        // jumps nor tracks. The null check skips the dismiss once the dismiss
                        // listener has cleared the helper.
                        @Override
                        public void countDownFinish() {
                            isCountDown = false;
                            if (mCountDownHelper != null) {
                                dismiss();
                            }
                        }
                    });
                    if (!AppConstant.isMainCover) {
                        mCountDownHelper.startComputeForSecond();
                    } else {
                        isCountDown = true;
                    }
                } else {
                    tvBtnTime.setVisibility(View.GONE);
                }
                return false;
            }
        }).priority(Priority.IMMEDIATE).into(ivBg);
        // Pulse on the button layout, stored so dismiss cancels it.
        mAnimation = AnimationUtil.startPaySuccessAnimation(layout);

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("pop_window_position", getTab());
        params.addParam("pop_window_type", getPopType());
        params.put("material_name", mADItem.getCreativeCode());
        if (mADItem.isMiniProgram()) {
            params.put("channel_code", getChannel(mADItem.getPath()));
        } else {
            params.put("channel_code", getChannel(mADItem.getUrl()));
        }
        SDTrackData.buryPointDialog("117326", params);
    }
}
