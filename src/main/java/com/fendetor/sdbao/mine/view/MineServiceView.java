/*
 * A card that inflates a service layout into itself and fills a four-column grid list from service
 * entries, or hides itself when there are none. The constructor inflates and binds the views.
 * setMineServiceData can then be called any number of times, and each call replaces the list's
 * layout manager and adapter.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.adapter.MineServiceAdapter;
import com.fendetor.sdbao.mine.entity.MyServiceList;

import java.util.List;

public class MineServiceView extends FrameLayout {
    @BindView(R.id.mine_service_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.mine_service_title)
    TextView mTitle;

    /**
     * Kept from construction so the grid and adapter built later use the same context.
     */
    private Context mContext;

    private BuriedPointBusssinesParams params;

    private void init(Context context) {
        this.mContext = context;

        LayoutInflater inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this frame makes the inflated layout its child, and binding has to follow
        // so the annotated fields find their views.
        inflater.inflate(R.layout.mine_service_view, this, true);
        ButterKnife.bind(this);
    }

    public MineServiceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MineServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setMineServiceData(List<MyServiceList> data) {
        // Null and empty lists are treated alike: the whole card leaves the layout instead of
        // showing an empty grid.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Four items per row, so six entries, for example, show as one full row and a second row
        // of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        MineServiceAdapter adapter = new MineServiceAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);
    }

}
