/*
 * Calls each TheMovieDB query against the test server and checks the shape of its answer: release
 * dates regrouped and sorted, videos filtered by type, images tagged and merged, recommendations
 * merged across seen movies, and the configuration combined and cached. Other checks cover results
 * that follow the region and image-language preferences. Every query answers through a listener,
 * so await passes a Got, polls until it holds a value and returns either the model or the FAILED
 * marker set by onFailure. Preferences, the collection and system properties are changed in place,
 * so a test's later calls see its earlier steps.
 */
package com.mg.movies.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.GsonBuilder;
import com.mg.movies.TestSupport;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.MovieReleaseDatesViewModel;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.movies.api.viewmodels.StaggeredImageList;
import com.mg.movies.api.viewmodels.StaggeredVideoList;
import com.mg.movies.database.Cache;
import com.mg.movies.database.MoviesCollection;
import com.mg.surblime.api.ModelDataListener;
import com.mg.surblime.api.ViewModelDataListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** The API client's rules: regrouping, filtering, tagging, merging and zipping answers, region and language, failures. */
@RunWith(RobolectricTestRunner.class)
public class TheMovieDBTest {
    /**
     * Marker compared by identity with assertSame; storing it on onFailure gives await a non-null
     * value to stop on when a query fails.
     */
    private static final Object FAILED = "failed";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One client serves every call in a test; preferences written after it is built still change
     * its later answers, as the image-language and region checks show.
     */
    private final TheMovieDB db = new TheMovieDB(context);

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void releaseDatesAreGroupedByDateThenCountry() throws Exception {
        MovieReleaseDatesViewModel dates = await(l -> db.getMovieReleaseDates(1001, l));
        // Each group's countries are listed in order: five groups, with DE, GB and US sharing the
        // second date.
        assertEquals("[[US], [DE, GB, US], [FR], [JP], [US]]", dates.getItems().stream()
            .map(g -> g.list.stream().map(d -> d.country).collect(Collectors.toList()))
            .collect(Collectors.toList()).toString());
        for (int i = 1; i < 5; i++) {
            // A strict before() between neighbours means the groups are sorted by date and no two
            // share one.
            assertTrue(dates.getItems().get(i - 1).releaseDate.before(dates.getItems().get(i).releaseDate));
        }
    }

    @Test
    public void videosKeepOnlyYouTubeOfTheAskedType() throws Exception {
        StaggeredVideoList trailers = await(l -> db.getTrailers(1001, l));
        StaggeredVideoList featurettes = await(l -> db.getFeaturettes(1001, l));
        StaggeredVideoList none = await(l -> db.getTrailers(1018, l));
        assertEquals("Official Trailer", trailers.list.get(0).name);
        assertEquals("Growing the Orchard", featurettes.list.get(0).name);
        // Movie 1018 has no matching trailer, so filtering can leave an empty list rather than
        // failing.
        assertEquals("1 1 0", trailers.list.size() + " " + featurettes.list.size() + " " + none.list.size());
    }

    @Test
    public void imagesAreTaggedAndMergedAndFollowTheImageLanguage() throws Exception {
        StaggeredImageList all = await(l -> db.getMovieImages(1001, l));
        // Posters and backdrops arrive as separate sets merged into one list of six; each image's
        // tag must agree with its path prefix.
        assertEquals(6, all.list.size());
        for (Image image : all.list) {
            assertEquals(image.path.startsWith("/poster_"), image.isPoster());
            assertEquals(image.path.startsWith("/backdrop_"), image.isBackdrop());
        }
        // With the image language set to fr, the next query returns four images instead of six.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_image_language", "fr").apply();
        assertEquals(4, ((StaggeredImageList) await(l -> db.getMovieImages(1001, l))).list.size());
    }

