/*
 * Wraps the movie database web API for the app: each public method builds a query object against
 * this instance, attaches a language setting and a listener, and runs it, so results arrive
 * through the listener rather than as a return value. Several methods reshape the response before
 * passing it on, by merging and shuffling lists, filtering videos or grouping release dates. Every
 * request passes through an interceptor that appends the API key and the user's region to the URL.
 * Responses are parsed with a Gson builder that turns date strings into Date values.
 * Recommendations combine one request per watched movie, and configuration combines five requests
 * into one object that is also written to the local cache.
 */
package com.mg.movies.api;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mg.movies.api.models.APIConfiguration;
import com.mg.movies.api.models.Backdrops;
import com.mg.movies.api.models.Cast;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.api.models.Genre;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.models.MovieReleaseDate;
import com.mg.movies.api.models.MovieReleaseDates;
import com.mg.movies.api.models.ReleaseDate;
import com.mg.movies.api.models.Review;
import com.mg.movies.api.models.SearchResults;
import com.mg.movies.api.models.Video;
import com.mg.movies.api.viewmodels.BackdropMovieList;
import com.mg.movies.api.viewmodels.CastViewModel;
import com.mg.movies.api.viewmodels.Genres;
import com.mg.movies.api.viewmodels.MovieReleaseDateCollection;
import com.mg.movies.api.viewmodels.MovieReleaseDatesViewModel;
import com.mg.movies.api.viewmodels.MovieViewModel;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.movies.api.viewmodels.Reviews;
import com.mg.movies.api.viewmodels.StaggeredImageList;
import com.mg.movies.api.viewmodels.StaggeredVideoList;
import com.mg.movies.database.Cache;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.util.Settings;
import com.mg.surblime.api.ListQuery;
import com.mg.surblime.api.ModelDataListener;
import com.mg.surblime.api.SimpleQuery;
import com.mg.surblime.api.SingleItemQuery;
import com.mg.surblime.api.SurblimeAPI;
import com.mg.surblime.api.SurblimeAPIQuery;
import com.mg.surblime.api.ViewModelDataListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The four overrides at the end supply the interceptor, Gson setup, Retrofit interface and base
 * URL declared by the base class; the methods above only build and run queries.
 */
public class TheMovieDB extends SurblimeAPI {
    public final String TAG = TheMovieDB.class.getSimpleName();

    private static final String BASE_URL = "https://api.themoviedb.org/3/";

    // APIs
    private static final String API_KEY = "YOUR_TMDB_API_KEY";
    private static final String IMAGES_BASE_URL = "https://image.tmdb.org/t/p/";

    /**
     * Joins base, size and path with no separator, so the path must start with a slash and the
     * base must end with one; for size w500 and path /abc.jpg the default base gains w500/abc.jpg.
     * The tmdb.image.url system property, when set, replaces the default base.
     */
    public static String getImageUrl(String size, String path) {
        return System.getProperty("tmdb.image.url", IMAGES_BASE_URL) + size + path;
    }

    public TheMovieDB(Context context) {
        super(context);
    }

    /**
     * Returns a fresh instance with caching turned off, for callers that must bypass the cache.
     */
    public static TheMovieDB noCache(Context context) {
        return (TheMovieDB) new TheMovieDB(context).setUseCache(false);
    }

    /**
     * Genres use the display language from Settings, while images, backdrops and videos use the
     * separate image language.
     */
    public void getGenres(final ViewModelDataListener<Genres, Genre> viewModelDataListener) {
        new ListQuery<Genres, Genre>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getGenres")
            .callback(viewModelDataListener)
            .execute();
    }

    public void searchMovies(String query, final ModelDataListener<SearchResults> modelDataListener) {
        new SimpleQuery<SearchResults>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("searchMovies", String.class)
            .args(query)
            .callback(modelDataListener)
            .execute();
    }

    /**
     * The three arguments are passed in order to the named call getMoviesByGenre, so their runtime
     * types must match the int, String, int classes listed in invoke.
     */
    public void getMoviesByGenre(int genreId, String sort, int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        new ListQuery<PosterMovieList, Movie>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getMoviesByGenre", int.class, String.class, int.class)
            .args(genreId, sort, page)
            .callback(viewModelDataListener)
            .execute();
    }

    /**
     * page selects which page of results is fetched and is passed straight through as the single
     * int argument; the upcoming, top rated and now playing methods follow the same pattern.
     */
    public void getPopular(int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        new ListQuery<PosterMovieList, Movie>()
            .with(this)
            .invoke("getPopular", int.class)
            .args(page)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .callback(viewModelDataListener)
            .execute();
    }

