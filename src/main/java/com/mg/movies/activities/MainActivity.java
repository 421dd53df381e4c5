/*
 * Runs the app's main screen: a navigation drawer around a tabbed pager, a slider of movie
 * backdrops, a collapsing poster, a floating movie search and an in-app premium purchase. onCreate
 * wires the views, pager adapters, search listeners, theme switch, ads and billing connection
 * once. onResume reloads the backdrop slider from the saved movie collection and the poster each
 * time the screen comes back, so changes made in other screens appear. Search moves through the
 * FloatingSearchView callbacks: focus or an empty query shows up to ten recent history entries,
 * typed text queries TheMovieDB, and a tapped suggestion is written to history and opened in
 * MovieDetailsActivity. The premium flag is set from the purchase history when billing connects,
 * and from onPurchasesUpdated after the drawer's premium item launches the billing flow.
 */
package com.mg.movies.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.movies.Movies;
import com.mg.movies.R;
import com.mg.movies.adapters.MainPagerAdapter;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Backdrops;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.models.SearchResults;
import com.mg.movies.database.Cache;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.SearchHistory;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.database.models.SearchItem;
import com.mg.movies.dialogs.PremiumVersionDialog;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.DrawerActivity;
import com.mg.surblime.api.ModelDataListener;
import com.mg.surblime.util.CircleTransform;
import com.mg.surblime.util.Tools;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the search, query-change and suggestion-binding callbacks of FloatingSearchView and
 * the billing PurchasesUpdatedListener, so onCreate can register this instance directly with both
 * the search view and the BillingClient; the DrawerActivity overrides below supply its layout,
 * theme and view ids.
 */
