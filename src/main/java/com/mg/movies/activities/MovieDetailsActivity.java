/*
 * Shows one movie's details. The Movie parcelled in the intent titles the toolbar and feeds a
 * tabbed ViewPager and a collapsing poster; once the poster loads, a slider of backdrop images is
 * fetched by movie id. onCreate also requests the full movie details and replaces the movie field
 * with the reply, so later share text and backdrop requests use whichever Movie is current. The
 * options menu offers share plus collection and seen toggles, which the static setUpMovieOptions
 * wires against MoviesCollection and reports through MyCollectionEvent on the default EventBus.
 * getCurrentItem picks the opening tab from the intent extras and may also pass a sub-page to the
 * adapter.
 */
package com.mg.movies.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.mg.movies.R;
import com.mg.movies.adapters.MovieDetailsViewpagerAdapter;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Backdrops;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.MovieViewModel;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.messages.MyCollectionEvent;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;
import com.mg.surblime.api.ModelDataListener;
import com.mg.surblime.api.ViewModelDataListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieDetailsActivity extends ToolbarActivity
{
    /**
     * Holds the sub-page index for the media fragment on the first tab. It is read only when the
     * requested tab is that first tab, and defaults to 0.
     */
    public static final String
            EXTRA_CURRENT_MEDIA_ITEM = "current_media_item";

    private SliderLayout sliderLayout;
    /**
     * Starts as the parcel from EXTRA_MOVIE and is replaced by the full details when the
     * getMovieDetails request succeeds.
     */
    private Movie movie;
    private MoviesCollection moviesCollection;
    private TabLayout tabLayout;
    private MovieDetailsViewpagerAdapter movieDetailsViewpagerAdapter;
    private ViewPager viewPager;
    private ImageView imageView;
    private Menu menu;
    private ShowcaseView.Builder showCaseViewBuilder;

    @Override
    public int toolbarId()
    {
        return R.id.toolbar;
    }

    /**
     * EXTRA_MOVIE carries a parcelable Movie. EXTRA_CURRENT_ITEM carries a tab title string, which
     * must equal one of the movie_details_tabs entries to be found.
     */
    public static final String EXTRA_MOVIE = "movie_id", EXTRA_CURRENT_ITEM = "current_item";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The movie must be present, because every later step in onCreate dereferences it.
        movie = getIntent().getParcelableExtra(EXTRA_MOVIE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(movie.title);

        setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        movieDetailsViewpagerAdapter = new MovieDetailsViewpagerAdapter
                (getResources().getStringArray(R.array.movie_details_tabs), getSupportFragmentManager());

        viewPager.setAdapter(movieDetailsViewpagerAdapter);

        // getCurrentItem may hand the media sub-page to the adapter, so it must run after the
        // adapter is created.
        viewPager.setCurrentItem(getCurrentItem());

        // Setting the limit to the page count keeps every tab's page alive once it is created, so
        // swiping between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(movieDetailsViewpagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        imageView = findViewById(R.id.collapsingImageView);

        // The poster goes into the collapsing toolbar image. The content scrim is applied and the
        // backdrop slider started only when the load succeeds, so a failed poster load leaves both
        // unset.
        Picasso.with(this).load(Settings.getPosterUrl(this, movie.poster)).into(imageView, new Callback()
        {
            @Override
            public void onSuccess()
            {
                setContentScrim(R.id.collapsingToolbarLayout, R.id.collapsingImageView);
                switchBackdrops();
            }

            @Override
            public void onError()
            {
            }
        });

        moviesCollection = new MoviesCollection(this);

        // Fetches full details for the same id. The reply only replaces the movie field; nothing
        // on screen is redrawn from it here.
        new TheMovieDB(this).getMovieDetails(movie.id, new ViewModelDataListener<MovieViewModel, Movie>()
        {
            @Override
            public void onSuccess(MovieViewModel model)
            {
                movie = model.model;
            }

            @Override
            public void onFailure()
            {
            }
        });

        Settings.createBanner(findViewById(R.id.adView));

        showCaseViewBuilder = new ShowcaseView.Builder(this);
        // The action item's view is looked up inside the Runnable, one second after onCreate,
        // because the options menu that holds it is inflated after onCreate.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Settings.showTutorial(MovieDetailsActivity.this,
                                      "add_to_collection_menu",
                                      showCaseViewBuilder,
                                      (View) findViewById(R.id.itemAddToCollection));
            }
        }, 1000);
    }

    /**
     * Returns the index of the tab to open. Example with tabs T0 to T5: with no EXTRA_CURRENT_ITEM
     * the choice is T1, giving index 1. With EXTRA_CURRENT_ITEM equal to T0 and
     * EXTRA_CURRENT_MEDIA_ITEM 1, the media sub-page is set to 1 and 0 is returned. A string that
     * matches no tab makes indexOf return -1.
     */
    private int getCurrentItem()
    {
        List<String> tabStrings = Arrays.asList(getResources().getStringArray(R.array.movie_details_tabs));

        String currentItemString;

        if (getIntent().hasExtra(EXTRA_CURRENT_ITEM))
            currentItemString = getIntent().getStringExtra(EXTRA_CURRENT_ITEM);
        else
            currentItemString = tabStrings.get(1);

        // The first tab hosts the media fragment, which has its own sub-page
        if (currentItemString.equals(tabStrings.get(0)))
            movieDetailsViewpagerAdapter.setCurrentItemForMediaFragment
                    (getIntent().getIntExtra(EXTRA_CURRENT_MEDIA_ITEM, 0));

        return tabStrings.indexOf(currentItemString);
    }

    /**
     * The layout is set and the slider bound here, so sliderLayout exists before switchBackdrops
     * runs from the poster callback.
     */
    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_movie_details);
        sliderLayout = findViewById(R.id.sliderLayout);
    }

    /**
     * Sets the zoom-out transition and the user's animation duration, then fetches backdrops for
     * the current movie id. It adds one center-cropped slide per image, in list order. An empty
     * list adds no slides, and a failed request adds none either.
     */
    private void switchBackdrops()
    {
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
        sliderLayout.setDuration(Settings.getSliderLayoutAnimationDuration(this));

        new TheMovieDB(this).getMovieBackdrops(movie.id, new ModelDataListener<Backdrops>()
        {
            @Override
            public void onSuccess(Backdrops backdrops)
            {
                for (Image image : backdrops.backdrops)
                {
                    String path = Settings.getBackdropUrl(MovieDetailsActivity.this, image.path);

                    DefaultSliderView defaultSliderView = new DefaultSliderView(MovieDetailsActivity.this);

                    defaultSliderView.image(path)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    sliderLayout.addSlider(defaultSliderView);
                }
            }

            @Override
            public void onFailure()
            {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.activity_movie_details, menu);
        this.menu = menu;

        // setUpMovieOptions receives the Movie held at this moment and its listeners keep that
        // object. A later replacement of the field by the details reply does not reach them.
        setUpMovieOptions(menu, this, movie);

        return true;
    }

    @Override
    public int getStyleTheme()
    {
        return Settings.isDarkTheme(this) ? R.style.MovieDetailsActivity_Dark : R.style.MovieDetailsActivity;
    }

    /**
     * Only share is handled here. The collection and seen items have their own
     * OnMenuItemClickListener returning true, which on Android consumes the click before
     * onOptionsItemSelected is reached. Everything else, such as home-as-up, goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.itemShare)
            actionShare();
        else
            return super.onOptionsItemSelected(item);

        return true;
    }

    private void actionShare()
    {
        // The body is the share_movie format filled with the title and the IMDB_link prefix joined
        // to imdbID. Both come from whichever Movie is current, so they may be the values from the
        // details reply.
        final String shareBody = getString(R.string.share_movie,
                                           movie.title,
                                           getString(R.string.IMDB_link) + movie.imdbID);

        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, movie.title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Movie"));
    }

    /**
     * Sets the icons, titles and visibility of the collection and seen items from stored state,
     * then attaches click listeners that toggle that state. The menu must contain
     * itemAddToCollection and itemSeen. Each call creates its own MoviesCollection for the given
     * context. A SQLException while reading state is printed, and the listeners are still
     * attached.
     */
    public static void setUpMovieOptions(Menu menu, final Context context, final Movie movie)
    {
        final MoviesCollection moviesCollection = new MoviesCollection(context);

        final MenuItem collectionItem = menu.findItem(R.id.itemAddToCollection);
        final MenuItem watchedItem = menu.findItem(R.id.itemSeen);

        try
        {
            if (moviesCollection.inCollection(movie))
            {
                collectionItem.setIcon(R.drawable.remove_from_collection);
                // Seen is offered only for a collected movie whose release date is not after now.
                // A release date of tomorrow hides it, and so does a null date.
                watchedItem.setVisible
                        (movie.releaseDate != null && System.currentTimeMillis() >= movie.releaseDate.getTime());
            } else
                watchedItem.setVisible(false);

            // Seen state is applied even while the item is hidden, so its title and icon are
            // already correct when adding to the collection shows it.
            if (moviesCollection.isSeen(movie))
            {
                watchedItem.setTitle(R.string.not_seen);
                watchedItem.setIcon(R.drawable.set_as_not_seen);
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        // Toggles between seen and not seen, swapping icon and title to offer the opposite action.
        // It then posts an UPDATED event carrying a MyMovie built from the same Movie. A
        // SQLException skips both the UI change and the event.
        watchedItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                try
                {
                    if (moviesCollection.isSeen(movie))
                    {
                        moviesCollection.setAsNotSeen(movie);
                        watchedItem.setIcon(R.drawable.set_as_seen);
                        watchedItem.setTitle(R.string.seen);
                        Toast.makeText(context, R.string.info_movie_not_seen, Toast.LENGTH_SHORT).show();
                    } else
                    {
                        moviesCollection.setAsSeen(movie);
                        watchedItem.setIcon(R.drawable.set_as_not_seen);
                        watchedItem.setTitle(R.string.not_seen);
                        Toast.makeText(context, R.string.info_movie_seen, Toast.LENGTH_SHORT).show();
                    }

                    EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.UPDATED,
                                                                     new MyMovie(movie)));
                } catch (SQLException e)
                {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Adding happens at once and posts ADDED. Removing first asks for confirmation: only the
        // positive button removes the movie, resets the icon, hides the seen item and posts
        // DELETED, while the negative button does nothing.
        collectionItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(final MenuItem item)
            {

                try
                {
                    if (!moviesCollection.inCollection(movie))
                    {
                        moviesCollection.addToCollection(movie);
                        EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.ADDED,
                                                                         new MyMovie(movie)));
                        collectionItem.setIcon(R.drawable.remove_from_collection);
                        // Uses the same release-date rule as the initial setup, so a newly added
                        // movie that is already released gets the seen item.
                        watchedItem.setVisible
                                (movie.releaseDate != null && System.currentTimeMillis() >= movie.releaseDate.getTime());
                        Toast.makeText(context, context.getString(R.string.info_added_to_collection, movie.title),
                                       Toast.LENGTH_SHORT).show();
                    } else
                    {
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.dialog_title_remove_from_collection)
                                .setMessage(context.getString(R.string.dialog_message_remove_from_collection,
                                                              movie.title))
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                                   {
                                                       @Override
                                                       public void onClick(DialogInterface dialog, int which)
                                                       {
                                                       }
                                                   }
                                ).setPositiveButton(R.string.remove, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try
                                {
                                    moviesCollection.removeFromCollection(movie);
                                    collectionItem.setIcon(R.drawable.add_to_collection);
                                    // A movie outside the collection never shows the seen item,
                                    // matching the initial setup.
                                    watchedItem.setVisible(false);
                                    Toast.makeText(context,
                                                   context.getString(R.string.info_removed_from_collection,
                                                                     movie.title),
                                                   Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.DELETED,
                                                                                     new MyMovie(movie)));
                                } catch (SQLException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }).create().show();
                    }
                } catch (SQLException e)
                {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
