/*
 * Shows an insurance order analysis as a dialog in two stages, a timed progress page and then a
 * result page filled from a network request. initConfig must be called after construction: it
 * stores the trigger and user type and builds the progress page. There a scan rotation drives two
 * check marks, a Timer plus Handler blink a dot, and a ValueAnimator counts to 100%. When the
 * rotation ends, or skip is tapped, clearAnimation stops all of this and jumpOrderResult swaps in
 * the result layout, requests data and hands it to an OrderAnalysisController. Back paths clear
 * isJumpOrderResult so that the result page does not open.
 */
package com.fendetor.sdbao.main.order_analysis;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.huawei.hms.activity.a_2;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.main.order_analysis.entity.OrderAnalysisResult;
import com.fendetor.sdbao.utils.GlideRoundTransform;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each user action and page display reports a tracking event whose parameters come from
 * getClickType and getUsersType.
 */
public class OrderAnalysisDialog extends Dialog {

    private Context mContext;
    private ImageView orderAnaBack;
    private ImageView orderFirstCheck;
    private ImageView orderSecondCheck;
    private TextView orderFirstCheckT;
    private TextView orderSecondCheckT;
    private ImageView pointView;
    private TextView skipView;
    private ImageView anaIng;
    private TextView orderAnaText;
    private Animation rotateAnimation;
    private AlphaAnimation mHideAnimation = null;
    private AlphaAnimation mShowAnimation = null;
    private AlphaAnimation firstCheckAnimation = null;
    private AlphaAnimation secondCheckAnimation = null;
    private Timer timer;
    /**
     * Tick counter for the blinking dot; it picks fade in or fade out by parity and, being static,
     * holds one count for all instances of this dialog.
     */
    private static int num = 0;

    /**
     * Set only once result data has arrived; the result page's back and detail handlers report
     * their events only while it is true.
     */
    private boolean isTrack = false;
    private int userType = 0;
    private int actType = 0;
    /**
     * Cleared by the skip, back button and back key paths so that the rotation's end callback does
     * not open the result page a second time.
     */
    private boolean isJumpOrderResult = true;
    private ImageView orderResultDetail;
    private ImageView orderResultBack;
    private ImageView orderDetailLogo;
    private RelativeLayout orderPlayer;
    private RelativeLayout orderResultDetailLayout;
    private TextView orderResultPoint1;
    private TextView orderResultPoint2;
    private TextView orderImgTitle;
    private TextView orderImgLevel;
    private TextView orderImgSubTitle;
    private TextView orderResultTitle;
    private TextView orderDetailTitle;
    private TextView orderDetailSubTitle;
    private TextView orderValueAmount;
    private TextView orderValueUnit;
    private TextView orderPrice;
    private TextView orderPriceUnit;
    private TextView orderProductTitle;
    private TextView orderResultCity;
    private TextView orderResultNum;
    private TextView orderResultCityTip;
    private OrderAnalysisController orderAnalysisController;

    /**
     * Target of the detail tap, taken from the response's button URL; empty until data arrives.
     */
    private String jumpUrl;

    private ValueAnimator valueAnimator;

    /**
     * Runs on the thread that created the dialog and receives the timer's ticks. Trace from num 0:
     * fade in, num 1; fade out, num 2; and so on until num reaches 11, when it resets to 0 and
     * cancels the timer, so the dot changes eleven times.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (num % 2 != 0) {
                    setHideAnimation(pointView, 2000);
                } else {
                    setShowAnimation(pointView, 2000);
                }
                num++;
                if (num > 10) {
                    num = 0;
                    timer.cancel();
                }
            }
        }
    };

    /**
     * Both public constructors keep the context through init; initView inflates with that stored
     * context.
     */
    public OrderAnalysisDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderAnalysisDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected OrderAnalysisDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void init(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must run before the dialog is useful, because the progress layout is inflated here, not in a
     * constructor; both values feed the tracking labels and the result request.
     */
    public void initConfig(int actType, int userType) {
        this.actType = actType;
        this.userType = userType;
        initView();
    }

    /**
     * Builds and starts the progress page, wires its skip and back handlers and reports the page's
     * display event.
     */
    @SuppressLint("NewApi")
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_analysis, null);
        orderAnaBack = (ImageView) view.findViewById(R.id.order_ana_back);
        ImageView orderAnaScan = (ImageView) view.findViewById(R.id.order_ana_scan);
        pointView = (ImageView) view.findViewById(R.id.order_ana_point);
        skipView = (TextView) view.findViewById(R.id.order_ana_skip);
        anaIng = (ImageView) view.findViewById(R.id.order_ana_ing);

