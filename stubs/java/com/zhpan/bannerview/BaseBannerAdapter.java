// Stand-in for BannerViewPager 3.5.x (com.zhpan.bannerview, published on JitPack only, which no
// registry here serves): a small working replacement with the members the project calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerViewPager: one page per data item, each inflated from getLayoutId(viewType) and
 * filled by bindData. A page click goes to the listener the banner sets.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (mPageClickListener != null && clicked != RecyclerView.NO_POSITION) {
                mPageClickListener.onPageClick(v, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }
}
