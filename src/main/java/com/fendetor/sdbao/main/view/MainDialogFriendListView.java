/*
 * Shows up to three rows of friend entries in a ViewFlipper and rotates through them on a timer.
 * setMainFriendData fills and shows rows according to list size, resets to the first row, starts a
 * breathing pulse on each child and schedules a flip two seconds later. Each flip posts an
 * EventBus message that onEvent turns into the next delayed flip, so the handler and the
 * subscriber together form the rotation loop. shownRowCount is shared between the data setter and
 * the flip step, and destroy() has to run to cancel pulses, unregister from EventBus and drop
 * queued flips.
 */
package com.fendetor.sdbao.main.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.main.entity.UserFriendVoListEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound child fields are null until ButterKnife.bind runs in init, and each method that
 * touches the flipper checks it first.
 */
public class MainDialogFriendListView extends ConstraintLayout {

    /**
     * Its children are cycled by index; setupBreathAnimation and destroy walk all of them
     * regardless of visibility.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * The three row containers are shown or set GONE by setMainFriendData according to list size;
     * each row has a fixed user icon, a friend avatar and a caption.
     */
    @BindView(R.id.item_cl_market_first)
    ConstraintLayout itemClMarketFirst;
    @BindView(R.id.item_iv_market_user_first_head)
    ImageView itemIvMarketUserFirstHead;
    @BindView(R.id.item_iv_market_friend_first_head)
    ImageView itemIvMarketFriendFirstHead;
    @BindView(R.id.item_tv_market_first_content)
    TextView itemTvMarketFirstContent;
    @BindView(R.id.item_cl_market_second)
    ConstraintLayout itemClMarketSecond;
    @BindView(R.id.item_iv_market_user_second_head)
    ImageView itemIvMarketUserSecondHead;
    @BindView(R.id.item_iv_market_friend_second_head)
    ImageView itemIvMarketFriendSecondHead;
    @BindView(R.id.item_tv_market_second_content)
    TextView itemTvMarketSecondContent;
    @BindView(R.id.item_cl_market_third)
    ConstraintLayout itemClMarketThird;
    @BindView(R.id.item_iv_market_user_third_head)
    ImageView itemIvMarketUserThirdHead;
    @BindView(R.id.item_iv_market_friend_third_head)
    ImageView itemIvMarketFriendThirdHead;
    @BindView(R.id.item_tv_market_third_content)
    TextView itemTvMarketThirdContent;

    /**
     * Kept from init for Glide, resources and animation loading; flipping and data setting return
     * early when it is null.
     */
    private Context context;
    /**
     * Delay between a row appearing and the next flip, used both for the first flip and for every
     * following one.
     */
    public static final int TIME_INTERVAL_2000_MILLIS = 2000;
    /**
     * Message code for the pending flip; removing messages with this code before sending keeps at
     * most one flip queued per instance.
     */
    private final int MESSAGE_AUTO_FLIP = 10003;
    private Handler mHandler;
    /**
     * Maximum nickname length before it is cut and "..." appended; overwritten by each
     * setMainFriendData call that gets past the flipper check. It must be non-negative, as a
     * negative value makes substring throw.
     */
    private int nameLengthLimit = 3;
    /**
     * Number of rows in rotation, 1 to 3 once data is set, and the modulus when advancing. Starts
     * at 3, so flips before any data cycle through three children.
     */
    private int shownRowCount = 3;

