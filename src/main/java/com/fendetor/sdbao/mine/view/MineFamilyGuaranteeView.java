/*
 * A container that inflates two child views, a guarantee info card and an insurance allocation
 * view, and passes one recommended product to both of them. Binding happens in init.
 * setRecommendProduct must come after construction, so that both child fields are bound.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.DefaultRecommendProduct;

public class MineFamilyGuaranteeView extends RelativeLayout {

    private Context context;
    @BindView(R.id.mine_family_guarantee_info_view)
    MineFamilyGuaranteeInfoView mineFamilyGuaranteeInfoView;

    @BindView(R.id.mine_insurance_allocation_view)
    MineInsuranceAllocationView mineInsuranceAllocationView;

    public MineFamilyGuaranteeView(Context context) {
        super(context);
        init(context);
    }

    public MineFamilyGuaranteeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.mine_family_guarantee_all, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The same product object goes to both children. How each child handles null is decided inside
     * that child, and the info card hides itself when the product is null.
     */
    public void setRecommendProduct(DefaultRecommendProduct productEntity) {
        mineInsuranceAllocationView.setMineDefaultRecommendData(productEntity);
        mineFamilyGuaranteeInfoView.setRecommendProduct(productEntity);
    }

}