public class MainActivity extends DrawerActivity
        implements FloatingSearchView.OnSearchListener, FloatingSearchView.OnQueryChangeListener,
        SearchSuggestionsAdapter.OnBindSuggestionCallback, PurchasesUpdatedListener {

    /**
     * iconViewPager does not follow touch on its own: coordinateViewPagers copies mainViewPager's
     * scroll offset onto it, so both must have the same page count and width to stay aligned.
     */
    private ViewPager iconViewPager, mainViewPager;
    private TabLayout tabLayout;

    private FirebaseAnalytics mFirebaseAnalytics;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private ImageView collapsingImageView;

    /**
     * Upper bound passed to searchHistory.getAll, so the history suggestions list never holds more
     * than ten entries.
     */
    private static final int MAXIMUM_NUMBER_OF_SUGGESTIONS = 10;
    private FloatingSearchView floatingSearchView;

    /**
     * Both stores are built in onCreate with this activity as context; the null checks in the
     * search methods cover calls that might arrive before that.
     */
    private MoviesCollection moviesCollection;
    private SearchHistory searchHistory;

    private MainPagerAdapter mainPagerAdapter;

    private SliderLayout sliderLayout;

    private ImageView navigationImageView;
    private SwitchCompat switchCompat;

    /**
     * Built in onCreate with this activity as its purchases listener, and used again when the
     * premium dialog's button launches the billing flow.
     */
    private BillingClient billingClient;
    /**
     * Created once in onCreate and handed to Settings.showTutorial by the delayed runnable.
     */
    private ShowcaseView.Builder showCaseViewBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ads SDK is initialized before the banner and interstitial are set up further down in
        // onCreate.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        iconViewPager = findViewById(R.id.iconsViewPager);
        mainViewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        appBarLayout = findViewById(R.id.appBarLayout);

        collapsingImageView = findViewById(R.id.collapsingImageView);

        floatingSearchView = findViewById(R.id.floatingSearchView);
        sliderLayout = findViewById(R.id.sliderLayout);

        // The drawer's first header view holds the image that loadMainPoster fills with the chosen
        // poster.
        navigationImageView = ((NavigationView) findViewById(navigationViewId())).getHeaderView(0)
                .findViewById(R.id.navigationImage);

        searchHistory = new SearchHistory(this);
        moviesCollection = new MoviesCollection(this);

        // The tab titles come from the string array resource, so that array sets the number of
        // main tabs; the icon pager gets a second adapter built with the true flag instead of
        // titles.
        mainPagerAdapter = new MainPagerAdapter(getResources().getStringArray(R.array.main_viewpager_tabs),
                getSupportFragmentManager());
        mainViewPager.setAdapter(mainPagerAdapter);
        iconViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), true));
        // Lets the TabLayout read its titles from mainPagerAdapter and switch pages when a tab is
        // tapped.
        tabLayout.setupWithViewPager(mainViewPager);
        // Has to run after both adapters are set, because the listener it adds reads the current
        // item of both pagers.
        coordinateViewPagers();

        floatingSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                hideFloatingSearchView();
            }
        });

        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {

            @Override
            public void onFocus() {
                loadSuggestionHistory();
            }

            @Override
            public void onFocusCleared() {
                // On Lollipop and above the search view is hidden with the same circleReveal call
                // that hideFloatingSearchView uses; older versions simply remove it from the
                // layout.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    circleReveal(R.id.floatingSearchView, 0, 0, true, false);
                } else floatingSearchView.setVisibility(View.GONE);
            }
        });

        floatingSearchView.setOnQueryChangeListener(this);
        floatingSearchView.setOnSearchListener(this);
        floatingSearchView.setOnBindSuggestionCallback(this);

        switchCompat = (SwitchCompat) ((NavigationView) findViewById(navigationViewId()))
                .getMenu().findItem(R.id.nav_dark_theme).getActionView();

        // The stored theme is applied before the listener is attached, so this setChecked call
        // does not fire onCheckedChanged and trigger a needless recreate.
        switchCompat.setChecked(Settings.isDarkTheme(this));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Settings.setDarkTheme(MainActivity.this, b);
                // recreate rebuilds the activity, which makes getStyleTheme run again and pick the
                // style that matches the new setting.
                recreate();
            }
        });

        Settings.createBanner(findViewById(R.id.adView));
        Settings.loadInterstitial(this);

        // Connect to billing and restore an earlier premium purchase.
        final NavigationView navigationView = findViewById(navigationViewId());
        // Passing this activity as the listener routes the results of launchBillingFlow to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // Only after a successful connection is the in-app purchase history scanned;
                    // each purchase whose sku is "premium_version" stores the premium flag and
                    // hides the drawer's premium item, so a purchase made earlier is restored.
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> list) {
                            if (responseCode == BillingClient.BillingResponse.OK) {
                                for (Purchase purchase : list) {
                                    if (Objects.equals(purchase.getSku(), "premium_version")) {
                                        Settings.setPremiumVersion(MainActivity.this, true);
                                        navigationView.getMenu().findItem(R.id.nav_premium).setVisible(false);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // The API configuration is requested only when the cache holds none; both callbacks are
        // empty, so nothing in this class uses the result.
        if (!new Cache().with(this).has(com.mg.movies.api.models.Configuration.class))
            new TheMovieDB(this).getConfiguration(new ModelDataListener<com.mg.movies.api.models.Configuration>() {
                @Override
                public void onSuccess(com.mg.movies.api.models.Configuration configuration) {
                    // Nothing to do.
                }

                @Override
                public void onFailure() {
                    // Nothing to do.
                }
            });

        // Hides the premium item at once from the stored flag; the asynchronous history check
        // above can still hide it later if a purchase turns up.
        navigationView.getMenu().findItem(R.id.nav_premium).setVisible(!Settings.isPremiumVersion(this));

        // Initialize item(s) of the show case view.
        showCaseViewBuilder = new ShowcaseView.Builder(this);

        // The Handler is created on the main thread, so the tutorial for the toolbar's search
        // action is shown there 1000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Settings.showTutorial("search", showCaseViewBuilder, R.id.action_search, MainActivity.this);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty poster setting skips loading and calls setContentScrim straight away; otherwise the
     * same poster URL fills both the drawer header and the collapsing image, and setContentScrim
     * runs only after Picasso delivers the collapsing image, not on a load error.
     */
    private void loadMainPoster() {
        if (Settings.getPoster(this).isEmpty())
            setContentScrim(collapsingToolbarLayout, collapsingImageView);
        else {
            // Load navigation poster.
            Picasso.with(this).load(Settings.getPoster(this))
                    .placeholder(R.drawable.side_nav_background)
                    .into(navigationImageView);

            // Load main poster.
            Picasso.with(this).load(Settings.getPoster(this))
                    .placeholder(R.color.colorPrimary)
                    .into(collapsingImageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            setContentScrim(collapsingToolbarLayout, collapsingImageView);
                        }

                        @Override
                        public void onError() {
                            // Nothing to do.
                        }
                    });
        }
    }

    /**
     * Sends one backdrop request per movie in the saved collection, and each successful response
     * appends all of that movie's backdrops, so three movies with five backdrops each give fifteen
     * slides, ordered by when the responses arrive rather than by collection order.
     */
    private void loadBackdropsFromCollection() {
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
        sliderLayout.setDuration(Settings.getSliderLayoutAnimationDuration(this));
        // The slider is cleared first because this method runs on every onResume, and without it
        // each return to the screen would add another copy of every slide.
        sliderLayout.removeAllSliders();

        try {
            for (MyMovie myMovie : moviesCollection.getAll())
                new TheMovieDB(this).getMovieBackdrops(myMovie.id, new ModelDataListener<Backdrops>() {
                    @Override
                    public void onSuccess(Backdrops backdrops) {
                        for (Image image : backdrops.backdrops) {
                            String path = Settings.getBackdropUrl(MainActivity.this, image.path);

                            DefaultSliderView defaultSliderView = new DefaultSliderView(MainActivity.this);

                            defaultSliderView.image(path)
                                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                            sliderLayout.addSlider(defaultSliderView);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Nothing to do.
                    }
                });
        } catch (SQLException e) {
            // If reading the collection fails, no request is sent and the slider stays empty.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running both loaders in onResume rather than onCreate picks up movies and a poster
        // chosen while another screen was open.
        loadBackdropsFromCollection();
        loadMainPoster();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public int getStyleTheme() {
        // Chosen from the stored dark-theme setting; the drawer switch calls recreate after
        // changing that setting so this runs again.
        return Settings.isDarkTheme(this) ? R.style.MainActivity_Dark : R.style.MainActivity;
    }

    @Override
    public int toolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int drawerId() {
        return R.id.drawer_layout;
    }

    @Override
    public int navigationViewId() {
        return R.id.nav_view;
    }

    /**
     * beginFakeDrag leaves the icon pager in fake-drag mode, in which ViewPager consumes real
     * touch events without acting on them, so only the main pager can move it.
     */
    private void coordinateViewPagers() {
        iconViewPager.beginFakeDrag();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only follow the main pager while it is being scrolled.
                if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }

                // Copies the main pager's pixel offset unchanged and keeps the icon pager's
                // vertical offset; with pages 1080 px wide, halfway between pages 0 and 1 is
                // scrollX 540 on both pagers.
                iconViewPager.scrollTo(mainViewPager.getScrollX(), iconViewPager.getScrollY());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the icon pager snaps to the main pager's page without
                    // animation, removing any offset left over from the raw scrollTo calls.
                    iconViewPager.setCurrentItem(mainViewPager.getCurrentItem(), false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Nothing to do.
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search view first, and only leaves the screen or drawer handling to
        // the superclass when search is hidden.
        if (floatingSearchView.getVisibility() == View.VISIBLE)
            hideFloatingSearchView();
        else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hiding the hardware keyboard also closes the search view.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            hideFloatingSearchView();
        }
    }

    private void hideFloatingSearchView() {
        // Focus is cleared only when the bar holds it, before the view itself is hidden.
        if (floatingSearchView.isSearchBarFocused()) {
            floatingSearchView.clearSearchFocus();
        }

        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.LOLLIPOP) {
            circleReveal(R.id.floatingSearchView, 0, 0, true, false);
        } else {
            floatingSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search) {
            // Shows the search view with the same circleReveal call but true as its last argument,
            // the value used for revealing rather than hiding.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                circleReveal(R.id.floatingSearchView, 0, 0, true, true);
            else floatingSearchView.setVisibility(View.VISIBLE);

            floatingSearchView.setSearchFocused(true);
        }

        // Every item, search included, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // intent stays null for items that act in place (share, rate, premium), so only browse and
        // settings start an activity at the end.
        Intent intent;

        switch (menuItem.getItemId()) {
            case R.id.nav_browse:
                // Browse movies.
                intent = new Intent(this, BrowseMoviesActivity.class);

                // The interstitial is requested before the new activity starts.
                Settings.showInterstitial(this);
                break;
            case R.id.nav_settings:
                // Open the settings activity.
                intent = new Intent(this, SettingsActivity.class);

                Settings.showInterstitial(this);
                break;
            case R.id.nav_share:
                intent = null;

                // Share the app.
                Tools.shareApp(this, getString(R.string.app_name), Movies.class.getPackage().getName());
                break;
            case R.id.nav_rate_on_play_store:
                intent = null;

                // rate app on the google play store.
                Tools.rateAppOnPlayStore(this, Movies.class.getPackage().getName());
                break;
            case R.id.nav_premium:
                intent = null;

                // The billing flow for "premium_version" starts only when the dialog's button is
                // pressed; its outcome comes back through onPurchasesUpdated.
                new PremiumVersionDialog().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSku("premium_version")
                                .setType(BillingClient.SkuType.INAPP)
                                .build();
                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            default:
                intent = null;
        }

        if (intent != null) startActivity(intent);
        // The drawer closes for every item, and returning false tells NavigationView not to mark
        // the item as selected.
        closeDrawer();
        return false;
    }

    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        // Every suggestion list given to the search view holds Movie objects, either search
        // results or rebuilt history entries, so this cast matches both sources.
        Movie movie = (Movie) searchSuggestion;

        // Remember the selected movie in the search history.
        if (searchHistory != null) {
            try {
                // A failed history write is ignored and the details screen still opens.
                searchHistory.addToHistory(movie);
            } catch (SQLException ignored) {
            }
        }

        // Show movie details.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(MainActivity.this, MovieDetailsActivity.class);
        // The whole Movie is stored as a parcelable under the key "movie_id", so the receiving
        // screen has to read that same key.
        bundle.putParcelable("movie_id", movie);
        intent.putExtras(bundle);
        startActivity(intent);

        // Hide the search dialog layout.
        hideFloatingSearchView();
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {

        // A cleared query falls back to the history list; any other text sends a new search, with
        // the progress indicator shown until either callback hides it.
        if (newQuery == null || newQuery.isEmpty())
            loadSuggestionHistory();
        else {
            floatingSearchView.showProgress();
            new TheMovieDB(this).searchMovies(newQuery, new ModelDataListener<SearchResults>() {
                @Override
                public void onSuccess(SearchResults searchResults) {
                    // The result movies replace the current suggestions wholesale.
                    floatingSearchView.swapSuggestions(searchResults.movies);
                    floatingSearchView.hideProgress();
                }

                @Override
                public void onFailure() {
                    floatingSearchView.hideProgress();
                }
            });
        }
    }

    @Override
    public void onSearchAction(String query) {
    }

    @Override
    public void onBindSuggestion(View suggestionView, ImageView leftIcon,
                                 TextView textView, SearchSuggestion item, int itemPosition) {
        // Icons are built from the movie's backdrop path turned into a full URL and cropped into a
        // circle; history entries carry their backdrop, so they get icons too.
        Movie suggestion = (Movie) item;

        Picasso.with(this).load(Settings.getBackdropUrl(this, suggestion.backdrop))
                .fit().centerCrop().transform(new CircleTransform())
                .into(leftIcon);
    }

    private void loadSuggestionHistory() {
        if (searchHistory != null) {
            List<Movie> suggestionsList = new ArrayList<>();

            try {
                // Reads at most MAXIMUM_NUMBER_OF_SUGGESTIONS entries ordered on created_at with
                // the false flag.
                List<SearchItem> searchItemList = searchHistory
                        .getAll("created_at", false,
                                MAXIMUM_NUMBER_OF_SUGGESTIONS);

                for (SearchItem current : searchItemList) {
                    // Only id, title and backdrop are copied back from the history entry, so the
                    // other Movie fields keep their defaults.
                    Movie searchSuggestion = new Movie();
                    searchSuggestion.id = current.id;
                    searchSuggestion.title = current.title;
                    searchSuggestion.backdrop = current.backdrop;

                    suggestionsList.add(searchSuggestion);
                }

                floatingSearchView.swapSuggestions(suggestionsList);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // Only an OK response is acted on; each purchase with the "premium_version" sku stores the
        // flag and shows a restart dialog.
        if (responseCode == BillingClient.BillingResponse.OK) {
            for (Purchase purchase : purchases)
                if (Objects.equals(purchase.getSku(), "premium_version")) {
                    Settings.setPremiumVersion(this, true);

                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.dialog_title_premium_version)
                            .setMessage(R.string.dialog_message_premium_version)
                            .setPositiveButton(R.string.restart_now, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Restarting through WelcomeActivity relaunches the app so it
                                    // starts again with the premium flag; choosing later leaves
                                    // the flag stored for the next start.
                                    Tools.restartApplication(MainActivity.this, WelcomeActivity.class);
                                }
                            })
                            .setNegativeButton(R.string.restart_later, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // nothing to do here...
                                }
                            }).create().show();
                }
        }
    }
}
