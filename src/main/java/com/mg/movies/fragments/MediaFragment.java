/*
 * Hosts the MediaPagerAdapter pages in a ViewPager linked to an STabLayout, optionally opening on
 * the page index given by the EXTRA_CURRENT_ITEM argument.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.R;
import com.mg.movies.adapters.MediaPagerAdapter;
import com.mg.surblime.widgets.STabLayout;

/**
 * Shows the media pages in tabs
 */
public class MediaFragment extends Fragment {
  public static final String EXTRA_CURRENT_ITEM = "current_item";

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Setup the View Pager.
    ViewPager viewPager = view.findViewById(R.id.viewPager);
    STabLayout sTabLayout = view.findViewById(R.id.sTabLayout);
    MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), getContext());

    viewPager.setAdapter(mediaPagerAdapter);
    // Keeping as many offscreen pages as the adapter has pages keeps every tab alive, so switching
    // tabs does not recreate and reload them.
    viewPager.setOffscreenPageLimit(mediaPagerAdapter.getCount());
    sTabLayout.setUpWithViewPager(viewPager);

    if (getArguments() != null) {
      // Without arguments the pager stays on the first page, and a missing key also falls back to
      // index 0.
      viewPager.setCurrentItem(getArguments().getInt(EXTRA_CURRENT_ITEM, 0));
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_media, container, false);
  }
}
