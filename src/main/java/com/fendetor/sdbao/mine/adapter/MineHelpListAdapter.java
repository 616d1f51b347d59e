/*
 * Lists claim cases, each showing an image, name, age, symptom, paid amount and an HTML-rendered
 * detail text, and gives every row's detail view the same height. refreshData picks the detail
 * string with the most characters and renders it as HTML into an off-screen TextView. That view
 * uses 12sp text and fixed padding, and it is measured at screen width minus 24dp.
 * onBindViewHolder then applies the measured height to each row. Until refreshData has run,
 * maxDetailHeight is 0 and rows keep the height from their layout. extractContent is a separate
 * helper that bolds the text inside one tag pair.
 */
package com.fendetor.sdbao.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.sdcommon.utils.RoundedCornersTransform;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.ClaimCaseListEntity;

import java.util.List;

public class MineHelpListAdapter extends RecyclerView.Adapter<MineHelpListAdapter.ViewHolder> {

    /**
     * In pixels: the value is assigned directly to a layout height when measuring fails or no
     * detail text is found.
     */
    private static final int DEFAULT_HEIGHT = 220; // 默认高度
    private Context mContext;
    private List<ClaimCaseListEntity> mList;
    
    // 存储最大内容高度，用于所有item显示相同高度
    private int maxDetailHeight = 0;
    /**
     * The detail string that was last measured; findLongestDetail uses it to skip re-measuring the
     * same text.
     */
    private String longestDetail = "";
    
    // 用于测量文本高度的TextView
    private TextView measureTextView;

    /**
     * The list reference is kept as given, not copied; no height is computed here.
     */
    public MineHelpListAdapter(Context context, List<ClaimCaseListEntity> list) {
        mContext = context;
        mList = list;
        initMeasureTextView();
    }
    
    /**
     * 初始化用于测量文本高度的TextView
     */
    private void initMeasureTextView() {
        // Creates the view only when it is absent, so a call after onDetachedFromRecyclerView
        // cleared it builds a fresh one.
        if (measureTextView == null) {
            measureTextView = new TextView(mContext);
            measureTextView.setTextSize(12);
            measureTextView.setPadding(
                    SDScreenUtils.dip2px(mContext, 12),
                    SDScreenUtils.dip2px(mContext, 8),
                    SDScreenUtils.dip2px(mContext, 12),
                    SDScreenUtils.dip2px(mContext, 8)
            );
        }
    }
    
    /**
     * 查找最长内容并计算最大高度
     */
    private void findLongestDetail() {
        // The height is taken from one string only, chosen by raw length with markup included; it
        // is not the tallest rendered result.
        try {
            String longest = "";
            for (ClaimCaseListEntity entity : mList) {
                if (!TextUtils.isEmpty(entity.getCaseDetail()) && 
                    entity.getCaseDetail().length() > longest.length()) {
                    longest = entity.getCaseDetail();
                }
            }
            
            // refreshData resets longestDetail to empty first, so coming from there this returns
            // early only when every detail is empty, leaving the height at 0.
            if (TextUtils.equals(longestDetail, longest)) {
                return;
            }
            
            longestDetail = longest;
            
            if (!TextUtils.isEmpty(longest)) {
                int width = SDScreenUtils.getScreenWidth(mContext) 
                        - SDScreenUtils.dip2px(mContext, 24);
                initMeasureTextView();
                measureTextView.setMaxWidth(width);
                
                // 设置HTML文本
                Spanned spanned = HtmlCompat.fromHtml(longestDetail, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null);
                measureTextView.setText(spanned);
                
                // 测量文本高度
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                measureTextView.measure(widthMeasureSpec, heightMeasureSpec);
                
                // 获取测量出的高度
                maxDetailHeight = measureTextView.getMeasuredHeight();
            } else {
                maxDetailHeight = DEFAULT_HEIGHT;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            maxDetailHeight = DEFAULT_HEIGHT;
        }
    }

    //给html子字符加粗
    public SpannableString extractContent(String input, String tag) {
        if(TextUtils.isEmpty(input)){
            return null;
        }
        String startTag = "<" + tag + ">";
        String endTag = "</" + tag + ">";

        StringBuilder result = new StringBuilder();
        int startIndex = input.indexOf(startTag);
        int endIndex = input.indexOf(endTag);

        if (startIndex != -1 && endIndex != -1) {
            String startPart = input.substring(0, startIndex);
            String contentPart = input.substring(startIndex + startTag.length(), endIndex);
            String endPart = input.substring(endIndex + endTag.length());
            result.append(startPart)
                    .append(contentPart)
                    .append(endPart);

            // 创建一个 SpannableString 以设置样式
            SpannableString spannableString = new SpannableString(result);
            // 应用粗体样式
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + contentPart.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return new SpannableString(input);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the off-screen measuring view so it does not outlive the attachment;
        // initMeasureTextView recreates it if measuring runs again.
        if (measureTextView != null) {
            measureTextView = null;
        }
    }

    public void refreshData(List<ClaimCaseListEntity> item) {
        // For null or empty input only the height is reset; the list shown and the rows stay as
        // they were.
        if (item == null || item.size()==0){
            maxDetailHeight = DEFAULT_HEIGHT;
            return;
        }

        mList = item;
        // Resetting both fields forces findLongestDetail to re-measure rather than return early on
        // a matching string.
        maxDetailHeight = 0;
        longestDetail = "";
        findLongestDetail();

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClaimCaseListEntity entity = mList.get(position);
        if (entity!=null){
            // The image gets 4dp rounding on all four corners and falls back to the default
            // product image if loading fails.
            RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, SDScreenUtils.dip2px(mContext,4));
            transformation.setNeedCorner(true,true,true,true);
            RequestOptions career = new RequestOptions()
                    .transform(transformation);
            Glide.with(mContext)
                    .load(entity.getPicture())
                    .error(R.mipmap.product_def)
                    .apply(career)
                    .into(holder.itemImg);
            holder.itemName.setText(entity.getNickName());
            holder.itemAge.setText(entity.getAge() + "岁");
            holder.itemSymptom.setText(entity.getSymptom());
            holder.itemSub.setText("获赔"+entity.getAlreadyPaymentAmount());
            if (!TextUtils.isEmpty(entity.getCaseDetail())){
                Spanned spanned = HtmlCompat.fromHtml(entity.getCaseDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null);
                holder.itemDetail.setText(spanned);
            } else {
                holder.itemDetail.setText("");
            }
            
            // 更新文本高度，确保所有item高度一致
            if (maxDetailHeight > 0) {
                ViewGroup.LayoutParams layoutParams = holder.itemDetail.getLayoutParams();
                layoutParams.height = maxDetailHeight;
                holder.itemDetail.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_help_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout itemLayoutRoot;
        private ImageView itemImg;
        private TextView itemName;
        private TextView itemAge;
        private TextView itemSymptom;
        private TextView itemSub;
        private TextView itemDetail;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayoutRoot = itemView.findViewById(R.id.item_layout_root);
            itemImg = itemView.findViewById(R.id.item_img);
            itemName = itemView.findViewById(R.id.item_name);
            itemAge = itemView.findViewById(R.id.item_age);
            itemSymptom = itemView.findViewById(R.id.item_symptom);
            itemSub = itemView.findViewById(R.id.item_sub);
            itemDetail = itemView.findViewById(R.id.item_detail);
        }
    }
}
