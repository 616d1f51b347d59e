/*
 * Shows a horizontally scrolling list of service items: each init call with a non-null entity
 * discards earlier content, inflates the layout afresh and attaches a new adapter over the
 * entity's list.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.adapter.HomePorcelainAdapter;
import com.fendetor.sdbao.home.entity.HomePorcelainEntity;

public class HomePorcelainView extends FrameLayout {

    private Context mContext;

    public HomePorcelainView(@NonNull Context context) {
        super(context);
    }

    public HomePorcelainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePorcelainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, HomePorcelainEntity entity){
        if (entity == null) {
            return;
        }
        mContext = context;

        // Clearing first means repeated init calls replace the block instead of stacking copies.
        removeAllViews();

        View view = LayoutInflater.from(context).inflate(R.layout.view_home_porcelain, null);
        addView(view);

        RecyclerView recyclerView = view.findViewById(R.id.home_porcelain_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the items out in one row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on every call and there is no refresh path, so updated data needs
        // another init call.
        HomePorcelainAdapter adapter = new HomePorcelainAdapter(context, entity.getServiceItemList());
        recyclerView.setAdapter(adapter);
    }
}
