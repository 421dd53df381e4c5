/*
 * Presents a movie's poster and a column of tool entries that slide in one after another. Each
 * entry opens MovieDetailsActivity on a matching tab and closes this screen, except the collection
 * ribbon, which adds or removes the movie in MoviesCollection. Adding first fetches full details
 * by id and stores that reply, while removing asks for confirmation; both refresh the ribbon and
 * post a MyCollectionEvent. Back navigation plays the entrance in reverse and finishes only after
 * the fade-out ends. The ids array fixes both the animation order and the tab mapping used by
 * setUpClickActions.
 */
package com.mg.movies.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.MovieViewModel;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.messages.MyCollectionEvent;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.SurblimeActivity;
import com.mg.surblime.api.ViewModelDataListener;
import com.mohan.ribbonview.RibbonView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;

import org.greenrobot.eventbus.EventBus;

public class MovieToolsActivity extends SurblimeActivity {
    /**
     * The stagger between entries. With 8 entries the offsets run from 0 to 700 ms, so the last
     * 300 ms slide ends at 1000 ms, together with the 1000 ms image fade.
     */
    private static final int DURATION_TEXT_VIEW_DELAY = 100;
    private static final int DURATION_IMAGE_VIEW_FADE = 1000;
    private static final int DURATION_TEXT_VIEW_SLIDE = 300;
    public static final String EXTRA_MOVIE = "movie";
    private LinearLayout textViewLayout;
    private RibbonView inCollectionRibbonView;
    private ProgressBar inCollectionProgress;
    private ProgressBar imageLoadingProgress;
    private ImageView imageView;
    private MoviesCollection moviesCollection;
    private Movie movie;

    /**
     * The order sets the stagger order in onCreate and onBackPressed. setUpClickActions maps
     * indices 0 to 6 to tabs and treats movieCollection, the last entry, as the collection toggle.
     */
    @SuppressLint("UseSparseArrays")
    final
    int[] ids = {R.id.movieInfo, R.id.movieImages, R.id.movieTrailers, R.id.movieReleaseDates, R.id.movieActors,
            R.id.movieReviews, R.id.movieSimilar, R.id.movieCollection};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Content transitions must be requested before setContentView, so this comes first. It
        // runs only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }

        setContentView(R.layout.activity_movie_tools);

        textViewLayout = findViewById(R.id.textViewLayout);
        inCollectionProgress = findViewById(R.id.addToCollectionProgress);
        imageLoadingProgress = findViewById(R.id.imageProgress);

        // The movie must be present, because the poster, the ribbon and the click actions all read
        // it.
        movie = getIntent().getParcelableExtra(EXTRA_MOVIE);

        moviesCollection = new MoviesCollection(this);

        imageView = findViewById(R.id.imageView);