    @Test
    public void recommendationsMergeEveryWatchedMovieAndNeedOne() throws Exception {
        MoviesCollection collection = new MoviesCollection(context);
        Got got = new Got();
        collection.addToCollection(movie(1001));
        db.getRecommended(1, got);
        // With a movie collected but none seen, the empty list is delivered during the call
        // itself, so it is read without waiting.
        assertTrue(((PosterMovieList) got.value).getItems().isEmpty());

        collection.addToCollection(movie(1009));
        collection.setAsSeen(movie(1001));
        collection.setAsSeen(movie(1009));
        PosterMovieList merged = await(l -> db.getRecommended(1, l));
        // Both seen movies' recommendations are combined; sorting by id keeps the check
        // independent of which answer arrived first.
        merged.getItems().sort((a, b) -> a.id - b.id);
        assertEquals("[1003, 1005, 1007, 1011, 1012, 1013, 1018, 1019, 1020, 1022]", ids(merged));

        // one failed call fails the whole zip
        collection.addToCollection(movie(9999));
        // The server does not know id 9999, as the unknown-id check below also relies on, so its
        // request fails.
        collection.setAsSeen(movie(9999));
        assertSame(FAILED, await(l -> db.getRecommended(1, l)));
    }

    @Test
    public void configurationIsZippedIntoItsFieldsAndCached() throws Exception {
        Configuration configuration = await(l -> db.getConfiguration(l));
        // The configuration is built from several answers; the copy read back through a new Cache
        // must carry the same fields.
        Configuration cached = new Cache().with(context).get(Configuration.class);
        for (Configuration c : Arrays.asList(configuration, cached)) {
            assertEquals(System.getProperty("tmdb.image.url"), c.apiConfiguration.imageConfiguration.baseUrl);
            assertEquals(18, c.countries.size());
            assertEquals("US", c.countries.get(0).iso);
            assertEquals("No Language", c.languages.get(0).englishName);
            // Primary translations stay plain strings rather than objects.
            assertTrue(c.primaryTranslations.get(0) instanceof String);
            assertTrue(c.timezones.size() > 0 && c.timezones.get(0).iso != null);
        }
    }

    @Test
    public void regionPreferenceFiltersNowPlaying() throws Exception {
        PosterMovieList any = await(l -> db.getNowPlaying(1, l));
        assertEquals("[1006, 1012, 1010, 1020, 1001, 1019]", ids(any));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_region", "JP").apply();
        // With the region set to JP, the same page comes back with no movies.
        assertEquals("[]", ids(await(l -> db.getNowPlaying(1, l))));
    }

    @Test
    public void unknownIdsAndAnUnreachableServerFail() throws Exception {
        assertSame(FAILED, await(l -> db.getMovieDetails(9999, l)));
        System.setProperty("tmdb.api.url", "http://127.0.0.1:1/3/");
        // From here the API address has nothing listening; the configuration fails and a failed
        // load leaves nothing in the cache.
        assertSame(FAILED, await(l -> db.getConfiguration(l)));
        assertNull(new Cache().with(context).get(Configuration.class));
    }

    @Test
    public void anEmptyReleaseDateIsLeftEmpty() {
        // Parsed with the client's own Gson settings, an empty release_date becomes null while the
        // rest of the movie still parses.
        Movie movie = db.createGsonBuilder(new GsonBuilder()).create()
            .fromJson("{\"id\": 7, \"release_date\": \"\"}", Movie.class);
        assertEquals(7, movie.id);
        assertNull(movie.releaseDate);
    }

    private static String ids(PosterMovieList list) {
        return list.getItems().stream().map(m -> m.id).collect(Collectors.toList()).toString();
    }

    private static Movie movie(int id) {
        Movie movie = new Movie();
        movie.id = id;
        return movie;
    }

    /** Runs a query and waits for its answer: the result, or FAILED after onFailure. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Got> query) throws Exception {
        // Whichever callback fires fills got; polling is needed because answers arrive
        // asynchronously.
        Got got = new Got();
        query.accept(got);
        TestSupport.waitUntil(() -> got.value != null);
        // The unchecked cast trusts the caller's target type; a FAILED marker only breaks where it
        // is used as a model, which is why failures are checked with assertSame on the raw result.
        return (T) got.value;
    }

    @SuppressWarnings("rawtypes")
    private static class Got implements ModelDataListener, ViewModelDataListener {
        Object value;

        public void onSuccess(Object model) {
            value = model;
        }

        public void onFailure() {
            value = FAILED;
        }
    }
}
