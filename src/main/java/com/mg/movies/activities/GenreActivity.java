/*
 * Shows the movies of one genre. The genre id and name arrive as intent extras. The title and icon
 * are shared-element transition targets on Lollipop and later. A nested poster-list fragment loads
 * pages of the genre's movies from TheMovieDB. It hands each result first to this activity and
 * then to its own list handling. The activity turns each page into poster slides in a ZoomOut
 * slider. A first page clears the slider, so a refresh does not duplicate slides.
 */
package com.mg.movies.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Genre;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.movies.fragments.PosterMovieListFragment;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;
import com.mg.surblime.api.ViewModelDataListener;

public class GenreActivity extends ToolbarActivity implements ViewModelDataListener<PosterMovieList, Movie>
{
	/**
	 * Transition names that the calling screen must use on its icon and title views for the
	 * shared-element animation to match.
	 */
	public static final String GENRE_ICON = "genre_icon";
	public static final String GENRE_NAME = "genre_name";
	/**
	 * Intent extra keys for the genre id and display name.
	 */
	public static final String BUNDLE_GENRE_ID = "id";
	public static final String BUNDLE_GENRE_NAME = "name";

	private Genre genre;
	private ImageView imageView;
	private SliderLayout sliderLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		genre = new Genre();
		// A missing id extra becomes 0, and that same default is used by the fragment's loader.
		genre.id = getIntent().getIntExtra(BUNDLE_GENRE_ID, 0);
		genre.name = getIntent().getStringExtra(BUNDLE_GENRE_NAME);
		imageView = findViewById(R.id.collapsingImageView);
		setTitle(genre.name);
		final ImageView iconImageView = findViewById(R.id.iconImageView);

		// setTransitionName exists only from API 21.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getToolbar().setTransitionName(GENRE_NAME);
			iconImageView.setTransitionName(GENRE_ICON);
		}

		this.sliderLayout = findViewById(R.id.sliderLayout);
		// The fragment is declared in the layout. Registering the activity here routes every
		// loaded page into the slider as well as the list.
		final MovieListFragment movieListFragment = (MovieListFragment) getSupportFragmentManager().findFragmentById(R.id.movieListFragment);
		movieListFragment.setDataListener(this);
		setDisplayHomeAsUpEnabled(true);
		this.sliderLayout.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
		this.sliderLayout.setDuration(Settings.getSliderLayoutAnimationDuration(this));
		iconImageView.setImageDrawable(getResources().getDrawable(genre.getIcon()));
		Settings.createBanner(findViewById(R.id.adView));
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_genre);
	}

	@Override
	public int getStyleTheme() {
		return Settings.isDarkTheme(this) ? R.style.GenreActivity_Dark : R.style.GenreActivity;
	}

	@Override
	public void onSuccess(PosterMovieList model) {
		// A first page (the first load or a refresh) replaces the slides; later pages add theirs.
		if (model.getPage() == 1)
			sliderLayout.removeAllSliders();
		// Each movie's poster URL, sized by Settings, becomes one center-cropped slide.
		for (Movie movie : model.getItems())
		{
			final BaseSliderView baseSliderView = new DefaultSliderView(this);
			baseSliderView.image(Settings.getPosterUrl(this, movie.poster)).setScaleType(BaseSliderView.ScaleType.CenterCrop);
			sliderLayout.addSlider(baseSliderView);
		}
	}

	/**
	 * A failed load leaves the slider as it is; the fragment handles its own failure state.
	 */
	@Override
	public void onFailure() {

	}

	@Override
	public int toolbarId() {
		return R.id.toolbar;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Poster list that reads its genre from the hosting activity's intent. It lets one extra
	 * listener see every result before the list itself does.
	 */
	public static class MovieListFragment extends PosterMovieListFragment
	{
		private ViewModelDataListener<PosterMovieList,Movie> viewModelDataListener;

		public void setDataListener(ViewModelDataListener<PosterMovieList, Movie> dataListener) {
			this.viewModelDataListener = dataListener;
		}

		@Override
		public void loadResource(boolean usingCache, int page)
		{
			final int genreId = getActivity().getIntent().getIntExtra(BUNDLE_GENRE_ID, 0);
			final TheMovieDB db = usingCache ? new TheMovieDB(getContext()) : TheMovieDB.noCache(getContext());
			db.getMoviesByGenre(genreId,"created_at.asc", page, new ViewModelDataListener<PosterMovieList, Movie>() {
				@Override
				public void onSuccess(PosterMovieList model)
				{
					// The listener is null until setDataListener has been called, so results are
					// then only shown in the list.
					if(viewModelDataListener != null)
						viewModelDataListener.onSuccess(model);

					MovieListFragment.this.onSuccess(model);
				}

				@Override
				public void onFailure()
				{
					if(viewModelDataListener != null)
						viewModelDataListener.onFailure();

					MovieListFragment.this.onFailure();
				}
			});
		}


	}
}
