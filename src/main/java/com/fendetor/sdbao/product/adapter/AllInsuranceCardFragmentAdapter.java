/*
 * Supplies ViewPager2 pages, one AllInsuranceCardFragment for each entry of the card list, built
 * from that entry and the title at the same index. Every fragment it creates is also appended to a
 * list that callers read back through getFragmentList.
 */
package com.fendetor.sdbao.product.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendetor.sdbao.product.AllInsuranceCardFragment;
import com.fendetor.sdbao.product.entity.InsuranceCardVosEntity;

import java.util.ArrayList;
import java.util.List;

public class AllInsuranceCardFragmentAdapter extends FragmentStateAdapter {
    private List<InsuranceCardVosEntity> mTabList;
    private List<AllInsuranceCardFragment> mFragmentList;
    private List<String> tabTitleList;

    public AllInsuranceCardFragmentAdapter(@NonNull Context context,  List<InsuranceCardVosEntity> list, List<String> titleList) {
        // The context is cast here, so it must be a FragmentActivity or construction throws
        // ClassCastException.
        super((FragmentActivity) context);
        mTabList = list;
        tabTitleList = titleList;
        mFragmentList = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        InsuranceCardVosEntity productTabEntity = null;
        String title ="";
        // A position past the card list yields a fragment with a null entity and an empty title;
        // otherwise titleList is read at the same index, so it must be at least as long as the
        // card list.
        if (mTabList != null && mTabList.size() > position) {
            productTabEntity = mTabList.get(position);
            title = tabTitleList.get(position);
        }

        AllInsuranceCardFragment fragment = AllInsuranceCardFragment.newInstance(productTabEntity, title);
        // Appended on every call, so a page that ViewPager2 creates again is added again.
        mFragmentList.add(fragment);
        return fragment;
    }

    public List<AllInsuranceCardFragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public int getItemCount() {
        return mTabList == null ? 0 : mTabList.size();
    }
}
