/*
 * Binds a vertical list of home-page product cards, each showing a rounded product image, its
 * name, a status badge, a recommendation line, two amount/unit/description groups and an optional
 * button. The caller passes the list to the constructor and can replace it later with refreshData,
 * which rebinds every row. getItemCount and onBindViewHolder both read the same mList. Each bind
 * records an exposure event and installs a click listener. That listener records a click event
 * with the same parameters and then opens the item's jump URL.
 */
package com.fendetor.sdbao.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.RoundedCornersTransform;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeNewProductItemEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

public class HomeNewProductAdapter extends RecyclerView.Adapter<HomeNewProductAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to convert dp to px and as the scope for image loading.
     */
    private Context mContext;
    /**
     * Holds the list object passed in, not a copy. When it is null the adapter reports zero rows.
     */
    private List<HomeNewProductItemEntity> mList;


    public HomeNewProductAdapter(Context mContext, List<HomeNewProductItemEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list only when the new one has at least one entry. A null or empty list is
     * ignored, so the rows already on screen stay. Otherwise notifyDataSetChanged rebinds every
     * visible row.
     */
    public void refreshData(List<HomeNewProductItemEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // position is always below getItemCount, so mList is non-null here. A null entry skips all
        // binding, and the recycled row keeps whatever it showed before.
        HomeNewProductItemEntity item = mList.get(position);
        if (item != null) {

            // Only the last row hides its divider. INVISIBLE still reserves the divider's space.
            // Both branches are needed because a holder moves between positions when it is
            // recycled.
            if (position == mList.size() - 1) {
                viewHolder.item_line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.item_line.setVisibility(View.VISIBLE);
            }

            //头像
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, SDScreenUtils.dip2px(mContext, 4));
            // Rounds all four corners by 4dp. A new transform and a new set of options are built
            // on every bind.
            transform.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions()
                    .transform(transform);
            // Falls back to the default product image when the load fails.
            Glide.with(mContext).load(item.getBaseProductHeadImgUrl()).error(R.mipmap.product_def).apply(options).into(viewHolder.item_img);

            viewHolder.item_title.setText(item.getName());

            // Sets the badge by status. Status 1 shows the user name followed by a fixed suffix,
            // so user name A gives A保障中. Status 2 shows a fixed text. Status 3 swaps the text
            // badge for the quick-claim image. Any other value hides the whole badge area. Each
            // branch resets the visibility of the views it uses, because recycled rows carry the
            // previous state.
            if (item.getStatus() == 1) {
                viewHolder.item_label_layout.setVisibility(View.VISIBLE);
                viewHolder.item_label.setVisibility(View.VISIBLE);
                viewHolder.item_label.setText(item.getUserName() + "保障中");
                viewHolder.item_quick_label.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                viewHolder.item_label_layout.setVisibility(View.VISIBLE);
                viewHolder.item_label.setVisibility(View.VISIBLE);
                viewHolder.item_label.setText("以前买过");
                viewHolder.item_quick_label.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                viewHolder.item_label_layout.setVisibility(View.VISIBLE);
                viewHolder.item_label.setVisibility(View.GONE);
                viewHolder.item_quick_label.setVisibility(View.VISIBLE);
                // For status 3 with no quick-claim image URL, the whole badge area is hidden, even
                // though the image view inside it was just made visible.
                if (!TextUtils.isEmpty(item.getQuickClaimImg())) {
                    viewHolder.item_label_layout.setVisibility(View.VISIBLE);
                    SDImageUtils.with(mContext).load(item.getQuickClaimImg()).into(viewHolder.item_quick_label);
                } else {
                    viewHolder.item_label_layout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.item_label_layout.setVisibility(View.GONE);
            }
            // The recommendation line and both tag groups use the entity's strings as given, with
            // no formatting.
            viewHolder.item_sub.setText(item.getRecommendedReason());
            viewHolder.item_tag_one_money.setText(item.getValueAmount());
            viewHolder.item_tag_one_describe.setText(item.getValueUnit());
            viewHolder.item_tag_one_text.setText(item.getValueUnitDesc());
            viewHolder.item_tag_two_money.setText(item.getPrice());
            viewHolder.item_tag_two_describe.setText(item.getPriceUnit());
            viewHolder.item_tag_two_text.setText(item.getPriceUnitDesc());
            // An empty or null button text hides the button rather than showing an empty one.
            if (!TextUtils.isEmpty(item.getButtonText())) {
                viewHolder.item_button.setVisibility(View.VISIBLE);
                viewHolder.item_button.setText(item.getButtonText());
            } else {
                viewHolder.item_button.setVisibility(View.GONE);
            }

            //初始化埋点的参数
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            // One params object carries the product number, the status as a string and the tab. It
            // is shared by the click event and by the exposure event at the end of this method.
            // The exposure event fires on every bind, so a row scrolled back into view is reported
            // again.
            params.addParam("ins_base_product_no", item.getBaseProductNo());
            params.addParam("content_label", SDDataParseUtils.parseString(item.getStatus()));
            params.addParam("tab", SDDataParseUtils.parseString(item.getTab()));

            // The listener captures this position's item and params. It is replaced on every bind,
            // so a recycled row never opens an earlier item's URL.
            viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before the jump starts.
                    SDTrackData.buryPointClick("124903", params);
                    JumpUtils.jumpForUrl(item.getJumpUrl());
                }
            });

            //埋点
            SDTrackData.buryPointDialog("124902", params);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_product, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item_root;

        private ImageView item_img;

        private TextView item_title;
        private FrameLayout item_label_layout;
        private TextView item_label;
        private ImageView item_quick_label;
        private TextView item_sub;
        private TextView item_tag_one_text;
        private TextView item_tag_one_money;
        private TextView item_tag_one_describe;
        private TextView item_tag_two_text;

        private TextView item_tag_two_money;
        private TextView item_tag_two_describe;

        private TextView item_button;

        /**
         * Divider under the row. It is hidden only for the last item.
         */
        private View item_line;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_root = view.findViewById(R.id.item_home_new_product_layout);
            item_img = view.findViewById(R.id.item_home_new_product_img);
            item_title = view.findViewById(R.id.item_home_new_product_title);
            item_label_layout = view.findViewById(R.id.item_home_new_product_label_layout);
            item_label = view.findViewById(R.id.item_home_new_product_label);
            item_quick_label = view.findViewById(R.id.item_home_new_product_quick_label);
            item_sub = view.findViewById(R.id.item_home_new_product_sub);
            item_tag_one_text = view.findViewById(R.id.item_home_new_product_tag_one_text);
            item_tag_one_money = view.findViewById(R.id.item_home_new_product_tag_one_money);
            item_tag_one_describe = view.findViewById(R.id.item_home_new_product_tag_one_describe);
            item_tag_two_text = view.findViewById(R.id.item_home_new_product_tag_two_text);
            item_tag_two_money = view.findViewById(R.id.item_home_new_product_tag_two_money);
            item_tag_two_describe = view.findViewById(R.id.item_home_new_product_tag_two_describe);
            item_button = view.findViewById(R.id.item_home_new_product_button);

            item_line = view.findViewById(R.id.item_home_new_product_line);
        }
    }
}
