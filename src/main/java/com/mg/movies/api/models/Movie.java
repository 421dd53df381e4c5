/*
 * Carries a movie between the JSON API, the search box and Android's Parcel mechanism. Gson fills
 * the annotated fields by key. Android rebuilds a copy through CREATOR, which calls the Parcel
 * constructor. getBody supplies the text the suggestion shows.
 */
package com.mg.movies.api.models;

import android.os.Parcel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A movie as the API returns it, in lists or in full. List responses fill only the summary
 * fields; the details call fills the rest. The lists start empty, never null, when the object is
 * constructed directly. As a search suggestion its body is the title.
 */
public class Movie extends BaseModel implements SearchSuggestion {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("poster_path")
    public String poster;
    @SerializedName("backdrop_path")
    public String backdrop;
    @SerializedName("overview")
    public String overview;
    @SerializedName("release_date")
    public Date releaseDate;
    @SerializedName("tagline")
    public String tagLine;
    @SerializedName("imdb_id")
    public String imdbID;
    @SerializedName("vote_average")
    public double voteAverage;
    @SerializedName("vote_count")
    public int voteCount;
    @SerializedName("status")
    public String status;
    /**
     * Runtime in minutes.
     */
    @SerializedName("runtime")
    public int runtime;
    /**
     * A long, so totals above Integer.MAX_VALUE (2,147,483,647) still fit.
     */
    @SerializedName("revenue")
    public long revenue;
    @SerializedName("budget")
    public long budget;
    @SerializedName("homepage")
    public String homePage;
    @SerializedName("original_language")
    public String originalLanguage;

    @SerializedName("genres")
    public List<Genre> genres = new ArrayList<>();
    @SerializedName("spoken_languages")
    public List<Language> languages = new ArrayList<>();
    @SerializedName("production_companies")
    public List<Company> companies = new ArrayList<>();
    @SerializedName("production_countries")
    public List<Country> countries = new ArrayList<>();

    /**
     * Gson builds instances through this no-argument constructor, so the list initializers run and
     * a response without a list key leaves that list empty.
     */
    public Movie() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together.
     */
    protected Movie(Parcel in) {
        // A mismatch is not detected: one field read out of step makes every later read pick up
        // the wrong data.
        id = in.readInt();
        title = in.readString();
        poster = in.readString();
        backdrop = in.readString();
        overview = in.readString();
        // The Date travels through Java serialization, since Parcel has no Date writer; a null
        // date comes back as null.
        releaseDate = (Date) in.readSerializable();
        tagLine = in.readString();
        imdbID = in.readString();
        voteAverage = in.readDouble();
        voteCount = in.readInt();
        status = in.readString();
        runtime = in.readInt();
        revenue = in.readLong();
        budget = in.readLong();
        homePage = in.readString();
        originalLanguage = in.readString();
        // readList appends into the lists the field initializers already created, so each starts
        // empty here; the class loader lets the Parcel rebuild that element type.
        in.readList(genres, Genre.class.getClassLoader());
        in.readList(languages, Language.class.getClassLoader());
        in.readList(companies, Company.class.getClassLoader());
        in.readList(countries, Country.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel when unpacking a Movie from an Intent or Bundle, and newArray
     * for arrays of them.
     */
    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel in) {
            return new Movie(in);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(poster);
        dest.writeString(backdrop);
        dest.writeString(overview);
        dest.writeSerializable(releaseDate);
        dest.writeString(tagLine);
        dest.writeString(imdbID);
        dest.writeDouble(voteAverage);
        dest.writeInt(voteCount);
        dest.writeString(status);
        dest.writeInt(runtime);
        dest.writeLong(revenue);
        dest.writeLong(budget);
        dest.writeString(homePage);
        dest.writeString(originalLanguage);
        // writeList writes each element's type along with it, so every Genre, Language, Company
        // and Country must be a type a Parcel can write.
        dest.writeList(genres);
        dest.writeList(languages);
        dest.writeList(companies);
        dest.writeList(countries);
    }

    /**
     * A movie with a null title gives a null suggestion text.
     */
    @Override
    public String getBody() {
        return title;
    }
}