    public void getUpcoming(int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        new ListQuery<PosterMovieList, Movie>()
            .with(this)
            .invoke("getUpcoming", int.class)
            .args(page)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .callback(viewModelDataListener)
            .execute();
    }

    public void getTopRated(int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        new ListQuery<PosterMovieList, Movie>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getTopRated", int.class)
            .args(page)
            .callback(viewModelDataListener)
            .execute();
    }

    /**
     * Builds recommendations from the user's watched list rather than from one request: each
     * watched movie adds its own subscription for the same page, and the zipper merges their
     * results. An empty watched list or a database error both end in an empty list passed to
     * onSuccess, so onFailure is not called on those paths.
     */
    public void getRecommended(int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        try {
            List<MyMovie> watched = new MoviesCollection(getContext()).getWatched();

            // With nothing watched, no request is made at all.
            if (watched.isEmpty()) {
                viewModelDataListener.onSuccess(new PosterMovieList());
            }
            else {
                ListQuery<PosterMovieList, Movie> query = new ListQuery<PosterMovieList, Movie>()
                    .with(this)
                    .addQueryParameter("language", Settings.getLanguage(this.getContext()));

                // One subscription per watched movie, each asking for that movie's recommendations
                // at the given page; three watched movies mean three requests.
                for (MyMovie movie : watched) {
                    query.subscribe("getRecommended",
                        new Class[]{int.class, int.class},
                        movie.id,
                        page
                    );
                }

                // combine receives one result per subscription, in subscription order, each cast
                // to PosterMovieList.
                query.callback(viewModelDataListener)
                    .zip(new SurblimeAPIQuery.Zipper<PosterMovieList>() {
                        @Override
                        public PosterMovieList combine(Object[] objects) {
                            PosterMovieList list = new PosterMovieList();
                            // Results are appended in turn, so three movies with twenty results
                            // each give sixty items; nothing here removes a film recommended for
                            // more than one watched movie.
                            for (Object result : objects) {
                                list.addItems(((PosterMovieList) result).getItems());
                            }
                            // Shuffling interleaves items from different watched movies instead of
                            // leaving them grouped by source movie.
                            Collections.shuffle(list.items);

                            return list;
                        }
                    });
            }

        } catch (SQLException e) {
            // A failure reading the watched list is reported as an empty result, not as a failure.
            viewModelDataListener.onSuccess(new PosterMovieList());
        }
    }

    public void getNowPlaying(int page, final ViewModelDataListener<PosterMovieList, Movie> viewModelDataListener) {
        new ListQuery<PosterMovieList, Movie>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getNowPlaying", int.class)
            .args(page)
            .callback(viewModelDataListener)
            .execute();
    }

    /**
     * The only query here that names its view model class explicitly, passing MovieViewModel to
     * SingleItemQuery.
     */
    public void getMovieDetails(int id, final ViewModelDataListener<MovieViewModel, Movie> viewModelDataListener) {
        new SingleItemQuery<MovieViewModel, Movie>()
            .with(this)
            .invoke("getMovieDetails", int.class)
            .args(id)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .callback(viewModelDataListener)
            .viewModelClass(MovieViewModel.class)
            .execute();
    }

    public void getMovieCast(int id, final ViewModelDataListener<CastViewModel, Cast> viewModelDataListener) {
        new ListQuery<CastViewModel, Cast>()
            .with(this)
            .invoke("getCast", int.class)
            .args(id)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .callback(viewModelDataListener)
            .execute();
    }

    public void getMovieReviews(int id, int page, final ViewModelDataListener<Reviews, Review> viewModelDataListener) {
        new ListQuery<Reviews, Review>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getReviews", int.class, int.class)
            .callback(viewModelDataListener)
            .args(id, page)
            .execute();
    }

    public void getSimilarMovies(int id, int page, final ViewModelDataListener<BackdropMovieList, Movie> viewModelDataListener) {
        new ListQuery<BackdropMovieList, Movie>()
            .with(this)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .invoke("getSimilarMovies", int.class, int.class)
            .callback(viewModelDataListener)
            .args(id, page)
            .execute();
    }

    /**
     * Uses the image language and returns the raw Backdrops model through a ModelDataListener
     * instead of a view model list.
     */
    public void getMovieBackdrops(int id, final ModelDataListener<Backdrops> modelDataListener) {
        new SimpleQuery<Backdrops>()
            .with(this)
            .addQueryParameter("language", Settings.getImageLanguage(this.getContext()))
            .invoke("getBackdrops", int.class)
            .args(id)
            .callback(modelDataListener)
            .execute();
    }

