package com.mg.movies.api;

import com.mg.movies.api.models.APIConfiguration;
import com.mg.movies.api.models.Backdrops;
import com.mg.movies.api.models.Country;
import com.mg.movies.api.models.Language;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.models.MovieReleaseDates;
import com.mg.movies.api.models.SearchResults;
import com.mg.movies.api.models.Timezone;
import com.mg.movies.api.viewmodels.BackdropMovieList;
import com.mg.movies.api.viewmodels.CastViewModel;
import com.mg.movies.api.viewmodels.Genres;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.movies.api.viewmodels.Reviews;
import com.mg.movies.api.viewmodels.StaggeredImageList;
import com.mg.movies.api.viewmodels.StaggeredVideoList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declarations. Each path is relative to the base URL of the Retrofit instance that
 * builds this interface. Call methods return a single request that runs when executed or enqueued.
 * Observable methods need an RxJava call adapter registered on that instance. getBackdrops and
 * getImages request the same endpoint and only parse the response into different models. Every
 * page argument is an int, so it is always sent. For searchMovies, Retrofit URL-encodes the query,
 * and a null query is left out of the request. The sort_by value in getMoviesByGenre is passed
 * through as given, so callers must supply a value the service accepts.
 */
public interface Api {

    /**
     * Used to retrieve a movie by its movie id.
     *
     * @param id ID of the movie
     * @return the movie object (@see {@link Movie})
     */
    @GET("movie/{movie_id}")
    Call<Movie> getMovieDetails(@Path("movie_id") int id);


    /**
     * Get the release dates of a movie.
     *
     * @param id ID of the movie
     * @return the release dates of the movie
     */
    @GET("movie/{movie_id}/release_dates")
    Call<MovieReleaseDates> getMovieReleaseDates(@Path("movie_id") int id);


    /**
     * Movie credits
     * <p>
     * Get the cast and crew information for a specific movie id.
     *
     * @param id ID of the movie
     * @return cast and crew object for movie (@see {@link CastViewModel})
     */
    @GET("movie/{movie_id}/credits")
    Call<CastViewModel> getCast(@Path("movie_id") int id);


    /**
     * Get the backdrops that are associated with a movie id.
     *
     * @param id ID of the movie
     * @return the backdrops of the movie (@see {@link Backdrops})
     */
    @GET("movie/{movie_id}/images")
    Call<Backdrops> getBackdrops(@Path("movie_id") int id);


    /**
     * Get the videos that are associated with a movie id.
     *
     * @param id ID of the movie
     * @return StaggeredVideoList
     */
    @GET("movie/{movie_id}/videos")
    Call<StaggeredVideoList> getVideos(@Path("movie_id") int id);


    /**
     * Get the images that are associated with a movie id.
     *
     * @param id ID of the movie
     * @return StaggeredImageList
     */
    @GET("movie/{movie_id}/images")
    Call<StaggeredImageList> getImages(@Path("movie_id") int id);


    /**
     * Get the popular movies.
     *
     * @param page page of results to fetch
     * @return PosterMovieList
     */
    @GET("movie/popular")
    Call<PosterMovieList> getPopular(@Query("page") int page);


    /**
     * Get the top rated movies.
     *
     * @param page page of results to fetch
     * @return PosterMovieList
     */
    @GET("movie/top_rated")
    Call<PosterMovieList> getTopRated(@Query("page") int page);


    /**
     * Get a list of upcoming movies in theatres.
     *
     * @param page page of results to fetch
     * @return PosterMovieList
     */
    @GET("movie/upcoming")
    Call<PosterMovieList> getUpcoming(@Query("page") int page);


    /**
     * Get a list of movies in theatres.
     *
     * @param page page of results to fetch
     * @return PosterMovieList
     */
    @GET("movie/now_playing")
    Call<PosterMovieList> getNowPlaying(@Query("page") int page);



    /**
     * Get a list of similar movies.
     *
     * @param id   ID of the movie
     * @param page page of results to fetch
     * @return BackdropMovieList
     */
    @GET("movie/{movie_id}/similar")
    Call<BackdropMovieList> getSimilarMovies(@Path("movie_id") int id, @Query("page") int page);


    /**
     * Get the user reviews for a movie.
     *
     * @param id   ID of the movie
     * @param page page of results to fetch
     * @return Reviews
     */
    @GET("movie/{movie_id}/reviews")
    Call<Reviews> getReviews(@Path("movie_id") int id, @Query("page") int page);


    /**
     * Get the list of official genres for movies.
     *
     * @return Genres
     */
    @GET("genre/movie/list")
    Call<Genres> getGenres();


    /**
     * Used to retrieve a list of all of the primary focal points per translation.
     *
     * @return List<String>
     */
    @GET("configuration/primary_translations")
    Observable<List<String>> getPrimaryTranslations();

    /**
     * Used to retrieve the list of languages used on TMDB
     *
     * @return List<Language>
     */
    @GET("configuration/languages")
    Observable<List<Language>> getLanguages();

    /**
     * Used to retrieve the list of countries used on TMDB
     *
     * @return List<Country>
     */
    @GET("configuration/countries")
    Observable<List<Country>> getCountries();

    /**
     * List the supported timezones for the API methods that support them.
     *
     * @return List<Timezone>
     */
    @GET("configuration/timezones")
    Observable<List<Timezone>> getTimeZones();

    /**
     * Search for movies matching the query.
     *
     * @param query text to search for
     * @return SearchResults
     */
    @GET("search/movie")
    Call<SearchResults> searchMovies(@Query("query") String query);


    /**
     * Used to retrieve a page of movies for the genre with the given id.
     *
     * @param genreId    ID of the genre
     * @param ratingDesc sort order of the results
     * @param page       page of results to fetch
     * @return PosterMovieList
     */
    @GET("genre/{genre_id}/movies")
    Call<PosterMovieList> getMoviesByGenre(@Path("genre_id") int genreId,
                                                              @Query("sort_by") String ratingDesc,
                                                              @Query("page") int page);


    /**
     * Get a list of recommended movies for a movie.
     *
     * @param id   ID of the movie
     * @param page page of results to fetch
     * @return PosterMovieList
     */
    @GET("movie/{movie_id}/recommendations")
    Observable<PosterMovieList> getRecommended(@Path("movie_id") int id,
                                               @Query("page") int page);

    /**
     * Fetches the API configuration.
     *
     * @return Observable<APIConfiguration>
     */
    @GET("configuration")
    Observable<APIConfiguration> getAPIConfiguration();
}
