/*
 * Supplies ViewPager2 pages hosted by a parent fragment, one ProductItemFragment per product tab
 * entry, and records each fragment it creates in a list exposed through getFragmentList.
 */
package com.fendetor.sdbao.product.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendetor.sdbao.product.child.ProductItemFragment;
import com.fendetor.sdbao.product.entity.ProductTabEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductFragmentAdapter extends FragmentStateAdapter {

    private List<ProductTabEntity> mTabList;
    private List<ProductItemFragment> mFragmentList;

    public ProductFragmentAdapter(@NonNull Fragment fragment, List<ProductTabEntity> list) {
        super(fragment);
        mTabList = list;
        mFragmentList = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ProductTabEntity productTabEntity = null;

        // An out-of-range position yields a fragment with a null tab entity instead of throwing.
        if (mTabList != null && mTabList.size() > position) {
            productTabEntity = mTabList.get(position);
        }

        ProductItemFragment fragment = ProductItemFragment.newInstance(productTabEntity);
        // Added on every call, including when a page is created again, and nothing removes
        // entries, so this list can hold more fragments than getItemCount reports.
        mFragmentList.add(fragment);
        return fragment;
    }

    public List<ProductItemFragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public int getItemCount() {
        return mTabList == null ? 0 : mTabList.size();
    }
}
