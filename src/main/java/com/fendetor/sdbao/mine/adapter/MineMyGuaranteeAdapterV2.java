/*
 * Binds one family member's list of risk-config items into guarantee rows. Each row gets an icon
 * chosen by product type and one of two panels chosen by safe status: a card panel for statuses 3
 * and 4, or a content panel for status 0 and for every other value. The member entity supplies
 * both the list and member-level data such as the user name and relation, so the constructor and
 * refreshData always take mList from the current entityV2. Every bind attaches click listeners
 * that send a tracking event, built by the helpers below, and then jump to one of the item's URLs;
 * each bind also reports an exposure event for the row.
 */
package com.fendetor.sdbao.mine.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.MineFamilyInsuranceItemEntityV2;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV2;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineMyGuaranteeAdapterV2 extends RecyclerView.Adapter<MineMyGuaranteeAdapterV2.VideoHolder> {
    /**
     * Used for inflating rows, resolving colors and converting dp margins.
     */
    private Context mContext;
    /**
     * Rows to show. It is null when no entity was given, and getItemCount turns that into zero
     * rows.
     */
    private List<MineFamilyInsuranceItemEntityV2> mList;
    /**
     * Entity that owns mList. It is read again at bind and click time for the user name and
     * relation, so it must stay in step with mList.
     */
    private MineFamilyItemEntityV2 entityV2;
    public MineMyGuaranteeAdapterV2(Context context, MineFamilyItemEntityV2 entityV2) {
        this.mContext = context;
        this.entityV2 = entityV2;
        // With a null entity mList stays null, and the adapter shows nothing until refreshData
        // supplies an entity.
        if(entityV2 != null){
            this.mList = entityV2.getRiskConfigInfoList();
        }
    }

    /**
     * Base params holding only the login status; the title click adds the product type on top of
     * it.
     */
    private BuriedPointBusssinesParams getLoginParams() {
        // 获取埋点
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin()?"已登录":"未登录");
        return params;
    }

    /**
     * Params for the panel clicks and the exposure event. They hold the login status, the relation
     * description suffixed with a have or not-have marker according to isRelTypeExist, the product
     * type, and a click type derived from the safe status.
     */
    private BuriedPointBusssinesParams getTrackParams(MineFamilyInsuranceItemEntityV2 item) {
        // 获取埋点
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin()?"已登录":"未登录");
        if(null != entityV2) {
            String relationDesc = entityV2.getRelTypeDesc();
            params.put("relation", entityV2.isRelTypeExist() ? relationDesc + "有" : relationDesc + "无");
        }
        if(item != null) {
            params.put("producttype", item.getPointProductName());
            int status = item.getSafeStatus();
            String current_status = "";
            // Status 0 gives the guaranteed label. Statuses 1 and 2 use the first button text, or
            // a missing label when that text is empty. Statuses 3 and 4 give the restore and
            // upgrade labels, and any other value leaves an empty string. Example: status 2 with
            // empty button text yields the missing label.
            switch (status) {
                case 0:
                    current_status = "已保障";
                    break;
                case 1:
                case 2:
                    current_status = TextUtils.isEmpty(item.getFirstButtonDesc()) ? "缺失" : item.getFirstButtonDesc();
                    break;
                case 3:
                    current_status = "恢复保障";
                    break;
                case 4:
                    current_status = "升级保障";
                    break;
                default:
                    break;
            }
            params.put("click_type", current_status);
        }
        return params;
    }

    /**
     * Same login and relation keys as getTrackParams, but click_type is set only for status 3 or
     * 4, naming the restore or upgrade card; other statuses send no click_type.
     */
    private BuriedPointBusssinesParams getTrackParamsForButton(MineFamilyInsuranceItemEntityV2 item) {
        // 获取埋点
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin()?"已登录":"未登录");
        if(null != entityV2) {
            String relationDesc = entityV2.getRelTypeDesc();
            params.put("relation", entityV2.isRelTypeExist() ? relationDesc + "有" : relationDesc + "无");
        }
        if(item != null) {
            params.put("producttype", item.getPointProductName());
            if (item.getSafeStatus() == 3) {
                params.put("click_type", "恢复保障卡片");
            } else if (item.getSafeStatus() == 4) {
                params.put("click_type", "升级保障卡片");
            }
        }
        return params;
    }

    /**
     * 设置title
     * @param tv 控件
     * @param title title文字
     * @param highLight 高亮部分文字
     */
    private void setLight(TextView tv,String title,String highLight){
        // Only when both parts are non-empty, the highlight is appended to the title and every
        // literal occurrence of it in the joined text is colored, including any occurrence inside
        // the title. Example: title "Renew " and highlight "now" give "Renew now" with the span
        // covering characters 6 to 9.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(highLight)) {
            SpannableString ss = new SpannableString(title + highLight);
            String find = "" + highLight;
            // Pattern.quote makes the highlight match literally, so regex characters in it, such
            // as a dot or a bracket, are not treated as operators.
            Pattern p = Pattern.compile(Pattern.quote(find));
            Matcher m = p.matcher(ss);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF6E11)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(ss);
        }else{
            // If either part is empty, the title is shown plain.
            tv.setText(title);
        }
    }

    /**
     * 设置左侧线条高度，尾巴的线条适配写死的边距
     * @param layout layout
     * @param view view
     * @param isLast 是否最后一个
     */
    private void setLineHeight(ConstraintLayout layout, ImageView view,boolean isLast){
        // The row's height is known only after layout, so the dotted line is sized in a global
        // layout callback that removes itself first, which keeps later layout passes from resizing
        // it again.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = layout.getHeight();
                int margin;
                // The line is kept shorter than the row by a fixed margin: 24 dp for the last row
                // and 16 dp otherwise. Example: a 200 px row whose margin converts to 32 px gives
                // a 168 px line.
                if(isLast){
                    margin = SDScreenUtils.dip2px(mContext,24);
                }else{
                    margin = SDScreenUtils.dip2px(mContext,16);
                }
                // The cast requires item_line's parent to be a LinearLayout; with any other parent
                // it throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
                params.height = height - margin;
                view.setLayoutParams(params);
                view.setImageResource(R.drawable.vertical_dotted_line);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built with a null entity is simply empty.
        return mList == null ? 0:mList.size();
    }

    /**
     * 刷新数据
     */
    public void refreshData(MineFamilyItemEntityV2 entityV2){
        // Entity and list are replaced together so that labels and clicks never read a stale
        // entity; a null entity clears the list. notifyDataSetChanged then rebinds every row.
        this.entityV2 = entityV2;
        if(entityV2 != null) {
            this.mList = entityV2.getRiskConfigInfoList();
        } else {
            this.mList = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // An entry in the list can be null; such a row keeps whatever its recycled views last
        // showed.
        MineFamilyInsuranceItemEntityV2 item= mList.get(position);
        if(item != null){
            holder.item_title.setText(item.getPointProductName());
            holder.item_sub_label.setText(item.getRiskLabel());
            //1重大 2意外 3医疗
            if(item.getPointProductType() == 3){
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_medical);
            }else if(item.getPointProductType() == 1){
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_severe);
            }else if(item.getPointProductType() == 2){
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_accident);
            }
            //0保障 1缺失 2未购 3恢复 4升级
            if(item.getSafeStatus() == 3){ // 待恢复保障
                holder.item_card_layout.setVisibility(View.VISIBLE);
                holder.item_content_layout.setVisibility(View.GONE);
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_fc621c_radius_2_board_1);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));

                setLight(holder.item_card_title, item.getCardDesc(), item.getCardDescHighlight());

                holder.item_card_product_name.setText(item.getProductName());
                // The insured name comes from the member entity, not from the item, so every card
                // in the list shows the same person.
                holder.item_card_insured.setText(entityV2.getUserName());
                holder.item_card_date.setText(item.getSafeDeadline());
                holder.item_card_right.setText(item.getSafeStatusDesc());
                holder.item_card_icon.setVisibility(View.VISIBLE);

                holder.item_card_product_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.item_card_insured_key.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.item_card_insured.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.item_card_date_key.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.item_card_date.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            }else if(item.getSafeStatus() == 4){ //升级保障
                holder.item_card_layout.setVisibility(View.VISIBLE);
                holder.item_content_layout.setVisibility(View.GONE);
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_fc621c_radius_2_board_1);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));

                setLight(holder.item_card_title, item.getCardDesc(), item.getCardDescHighlight());

                holder.item_card_product_name.setText(item.getProductName());
                holder.item_card_insured.setText(entityV2.getUserName());
                holder.item_card_date.setText(item.getSafeDeadline());
                holder.item_card_right.setText(item.getSafeStatusDesc());
                holder.item_card_icon.setVisibility(View.GONE);

                holder.item_card_product_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_000000));
                holder.item_card_insured_key.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                holder.item_card_insured.setTextColor(ContextCompat.getColor(mContext,R.color.color_000000));
                holder.item_card_date_key.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                holder.item_card_date.setTextColor(ContextCompat.getColor(mContext,R.color.color_000000));

            }else if(item.getSafeStatus() == 0){ //已保障
                holder.item_card_layout.setVisibility(View.GONE);
                holder.item_content_layout.setVisibility(View.VISIBLE);
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_0056fe_radius_2_board_1_px);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_0056fe));
                holder.item_content_layout.setBackgroundResource(R.drawable.shape_f6f6f6_8);

                holder.item_defect_title.setVisibility(View.GONE);
                holder.item_guarantee_title.setVisibility(View.VISIBLE);
                holder.item_guarantee_time.setVisibility(View.VISIBLE);
                holder.item_guarantee_title.setText(item.getProductName());
                holder.item_guarantee_time.setText("投保时间：" + item.getPaySuccessDate());
                holder.item_arrow.setVisibility(View.VISIBLE);
                holder.item_first.setVisibility(View.GONE);
            }else{ // 未购或者缺失
                holder.item_card_layout.setVisibility(View.GONE);
                holder.item_content_layout.setVisibility(View.VISIBLE);
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_fc621c_radius_2_board_1);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));
                holder.item_defect_title.setVisibility(View.VISIBLE);
                holder.item_guarantee_title.setVisibility(View.GONE);
                holder.item_guarantee_time.setVisibility(View.GONE);

                holder.item_defect_title.setText(item.getCardDesc());
                if(!TextUtils.isEmpty(item.getFirstButtonDesc())){
                    holder.item_content_layout.setBackgroundResource(R.drawable.shape_fff1eb_board_ffcebb_8);
                    holder.item_arrow.setVisibility(View.GONE);
                    holder.item_first.setVisibility(View.VISIBLE);
                    holder.item_first.setText(item.getFirstButtonDesc());
                }else{
                    holder.item_content_layout.setBackgroundResource(R.drawable.shape_f6f6f6_8);
                    holder.item_arrow.setVisibility(View.VISIBLE);
                    holder.item_first.setVisibility(View.GONE);

                }
            }

            // The last row gets no bottom gap and the others get 12 dp; the last row's line also
            // uses the longer 24 dp margin in setLineHeight.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.item_layout.getLayoutParams();
            if(position == mList.size() - 1){
                params.bottomMargin = 0;
            }else{
                params.bottomMargin = SDScreenUtils.dip2px(mContext,12);
            }

            // The title click tracks the login status plus the product type, and opens the risk
            // link, a different URL from the one the panels open.
            holder.item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointBusssinesParams params = getLoginParams();
                    params.put("producttype",item.getPointProductName());
                    SDTrackData.buryPointClick("127198",params);

                    JumpUtils.jumpForUrl(item.getRiskLinkUrl());
                }
            });

            // This runs on every bind, so the line is measured again whenever a holder is reused
            // for a new position.
            setLineHeight(holder.item_layout, holder.item_line, position == mList.size() -1 );

            // The content and card panels share one event id and target: both track with
            // getTrackParams and open the item's link URL. Only one of them is visible at a time,
            // as chosen by status above.
            holder.item_content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("127184", getTrackParams(item));
                    JumpUtils.jumpForUrl(item.getLinkUrl());
                }
            });

            holder.item_card_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("127184", getTrackParams(item));
                    JumpUtils.jumpForUrl(item.getLinkUrl());
                }
            });

            // The left card button adds a view-policy tab value to the button params and opens the
            // same link URL as the card itself.
            holder.item_card_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointBusssinesParams param = getTrackParamsForButton(item);
                    param.put("tab1","查看保单");
                    SDTrackData.buryPointClick("127185", param);
                    JumpUtils.jumpForUrl(item.getLinkUrl());
                }
            });

            // The right card button sets tab1 to restore or upgrade according to status and opens
            // the separate button URL. The card is shown only for statuses 3 and 4.
            holder.item_card_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointBusssinesParams param = getTrackParamsForButton(item);
                    if (item.getSafeStatus() == 3) {
                        param.put("tab1", "恢复保障");
                    } else if (item.getSafeStatus() == 4) {
                        param.put("tab1", "升级保障");
                    }
                    SDTrackData.buryPointClick("127185", param);
                    JumpUtils.jumpForUrl(item.getButtonUrl());
                }
            });

            // An exposure event is sent on every bind, so a row scrolled off and back on is
            // reported again.
            SDTrackData.buryPointDialog("127183", getTrackParams(item));
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_mine_my_guarantee_v2, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Holds the views looked up once per inflated row. The content group (defect title, guaranteed
     * title and time, first button, arrow) and the card group are switched on and off by status in
     * onBindViewHolder.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private View item_root;
        private ImageView item_icon;
        private ImageView item_line;
        private ConstraintLayout item_layout;
        private TextView item_title;
        private TextView item_sub_label;

        private LinearLayout item_content_layout;
        private TextView item_defect_title; // 不足
        private TextView item_guarantee_title; // 已保障
        private TextView item_guarantee_time; //保障时间

        //递增按钮
        private TextView item_first;
        private ImageView item_arrow; // 箭头

        //待恢复，升级
        private LinearLayout item_card_layout;
        private ImageView item_card_icon;
        private TextView item_card_title;
        private TextView item_card_product_name;
        private TextView item_card_insured_key;
        private TextView item_card_insured;
        private TextView item_card_date_key;
        private TextView item_card_date;

        private TextView item_card_left; // 查看保单
        private TextView item_card_right; // 恢复保障 ，升级保障

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.item_root = itemView;
            this.item_icon = itemView.findViewById(R.id.item_mine_my_guarantee_icon);
            this.item_line = itemView.findViewById(R.id.item_mine_my_guarantee_line);
            this.item_layout = itemView.findViewById(R.id.item_mine_my_guarantee_layout);
            this.item_title = itemView.findViewById(R.id.item_mine_my_guarantee_title);
            this.item_sub_label = itemView.findViewById(R.id.item_mine_my_guarantee_label);
            this.item_content_layout = itemView.findViewById(R.id.item_mine_my_guarantee_content_layout);
            this.item_defect_title = itemView.findViewById(R.id.item_mine_my_guarantee_defect_title);
            this.item_guarantee_title = itemView.findViewById(R.id.item_mine_my_guarantee_guarantee_title);
            this.item_guarantee_time = itemView.findViewById(R.id.item_mine_my_guarantee_guarantee_time);
            this.item_first = itemView.findViewById(R.id.item_mine_my_guarantee_first);
            this.item_arrow = itemView.findViewById(R.id.item_mine_my_guarantee_arrow);

            this.item_card_layout = itemView.findViewById(R.id.item_mine_my_guarantee_card_layout);
            this.item_card_icon = itemView.findViewById(R.id.item_mine_my_guarantee_card_icon);
            this.item_card_title = itemView.findViewById(R.id.item_mine_my_guarantee_card_title);
            this.item_card_product_name = itemView.findViewById(R.id.item_mine_my_guarantee_card_product_name);
            this.item_card_insured_key = itemView.findViewById(R.id.item_mine_my_guarantee_card_insured_key);
            this.item_card_insured = itemView.findViewById(R.id.item_mine_my_guarantee_card_insured);
            this.item_card_date_key = itemView.findViewById(R.id.item_mine_my_guarantee_card_date_key);
            this.item_card_date = itemView.findViewById(R.id.item_mine_my_guarantee_card_date);

            this.item_card_left = itemView.findViewById(R.id.item_mine_my_guarantee_card_left);
            this.item_card_right = itemView.findViewById(R.id.item_mine_my_guarantee_card_right);
        }
    }
}
