/*
 * Serves a list of fragments to a ViewPager, with the page count taken from the list size. The
 * isDestroyItem flag decides whether pages leaving the offscreen range are detached as
 * FragmentPagerAdapter normally does, or left attached.
 */
package com.evratro.libbaseview.viewpager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * describe：Fragment 列表的 ViewPager 适配器
 * isDestroyItem 为 false 时，划出缓存范围的页面不销毁（Fragment 视图保留）
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private boolean isDestroyItem;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, boolean isDestroyItem) {
        super(fm);
        // The list is stored by reference, so later changes to it show up in getCount.
        this.mFragments = fragments;
        this.isDestroyItem = isDestroyItem;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list reports a count of 0, so the pager never asks for an item in that case.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // When the flag is false the super call is skipped, so the fragment is never detached and
        // its view stays in the container.
        if (isDestroyItem) {
            super.destroyItem(container, position, object);
        }
    }
}
