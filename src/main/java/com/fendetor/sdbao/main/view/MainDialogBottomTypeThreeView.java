/*
 * Shows up to three friend rows, each a round head image and a sentence with the friend's nickname
 * in a highlight color, and cycles through them with a slide-up animation. setMainFriendData fills
 * the rows, hides unused ones, sets shownRowCount and starts a two-second timer on the Handler.
 * Each timer message flips to the next row and queues the next message, so the loop runs until
 * destroy clears the queue. The bound fields are set by ButterKnife.bind in initView, and
 * setMainFriendData returns early while viewFlipper is null.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.fendetor.sdbao.main.entity.UserFriendVoListEntity;

import java.util.List;

public class MainDialogBottomTypeThreeView extends ConstraintLayout {

    /**
     * Delay in milliseconds between one flip and the next, also used for the first flip after data
     * is set.
     */
    public static final int                   TIME_INTERVAL_2000_MILLIS = 2000;
    /**
     * Message code the Handler reacts to; setMainFriendData removes pending messages with this
     * code before queuing a fresh one, so repeated data calls do not stack timers.
     */
    private final       int                   MESSAGE_AUTO_FLIP         = 10004;

    /**
     * Holds the three row layouts as children; the flip index is taken modulo shownRowCount, so
     * only the first rows that have data are cycled.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper        viewFlipper;
    @BindView(R.id.item_cl_market_first)
    ConstraintLayout   itemClMarketFirst;
    @BindView(R.id.item_iv_market_friend_first_head)
    ImageView          itemIvMarketFriendFirstHead;
    @BindView(R.id.item_tv_market_first_content)
    TextView           itemTvMarketFirstContent;
    @BindView(R.id.item_cl_market_second)
    ConstraintLayout   itemClMarketSecond;
    @BindView(R.id.item_iv_market_friend_second_head)
    ImageView          itemIvMarketFriendSecondHead;
    @BindView(R.id.item_tv_market_second_content)
    TextView           itemTvMarketSecondContent;
    @BindView(R.id.item_cl_market_third)
    ConstraintLayout   itemClMarketThird;
    @BindView(R.id.item_iv_market_friend_third_head)
    ImageView          itemIvMarketFriendThirdHead;
    @BindView(R.id.item_tv_market_third_content)
    TextView           itemTvMarketThirdContent;


    private Context context;
    private Handler mHandler;
    private int     nameLengthLimit = 3;//昵称超过三个字用省略号，默认3个
    /**
     * Number of rows the flipper cycles through, set to the list size capped at 3; the default of
     * 3 holds until data arrives.
     */
    private int     shownRowCount   = 3;


    public MainDialogBottomTypeThreeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MainDialogBottomTypeThreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainDialogBottomTypeThreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors: keeps the context, creates the Handler on the current
     * thread's looper, inflates the layout into this view and binds the fields. Binding must
     * follow inflation, since the ids are looked up in the inflated children.
     */
    private void initView(Context context) {
        this.context = context;
        mHandler = new Handler(msg -> {
            if (msg.what == MESSAGE_AUTO_FLIP) {
                showNextWithSlideUpAnimation();
            }
            // Returning false lets the Handler's own handleMessage run after this callback; the
            // base Handler's version does nothing.
            return false;
        });

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_main_dialog_bottom_type_three, this);
        ButterKnife.bind(this);
    }

    /**
     * Loads the first entry's head image cropped to a circle, with one drawable as both
     * placeholder and error image, then builds its sentence. The list must hold at least one item.
     * If the nickname is null or empty, the text view keeps whatever it showed before.
     */
    private void setMainFriendFirstData(List<UserFriendVoListEntity> mainFriendList) {
        Glide.with(context).load(mainFriendList.get(0).getHeadImgUrl())
             .apply(RequestOptions.bitmapTransform(new CircleCrop()))
             .placeholder(R.drawable.iv_mine_insurance_manage_icon)
             .error(R.drawable.iv_mine_insurance_manage_icon)
             .into(itemIvMarketFriendFirstHead);


        if (!TextUtils.isEmpty(mainFriendList.get(0).getNickName())) {
            String name = mainFriendList.get(0).getNickName();
            // Example: with a limit of 3, a five-character nickname keeps its first three
            // characters plus "...", so the highlight span below covers six characters.
            if (name.length() > nameLengthLimit) {
                name = name.substring(0, nameLengthLimit) + "...";
            }
            String defColor = "好友" + name + " 已成功完善保障";
            SpannableStringBuilder builder = new SpannableStringBuilder(defColor);
            // Searching from just after the fixed prefix finds the name where it was inserted, so
            // the span covers only the name, including any ellipsis.
            int startColor = defColor.indexOf(name, "好友".length());
            int endColor = startColor + name.length();

            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67)),
                    startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemTvMarketFirstContent.setText(builder);
        }

    }

    /**
     * Same steps as the first row, for entry index 1; the list needs at least two items.
     */
    private void setMainFriendSecondData(List<UserFriendVoListEntity> mainFriendList) {
        Glide.with(context).load(mainFriendList.get(1).getHeadImgUrl())
             .apply(RequestOptions.bitmapTransform(new CircleCrop()))
             .placeholder(R.drawable.iv_mine_insurance_manage_icon)
             .error(R.drawable.iv_mine_insurance_manage_icon)
             .into(itemIvMarketFriendSecondHead);

        if (!TextUtils.isEmpty(mainFriendList.get(1).getNickName())) {
            String name = mainFriendList.get(1).getNickName();
            if (name.length() > nameLengthLimit) {
                name = name.substring(0, nameLengthLimit) + "...";
            }
            String defColor = "好友" + name + " 已成功完善保障";
            SpannableStringBuilder builder = new SpannableStringBuilder(defColor);
            int startColor = defColor.indexOf(name, "好友".length());
            int endColor = startColor + name.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67)),
                    startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemTvMarketSecondContent.setText(builder);
        }

    }

    /**
     * Same steps as the first row, for entry index 2; the list needs at least three items.
     */
    private void setMainFriendThirdData(List<UserFriendVoListEntity> mainFriendList) {
        Glide.with(context).load(mainFriendList.get(2).getHeadImgUrl())
             .apply(RequestOptions.bitmapTransform(new CircleCrop()))
             .placeholder(R.drawable.iv_mine_insurance_manage_icon)
             .error(R.drawable.iv_mine_insurance_manage_icon)
             .into(itemIvMarketFriendThirdHead);
        if (!TextUtils.isEmpty(mainFriendList.get(2).getNickName())) {
            String name = mainFriendList.get(2).getNickName();
            if (name.length() > nameLengthLimit) {
                name = name.substring(0, nameLengthLimit) + "...";
            }
            String defColor = "好友" + name + " 已成功完善保障";
            SpannableStringBuilder builder = new SpannableStringBuilder(defColor);
            int startColor = defColor.indexOf(name, "好友".length());
            int endColor = startColor + name.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67)),
                    startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemTvMarketThirdContent.setText(builder);
        }
    }

    /**
     * Timer step: sets a 500 ms accelerating slide-out and decelerating slide-in, moves to the
     * next row and schedules itself again. Example: with two rows shown the index goes 0, 1, 0, 1;
     * with one row (0 + 1) % 1 stays 0, so the view stays put while the timer keeps running.
     */
    private void showNextWithSlideUpAnimation() {
        if (context != null && viewFlipper != null) {
            Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.slide_out_up);
            anim_out.setDuration(500);
            anim_out.setInterpolator(new AccelerateInterpolator());
            Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
            anim_in.setDuration(500);
            anim_in.setInterpolator(new DecelerateInterpolator());
            viewFlipper.setOutAnimation(anim_out);
            viewFlipper.setInAnimation(anim_in);
            viewFlipper.setDisplayedChild((viewFlipper.getDisplayedChild() + 1) % shownRowCount);
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_FLIP, TIME_INTERVAL_2000_MILLIS);
            }
        }
    }

    /**
     * Clears every queued message and callback on the Handler, ending the flip loop; it must be
     * called when the view is done, since the loop reposts itself.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Entry point for data; nameLengthLimit sets the nickname cut for all three rows. A null or
     * empty list hides the flipper, and lists longer than three use only their first three items.
     */
    public void setMainFriendData(List<UserFriendVoListEntity> mainFriendData, int nameLengthLimit) {
        if (viewFlipper == null) {
            return;
        }
        this.nameLengthLimit = nameLengthLimit;

        if (context != null && mainFriendData != null && mainFriendData.size() > 0) {
            viewFlipper.setVisibility(VISIBLE);
            shownRowCount = Math.min(mainFriendData.size(), 3);

            // Sizes 1 and 2 hide the unused rows; any larger size falls to default and fills all
            // three.
            switch (mainFriendData.size()) {
                case 1:
                    itemClMarketFirst.setVisibility(VISIBLE);
                    itemClMarketSecond.setVisibility(GONE);
                    itemClMarketThird.setVisibility(GONE);
                    setMainFriendFirstData(mainFriendData);
                    break;
                case 2:
                    itemClMarketFirst.setVisibility(VISIBLE);
                    itemClMarketSecond.setVisibility(VISIBLE);
                    itemClMarketThird.setVisibility(GONE);
                    setMainFriendFirstData(mainFriendData);
                    setMainFriendSecondData(mainFriendData);
                    break;
                default:
                    itemClMarketFirst.setVisibility(VISIBLE);
                    itemClMarketSecond.setVisibility(VISIBLE);
                    itemClMarketThird.setVisibility(VISIBLE);
                    setMainFriendFirstData(mainFriendData);
                    setMainFriendSecondData(mainFriendData);
                    setMainFriendThirdData(mainFriendData);
                    break;
            }

            // Restarts from the first row and resets the timer, so a new list never continues an
            // old cycle from its previous index.
            viewFlipper.setDisplayedChild(0);
            if (mHandler != null) {
                mHandler.removeMessages(MESSAGE_AUTO_FLIP);
                mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_FLIP, TIME_INTERVAL_2000_MILLIS);
            }
        } else {
            viewFlipper.setVisibility(GONE);
        }


    }
}