        orderFirstCheck = (ImageView) view.findViewById(R.id.order_ana_check1_logo);
        orderSecondCheck = (ImageView) view.findViewById(R.id.order_ana_check2_logo);
        orderFirstCheckT = (TextView) view.findViewById(R.id.order_ana_check1);
        orderSecondCheckT = (TextView) view.findViewById(R.id.order_ana_check2);
        orderAnaText = (TextView) view.findViewById(R.id.order_ana_text);
        // Views are looked up before setContentView because the later animation callbacks use
        // these fields.
        setContentView(view);

        // From API 28 the window draws behind the status bar with a black bar colour and its
        // layout params go through a_2.a; older versions get a translucent status bar. Failures
        // are printed and ignored so the dialog still shows.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Window window = getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                a_2.a(lp, 1);
                getWindow().setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.order_ana_scan_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        if (rotateAnimation != null) {
            rotateAnimation.setInterpolator(lin);
            // The check marks follow the rotation's lifecycle: the first fades in when rotation
            // starts, the second on its first repeat, so the repeat count set in the animation
            // resource decides whether the second one ever appears.
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setFirstAnimation(orderFirstCheck, 800);
                    orderFirstCheckT.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Reached when the scan rotation ends. The result page opens only if no back
                    // or skip path has cleared isJumpOrderResult.
                    if (isJumpOrderResult) {
                        clearAnimation();
                        jumpOrderResult();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    setSecondAnimation(orderSecondCheck, 1600);
                    orderSecondCheckT.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                }
            });
            orderAnaScan.startAnimation(rotateAnimation);
        } else {
            orderAnaScan.setAnimation(rotateAnimation);
            rotateAnimation.setInterpolator(lin);
            orderAnaScan.startAnimation(rotateAnimation);
        }

        // The in-progress indicator is an animated GIF loaded from resources through Glide.
        Glide.with(mContext).asGif().load(R.drawable.order_ana_ing).into(anaIng);

        // First tick after 50 ms, then every 2000 ms, matching the 2000 ms fade so each fade ends
        // as the next begins. The task runs on the Timer thread, so it only posts to the Handler
        // and skips posting once the dialog is hidden or clearAnimation has nulled the Handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {    //扫描点交替淡入淡出
            @Override
            public void run() {
                if (isShowing()) {
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }, 50, 2000);

        // Counts the percentage label from 0% to 100% linearly over 2000 ms, about 5% per 100 ms,
        // separately from how long the scan rotation runs.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cu = (int) animation.getAnimatedValue();
                orderAnaText.setText(String.valueOf(cu) + "%");
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.start();

        // Skip goes straight to the result page. The flag is cleared before clearAnimation because
        // cancelling a running rotation can deliver onAnimationEnd, which would otherwise call
        // jumpOrderResult again.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                String clickType = getClickType();
                String usersType = getUsersType();
                params.put("click_type", clickType);
                params.put("type", usersType);
                SDTrackData.buryPointClick("123344", params);
                isJumpOrderResult = false;
                clearAnimation();
                jumpOrderResult();
            }
        });

        // Closes the dialog from the progress page, reporting the process-page status with an
        // empty stay time since no playback has started.
        orderAnaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isJumpOrderResult = false;
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                String clickType = getClickType();
                String usersType = getUsersType();
                params.put("click_type", clickType);
                params.put("status", "过程页");
                params.put("type", usersType);
                params.put("standingtime", "");
                SDTrackData.buryPointClick("123343", params);
                clearAnimation();
                dismiss();
            }
        });

        // Display event for the progress page; the result page reports the same event id with the
        // status set to the result page.
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        String clickType = getClickType();
        String usersType = getUsersType();
        params.put("click_type", clickType);
        params.put("status", "过程页");
        params.put("type", usersType);
        SDTrackData.buryPointDialog("123342", params);

        // The hardware back key behaves like the back icon but reports no event; returning true
        // consumes the key so the default cancel does not also run.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isJumpOrderResult = false;
                    clearAnimation();
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Replaces the progress layout with the result layout in the same dialog, so the fields below
     * point at views from the new layout, while the earlier progress views are no longer shown.
     */
    private void jumpOrderResult() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_result, null);
        orderPlayer = (RelativeLayout) view.findViewById(R.id.order_result_palyer);
        orderImgTitle = (TextView) view.findViewById(R.id.order_result_img_title);
        orderImgLevel = (TextView) view.findViewById(R.id.order_result_img_level);
        orderImgSubTitle = (TextView) view.findViewById(R.id.order_result_img_subtitle);
        orderResultTitle = (TextView) view.findViewById(R.id.order_result_title);
        orderResultDetail = (ImageView) view.findViewById(R.id.order_result_detail);
        orderDetailLogo = (ImageView) view.findViewById(R.id.order_result_detail_logo);
        orderDetailTitle = (TextView) view.findViewById(R.id.order_result_detail_title);
        orderDetailSubTitle = (TextView) view.findViewById(R.id.order_result_detail_subtitle);
        orderValueAmount = (TextView) view.findViewById(R.id.order_result_value_amount);
        orderValueUnit = (TextView) view.findViewById(R.id.order_result_value_unit);
        orderPrice = (TextView) view.findViewById(R.id.order_result_price);
        orderPriceUnit = (TextView) view.findViewById(R.id.order_result_price_unit);
        orderResultPoint1 = (TextView) view.findViewById(R.id.point1_name);
        orderResultPoint2 = (TextView) view.findViewById(R.id.point2_name);
        orderProductTitle = (TextView) view.findViewById(R.id.order_product_title);
        orderResultCity = (TextView) view.findViewById(R.id.order_result_city);
        orderResultNum = (TextView) view.findViewById(R.id.order_result_city_num);
        orderResultCityTip = (TextView) view.findViewById(R.id.order_result_city_tip);
        orderResultBack = (ImageView) view.findViewById(R.id.order_result_back);
        orderResultDetailLayout = (RelativeLayout) view.findViewById(R.id.order_result_detail_ll);
        setContentView(view);

        // The controller is created on the player container before the request so the back and
        // detail handlers can release it even if data never arrives.
        orderAnalysisController = new OrderAnalysisController(getContext(), orderPlayer);
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", String.valueOf(userType));
        // The request body carries only the user type, as a string.
        requestResultData(map);

        orderResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Release and tracking happen only after a successful load, because isTrack is set
                // in orderResultData and cleared on failure.
                if (isTrack && orderAnalysisController != null) {
                    orderAnalysisController.release();
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    String clickType = getClickType();
                    String usersType = getUsersType();
                    params.put("click_type", clickType);
                    params.put("status", "结果页");
                    params.put("type", usersType);
                    // The stay time reported is the controller's playback progress at the moment
                    // of leaving.
                    params.put("standingtime", String.valueOf(orderAnalysisController.getProgress()));
                    SDTrackData.buryPointClick("123343", params);
                }
                dismiss();
            }
        });

        // Here the controller is released whenever it exists, but the click event is reported only
        // after a successful load.
        orderResultDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderAnalysisController != null) {
                    orderAnalysisController.release();
                    if (isTrack) {
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        String clickType = getClickType();
                        String usersType = getUsersType();
                        params.put("click_type", clickType);
                        params.put("type", usersType);
                        params.put("standingtime", String.valueOf(orderAnalysisController.getProgress()));
                        SDTrackData.buryPointClick("123348", params);
                    }
                }

                // The dialog is dismissed before jumpUrl runs, so it closes even when no link is
                // available and only a toast shows.
                dismiss();
                jumpUrl();
            }
        });

        // Display event for the result page, sent as soon as the layout is in place, before the
        // data request returns.
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        String clickType = getClickType();
        String usersType = getUsersType();
        params.put("click_type", clickType);
        params.put("status", "结果页");
        params.put("type", usersType);
        SDTrackData.buryPointDialog("123342", params);
    }


    /**
     * Maps actType to a fixed label: 1, 2 and 3 each have one, and any other value gives an empty
     * string.
     */
    private String getClickType() {
        String clickPopup = "";
        if (actType == 1) {
            clickPopup = "主动触发";
        } else if (actType == 2) {
            clickPopup = "被动触发";
        } else if (actType == 3) {
            clickPopup = "首页保单触发";
        }
        return clickPopup;
    }

    /**
     * Maps userType 1 to 4 to an insurance kind label; any other value gives an empty string. The
     * checks are independent ifs, but the values exclude each other, so at most one matches.
     */
    private String getUsersType() {
        String usersType = "";
        if (userType == 1) {
            usersType = "医疗险";
        }
        if (userType == 2) {
            usersType = "重疾险";
        }
        if (userType == 3) {
            usersType = "门急诊险";
        }
        if (userType == 4) {
            usersType = "意外险";
        }
        return usersType;
    }

    /**
     * Fills the result page from a successful response and then starts the controller.
     */
    private void orderResultData(OrderAnalysisResult data) {
        isTrack = true;
        jumpUrl = data.getButtonUrl();

        // A null field leaves the layout's own text in place, while an empty one is replaced by a
        // single space.
        String defaultTextIsNull = " ";
        if (data.getResult() != null) {
            orderImgTitle.setText(TextUtils.isEmpty(data.getResult()) ? defaultTextIsNull : data.getResult());
        }

        if (data.getResult2() != null) {
            orderImgLevel.setText(TextUtils.isEmpty(data.getResult2()) ? defaultTextIsNull : data.getResult2());
        }

        if (data.getSuggest() != null) {
            orderImgSubTitle.setText(TextUtils.isEmpty(data.getSuggest()) ? defaultTextIsNull : data.getSuggest());
        }

        if (data.getTitle() != null) {
            orderResultTitle.setText(TextUtils.isEmpty(data.getTitle()) ? defaultTextIsNull : data.getTitle());
        }

        // Only one or two subtitles are shown; an array of three or more leaves both point views
        // as the layout defines them.
        if (data.getSubTitles() != null && data.getSubTitles().length > 0) {
            String[] splitText = data.getSubTitles();
            if (splitText.length == 1) {
                orderResultPoint1.setVisibility(View.VISIBLE);
                orderResultPoint2.setVisibility(View.GONE);
                orderResultPoint1.setText(splitText[0]);
            } else if (splitText.length == 2) {
                orderResultPoint1.setVisibility(View.VISIBLE);
                orderResultPoint2.setVisibility(View.VISIBLE);
                orderResultPoint1.setText(splitText[0]);
                orderResultPoint2.setText(splitText[1]);
            }
        }

        Glide.with(mContext).load(data.getProductImg()).error(R.drawable.ic_big_def)
                .placeholder(R.drawable.ic_big_def).transform(new GlideRoundTransform(mContext, 10))
                .into(orderDetailLogo);

        if (data.getProductName() != null) {
            orderDetailTitle.setText(TextUtils.isEmpty(data.getProductName()) ? defaultTextIsNull : data.getProductName());
        }

        if (data.getProductSubTitle() != null) {
            orderDetailSubTitle.setText(TextUtils.isEmpty(data.getProductSubTitle()) ? defaultTextIsNull : data.getProductSubTitle());
        }

        if (data.getValueAmount() != null) {
            orderValueAmount.setText(TextUtils.isEmpty(data.getValueAmount()) ? defaultTextIsNull : data.getValueAmount());
        }

        if (data.getValueUnit() != null) {
            orderValueUnit.setText(TextUtils.isEmpty(data.getValueUnit()) ? defaultTextIsNull : data.getValueUnit());
        }

        if (data.getPrice() != null) {
            orderPrice.setText(TextUtils.isEmpty(data.getPrice()) ? defaultTextIsNull : data.getPrice());
        }

        if (data.getPriceUnit() != null) {
            orderPriceUnit.setText(TextUtils.isEmpty(data.getPriceUnit()) ? defaultTextIsNull : data.getPriceUnit());
        }

        if (data.getProductTitle() != null) {
            orderProductTitle.setText(TextUtils.isEmpty(data.getProductTitle()) ? defaultTextIsNull : data.getProductTitle());
        }

        // The city line is shown only with a non-empty city and a city count other than the string
        // "0". With a count of "0", city and count are hidden and the tip shows the no-city text
        // instead.
        if (orderResultCity != null && orderResultNum != null &&
                !TextUtils.isEmpty(data.getCity()) && !"0".equals(data.getCityNum())) {
            orderResultCity.setVisibility(View.VISIBLE);
            orderResultNum.setVisibility(View.VISIBLE);
            orderResultCityTip.setVisibility(View.VISIBLE);
            orderResultCity.setText(data.getCity());
            orderResultNum.setText(String.valueOf(data.getCityNum()));
        } else {
            orderResultCity.setVisibility(View.GONE);
            orderResultNum.setVisibility(View.GONE);
            orderResultCityTip.setVisibility(View.VISIBLE);
            orderResultCityTip.setText(data.getNoCityNum());
        }

        Glide.with(mContext).asGif().load(R.drawable.order_result_detail).into(orderResultDetail);

        // The controller is initialised, given the types and only then given the data, in that
        // order.
        orderAnalysisController.initController();
        orderAnalysisController.setType(actType, userType);
        orderAnalysisController.setAdapter(data);
    }

    /**
     * Reached on a network error or a response without data; clearing isTrack stops the result
     * handlers from reporting events, and the controller is released because there is nothing to
     * play.
     */
    private void orderResultEmptyData() {
        SdToast.showNormal("接口获取失败");
        isTrack = false;
        if (orderAnalysisController != null) {
            orderAnalysisController.release();
        }
    }

    /**
     * If the service cannot be created the method returns silently and the result page keeps its
     * layout defaults. A null response is ignored without the failure toast.
     */
    private void requestResultData(HashMap<String, String> map) {
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) return;
        SDHttpClient.getInstance().sendRequest(service.getOrderResult(map),
                new SDHttpCallback<ResEntity<OrderAnalysisResult>>() {
                    @Override
                    public void onSDHttpSuccess(ResEntity<OrderAnalysisResult> resEntity) {
                        if (resEntity == null) return;
                        if (resEntity.data == null || resEntity.data.equals("")) {
                            orderResultEmptyData();
                        } else {
                            orderResultData(resEntity.data);
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        orderResultEmptyData();
                    }
                });
    }

    /**
     * Fades a view out; fill-after keeps it invisible once done, so the dot stays hidden until the
     * next fade in. A running fade of the same kind is cancelled first.
     */
    private void setHideAnimation(View view, int duration) {
        if (view == null || duration < 0) return;
        if (mHideAnimation != null) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }

    /**
     * Fades a view in and, with fill-after, keeps it fully visible until the next fade out.
     */
    private void setShowAnimation(View view, int duration) {
        if (view == null || duration < 0) return;
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }

    /**
     * Fades the first check mark in once, with no fill-after; setting the view VISIBLE is what
     * keeps it shown after the fade.
     */
    private void setFirstAnimation(View view, int duration) {
        if (view == null || duration < 0) return;
        if (firstCheckAnimation != null) {
            firstCheckAnimation.cancel();
        }
        firstCheckAnimation = new AlphaAnimation(0.0f, 1.0f);
        firstCheckAnimation.setDuration(duration);
        view.startAnimation(firstCheckAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setFirstAnimation for the second check mark, with its own animation field so the two
     * can run together.
     */
    private void setSecondAnimation(View view, int duration) {
        if (view == null || duration < 0) return;
        if (secondCheckAnimation != null) {
            secondCheckAnimation.cancel();
        }
        secondCheckAnimation = new AlphaAnimation(0.0f, 1.0f);
        secondCheckAnimation.setDuration(duration);
        view.startAnimation(secondCheckAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stops every animation source of the progress page and releases the controller. The Handler
     * is nulled so that a timer tick already running cannot post again.
     */
    private void clearAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        if (mShowAnimation != null) {
            mShowAnimation.cancel();
            mShowAnimation = null;
        }

        if (mHideAnimation != null) {
            mHideAnimation.cancel();
            mHideAnimation = null;
        }

        if (firstCheckAnimation != null) {
            firstCheckAnimation.cancel();
            firstCheckAnimation = null;
        }

        if (secondCheckAnimation != null) {
            secondCheckAnimation.cancel();
            secondCheckAnimation = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // end() first jumps the counter to its final value, so the label reads 100% before the
        // animator is cancelled.
        if (valueAnimator != null) {
            valueAnimator.end();
            valueAnimator.cancel();
            valueAnimator = null;
        }

        if (orderAnalysisController != null) {
            orderAnalysisController.release();
        }
    }

    /**
     * Opens the detail link taken from the response. An empty link only shows a toast. A link
     * without "http" is treated as a path and prefixed with the base address here, so "/p/1"
     * becomes that base followed by "/p/1".
     */
    public void jumpUrl() {
        String bt = jumpUrl;
        if (StringUtils.isEmpty(bt)) {
            SdToast.showNormal("无跳转链接");
            return;
        }
        if (!bt.contains("http")) {
            String bottomPrdUrl = "https://www.app.example";
            bt = bottomPrdUrl + bt;
        }
        JumpUtils.jumpForUrl(bt);
    }

}