    /**
     * Images arrive with backdrops in list and posters in a separate posters field; the wrapping
     * listener tags each with its kind, merges posters into list, shuffles it, and only then
     * forwards the result.
     */
    public void getMovieImages(int id, final ViewModelDataListener<StaggeredImageList, Image> viewModelDataListener) {
        new ListQuery<StaggeredImageList, Image>()
            .with(this)
            .addQueryParameter("language", Settings.getImageLanguage(this.getContext()))
            .invoke("getImages", int.class)
            .args(id)
            .callback(new ViewModelDataListener<StaggeredImageList, Image>() {
                @Override
                public void onSuccess(StaggeredImageList result) {
                    for (Image image : result.list) {
                        image.imageType = "backdrop";
                    }

                    for (Image image : result.posters) {
                        image.imageType = "poster";
                    }

                    // After this, list holds both kinds while posters still holds the posters, so
                    // poster entries appear in both collections.
                    result.list.addAll(result.posters);

                    // Shuffling mixes backdrops and posters instead of leaving every poster after
                    // every backdrop.
                    Collections.shuffle(result.list);

                    viewModelDataListener.onSuccess(result);
                }

                @Override
                public void onFailure() {
                    // Failures pass straight through to the caller's listener.
                    viewModelDataListener.onFailure();
                }
            })
            .execute();
    }

    /**
     * Shared by getTrailers and getFeaturettes: fetches every video of the movie and keeps only
     * those of the requested type hosted on YouTube.
     */
    private void getVideosByType(int id, final String type, final ViewModelDataListener<StaggeredVideoList, Video> viewModelDataListener) {
        new ListQuery<StaggeredVideoList, Video>()
            .with(this)
            .invoke("getVideos", int.class)
            .addQueryParameter("language", Settings.getImageLanguage(this.getContext()))
            .args(id)
            .callback(new ViewModelDataListener<StaggeredVideoList, Video>() {
                @Override
                public void onSuccess(StaggeredVideoList result) {
                    //filter by type
                    ArrayList<Video> videos = new ArrayList<>();
                    for (Video video : result.list) {
                        // type must match exactly, case included, while the site check ignores
                        // case; a Trailer hosted on another site is dropped, as is an entry whose
                        // type is written trailer.
                        if (video.type.equals(type) && video.site.equalsIgnoreCase("YouTube")) {
                            videos.add(video);
                        }
                    }
                    // The filtered list replaces the items of the response object, which is then
                    // forwarded.
                    result.setItems(videos);

                    viewModelDataListener.onSuccess(result);
                }

                @Override
                public void onFailure() {
                    viewModelDataListener.onFailure();
                }
            })
            .execute();
    }

    public void getTrailers(int id, final ViewModelDataListener<StaggeredVideoList, Video> viewModelDataListener) {
        getVideosByType(id, "Trailer", viewModelDataListener);
    }

    public void getFeaturettes(int id, final ViewModelDataListener<StaggeredVideoList, Video> viewModelDataListener) {
        getVideosByType(id, "Featurette", viewModelDataListener);
    }

    /**
     * Fetches per-country release dates and regroups them by date: the result holds one collection
     * per distinct date, with countries sorted inside it and collections sorted by date, earliest
     * first.
     */
    public void getMovieReleaseDates(int id, final ViewModelDataListener<MovieReleaseDatesViewModel, MovieReleaseDateCollection> viewModelDataListener) {
        new SimpleQuery<MovieReleaseDates>()
            .with(this)
            .invoke("getMovieReleaseDates", int.class)
            .args(id)
            .addQueryParameter("language", Settings.getLanguage(this.getContext()))
            .callback(new ModelDataListener<MovieReleaseDates>() {
                @Override
                public void onSuccess(MovieReleaseDates dates) {
                    //group by release date
                    //sort by region
                    MovieReleaseDatesViewModel viewModel = new MovieReleaseDatesViewModel();

                    // Keyed by Date, so two entries fall into one group only when their Date
                    // values are equal, down to the millisecond.
                    Map<Date, List<MovieReleaseDate>> dateMap = new HashMap<>();

                    for (MovieReleaseDate date : dates.releaseDateList) {
                        // A country with several release dates is added to several groups, once
                        // per matching entry; US on date A and GB on dates A and B give A holding
                        // GB and US, and B holding GB.
                        for (ReleaseDate d : date.releaseDates) {
                            if (dateMap.containsKey(d.releaseDate)) {
                                dateMap.get(d.releaseDate).add(date);
                            }
                            else {
                                List<MovieReleaseDate> dateList = new ArrayList<>();
                                dateList.add(date);

                                dateMap.put(d.releaseDate, dateList);
                            }
                        }
                    }

                    for (Map.Entry<Date, List<MovieReleaseDate>> entry : dateMap.entrySet()) {
                        MovieReleaseDateCollection collection = new MovieReleaseDateCollection();
                        collection.list.addAll(entry.getValue());
                        Collections.sort(collection.list, new Comparator<MovieReleaseDate>() {
                            @Override
                            public int compare(MovieReleaseDate t1, MovieReleaseDate t2) {
                                // Countries are ordered by plain, case-sensitive string comparison
                                // of the country field.
                                return t1.country.compareTo(t2.country);
                            }
                        });
                        collection.releaseDate = entry.getKey();

                        viewModel.addItem(collection);
                    }

                    // HashMap iteration order is unspecified, so this sort is what puts the
                    // collections in date order.
                    Collections.sort(viewModel.getItems(), new Comparator<MovieReleaseDateCollection>() {
                        @Override
                        public int compare(MovieReleaseDateCollection collection, MovieReleaseDateCollection t1) {
                            return collection.releaseDate.compareTo(t1.releaseDate);
                        }
                    });

                    viewModelDataListener.onSuccess(viewModel);
                }

                @Override
                public void onFailure() {
                    viewModelDataListener.onFailure();
                }
            })
            .execute();
    }

