/*
 * Shows a swipeable gallery of movie images in a depth-transition pager. The image list, the
 * starting position, the movie and a transition name come from intent extras. A separate ImageView
 * shows the starting image for the shared-element entry animation. It is hidden as soon as the
 * user drags the pager, so the pages beneath become visible. On every resume the activity deletes
 * the files in the external "share" directory.
 */
package com.mg.movies.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.mg.movies.R;
import com.mg.movies.adapters.ImageViewAdapter;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;
import com.mg.surblime.util.Tools;

import java.io.File;
import java.util.ArrayList;

public class ImageViewActivity extends ToolbarActivity{
	/**
	 * Intent extra keys: a Parcelable list of Image, the starting index, the Movie, and the
	 * shared-element transition name.
	 */
	public static final String EXTRA_IMAGES = "images";
	public static final String EXTRA_CURRENT_ITEM = "current_item";
	public static final String EXTRA_MOVIE = "movie";
	public static final String EXTRA_TRANSITION_NAME = "transition_name";

	private ViewPager viewPager;
	private int currentImage;
	/**
	 * Replaced by the extras list. If there are no extras it stays empty and the screen shows
	 * nothing.
	 */
	private ArrayList<Image> images = new ArrayList<>();
	private Toolbar toolbar;
	private Movie movie;
	private ImageViewAdapter imageViewAdapter;
	private ImageView imageView;
	private ShareActionProvider shareActionProvider;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.toolbar = getToolbar();
		this.viewPager = findViewById(R.id.viewPager);
		final Bundle extras = getIntent().getExtras();

		if(extras != null) {
			this.images = extras.getParcelableArrayList(EXTRA_IMAGES);
			this.imageView = findViewById(R.id.imageView);
			this.currentImage = extras.getInt(EXTRA_CURRENT_ITEM);
			this.movie = extras.getParcelable(EXTRA_MOVIE);
			this.imageViewAdapter = new ImageViewAdapter(getSupportFragmentManager(), images);

			viewPager.setAdapter(imageViewAdapter);
			viewPager.setCurrentItem(this.currentImage);
			// Keeps two pages on each side of the current one alive for smooth swiping.
			viewPager.setOffscreenPageLimit(2);
			viewPager.setPageTransformer(true, new DepthPageTransformer());
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {
					// Only the start of a drag hides the overlay image, and nothing shows it
					// again.
					if(state == ViewPager.SCROLL_STATE_DRAGGING)
						imageView.setVisibility(View.GONE);
				}
			});

			// currentImage must be a valid index into the passed list.
			final Image image = images.get(currentImage);

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				imageView.setTransitionName(extras.getString(EXTRA_TRANSITION_NAME));
			}

			setUpToolbar();

			// Poster and backdrop images use different URL builders. Either Picasso outcome
			// resumes the postponed enter transition, so a failed load does not hold the animation
			// back.
			Tools.getPicasso(this).load(image.isPoster() ? Settings.getPosterUrl(this, image.path) : Settings.getBackdropUrl(this, image.path))
					.noFade()
					.into(imageView, new com.squareup.picasso.Callback() {
						@Override
						public void onSuccess() {
							supportStartPostponedEnterTransition();
						}

						@Override
						public void onError() {
							supportStartPostponedEnterTransition();
						}
					});
		}
	}

	/**
	 * Returns the image on the pager's current page, which can differ from the starting index
	 * after swiping.
	 */
	private Image getCurrent() {
		return images.get(viewPager.getCurrentItem());
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_images);
	}

	@Override
	public int toolbarId() {
		return R.id.toolbar;
	}

	@Override
	public int getStyleTheme() {
		return Settings.isDarkTheme(this) ? R.style.ImageViewActivity_Dark : R.style.ImageViewActivity;
	}

	private void setUpToolbar()
	{
		setSupportActionBar(toolbar);
		final ActionBar supportActionBar = getSupportActionBar();
		if(supportActionBar != null)
		{
			// Clears the default title first, so it stays blank when no movie extra was sent.
			supportActionBar.setTitle("");
			supportActionBar.setHomeButtonEnabled(true);
			setDisplayHomeAsUpEnabled(true);

			// Remove the toolbar elevation
			supportActionBar.setElevation(0);

			final Movie movie = getIntent().getParcelableExtra(EXTRA_MOVIE);

			if(movie != null)
				supportActionBar.setTitle(movie.title);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on each return to the screen, after any share activity has ended.
		freeTempSharedFiles();
	}

	public void freeTempSharedFiles()
	{
		// listFiles gives null when the directory does not exist, which the check below handles.
		final File[] files = new File(getExternalFilesDir(null) + File.separator + TEMP_SHARE_DIRECTORY + File.separator).listFiles();

		if(files != null)
		{
			for (File file : files)
				file.delete();
		}
	}

	/**
	 * Name of the subdirectory under the external files directory that freeTempSharedFiles
	 * empties.
	 */
	public static final String TEMP_SHARE_DIRECTORY = "share";
}
