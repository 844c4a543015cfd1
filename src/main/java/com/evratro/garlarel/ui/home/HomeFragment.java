/*
 * Loads the channel list through the presenter and shows it as a sliding tab bar over a ViewPager.
 * refreshHomeTab rebuilds mChannels and mFragments in the same order and rebinds the tabs. A tap
 * on the empty text, or a regained connection while no channels are loaded, sends a new request.
 * mCurrentName carries a channel name from refreshChannelSort into the next rebuild, which selects
 * the matching tab and clears the name. The pager adapter reads both lists directly, so they must
 * change together and be followed by notifyDataSetChanged.
 */
package com.evratro.garlarel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.evratro.garlarel.R;
import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.garlarel.ui.home.newlist.DynamicListFragment;
import com.evratro.garlarel.ui.home.newlist.NewListFragment;
import com.evratro.garlarel.ui.home.tabedit.MyChannelActivity;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

/**
 * 首页 (bottom tab 1): one tab per channel of channel/list. The follow channel (9998) is a
 * DynamicListFragment, every other channel a NewListFragment. The "+" opens MyChannelActivity
 * from the activity, whose result 1002 comes back through NavViewEventFragment to
 * refreshChannelSort.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Channel id that gets a DynamicListFragment instead of a NewListFragment when the tabs are
     * built.
     */
    public static final int CHANNEL_FOLLOW = 9998;
    public static final int REQUEST_CHANNEL = 1001;

    private SkinSlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mEmptyTv;
    private HomePagerAdapter mPagerAdapter;
    /**
     * Parallel to mFragments: index i of each list is the same tab. Tab indexes line up with both
     * because the titles are built in the same loop.
     */
    private final List<ChannelBean.Channel> mChannels = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Channel name to select once the list is (re)loaded; "" keeps the first tab.
     */
    private String mCurrentName = "";

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {
        mTabLayout = rootView.findViewById(R.id.home_tablayout);
        mViewPager = rootView.findViewById(R.id.home_viewpager);
        mEmptyTv = rootView.findViewById(R.id.home_empty_tv);
        ImageView addChannel = rootView.findViewById(R.id.home_add_channel_iv);
        TextView searchTv = rootView.findViewById(R.id.home_search_tv);
        // The adapter is attached before the first request, so refreshHomeTab has an adapter to
        // notify.
        mPagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        addChannel.setOnClickListener(v -> openMyChannel());
        searchTv.setOnClickListener(v -> GarlaRelManager.getHomeManager().openSearchActivity());
        // Tapping the empty text retries the channel request.
        mEmptyTv.setOnClickListener(v -> httpRequestHomeTabChannel());
        httpRequestHomeTabChannel();
        getPresenter().syncLocalKeyword();
        return rootView;
    }

    private void openMyChannel() {
        Intent intent = new Intent(getContext(), MyChannelActivity.class);
        intent.putExtra("REQUEST_TYPE", "HOME_CHANNEL_REQUEST");
        // Started from the activity so that MainActivity hands the result to NavViewEventFragment.
        requireActivity().startActivityForResult(intent, REQUEST_CHANNEL);
    }

    @Override
    public void httpRequestHomeTabChannel() {
        getPresenter().getHomeTabChannel();
    }

    @Override
    public void refreshHomeTab(List<ChannelBean.Channel> list) {
        // Both lists are emptied and refilled together so their indexes keep matching. The old
        // fragments are dropped and replaced by new instances.
        mChannels.clear();
        mFragments.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ChannelBean.Channel channel = list.get(i);
            mChannels.add(channel);
            titles.add(channel.getChannel_name());
            if (channel.getId() == CHANNEL_FOLLOW) {
                // The follow channel is created with a second argument of 0, while other channels
                // get their tab index i.
                mFragments.add(DynamicListFragment.getInstance(channel.getId(), 0));
            } else {
                mFragments.add(NewListFragment.getInstance(channel.getId(), i));
            }
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager discard every
        // existing page and ask getItem for the new fragments.
        mPagerAdapter.notifyDataSetChanged();
        if (titles.size() > 0) {
            // The tab layout is rebound only when there is at least one title. With an empty list
            // the empty text shows instead.
            mTabLayout.setViewPager(mViewPager, titles.toArray(new String[0]));
            mEmptyTv.setVisibility(View.GONE);
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
        // Selects the channel saved by refreshChannelSort, if any, now that the new tabs exist. It
        // is then cleared so later reloads do not select it again.
        selectTab(mCurrentName);
        mCurrentName = "";
    }

    @Override
    public void homeTabFailure(String msg) {
        // The empty text appears only when no channels are loaded, so a failed reload leaves
        // existing tabs on screen.
        if (mChannels.isEmpty()) {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Result of MyChannelActivity: data is the new order as JSON ("" if unchanged) and current
     * the tapped channel name ("" if none). A new order is saved and the channels reloaded;
     * otherwise the tapped channel is only selected.
     */
    @Override
    public void refreshChannelSort(String data, String current) {
        // Null is stored as "" so selectTab treats it as no selection. With data "" and current
        // "NBA", NBA is selected at once. With non-empty data, NBA waits in mCurrentName for the
        // next refreshHomeTab.
        mCurrentName = current == null ? "" : current;
        if (!TextUtils.isEmpty(data)) {
            getPresenter().toCustomSort(data);
        } else {
            selectTab(mCurrentName);
            mCurrentName = "";
        }
    }

    private void selectTab(String name) {
        // An empty name selects nothing. A name matching no channel also leaves the current tab,
        // and the first channel with that name wins.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        for (int i = 0; i < mChannels.size(); i++) {
            if (name.equals(mChannels.get(i).getChannel_name())) {
                mTabLayout.setCurrentTab(i);
                return;
            }
        }
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        // Reloads only when the connection is back and nothing has been loaded, so a loaded
        // channel list is not rebuilt on each network change.
        if (netWorkStatu.isNetWorkConn() && mChannels.isEmpty()) {
            httpRequestHomeTabChannel();
        }
    }

    private class HomePagerAdapter extends FragmentStatePagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; other pages are held at most at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built in refreshHomeTab rather than creating one here.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed on each notify, which lets a new channel list replace
            // all the old fragments.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads mChannels at the same position as mFragments, so the two lists must have the
            // same length.
            return mChannels.get(position).getChannel_name();
        }
    }
}
