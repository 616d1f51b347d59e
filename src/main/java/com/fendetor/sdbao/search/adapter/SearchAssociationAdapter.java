/*
 * Shows search suggestion strings in a RecyclerView, coloring each literal occurrence of the
 * current keyword in every row. setData supplies the list and the keyword together and redraws all
 * rows. onBindViewHolder passes each string through setLight for highlighting. A tap on a row
 * reports that row's string to the ItemClickListener given in the constructor.
 */
package com.fendetor.sdbao.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAssociationAdapter extends RecyclerView.Adapter<SearchAssociationAdapter.VideoHolder> {
    private ItemClickListener mItemClickListener;
    private Context mContext;
    private List<String> mList;

    /**
     * Set only together with the list in setData, so the highlighting always matches the shown
     * suggestions.
     */
    private String mKeyWord;

    public SearchAssociationAdapter(Context context, ItemClickListener itemClickListener) {
        this.mContext = context;
        mItemClickListener = itemClickListener;
    }

    /**
     * Falls back to plain text when either the row text or the keyword is null or empty. Otherwise
     * it colors every non-overlapping, case-sensitive match with the color_0056fe resource.
     */
    private void setLight(TextView pTxt, String pText) {
        if (TextUtils.isEmpty(pText) || TextUtils.isEmpty(mKeyWord)) {
            pTxt.setText(pText);
            return;
        }
        SpannableString spanString = new SpannableString(pText);
        // Quoting makes the keyword match literally, so regex characters in user input are not
        // treated as syntax. Example: "car insurance for car" with keyword "car" yields spans
        // [0,3) and [18,21).
        Pattern pattern2 = Pattern.compile(Pattern.quote("" + mKeyWord));
        Matcher matcher2 = pattern2.matcher(spanString);
        while (matcher2.find()) {
            int start2 = matcher2.start();
            int end2 = matcher2.end();
            // Exclusive bounds keep the color from spreading to text inserted at either edge of a
            // match.
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_0056fe)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pTxt.setText(spanString);
    }

    public int getItemCount() {
        // Before the first setData the list is null, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<String> list, String keyword) {
        mList = list;
        mKeyWord = keyword;
        // Stores the given list itself and redraws every row, because a new keyword can change the
        // highlighting of all of them.
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull SearchAssociationAdapter.VideoHolder holder, int position) {
        setLight(holder.item_title, mList.get(position));
        holder.item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // A null listener makes taps do nothing.
                    mItemClickListener.onAssociationItemClick(mList.get(position));
                }
            }
        });
    }

    @NonNull
    public SearchAssociationAdapter.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_association, parent, false);
        SearchAssociationAdapter.VideoHolder holder = new SearchAssociationAdapter.VideoHolder(view);
        return holder;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        private View item_root;
        private TextView item_title;


        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.item_root = itemView;
            item_title = itemView.findViewById(R.id.item_search_association_title);
        }
    }

    public interface ItemClickListener {
        void onAssociationItemClick(String name);
    }


}