    /**
     * Loads five configuration resources as separate subscriptions and combines them into one
     * Configuration; null is passed as the parameter types because these calls take no arguments.
     */
    public void getConfiguration(final ModelDataListener<Configuration> modelDataListener) {
        new SimpleQuery<Configuration>()
            .with(this)
            .callback(modelDataListener)
            .subscribe("getAPIConfiguration", null)
            .subscribe("getCountries", null)
            .subscribe("getLanguages", null)
            .subscribe("getPrimaryTranslations", null)
            .subscribe("getTimeZones", null)
            .zip(new SurblimeAPIQuery.Zipper<Configuration>() {
                @Override
                public Configuration combine(Object[] results) {
                    // Results are read by position, so the order of the subscribe calls above must
                    // stay in step with these indexes: API configuration first, then countries,
                    // languages, primary translations and time zones.
                    Configuration configuration = new Configuration(
                        (APIConfiguration) results[0],
                        (List) results[1],
                        (List) results[2],
                        (List) results[3],
                        (List) results[4]
                    );

                    // The cache is written inside combine, before the configuration reaches the
                    // listener, so each successful load refreshes the stored copy.
                    new Cache().with(getContext()).save(configuration, Configuration.class);

                    return configuration;
                }
            });
    }


    /**
     * Tried in this order by DateDeserializer: the plain date first, the timestamp form second.
     */
    public static final String[] DATE_FORMATS = new String[] {
        "yyyy-MM-dd",
        "yyyy-MM-dd'T'hh:mm:ss.S'Z'"
    };
    /**
     * Registered for Date in createGsonBuilder, so it handles every Date field in every parsed
     * response.
     */
    private class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            // An empty date, as unreleased titles have, leaves the field empty.
            if (element.getAsString().isEmpty())
                return null;
            // A new SimpleDateFormat is created for each attempt, since that class is not safe to
            // share between threads; the first format that parses wins.
            for (String format : DATE_FORMATS) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                    return sdf.parse(element.getAsString());
                } catch (ParseException e) {
                    // try the next format
                }
            }
            // Reached only when no format parses; a string such as 12/31 fails both formats and
            // ends here, with the raw text and the supported formats in the message.
            throw new JsonParseException("Unparseable date: \"" + element.getAsString() + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
        }
    }

    @Override
    public Interceptor getRetrofitInterceptor() {
        // Runs on every outgoing request: keeps the original URL with its existing query
        // parameters and appends api_key and region.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                HttpUrl.Builder httpUrlBuilder = original.url().newBuilder().addQueryParameter("api_key", API_KEY);

                // add region to api
                httpUrlBuilder.addQueryParameter("region", Settings.getRegion(getContext()));

                // The region is read from Settings on each request, so a changed region applies to
                // the next request without rebuilding the client.
                Request request = original.newBuilder().url(httpUrlBuilder.build()).build();
                return chain.proceed(request);
            }
        };
    }

    @Override
    public GsonBuilder createGsonBuilder(GsonBuilder gsonBuilder) {
        // Adds the Date adapter to the builder passed in and returns that same builder, so any
        // setup already on it is kept.
        return gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
    }

    @Override
    public Class<?> getRetrofitInterface() {
        return Api.class;
    }

    @Override
    public String getBaseURL() {
        // The tmdb.api.url system property, when set, replaces the default base URL for all
        // requests.
        return System.getProperty("tmdb.api.url", BASE_URL);
    }
}
