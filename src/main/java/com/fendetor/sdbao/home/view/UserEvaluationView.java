/*
 * Runs a rotating marquee of user evaluation entries in three stacked slots. init inflates the
 * layout, fills each slot from the list through one shared round-robin index, and starts an
 * animation loop. Each slot cycles through the third, first and second AnimationUtil animations in
 * turn. When a slot begins its third animation, a message carrying the slot's tag is posted with a
 * 2000 ms delay, and the handler refills that slot with the next entry. setStop ends the loop and
 * drops pending refills; refreshData swaps the list without restarting anything.
 */
package com.fendetor.sdbao.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.UserEvaluationEntity;
import com.fendetor.sdbao.home.entity.UserEvaluationItemEntity;
import com.fendetor.sdbao.utils.AnimationUtil;

import java.util.List;

/**
 * 用户评价view
 */

public class UserEvaluationView extends LinearLayout {
    private TextView mOneTitle;
    private TextView mTwoTitle;
    private TextView mThreeTitle;
    private List<UserEvaluationItemEntity> mList;
    private RelativeLayout mOneView;
    private RelativeLayout mTwoView;
    private RelativeLayout mThreeView;
    private ImageView mOneHead;
    private ImageView mTwoHead;
    private ImageView mThreeHead;
    private TextView mOneName;
    private TextView mTwoName;
    private TextView mThreeName;
    /**
     * Checked by every animation callback before it chains the next animation or posts a refill;
     * once true, the loop ends after the animations already running.
     */
    private boolean isStop;
    /**
     * Shared round-robin position into mList for all three slots; getItemEntity advances and wraps
     * it, and init, refreshData and setStop reset it to 0.
     */
    private int mIndex;
    /**
     * Duration in milliseconds passed to each looping animation; the 2000 ms refill delay in
     * startThreeTask equals two of these spans.
     */
    private final int ANIMATION_DURATION = 1000;

    public UserEvaluationView(Context context) {
        super(context);
    }

    /**
     * Returns the entry at mIndex and advances the index, wrapping to 0 past the end; with 2
     * entries, successive calls give entry 0, 1, 0, 1. The wrap also covers a list shortened by
     * refreshData. It returns null for a null or empty list, and then the init*UI methods leave
     * their slot unchanged.
     */
    private UserEvaluationItemEntity getItemEntity() {
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        if (mIndex >= mList.size()) {
            mIndex = 0;
        }
        UserEvaluationItemEntity userEvaluationItemEntity = mList.get(mIndex);
        mIndex++;
        return userEvaluationItemEntity;
    }

    /**
     * Receives the slot tag posted by startThreeTask and refills that slot with the next entry.
     * The tags 1 to 3 set in init must match these cases; any other value is ignored. msg.obj
     * holds a boxed Integer, so the cast unboxes it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int id = (int) msg.obj;
            switch (id) {
                case 1:
                    initOneUI();
                    break;
                case 2:
                    initTwoUI();
                    break;
                case 3:
                    initThreeUI();
                    break;
            }
            return false;
        }
    });

    /**
     * Applies the second animation to the first slot with zero duration, before startTask begins
     * the looping animations.
     */
    private void initFirst() {
        if (mOneView == null) {
            return;
        }
        AnimationUtil.startUserEvaluationSecond(mOneView, 0);
    }

