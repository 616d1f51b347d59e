/*
 * Supplies the views for a flow layout of search history keywords. getView inflates one item
 * layout per keyword, and initView fills it in. initView also shows or hides the item image for
 * the whole adapter and forwards taps on the text to the listener with the keyword and its
 * position.
 */
package com.fendetor.sdbao.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.search.flow.FlowAdapter;

public class SearchHistoryAdapter extends FlowAdapter<String> {

    /**
     * Must be set through setOnItemClick before any tap, because the click handler calls it
     * directly.
     */
    public setOnItemClick mOnItemClick;
    private boolean mShowImage;

    public void setOnItemClick(setOnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public SearchHistoryAdapter(boolean showImage) {
        this.mShowImage = showImage;
    }
    @Override
    public View getView(ViewGroup parent, String s, int position) {
        // Inflated with a null root, so the root layout params written in the item XML are not
        // applied here.
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_search_history,null);
    }

    @Override
    public void initView(View convertView,final String s,final int position) {
        TextView itemHistory = convertView.findViewById(R.id.item_history);
        ImageView imageView = convertView.findViewById(R.id.item_img);
        // The same choice from the constructor applies to every item.
        imageView.setVisibility(mShowImage ? View.VISIBLE : View.GONE);
        itemHistory.setText(s);
        itemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onItemClick(s,position);
            }
        });
    }

    public interface setOnItemClick{
        void onItemClick(String keyword,int position);
    }
}
