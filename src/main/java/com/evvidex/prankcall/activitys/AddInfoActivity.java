/*
 * Shows the two add-contact forms in a pager with one tab per page. The adapter gives the voice
 * form at position 0 and the video form at 1. The tab layout takes its labels from the adapter's
 * titles.
 */
package com.evvidex.prankcall.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.fragment.VideoCallFragment;
import com.evvidex.prankcall.fragment.VoiceCallFragment;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * Adds a contact: the voice form (VoiceCallFragment) and the video form (VideoCallFragment), one
 * at a time, switched by their tabs.
 */
public class AddInfoActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_info);
        ButterKnife.bind(this);
        viewPager.setAdapter(new FormPagerAdapter(getSupportFragmentManager()));
        // Runs after the adapter is set, so the tabs are built from its two titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class FormPagerAdapter extends FragmentPagerAdapter {

        FormPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentPagerAdapter asks for a page only when the manager does not already hold its
         * fragment, so each form is normally made once. Any position other than 0 gives the video
         * form.
         */
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new VoiceCallFragment() : new VideoCallFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.text_voice : R.string.text_video);
        }
    }
}
