/*
 * Binds search results into a RecyclerView that uses two row layouts: items whose source type code
 * is "products" get a product card, and every other item gets a content card that shows either an
 * article or a video. setData stores the list and the keyword and redraws every row.
 * onCreateViewHolder and onBindViewHolder then pick the holder from the type that getItemViewType
 * returns. Content cards highlight the keyword through setLight and send one exposure report per
 * item id, tracked in a map that lives as long as the adapter. Product cards format their price
 * with setNumColor and open the item's jump URL on tap.
 */
package com.fendetor.sdbao.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeInformationFlowEntity> mList;
    private ItemClickListener mItemClickListener;
    private String mKeyWord;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the two
     * values must stay distinct or every row would inflate the same layout.
     */
    public final int TYPE_PRODUCTS = 1;
    public final int TYPE_VIEW = 2;
    /**
     * Item ids already reported as exposed, each mapped to the position where it was first bound;
     * only the keys are read, and nothing here clears the map, so an id reported once is not
     * reported again even after setData replaces the list.
     */
    private Map<String,Integer> map;
    public SearchResultAdapter(Context context, ItemClickListener listener) {
        this.mContext = context;
        this.mItemClickListener = listener;
        map = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, counts as empty, so the RecyclerView
        // draws nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact, case-sensitive match on "products" selects the product card; any other
        // code, including null, falls through to the content card.
        String code = mList.get(position).getSourceTypeCode();
        if (TextUtils.equals(code,"products")){
            return TYPE_PRODUCTS;
        }
        return TYPE_VIEW;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HomeInformationFlowEntity item = mList.get(position);
        // A null entry is skipped, so the recycled holder keeps showing whatever it was last bound
        // to.
        if (item != null) {

            if (holder instanceof VideoHolder){
                VideoHolder viewHolder = (VideoHolder) holder;
                // The first and last rows get rounded top or bottom backgrounds so the list reads
                // as one card. With a single item, position 0 wins, so that row gets the top style
                // and its bottom view stays hidden. Every branch sets both spacer views and the
                // background because holders are reused.
                if (position == 0){
                    viewHolder.item_top.setVisibility(View.VISIBLE);
                    viewHolder.item_bottom.setVisibility(View.GONE);
                    viewHolder.item_root.setBackgroundResource(R.drawable.shape_ffffff_bg_top_8dp);
                }else if (position == getItemCount()-1){
                    viewHolder.item_top.setVisibility(View.GONE);
                    viewHolder.item_bottom.setVisibility(View.VISIBLE);
                    viewHolder.item_root.setBackgroundResource(R.drawable.shape_ffffff_bg_bottom_8dp);
                }else {
                    viewHolder.item_top.setVisibility(View.GONE);
                    viewHolder.item_bottom.setVisibility(View.GONE);
                    viewHolder.item_root.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
                }



                //如果是文章
                String contentType = "";
                // Anything other than "graphic" is shown as a video, so both branches toggle the
                // article and video roots to undo the previous bind of a reused holder.
                if (TextUtils.equals(item.getSourceTypeCode(), "graphic")){
                    viewHolder.item_article_root.setVisibility(View.VISIBLE);
                    viewHolder.item_video_root.setVisibility(View.GONE);

                    setLight(viewHolder.item_article_title, item.getFeedTitle());
                    setLight(viewHolder.item_article_content, item.getContentNotHtml());

                    Glide.with(mContext).load(item.getCompressCover())
                            .placeholder(R.drawable.shape_eff5ff_bg_top_8dp)
                            .error(R.drawable.shape_eff5ff_bg_top_8dp)
                            .into(viewHolder.item_article);
                    // The content type code is read only by the exposure report below: "2" for an
                    // article, "3" for a video.
                    contentType = "2";
                }else {//如果是视频
                    viewHolder.item_article_root.setVisibility(View.GONE);
                    viewHolder.item_video_root.setVisibility(View.VISIBLE);

                    setLight(viewHolder.item_video_title, item.getFeedTitle());

                    Glide.with(mContext).load(item.getCompressCover())
                            .placeholder(R.drawable.shape_eff5ff_bg_top_8dp)
                            .error(R.drawable.shape_eff5ff_bg_top_8dp)
                            .into(viewHolder.item_video);
                    contentType = "3";
                }

                // A new listener is set on every bind so that a recycled row passes the item it
                // now shows, captured as final, and not the one it showed before.
                viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onResultItemClick(item);
                        }
                    }
                });

                //曝光上报
                if (!map.containsKey(item.getId())){
                    // This runs only the first time an id is bound, so scrolling back over a row
                    // does not repeat the exposure report, and items that share an id get a single
                    // report.
                    map.put(item.getId(),position);
                    BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
                    busssinesParams.addParam("content_id",item.getId());
                    busssinesParams.addParam("content_text",item.getFeedTitle());
                    busssinesParams.addParam("content_label",item.getUnitTypeName());
                    busssinesParams.addParam("content_type",contentType);
                    busssinesParams.addParam("ai_recommend",item.getAiRecommend());
                    busssinesParams.addParam("from_type","5");
                    busssinesParams.addParam("cbp",item.getCbp());
                    SDTrackData.buryPointDialog("121813", busssinesParams);
                }

            }else if (holder instanceof ProductVH){
                ProductVH productVH = (ProductVH) holder;
                // Product rows have only a top spacer and no bottom spacer, so the last row
                // differs from middle rows only by its rounded bottom background.
                if (position == 0){
                    productVH.item_product_top.setVisibility(View.VISIBLE);
                    productVH.item_product_root.setBackgroundResource(R.drawable.shape_ffffff_bg_top_8dp);
                }else if(position == getItemCount()-1){
                    productVH.item_product_top.setVisibility(View.GONE);
                    productVH.item_product_root.setBackgroundResource(R.drawable.shape_ffffff_bg_bottom_8dp);
                }else {
                    productVH.item_product_top.setVisibility(View.GONE);
                    productVH.item_product_root.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
                }
                //商品
                SDImageUtils.with(mContext).load(item.getBaseProductHeadImgUrl()).placeholder(R.mipmap.product_def).error(R.mipmap.product_def).apply(SDScreenUtils.dip2px(mContext,4), true,true,true,true).into(productVH.iv_img);
                // The supplier label is hidden when its text is null or empty, and shown again on
                // a later bind that has text.
                if(!TextUtils.isEmpty(item.getSupplierShort())){
                    productVH.item_product_short.setVisibility(View.VISIBLE);
                    productVH.item_product_short.setText(item.getSupplierShort());
                }else {
                    productVH.item_product_short.setVisibility(View.GONE);
                }
                // Title and description are set as plain text, without the keyword highlighting
                // the content card applies.
                productVH.item_product_title.setText(item.getProductName());
                productVH.item_product_desc.setText(item.getBaseBannerDesc());
                //tag1
                if(item.getTags()!=null && item.getTags().size()!=0 && item.getTags().get(0)!=null){
                    productVH.item_product_tag1.setVisibility(View.VISIBLE);
                    productVH.item_product_tag1.setText(item.getTags().get(0));
                }else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout, so rows with
                    // and without tags stay aligned; the second tag below follows the same rule.
                    productVH.item_product_tag1.setVisibility(View.INVISIBLE);
                }
                //tag2
                if(item.getTags()!=null && item.getTags().size()>1 && item.getTags().get(1)!=null){
                    productVH.item_product_tag2.setVisibility(View.VISIBLE);
                    productVH.item_product_tag2.setText(item.getTags().get(1));
                }else {
                    productVH.item_product_tag2.setVisibility(View.INVISIBLE);
                }
                // setNumColor returns null for a null or empty price, which leaves the price view
                // with no text.
                productVH.item_product_price.setText(setNumColor(item.getBaseProductAmountDesc()));

                productVH.item_product_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row without a jump URL does nothing; when a URL exists, the
                        // click report is sent before navigation starts.
                        if (item.getJumpUrl()!=null){
                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            params.put("baseProductNo",item.getBaseProductNo());
                            params.put("product_name",item.getProductName());
                            SDTrackData.buryPointClick("131384",params);
                            JumpUtils.jumpForUrl(item.getJumpUrl());
                        }
                    }
                });
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_PRODUCTS gets the content layout, matching the fallback in
        // getItemViewType.
        if (viewType == TYPE_PRODUCTS){
            // Inflating with the parent but with attachToRoot false gives the row the
            // RecyclerView's layout params while leaving the attaching to the RecyclerView.
            return new ProductVH(LayoutInflater.from(mContext).inflate(R.layout.item_search_product, parent, false));
        }else {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false));
        }

    }
    /**
     * Holds the product card's views, looked up once when the row is inflated so that each bind
     * does not search the view tree again.
     */
    public class ProductVH extends RecyclerView.ViewHolder{
        private RelativeLayout item_product_root;
        private ImageView iv_img;
        private TextView item_product_title;
        private TextView item_product_desc;
        private TextView item_product_tag1;
        private TextView item_product_tag2;
        private TextView item_product_price;
        private TextView item_product_short;
        private View item_product_top;

        public ProductVH(View itemView) {
            super(itemView);
            item_product_root =(RelativeLayout) itemView.findViewById(R.id.item_search_product_result_root);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_product_short = itemView.findViewById(R.id.search_item_short);
            item_product_title = itemView.findViewById(R.id.item_search_product_result_title);
            item_product_desc = itemView.findViewById(R.id.item_search_product_result_desc);
            item_product_tag1 = itemView.findViewById(R.id.item_search_product_result_tag1);
            item_product_tag2 = itemView.findViewById(R.id.item_search_product_result_tag2);
            item_product_price = itemView.findViewById(R.id.item_search_product_result_price);
            item_product_top = itemView.findViewById(R.id.item_search_product_result_top);
        }
    }
    /**
     * Holds the content card's views; one layout carries both the article block and the video
     * block, and onBindViewHolder makes exactly one of them visible.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private View item_top;
        private View item_bottom;
        private View item_root;
        private LinearLayout item_video_root;
        private TextView item_video_title;
        private ImageView item_video;
        private LinearLayout item_article_root;
        private TextView item_article_title;
        private TextView item_article_content;
        private ImageView item_article;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            item_top = itemView.findViewById(R.id.item_search_result_top);
            item_bottom = itemView.findViewById(R.id.item_search_result_bottom);
            item_root =itemView.findViewById(R.id.item_search_result_root);
            item_video_root =(LinearLayout) itemView.findViewById(R.id.item_search_result_video);
            item_video_title =(TextView) itemView.findViewById(R.id.item_search_result_video_title);
            item_video =(ImageView) itemView.findViewById(R.id.item_search_result_video_img);
            item_article_root =(LinearLayout) itemView.findViewById(R.id.item_search_result_article);
            item_article_title =(TextView) itemView.findViewById(R.id.item_search_result_article_title);
            item_article_content =(TextView) itemView.findViewById(R.id.item_search_result_article_content);
            item_article =(ImageView) itemView.findViewById(R.id.item_search_result_article_img);
        }
    }


    /**
     * Replaces the list and the keyword, then redraws every row. The list is kept by reference, so
     * later changes the caller makes to it appear only after another notify call.
     */
    public void setData(List<HomeInformationFlowEntity> list,String mKeyWord) {
        this.mList = list;
        this.mKeyWord = mKeyWord;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onResultItemClick(HomeInformationFlowEntity bean);
    }

    /**
     * Colors each literal occurrence of mKeyWord in the text. Pattern.quote makes characters such
     * as "." or "+" in the keyword match themselves, the match is case-sensitive, and find()
     * continues after each match so hits never overlap: with keyword "ab" and text "abcab" the
     * spans cover indexes 0–2 and 3–5. Empty text or an empty keyword sets the string unstyled.
     */
    private void setLight(TextView Item_Text,String original){
        if (!TextUtils.isEmpty(original) && !TextUtils.isEmpty(mKeyWord)){

            SpannableString spannableString = new SpannableString(original);
            Pattern compile = Pattern.compile(Pattern.quote(""+mKeyWord));
            Matcher mather = compile.matcher(spannableString);
            // Each hit gets its own span object, because one span instance can be attached only
            // once to a Spannable.
            while(mather. find()) {
                int start=mather.start();
                int end=mather.end();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_0056fe)), start, end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Item_Text.setText(spannableString);
        }else {
            Item_Text.setText(original);
        }
    }
    /**
     * Enlarges each ASCII digit to 1.4 times the size and makes it bold, leaving other characters
     * as they are. For "From 12.5" the spans land on indexes 5, 6 and 8, and the dot stays plain.
     * Returns null for null or empty text.
     */
    public static SpannableStringBuilder setNumColor(String text){

        if (!TextUtils.isEmpty(text)){
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            for (int start=0;start<text.length();start++) {
                char c = text.charAt(start);
                if (c>='0' && c<='9'){
                    RelativeSizeSpan bigSizeSpan = new RelativeSizeSpan(1.4f);
                    // Each span covers a single character, so a run of digits gets one pair of
                    // spans per digit rather than one pair for the whole run.
                    builder.setSpan(bigSizeSpan, start, start+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, start+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            return builder;
        }
        return null;
    }

}