    /**
     * Fills the first slot from the next entry: a circle-cropped avatar through Glide, the name,
     * and a title built from reparation and out-day. It is skipped when there is no entry, the
     * slot is not inflated yet, or isFinish reports true.
     */
    private void initOneUI() {
        UserEvaluationItemEntity userEvaluationItemEntity = getItemEntity();
        if (userEvaluationItemEntity != null && mOneView != null && !isFinish()) {
            Glide.with(getContext()).load(userEvaluationItemEntity.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mOneHead);
            mOneName.setText(userEvaluationItemEntity.getName());
            String reparation = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getReparation())) {
                // Strips span tags, so "a<span>5000</span>b" becomes "a5000b"; the patterns hold
                // no regex metacharacters, so replaceAll acts as a literal replace.
                reparation = userEvaluationItemEntity.getReparation().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            String day = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getOutDay())) {
                day = userEvaluationItemEntity.getOutDay().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            // When both parts are empty, the title is a single space.
            mOneTitle.setText(reparation + " " + day);
        }
    }


    /**
     * Applies the first animation to the second slot with zero duration; the third slot gets no
     * initial animation.
     */
    private void initSecond() {
        if (mTwoView == null) {
            return;
        }
        AnimationUtil.startUserEvaluationFirst(mTwoView, 0);
    }

    /**
     * Same filling as initOneUI, for the third slot; it also consumes one entry from the shared
     * index.
     */
    private void initThreeUI() {
        UserEvaluationItemEntity userEvaluationItemEntity = getItemEntity();
        if (userEvaluationItemEntity != null && mThreeView != null && !isFinish()) {
            Glide.with(getContext()).load(userEvaluationItemEntity.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mThreeHead);
            mThreeName.setText(userEvaluationItemEntity.getName());
            String reparation = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getReparation())) {
                reparation = userEvaluationItemEntity.getReparation().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            String day = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getOutDay())) {
                day = userEvaluationItemEntity.getOutDay().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            mThreeTitle.setText(reparation + " " + day);
        }
    }

    /**
     * Same filling as initOneUI, for the second slot.
     */
    private void initTwoUI() {
        UserEvaluationItemEntity userEvaluationItemEntity = getItemEntity();
        if (userEvaluationItemEntity != null && mTwoView != null && !isFinish()) {
            Glide.with(getContext()).load(userEvaluationItemEntity.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTwoHead);
            mTwoName.setText(userEvaluationItemEntity.getName());
            String reparation = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getReparation())) {
                reparation = userEvaluationItemEntity.getReparation().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            String day = "";
            if (!TextUtils.isEmpty(userEvaluationItemEntity.getOutDay())) {
                day = userEvaluationItemEntity.getOutDay().replaceAll("<span>", "").replaceAll("</span>", "");
            }
            mTwoTitle.setText(reparation + " " + day);
        }
    }

    /**
     * Reports true unless the context is an Activity that is not finishing. A view whose context
     * is not an Activity therefore never gets its slots filled.
     */
    private boolean isFinish() {
        boolean isFinish = true;
        if (getContext() != null && getContext() instanceof Activity) {
            isFinish = ((Activity) getContext()).isFinishing();
        }
        return isFinish;
    }

    /**
     * First step of the per-slot loop (third, then first, then second, then third again); when
     * this animation ends, the view is handed to startTwoTask unless stopped.
     */
    private void startOneTask(final View view) {
        AnimationUtil.startUserEvaluationFirst(view, ANIMATION_DURATION).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isStop) {
                    startTwoTask(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts each slot at a different step of the loop: slot one at the third step, slot two at
     * the second and slot three at the first. This keeps the slots one step out of phase.
     */
    private void startTask() {
        startThreeTask(mOneView);
        startTwoTask(mTwoView);
        startOneTask(mThreeView);
    }

    /**
     * Third step of the loop. Its start schedules a refill of this slot 2000 ms later, using the
     * view's tag as the message payload; its end restarts the loop through startOneTask.
     */
    private void startThreeTask(final View view) {
        AnimationUtil.startUserEvaluationThree(view, ANIMATION_DURATION).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isStop) {
                    int id = (int) view.getTag();
                    Message message = mHandler.obtainMessage();
                    message.obj = id;
                    mHandler.sendMessageDelayed(message, 2000);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isStop) {
                    startOneTask(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Second step of the loop; when it ends, it continues with startThreeTask unless stopped.
     */
    private void startTwoTask(final View view) {
        AnimationUtil.startUserEvaluationSecond(view, ANIMATION_DURATION).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isStop) {
                    startThreeTask(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A null entity or a null marquee list leaves the current content and animations untouched.
     * Otherwise the method clears old children, inflates the layout, binds the three slots and
     * tags them 1 to 3 for the handler. The order matters: the slots are filled first, taking
     * entries 0, 1 and 2; then the initial zero-duration animations are applied; then the loop
     * starts.
     */
    public void init(UserEvaluationEntity userEvaluationEntity) {
        if (userEvaluationEntity != null) {
            List<UserEvaluationItemEntity> list = userEvaluationEntity.getMarqueeConfig();
            if (list == null) {
                return;
            }
            isStop = false;
            mIndex = 0;
            mList = userEvaluationEntity.getMarqueeConfig();
            this.removeAllViews();
            // Inflated with a null parent and then added as this layout's only child.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.user_evaluation_view, null);
            mOneView = inflate.findViewById(R.id.user_evaluation_view_one);
            mOneView.setTag(1);
            mOneHead = inflate.findViewById(R.id.user_evaluation_view_head_one);
            mOneName = inflate.findViewById(R.id.user_evaluation_view_name_one);
            mOneTitle = inflate.findViewById(R.id.user_evaluation_view_title_one);

            mTwoView = inflate.findViewById(R.id.user_evaluation_view_two);
            mTwoView.setTag(2);
            mTwoHead = inflate.findViewById(R.id.user_evaluation_view_head_two);
            mTwoName = inflate.findViewById(R.id.user_evaluation_view_name_two);
            mTwoTitle = inflate.findViewById(R.id.user_evaluation_view_title_two);

            mThreeView = inflate.findViewById(R.id.user_evaluation_view_three);
            mThreeView.setTag(3);
            mThreeHead = inflate.findViewById(R.id.user_evaluation_view_head_three);
            mThreeName = inflate.findViewById(R.id.user_evaluation_view_name_three);
            mThreeTitle = inflate.findViewById(R.id.user_evaluation_view_title_three);
            this.addView(inflate);

            initOneUI();
            initTwoUI();
            initThreeUI();

            initFirst();
            initSecond();
            startTask();
        }
    }

    /**
     * Swaps the list and restarts from its first entry, without re-inflating or restarting
     * animations, so new entries appear as each slot's next refill fires. A null entity is
     * ignored.
     */
    public void refreshData(UserEvaluationEntity userEvaluationEntity) {
        if (userEvaluationEntity != null) {
            mIndex = 0;
            mList = userEvaluationEntity.getMarqueeConfig();
        }
    }

    /**
     * Sets the stop flag, resets the index and removes every pending refill message. Passing false
     * only clears the flag; the animation loop restarts only through init.
     */
    public void setStop(boolean stop) {
        isStop = stop;
        mIndex = 0;
        mHandler.removeCallbacksAndMessages(null);
    }

    public UserEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
