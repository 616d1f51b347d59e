/*
 * Abstract base for text-banner adapters that holds a list of items, the context and a
 * LayoutInflater built from that context. Subclasses read items with getItem. Replacing the list
 * through setData notifies the banner straight away so it can redraw.
 */
package com.fendetor.sdbao.view.textbanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.fendetor.sdbao.view.textbanner.TextBanner;

import java.util.List;

public abstract class BaseAdapter<T> extends TextBanner.Adapter {
    protected List<T> data;
    protected LayoutInflater inflater;
    protected Context context;
    @Override
    public int getCount() {
        // A null list counts as empty, so the banner sees zero items and never asks for an item.
        return data==null?0:data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }
    public BaseAdapter(Context context, List<T> data) {
        this(context);
        this.data = data;
    }

    public BaseAdapter(Context context) {
        this.context = context;
        // The inflater is built once here. The two-argument constructor chains to this one before
        // it stores the list.
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        this.data = data;
        //及时刷新数据
        notifyDataChange();
    }
}
