/*
 * Static helpers that start view animations; the looping ones return their AnimatorSet so the
 * caller can cancel it. Float icons slide toward the right screen edge through view.animate() and
 * come back when translationX is reset to 0. Breathing and tap effects repeat scale and
 * translation animators without end, while the login exit and the evaluation carousel play once.
 * The carousel uses the older view Animation API with fillAfter, so its end state is only drawn
 * and the view's real position and alpha do not change.
 */
package com.fendetor.sdbao.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类：悬浮标收起/展开、按钮呼吸、小手点击、登录页退出、新人福利按钮、用户评价轮播
 */
public class AnimationUtil {

    /**
     * 悬浮标收起/展开时长
     */
    private static final long FLOAT_DURATION = 300;
    /**
     * 登录页退出时长
     */
    private static final long LOGIN_OUT_DURATION = 300;

    //region 悬浮标

    /**
     * 首页悬浮图标收起：滑向屏幕右边缘，只露出一半并半透明
     */
    public static void hideHomeFloat(View view, Activity activity) {
        // Half the width stays on screen, at half opacity.
        hideToRightEdge(view, activity, 0.5f, 0.5f);
    }

    /**
     * 顶部悬浮窗收起：滑向屏幕右边缘，只露出三分之一并半透明
     */
    public static void hideFloatWindow(View view, Activity activity) {
        // Two thirds of the width slide off screen, and alpha becomes 0.6.
        hideToRightEdge(view, activity, 1f / 3f, 0.6f);
    }

    /**
     * 悬浮图标/悬浮窗展开：回到原位并恢复不透明
     */
    public static void showHomeFloat(View view) {
        if (view == null) {
            return;
        }
        // Setting translationX back to 0 undoes a hide of any distance.
        view.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(FLOAT_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * @param visibleRatio 收起后仍露在屏幕内的宽度比例
     * @param alpha        收起后的透明度
     */
    private static void hideToRightEdge(View view, Activity activity, float visibleRatio, float alpha) {
        if (view == null) {
            return;
        }
        int width = view.getWidth();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 去掉当前的平移，得到原位时的右边缘
        float right = location[0] - view.getTranslationX() + width;
        // Moves the right edge to the screen edge, then further by the part that should be hidden.
        // Example: screen 1080, width 200, right edge 1040, ratio 0.5: 1080 - 1040 + 100 = 140,
        // which leaves 100 px visible.
        float distance = getScreenWidth(view, activity) - right + width * (1f - visibleRatio);
        // A view already reaching past the screen edge instead slides only by its hidden fraction,
        // measured from where it stands.
        if (distance < 0f) {
            distance = width * (1f - visibleRatio);
        }
        view.animate()
                .translationX(distance)
                .alpha(alpha)
                .setDuration(FLOAT_DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    private static int getScreenWidth(View view, Activity activity) {
        // Uses the activity's display while the activity is alive; a null or finishing activity
        // falls back to the view's resources.
        if (activity != null && !activity.isFinishing()) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
        return view.getResources().getDisplayMetrics().widthPixels;
    }
    //endregion

    //region 呼吸、点击

    /**
     * 按钮呼吸动画（放大到 1.08 倍再恢复，循环播放），返回的动画由调用方在关闭时 cancel
     */
    public static AnimatorSet startPaySuccessAnimation(View view) {
        return startBreathAnimation(view, 1.08f, 1000);
    }

    /**
     * 支付拦截弹窗按钮/按钮文字呼吸动画（循环播放）
     */
    public static AnimatorSet startPayBlockBtnAnimation(View view) {
        return startBreathAnimation(view, 1.1f, 800);
    }

    /**
     * 支付拦截弹窗小手点击动画（循环播放）
     */
    public static AnimatorSet startPayBlockHandAnimation(View view) {
        return startTapAnimation(view, 800);
    }

    /**
     * 营销弹窗（样式四）小手点击动画（循环播放）
     */
    public static AnimatorSet startMarketHandFourAnimation(View view) {
        return startTapAnimation(view, 1000);
    }

    /**
     * Each cycle scales both axes 1 → maxScale → 1. Setting the duration on the set applies it to
     * each child, so one cycle lasts duration ms.
     */
    private static AnimatorSet startBreathAnimation(View view, float maxScale, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, maxScale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, maxScale, 1f);
        // Repeat is set on each animator, so the set never ends by itself and only cancel stops
        // it.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
        return set;
    }

    /**
     * 小手向左上方按下（位移并缩小）再抬起，循环播放
     */
    private static AnimatorSet startTapAnimation(View view, long duration) {
        // 8 dp in px, left unrounded because it is only used as a float.
        float offset = 8 * view.getResources().getDisplayMetrics().density;
        // Negative offsets move the hand up and left, then back.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -offset, 0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -offset, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.9f, 1f);
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, translationY, scaleX, scaleY);
        set.setDuration(duration);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
        return set;
    }
    //endregion

    /**
     * 登录页退出：内容区向下滑出屏幕并淡出，调用方在结束时关闭页面
     */
    public static AnimatorSet startLoginOutAnimation(View view) {
        // Slides by the view's own height, or by the screen height when the view has not been laid
        // out yet (height 0), so it always leaves the visible area.
        float distance = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        // Starts from the current translation and alpha, so a view already partly moved does not
        // jump.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), distance);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY, alpha);
        set.setDuration(LOGIN_OUT_DURATION);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
        return set;
    }

    /**
     * 新人福利领取按钮：放大后恢复，一次共 1 秒（调用方每秒轮流对下一个按钮播放）
     */
    public static void startNewUserWelfareAnimation(View view) {
        if (view == null) {
            return;
        }
        // Pivot 0.5, 0.5 relative to the view itself scales it around its centre.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        // One repeat in REVERSE mode gives 500 ms of growth and then 500 ms of shrinking.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    //region 用户评价轮播
    // 三行叠放在同一位置，每行依次循环：Three 从下方移入显示，First 向上移出并淡出，Second 隐藏着回到下方。

    /**
     * 向上移出一行高度并淡出
     */
    public static Animation startUserEvaluationFirst(View view, int duration) {
        // Y values are fractions of the view's own height: 0 is the resting spot, -1 is one height
        // above, 1 is one height below.
        return startUserEvaluation(view, duration, 0f, -1f, 1f, 0f);
    }

    /**
     * 隐藏状态下从上方回到下方
     */
    public static Animation startUserEvaluationSecond(View view, int duration) {
        // Alpha stays 0 throughout, so the move back to the lower slot is not visible.
        return startUserEvaluation(view, duration, -1f, 1f, 0f, 0f);
    }

    /**
     * 从下方移入原位并淡入
     */
    public static Animation startUserEvaluationThree(View view, int duration) {
        return startUserEvaluation(view, duration, 1f, 0f, 0f, 1f);
    }

    private static Animation startUserEvaluation(View view, int duration, float fromY, float toY, float fromAlpha, float toAlpha) {
        // true makes the child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(duration);
        // fillAfter keeps the last frame drawn after the animation ends, so a row that moved out
        // stays hidden until its next animation.
        set.setFillAfter(true);
        view.startAnimation(set);
        return set;
    }
    //endregion
}
