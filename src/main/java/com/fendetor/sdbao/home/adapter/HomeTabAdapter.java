/*
 * Supplies a fragment pager with one HomeItemFragment per tab and takes each page title from a
 * parallel HomeTabEntity list at the same index. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged destroys and rebuilds every page instead of keeping old fragments.
 */
package com.fendetor.sdbao.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fendetor.sdbao.home.HomeItemFragment;
import com.fendetor.sdbao.home.entity.HomeTabEntity;

import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    private List<HomeItemFragment> mFragmentList;
    private List<HomeTabEntity> mTitleList;


    public HomeTabAdapter(@NonNull FragmentManager fm, int behavior, List<HomeItemFragment> list, List<HomeTabEntity> titleList) {
        super(fm, behavior);
        this.mFragmentList = list;
        this.mTitleList = titleList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count follows only the fragment list, so the title list can be shorter.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    //解决刷新方法
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so every page is
        // recreated after a data change.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns "" when the title list is null, too short, or holds null at this index. For
        // example, with 3 fragments and 2 titles, page 2 gets "".
        return mTitleList != null && mTitleList.size() > position && mTitleList.get(position) != null ?
                mTitleList.get(position).getTabCodeDesc() : "";
    }
}