    public MainDialogFriendListView(@NonNull Context context) {
        super(context);
        // Each flip posts EventMsg type 21, and onEvent answers type 21 by scheduling the next
        // flip. That loop keeps the rotation going until destroy() unregisters and clears the
        // queue. Type 21 reaches every registered instance, so a flip in one instance reschedules
        // the pending flip in each of them.
        mHandler = new Handler(msg -> {
            // The Handler is tied to the looper of the thread running the constructor, normally
            // the main thread, so flips run there.
            switch (msg.what) {
                case MESSAGE_AUTO_FLIP:
                    showNextWithSlideUpAnimation();
                    // Posted even when the flip step returned early, so the timer keeps going
                    // while the flipper or context is missing.
                    EventBus.getDefault().post(new EventMsg(EventType.MAIN_AUTO_FLIP, null));
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        });
        // init registers this instance with EventBus; destroy is the matching unregister.
        init(context);
    }

    /**
     * Same flip handler as the one-argument constructor; inflation from XML goes through this one.
     */
    public MainDialogFriendListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case MESSAGE_AUTO_FLIP:
                    showNextWithSlideUpAnimation();
                    EventBus.getDefault().post(new EventMsg(EventType.MAIN_AUTO_FLIP, null));
                    break;
            }
            return false;
        });
        init(context);
    }

    /**
     * Same flip handler and init as the other constructors.
     */
    public MainDialogFriendListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case MESSAGE_AUTO_FLIP:
                    showNextWithSlideUpAnimation();
                    EventBus.getDefault().post(new EventMsg(EventType.MAIN_AUTO_FLIP, null));
                    break;
            }
            return false;
        });
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates the layout with this view as parent and attaches its contents, so
        // ButterKnife.bind(this) can then find every bound id; binding before inflating would fail
        // the required-view lookups.
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_main_dialog_friend_list, this);
        ButterKnife.bind(this);
        // Registration is what lets onEvent receive MAIN_AUTO_FLIP, and it lasts until destroy().
        EventBus.getDefault().register(this);
    }

    /**
     * Fills row one from dataList[0]: the user icon is a fixed drawable, the friend avatar is
     * loaded by Glide with a circle crop and that same drawable as placeholder and error image,
     * and the caption highlights the nickname. The list must hold at least one entry, else get(0)
     * throws.
     */
    private void setMainFriendFirstData(List<UserFriendVoListEntity> dataList) {
        itemIvMarketUserFirstHead.setImageResource(R.drawable.iv_mine_insurance_manage_icon);
        Glide.with(context)
                .load(dataList.get(0).getHeadImgUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                .error(R.drawable.iv_mine_insurance_manage_icon)
                .into(itemIvMarketFriendFirstHead);
        // A null or empty nickname leaves the caption text as it was.
        if (!TextUtils.isEmpty(dataList.get(0).getNickName())) {
            String friendName = dataList.get(0).getNickName();
            // Example with limit 3: "abcdef" becomes "abc...", six characters, while a name of
            // three or fewer characters is kept whole.
            if (friendName.length() > nameLengthLimit) {
                friendName = friendName.substring(0, nameLengthLimit).concat("...");
            }
            String friendTitle = "好友" + friendName + " 已成功完善保障";
            SpannableStringBuilder dataStyledBuilder = new SpannableStringBuilder(friendTitle);
            // The name is inserted right after the two-character prefix, so searching from index 2
            // returns 2; with "abc..." the span covers indices 2 to 8, coloring the name and its
            // dots but neither the prefix nor the suffix.
            int friendNameStartIndex = friendTitle.indexOf(friendName, "好友".length());
            int friendNameEndIndex = friendNameStartIndex + friendName.length();
            ForegroundColorSpan colorSpanPhoneNumber = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name uncolored.
            dataStyledBuilder.setSpan(colorSpanPhoneNumber, friendNameStartIndex, friendNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTvMarketFirstContent.setText(dataStyledBuilder);
        }
    }

    /**
     * Same steps as the first-row setter but reads dataList[1], so at least two entries are
     * needed.
     */
    private void setMainFriendSecondData(List<UserFriendVoListEntity> dataList) {
        itemIvMarketUserSecondHead.setImageResource(R.drawable.iv_mine_insurance_manage_icon);
        Glide.with(context)
                .load(dataList.get(1).getHeadImgUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                .error(R.drawable.iv_mine_insurance_manage_icon)
                .into(itemIvMarketFriendSecondHead);
        if (!TextUtils.isEmpty(dataList.get(1).getNickName())) {
            String friendName = dataList.get(1).getNickName();
            if (friendName.length() > nameLengthLimit) {
                friendName = friendName.substring(0, nameLengthLimit).concat("...");
            }
            String friendTitle = "好友" + friendName + " 已成功完善保障";
            SpannableStringBuilder dataStyledBuilder = new SpannableStringBuilder(friendTitle);
            int friendNameStartIndex = friendTitle.indexOf(friendName, "好友".length());
            int friendNameEndIndex = friendNameStartIndex + friendName.length();
            ForegroundColorSpan colorSpanPhoneNumber = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67));
            dataStyledBuilder.setSpan(colorSpanPhoneNumber, friendNameStartIndex, friendNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTvMarketSecondContent.setText(dataStyledBuilder);
        }
    }

    /**
     * Same steps as the first-row setter but reads dataList[2]; the default branch of
     * setMainFriendData calls it only when at least three entries exist.
     */
    private void setMainFriendThirdData(List<UserFriendVoListEntity> dataList) {
        itemIvMarketUserThirdHead.setImageResource(R.drawable.iv_mine_insurance_manage_icon);
        Glide.with(context)
                .load(dataList.get(2).getHeadImgUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                .error(R.drawable.iv_mine_insurance_manage_icon)
                .into(itemIvMarketFriendThirdHead);
        if (!TextUtils.isEmpty(dataList.get(2).getNickName())) {
            String friendName = dataList.get(2).getNickName();
            if (friendName.length() > nameLengthLimit) {
                friendName = friendName.substring(0, nameLengthLimit).concat("...");
            }
            String friendTitle = "好友" + friendName + " 已成功完善保障";
            SpannableStringBuilder dataStyledBuilder = new SpannableStringBuilder(friendTitle);
            int friendNameStartIndex = friendTitle.indexOf(friendName, "好友".length());
            int friendNameEndIndex = friendNameStartIndex + friendName.length();
            ForegroundColorSpan colorSpanPhoneNumber = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67));
            dataStyledBuilder.setSpan(colorSpanPhoneNumber, friendNameStartIndex, friendNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTvMarketThirdContent.setText(dataStyledBuilder);
        }
    }

    /**
     * Starts a pulse on every flipper child and stores it under the breath_anim tag so later calls
     * can cancel it. Cancelling the old one first means a second data load does not stack two
     * animators on one view. One round trip of alpha 0.8 to 1.0 and scale 0.95 to 1.05 and back
     * takes 3000 ms.
     */
    private void setupBreathAnimation() {
        // Also returns when binding has not happened.
        if (viewFlipper == null || viewFlipper.getChildCount() <= 0) {
            return;
        }

        // 为ViewFlipper的每个子视图添加呼吸动画
        for (int i = 0; i < viewFlipper.getChildCount(); i++) {
            View childView = viewFlipper.getChildAt(i);

            Animator oldAnim = (Animator) childView.getTag(R.id.breath_anim);
            if (oldAnim != null) {
                oldAnim.cancel();
            }

            // 呼吸动画：透明度+缩放组合
            ObjectAnimator breathAnim = ObjectAnimator.ofPropertyValuesHolder(
                    childView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0.8f, 1.0f),   // 透明度
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1.05f), // 宽度缩放
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1.05f)  // 高度缩放
            );
            breathAnim.setDuration(1500); // 单次呼吸动画时长(1.5s)
            breathAnim.setRepeatCount(ObjectAnimator.INFINITE);           // 无限循环
            breathAnim.setRepeatMode(ObjectAnimator.REVERSE);             // 来回反向
            breathAnim.setInterpolator(new AccelerateDecelerateInterpolator()); // 更平滑自然

            breathAnim.start();

            // 把动画保存下来，切走/销毁时取消
            childView.setTag(R.id.breath_anim, breathAnim);
        }
    }

    /**
     * Advances one row with a 500 ms slide out and slide in, moving the pulse from the outgoing
     * row to the incoming one. The index wraps by shownRowCount: with two rows, child 1 goes to (1
     * + 1) % 2 = 0, so child 2 is never shown.
     */
    private void showNextWithSlideUpAnimation() {
        if (context == null || viewFlipper == null) {
            return;
        }
        View currentView = viewFlipper.getCurrentView();
        if (currentView != null) {
            // Only the outgoing view's pulse is stopped here; the incoming view gets a new one
            // below.
            Animator tag = (Animator) currentView.getTag(R.id.breath_anim);
            if (tag != null) {
                tag.cancel(); // 停止当前呼吸动画
            }
        }
        // 定义向上滑出的动画
        Animation slideOutUp = AnimationUtils.loadAnimation(context, R.anim.slide_out_up);
        // Duration and interpolator set in code replace the values from the anim resources.
        slideOutUp.setDuration(500);
        slideOutUp.setInterpolator(new AccelerateInterpolator());

        // 定义向上滑入的动画
        Animation slideInUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        slideInUp.setDuration(500);
        slideInUp.setInterpolator(new DecelerateInterpolator());

        // 设置动画到viewFlipper
        viewFlipper.setOutAnimation(slideOutUp);
        viewFlipper.setInAnimation(slideInUp);

        // 显示下一个view
        viewFlipper.setDisplayedChild((viewFlipper.getDisplayedChild() + 1) % shownRowCount);
        // Read after the switch so the pulse goes on the new row.
        View newCurrentView = viewFlipper.getCurrentView();
        if (newCurrentView != null) {
            // Cancelled first in case setupBreathAnimation already left a running pulse on this
            // child.
            Animator oldAnim = (Animator) newCurrentView.getTag(R.id.breath_anim);
            if (oldAnim != null) {
                oldAnim.cancel();
            }
            ObjectAnimator breathAnim = ObjectAnimator.ofPropertyValuesHolder(
                    newCurrentView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0.8f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1.05f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1.05f)
            );
            breathAnim.setDuration(1500);
            breathAnim.setRepeatCount(ObjectAnimator.INFINITE);
            breathAnim.setRepeatMode(ObjectAnimator.REVERSE);
            breathAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            breathAnim.start();
            newCurrentView.setTag(R.id.breath_anim, breathAnim);
        }
    }

    /**
     * Teardown for the host to call when the view goes away. Cancels each stored pulse,
     * unregisters from EventBus so MAIN_AUTO_FLIP no longer reaches onEvent, then removes every
     * queued message so no flip runs afterwards.
     */
    public void destroy() {
        if (viewFlipper != null && viewFlipper.getChildCount() > 0) {
            // Errors while cancelling are printed and swallowed, so unregistering and clearing the
            // queue still happen.
            try {
                for (int i = 0; i < viewFlipper.getChildCount(); i++) {
                    View childView = viewFlipper.getChildAt(i);
                    Animator tag = (Animator) childView.getTag(R.id.breath_anim);
                    if (tag != null) {
                        tag.cancel();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // A null token removes all callbacks and messages, not only MESSAGE_AUTO_FLIP.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Delivered on the main thread; event types other than MAIN_AUTO_FLIP are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msgEvent) {
        switch (msgEvent.getType()) {
            case EventType.MAIN_AUTO_FLIP:
                if (mHandler != null) {
                    // Removing first keeps a single flip queued: a flip at 2000 ms posts this
                    // event, and the next flip lands at 4000 ms.
                    mHandler.removeMessages(MESSAGE_AUTO_FLIP);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_FLIP, TIME_INTERVAL_2000_MILLIS);
                }
                break;
        }
    }

    /**
     * Shows up to the first three entries of dataList, with nicknames cut to nameLengthLimitIn
     * characters, then restarts the rotation from row one. A null or empty list, or a missing
     * context, hides the whole flipper and leaves any queued flip in place. Entries past the third
     * are ignored.
     */
    public void setMainFriendData(List<UserFriendVoListEntity> dataList, int nameLengthLimitIn) {
        // Returns before storing the limit, so an unbound view keeps its previous limit.
        if (viewFlipper == null) {
            return;
        }
        nameLengthLimit = nameLengthLimitIn;
        if (context == null || dataList == null || dataList.size() <= 0) {
            viewFlipper.setVisibility(GONE);
            return;
        }
        viewFlipper.setVisibility(VISIBLE);
        int listSize = dataList.size();
        // Example: 5 entries give 3 rows in rotation, and 2 entries give 2.
        shownRowCount = Math.min(listSize, 3);
        switch (listSize) {
            case 1:
                itemClMarketFirst.setVisibility(VISIBLE);
                itemClMarketSecond.setVisibility(GONE);
                itemClMarketThird.setVisibility(GONE);
                setMainFriendFirstData(dataList);
                break;
            case 2:
                itemClMarketFirst.setVisibility(VISIBLE);
                itemClMarketSecond.setVisibility(VISIBLE);
                itemClMarketThird.setVisibility(GONE);
                setMainFriendFirstData(dataList);
                setMainFriendSecondData(dataList);
                break;
            // Covers three or more entries.
            default:
                itemClMarketFirst.setVisibility(VISIBLE);
                itemClMarketSecond.setVisibility(VISIBLE);
                itemClMarketThird.setVisibility(VISIBLE);
                setMainFriendFirstData(dataList);
                setMainFriendSecondData(dataList);
                setMainFriendThirdData(dataList);
                break;
        }
        // Pulses restart on every child after the texts are set.
        setupBreathAnimation();
        // The rotation restarts from row one, which stays up for 2000 ms before the first flip.
        viewFlipper.setDisplayedChild(0);
        if (mHandler != null) {
            // Replaces any flip queued by an earlier call, so two timers never run at once.
            mHandler.removeMessages(MESSAGE_AUTO_FLIP);
            mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_FLIP, TIME_INTERVAL_2000_MILLIS);
        }
    }
}
