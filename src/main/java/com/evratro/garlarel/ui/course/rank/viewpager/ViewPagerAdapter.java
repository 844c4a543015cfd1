/*
 * Subclass that only forwards its three arguments to the library ViewPagerAdapter and adds
 * nothing. Its behaviour, including what isDestroyItem does, comes from the superclass.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器。与 com.evratro.libbaseview.viewpager.ViewPagerAdapter 是同一个类，
 * 这里沿用其实现，供按本包名导入的页面使用。
 */
public class ViewPagerAdapter extends com.evratro.libbaseview.viewpager.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, boolean isDestroyItem) {
        super(fm, fragmentList, isDestroyItem);
    }
}