        // The placeholder shows until the poster arrives. The separate progress bar is hidden only
        // when the load succeeds.
        Picasso.with(this)
                .load(Settings.getPosterUrl(this, movie.poster))
                .placeholder(R.drawable.placeholder)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageLoadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                    }
                });

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeInAnimation.setDuration(DURATION_IMAGE_VIEW_FADE);
        imageView.startAnimation(fadeInAnimation);

        // Each entry's slide starts 100 ms after the previous one: 0, 100, and so on up to 700 ms.
        int delay = 0;
        for (int i = 0; i < ids.length; i++) {

            Animation animationSlide = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
            animationSlide.setDuration(DURATION_TEXT_VIEW_SLIDE);
            animationSlide.setStartOffset(delay);
            delay += DURATION_TEXT_VIEW_DELAY;

            findViewById(ids[i]).startAnimation(animationSlide);
        }

        inCollectionRibbonView = findViewById(R.id.movieCollection);

        // Sets the ribbon's text and colours from stored state before any click can toggle it.
        updateInCollectionTextView();

        setUpClickActions();

        ShowcaseView.Builder showCaseViewBuilder = new ShowcaseView.Builder(this);
        // The tutorial targets the collection ribbon and passes alignment flags for its placement.
        Settings.showTutorial(this,
                "add_to_collection_tools",
                showCaseViewBuilder,
                (View) findViewById(R.id.movieCollection),
                RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.ALIGN_PARENT_LEFT);
    }

    @Override
    public int getStyleTheme() {
        return Settings.isDarkTheme(this) ? R.style.MovieToolsActivity_Dark : R.style.MovieToolsActivity;
    }

    /**
     * Builds a map from view id to tab title and wires each entry. Example: tapping movieActors
     * puts tabStrings[3] in EXTRA_CURRENT_ITEM, which MovieDetailsActivity.getCurrentItem turns
     * back into index 3. movie_details_tabs needs at least six entries for the reads below.
     */
    public void setUpClickActions() {
        String[] tabStrings = getResources().getStringArray(R.array.movie_details_tabs);

        // Maps each tool entry to the details tab it opens
        final SparseArray<String> actions = new SparseArray<>();

        // The info entry opens tabStrings[1], which is also the details screen's default. Images
        // and trailers both open the first tab; only trailers add EXTRA_CURRENT_MEDIA_ITEM 1, so
        // images fall back to sub-page 0.
        actions.put(ids[0], tabStrings[1]);
        actions.put(ids[1], tabStrings[0]);
        actions.put(ids[2], tabStrings[0]);
        actions.put(ids[3], tabStrings[2]);
        actions.put(ids[4], tabStrings[3]);
        actions.put(ids[5], tabStrings[4]);
        actions.put(ids[6], tabStrings[5]);

        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == R.id.movieCollection)
                findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionCollection();
                    }
                });
            else {
                // A copy of the loop index that the anonymous listener can capture, since Java
                // requires captured locals to be effectively final.
                final int finalI = i;

                findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();

                        Intent intent = new Intent(MovieToolsActivity.this,
                                MovieDetailsActivity.class);

                        bundle.putParcelable(MovieDetailsActivity.EXTRA_MOVIE,
                                movie);

                        bundle.putString(MovieDetailsActivity.EXTRA_CURRENT_ITEM,
                                actions.get(ids[finalI]));

                        if (ids[finalI] == R.id.movieTrailers)
                            bundle.putInt(MovieDetailsActivity.EXTRA_CURRENT_MEDIA_ITEM, 1);

                        intent.putExtras(bundle);
                        startActivity(intent);

                        // Finishing here removes this screen from the back stack, so going back
                        // from the details screen skips it.
                        finish();
                    }
                });
            }
        }
    }

    /**
     * beginDelayedTransition animates the changes made next to textViewLayout's children. A
     * collected movie shows the remove label in red with white text; otherwise the add label shows
     * in green with black text. A SQLException leaves the ribbon as it was.
     */
    private void updateInCollectionTextView() {
        TransitionManager.beginDelayedTransition(textViewLayout);
        try {
            if (moviesCollection.inCollection(movie)) {
                inCollectionRibbonView.setText(R.string.remove_from_collection);
                inCollectionRibbonView.setRibbonFillColor(getResources().getColor(R.color.md_red_500));
                inCollectionRibbonView.setTextColor(getResources().getColor(R.color.md_white_1000));
            } else {
                inCollectionRibbonView.setText(R.string.add_to_collection);
                inCollectionRibbonView.setRibbonFillColor(getResources().getColor(R.color.md_green_400));
                inCollectionRibbonView.setTextColor(getResources().getColor(R.color.md_black_1000));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads collection state once per click. If the movie is not yet collected, the ribbon is
     * hidden behind a spinner (INVISIBLE keeps its space), full details are fetched, the fetched
     * model rather than the parcel is stored, the ribbon is restored and ADDED is posted. If it is
     * collected, a confirmation is shown first; only the positive button removes it, refreshes the
     * ribbon and posts DELETED.
     */
    private void actionCollection() {
        try {
            if (!moviesCollection.inCollection(movie)) {
                TransitionManager.beginDelayedTransition(textViewLayout);
                inCollectionProgress.setVisibility(View.VISIBLE);
                inCollectionRibbonView.setVisibility(View.INVISIBLE);
                new TheMovieDB(this).getMovieDetails(movie.id, new ViewModelDataListener<MovieViewModel, Movie>() {
                    @Override
                    public void onSuccess(MovieViewModel model) {
                        try {
                            TransitionManager.beginDelayedTransition(textViewLayout);
                            inCollectionProgress.setVisibility(View.GONE);
                            inCollectionRibbonView.setVisibility(View.VISIBLE);
                            moviesCollection.addToCollection(model.model);
                            updateInCollectionTextView();
                            Toast.makeText(MovieToolsActivity.this,
                                    getString(R.string.info_added_to_collection, movie.title),
                                    Toast.LENGTH_SHORT).show();
                            // The event carries a MyMovie built from the parcel movie, not from
                            // the stored details reply.
                            EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.ADDED,
                                    new MyMovie(movie)));
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_remove_from_collection)
                        .setMessage(getString(R.string.dialog_message_remove_from_collection,
                                movie.title))
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }
                        ).setPositiveButton(R.string.remove, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            moviesCollection.removeFromCollection(movie);
                            updateInCollectionTextView();
                            EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.DELETED,
                                    new MyMovie(movie)));
                            Toast.makeText(MovieToolsActivity.this,
                                    getString(R.string.info_removed_from_collection, movie.title),
                                    Toast.LENGTH_SHORT).show();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the entrance in reverse: entries slide out to the right with the same 100 ms stagger,
     * and the image and main layout fade out over 1000 ms. setFillAfter keeps the views at their
     * end state, so they do not reappear before the activity closes.
     */
    @Override
    public void onBackPressed() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOutAnimation.setDuration(DURATION_IMAGE_VIEW_FADE);
        imageView.startAnimation(fadeOutAnimation);

        int delay = 0;
        for (int i = 0; i < ids.length; i++) {

            Animation animationSlide = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
            animationSlide.setDuration(DURATION_TEXT_VIEW_SLIDE);
            animationSlide.setStartOffset(delay);
            delay += DURATION_TEXT_VIEW_DELAY;
            findViewById(ids[i]).startAnimation(animationSlide);
            animationSlide.setFillAfter(true);
        }

        fadeOutAnimation.setFillAfter(true);
        findViewById(R.id.mainLayout).startAnimation(fadeOutAnimation);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The base back behaviour runs only when the fade-out ends, so the screen closes
                // after the exit animation.
                MovieToolsActivity.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
