/*
 * Draws three category tiles whose backgrounds switch between selected and unselected images by
 * which category codes appear in a DefaultRecommendProduct's bought list. Both constructors
 * inflate mine_insurance_allocation_view and bind the tiles, so setMineDefaultRecommendData can be
 * called straight after construction. Tapping the root layout logs event 117112.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.DefaultRecommendProduct;

public class MineInsuranceAllocationView extends RelativeLayout {

    @BindView(R.id.rl_mine_insurance_root)
    LinearLayout rlMineInsuranceRoot;

    @BindView(R.id.rl_mine_insurance_first)
    RelativeLayout rlMineInsuranceFirst;

    @BindView(R.id.rl_mine_insurance_second)
    RelativeLayout rlMineInsuranceSecond;

    @BindView(R.id.rl_mine_insurance_third)
    RelativeLayout rlMineInsuranceThird;

    private Context context;
    public MineInsuranceAllocationView(Context context) {
        super(context);
        init(context);
    }

    public MineInsuranceAllocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_insurance_allocation_view, this, true);
        ButterKnife.bind(this);
    }


    /**
     * A null product or null bought list leaves the backgrounds unchanged, but the click listener
     * is still attached; each call replaces the previous listener.
     */
    public void setMineDefaultRecommendData(DefaultRecommendProduct recommendProduct) {
        if (recommendProduct != null && recommendProduct.getBoughtCategory() != null){
            boolean isBoughtFirst=false;
            boolean isBoughtSecond=false;
            boolean isBoughtThird=false;

            // An empty list resets all three tiles to their unselected images.
            if (recommendProduct.getBoughtCategory().size() == 0){
                rlMineInsuranceFirst.setBackgroundResource(R.mipmap.iv_insurance_yi_liao_unselect);
                rlMineInsuranceSecond.setBackgroundResource(R.mipmap.iv_mine_insurance_yi_wai_unselected);
                rlMineInsuranceThird.setBackgroundResource(R.mipmap.iv_mine_insurance_zhong_ji_unselect);

            }else if (recommendProduct.getBoughtCategory().size() > 0){
                // Codes map in reverse order: 1 marks the third tile, 2 the second, 3 the first,
                // and other codes or duplicates change nothing. For a list of 3 and 1, the first
                // and third tiles get selected images and the second stays unselected.
                for(int category:recommendProduct.getBoughtCategory()){
                    switch (category){
                        case 1:
                            isBoughtThird=true;
                            break;
                        case 2:
                            isBoughtSecond=true;
                            break;
                        case 3:
                            isBoughtFirst=true;
                            break;
                    }
                }

                rlMineInsuranceFirst.setBackgroundResource(isBoughtFirst?R.mipmap.iv_mine_insurance_yi_liao_selected:R.mipmap.iv_insurance_yi_liao_unselect);
                rlMineInsuranceSecond.setBackgroundResource(isBoughtSecond?R.mipmap.iv_mine_insurance_yi_wai_selected:R.mipmap.iv_mine_insurance_yi_wai_unselected);
                rlMineInsuranceThird.setBackgroundResource(isBoughtThird?R.mipmap.iv_mine_insurance_zhong_ji_selected:R.mipmap.iv_mine_insurance_zhong_ji_unselect);
            }
        }
        rlMineInsuranceRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SDTrackData.buryPointClick("117112", null);
            }
        });
    }
}
