package com.mg.movies.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Video extends BaseModel implements Parcelable {
    /**
     * The video's id on its site; for YouTube, the id in the watch address.
     */
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
    /**
     * Hosting site, such as "YouTube".
     */
    @SerializedName("site")
    public String site;
    /**
     * Kind of video, such as "Trailer" or "Featurette".
     */
    @SerializedName("type")
    public String type;

    public Video() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Video(Parcel in) {
        key = in.readString();
        name = in.readString();
        site = in.readString();
        type = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(site);
        dest.writeString(type);
    }

    /**
     * Thumbnail of a YouTube video, built from its key.
     */
    public String getYoutubeThumbnail() {
        return "https://img.youtube.com/vi/" + key + "/0.jpg";
    }

    /**
     * Watch address of a YouTube video, built from its key.
     */
    public String getYoutubeUrl() {
        return "https://www.youtube.com/watch?v=" + key;
    }
}
