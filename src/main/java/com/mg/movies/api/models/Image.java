/*
 * Carries one image's size, path, language and vote data, filled by Gson and moved between Android
 * components as a Parcelable. imageType has no SerializedName key and starts empty. isPoster and
 * isBackdrop compare it with the two constants.
 */
package com.mg.movies.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Image extends BaseModel implements Parcelable {
    public static final String BACKDROP = "backdrop";
    public static final String POSTER = "poster";

    @SerializedName("aspect_ratio")
    public double aspectRatio;
    @SerializedName("file_path")
    public String path;
    @SerializedName("height")
    public int height;
    @SerializedName("language")
    public String language;
    @SerializedName("vote_average")
    public double voteAverage;
    @SerializedName("vote_count")
    public int voteCount;
    @SerializedName("width")
    public int width;

    /**
     * Starting from an empty string rather than null keeps isPoster and isBackdrop from throwing;
     * both return false until a type is assigned.
     */
    public String imageType = "";

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together. imageType travels too, so the viewer still tells posters from backdrops.
     */
    protected Image(Parcel in) {
        aspectRatio = in.readDouble();
        path = in.readString();
        height = in.readInt();
        language = in.readString();
        voteAverage = in.readDouble();
        voteCount = in.readInt();
        width = in.readInt();
        imageType = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild Image objects from a Parcel; it
     * delegates to the protected constructor.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so the flag set is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(aspectRatio);
        dest.writeString(path);
        dest.writeInt(height);
        dest.writeString(language);
        dest.writeDouble(voteAverage);
        dest.writeInt(voteCount);
        dest.writeInt(width);
        dest.writeString(imageType);
    }

    public boolean isPoster() {
        return imageType.equals(POSTER);
    }

    public boolean isBackdrop()
    {
        return imageType.equals(BACKDROP);
    }
}
