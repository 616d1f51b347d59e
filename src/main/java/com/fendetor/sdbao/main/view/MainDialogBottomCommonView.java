/*
 * Shows one of four mutually exclusive friend panels at the bottom of a dialog, chosen by a
 * two-character type code. Every constructor inflates the layout into this view and binds the
 * child views to the annotated fields. setMainFriendData then switches on the code and calls one
 * setter, which makes its panel visible and hides the other three. Codes 01 and 02 fill up to
 * three circular avatars and a colored list of shortened nicknames here, while 03 and 04 hand the
 * friend list to their child views. destroy passes teardown on to those two child views.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.entity.MainDialogMarketUserInfoEntity;
import com.fendetor.sdbao.main.entity.UserFriendVoListEntity;

import java.util.List;

/**
 * 公共底部视图, 根据不同类型显示不同的视图
 */
public class MainDialogBottomCommonView extends ConstraintLayout {


    /**
     * Panel for code 01: a container, three avatar slots and the nickname text. head_one takes the
     * first friend, head_two the second and head_three the third.
     */
    @BindView(R.id.item_rl_type_first)
    RelativeLayout itemRlTypeFirst;
    @BindView(R.id.item_iv_type_first_head_three)
    ImageView itemIvTypeFirstHeadThree;
    @BindView(R.id.item_iv_type_first_head_two)
    ImageView itemIvTypeFirstHeadTwo;
    @BindView(R.id.item_iv_type_first_head_one)
    ImageView itemIvTypeFirstHeadOne;
    @BindView(R.id.item_tv_type_first_content)
    TextView itemTvTypeFirstContent;
    @BindView(R.id.view_bottom_common_type_first)
    ConstraintLayout viewBottomCommonTypeFirst;

    /**
     * Panel for code 02; its avatar and text fields are bound further down.
     */
    @BindView(R.id.view_bottom_common_type_second)
    ConstraintLayout viewBottomCommonTypeSecond;

    /**
     * Type codes compared by setMainFriendData; any other value changes nothing on screen.
     */
    public static final String TYPE_FRIEND_FIRST = "01";
    public static final String TYPE_FRIEND_SECOND = "02";
    public static final String TYPE_FRIEND_THIRD = "03";
    public static final String TYPE_FRIEND_FOUR = "04";

    /**
     * The child views for codes 03 and 04 render the friend list themselves and are also torn down
     * through destroy.
     */
    @BindView(R.id.view_bottom_common_type_third)
    MainDialogBottomTypeThreeView   viewBottomCommonTypeThird;

    @BindView(R.id.view_bottom_common_type_four)
    MainDialogFriendListView   viewBottomCommonTypeFour;
    @BindView(R.id.item_rl_type_second)
    RelativeLayout itemRlTypeSecond;
    @BindView(R.id.item_iv_type_second_head_three)
    ImageView itemIvTypeSecondHeadThree;
    @BindView(R.id.item_iv_type_second_head_two)
    ImageView itemIvTypeSecondHeadTwo;
    @BindView(R.id.item_iv_type_second_head_one)
    ImageView itemIvTypeSecondHeadOne;
    @BindView(R.id.item_tv_type_second_content)
    TextView itemTvTypeSecondContent;

    /**
     * Context kept from the constructor and used for Glide requests and the color lookup.
     */
    private Context context;

    public MainDialogBottomCommonView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MainDialogBottomCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainDialogBottomCommonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Tears down the two child panels. The null checks matter because unbind sets these fields to
     * null.
     */
    public void destroy(){
        if(viewBottomCommonTypeThird != null){
            viewBottomCommonTypeThird.destroy();
        }
        if(viewBottomCommonTypeFour != null){
            viewBottomCommonTypeFour.destroy();
        }

    }
    
    /**
     * Called by every constructor, so the layout is inflated and the fields are bound before any
     * setter runs. Inflating with this as the root attaches the layout's children directly to this
     * view, which is what lets ButterKnife.bind(this) find the ids by searching this view.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_main_dialog_bottom_common, this);
        ButterKnife.bind(this);
    }

    /**
     * Entry point. type must not be null, since switching on a null String throws
     * NullPointerException. data must not be null because its friend list is read in every branch.
     * An unmatched type only reaches the log call and leaves the current panel as it was.
     */
    public void setMainFriendData(String type, MainDialogMarketUserInfoEntity data){
        if(context == null){
            Log.i("devtag", "setMainFriendData context is null ");
            return;
        }
        switch (type){
            case TYPE_FRIEND_FIRST:{
                setTypeFriendFirstView(data.getFriendList());
                break;
            }
            case TYPE_FRIEND_FOUR:{
                setTypeFriendFourView(data.getFriendList());
                break;
            }
            case TYPE_FRIEND_SECOND:{
                setTypeFriendSecondView(data.getFriendList());
                break;
            }
            case TYPE_FRIEND_THIRD:{
                setTypeFriendThirdView(data.getFriendList());
                break;
            }
        }

        Log.i("devtag", "setMainFriendData");
    }

