/*
 * Shows movie browsing as a tabbed pager with a banner ad. The tab titles come from a string array
 * resource, and they are passed with the fragment manager to BrowseActivityViewpagerAdapter, which
 * supplies the pages. The TabLayout is linked to the ViewPager after the adapter is set, so the
 * tabs follow the adapter's pages.
 */
package com.mg.movies.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.mg.movies.R;
import com.mg.movies.adapters.BrowseActivityViewpagerAdapter;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;

public class BrowseMoviesActivity extends ToolbarActivity {

	private BrowseActivityViewpagerAdapter browseActivityViewpagerAdapter;
	private ViewPager viewPager;
	private TabLayout tabLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDisplayHomeAsUpEnabled(true);

		this.viewPager = findViewById(R.id.viewPager);
		this.tabLayout = findViewById(R.id.tabLayout);

		// The number of entries in this string array sets the tab labels the adapter receives.
		this.browseActivityViewpagerAdapter = new BrowseActivityViewpagerAdapter(
				getResources().getStringArray(R.array.browse_viewpager_tabs),
				getSupportFragmentManager());

		this.viewPager.setAdapter(browseActivityViewpagerAdapter);
		// This must come after setAdapter so the tabs are built from the adapter's pages.
		this.tabLayout.setupWithViewPager(viewPager);

		Settings.createBanner(findViewById(R.id.adView));
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_browse);
	}

	@Override
	public int toolbarId() {
		return R.id.toolbar;
	}

	@Override
	public int getStyleTheme() {
		// Chooses the dark or light browse style from the saved theme setting.
		return Settings.isDarkTheme(this) ? R.style.BrowseActivity_Dark : R.style.BrowseActivity;
	}
}