    /**
     * 显示该视图，隐藏其他类型视图
     */
    private void setTypeFriendFirstView(List<UserFriendVoListEntity> data){
        // Exactly one panel is visible after each setter call, so switching types never leaves two
        // panels showing at once.
        viewBottomCommonTypeFirst.setVisibility(VISIBLE);
        viewBottomCommonTypeSecond.setVisibility(GONE);
        viewBottomCommonTypeThird.setVisibility(GONE);
        viewBottomCommonTypeFour.setVisibility(GONE);
        // Avatars are filled only for entries that exist and are not null. With two friends,
        // head_three is left untouched and keeps any image from an earlier call. Each request
        // crops the image to a circle and shows the same drawable while loading and on failure.
        if(data.size() > 0){
            if(data.get(0) != null){
                String headUrl = data.get(0).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeFirstHeadOne);
            }

        }
        if(data.size() > 1){
            if(data.get(1) != null){
                String headUrl = data.get(1).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeFirstHeadTwo);
            }
        }
        if(data.size() > 2){
            if(data.get(2) != null){
                String headUrl = data.get(2).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeFirstHeadThree);
            }
        }
        // Builds the joined nickname list, skipping null entries and empty names. Names longer
        // than three characters keep their first three characters plus an ellipsis, so
        // ["Alexander", null, "Bo"] gives "Ale...、Bo".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            UserFriendVoListEntity entity = data.get(i);
            if((entity != null) && !TextUtils.isEmpty(entity.getNickName())){
                String name;
                if(entity.getNickName().length() > 3){
                    name = entity.getNickName().substring(0, 3) + "...";
                }else {
                    name = entity.getNickName();
                }
                // The separator goes only between names, never before the first one.
                if(builder.length() > 0){
                    builder.append("、");
                }
                builder.append(name);
            }
        }

        // With no usable names, the text view keeps its previous text. Otherwise the names are
        // followed by a space and a fixed suffix. Because content starts with builderStr,
        // startIndex is 0 and endIndex equals the length of the names. For "Ale...、Bo" the span
        // covers indices 0 to 9, so only the names get the color.
        if(builder.length() > 0){
            String builderStr = builder.toString();
            String content = builderStr + " " + "已成功完善保障";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            int startIndex = content.indexOf(builderStr);
            int endIndex = startIndex + builderStr.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTvTypeFirstContent.setText(spannableStringBuilder);
        }
    }
    /**
     * Code 04 hands rendering to the friend-list child, passing the list together with the value
     * 3.
     */
    private void setTypeFriendFourView(List<UserFriendVoListEntity> data){
        viewBottomCommonTypeFirst.setVisibility(GONE);
        viewBottomCommonTypeSecond.setVisibility(GONE);
        viewBottomCommonTypeThird.setVisibility(GONE);
        viewBottomCommonTypeFour.setVisibility(VISIBLE);
        viewBottomCommonTypeFour.setMainFriendData(data, 3);
    }
    /**
     * 显示该视图，隐藏其他类型视图
     */
    private void setTypeFriendSecondView(List<UserFriendVoListEntity> data){
        // Follows the same steps as the code 01 panel but writes into the second set of avatar and
        // text fields.
        viewBottomCommonTypeFirst.setVisibility(GONE);
        viewBottomCommonTypeSecond.setVisibility(VISIBLE);
        viewBottomCommonTypeThird.setVisibility(GONE);
        viewBottomCommonTypeFour.setVisibility(GONE);
        if(data.size() > 0){
            if(data.get(0) != null){
                String headUrl = data.get(0).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeSecondHeadOne);
            }

        }
        if(data.size() > 1){
            if(data.get(1) != null){
                String headUrl = data.get(1).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeSecondHeadTwo);
            }
        }
        if(data.size() > 2){
            if(data.get(2) != null){
                String headUrl = data.get(2).getHeadImgUrl();
                Glide.with(context).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.iv_mine_insurance_manage_icon).error(R.drawable.iv_mine_insurance_manage_icon).into(itemIvTypeSecondHeadThree);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            UserFriendVoListEntity entity = data.get(i);
            if((entity != null) && !TextUtils.isEmpty(entity.getNickName())){
                String name;
                if(entity.getNickName().length() > 3){
                    name = entity.getNickName().substring(0, 3) + "...";
                }else {
                    name = entity.getNickName();
                }
                if(builder.length() > 0){
                    builder.append("、");
                }
                builder.append(name);
            }
        }

        if(builder.length() > 0){
            String builderStr = builder.toString();
            // This line is the only difference from code 01: a newline instead of a space puts the
            // suffix on its own line below the colored names.
            String content = builderStr + "\n" + "已成功完善保障";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            int startIndex = content.indexOf(builderStr);
            int endIndex = startIndex + builderStr.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FB4E67)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTvTypeSecondContent.setText(spannableStringBuilder);
        }
    }
    /**
     * Code 03 hands rendering to the type-three child in the same way as code 04.
     */
    private void setTypeFriendThirdView(List<UserFriendVoListEntity> data){
        viewBottomCommonTypeFirst.setVisibility(GONE);
        viewBottomCommonTypeSecond.setVisibility(GONE);
        viewBottomCommonTypeThird.setVisibility(VISIBLE);
        viewBottomCommonTypeFour.setVisibility(GONE);
        viewBottomCommonTypeThird.setMainFriendData(data, 3);
    }

}
