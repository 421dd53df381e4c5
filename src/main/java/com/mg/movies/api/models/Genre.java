/*
 * Holds a genre id and name from Gson and maps known ids to drawable icons for chips and lists.
 * toString returns the name, so the genre prints as its name wherever it is shown as text.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.movies.R;
import com.mg.surblime.BaseModel;

public class Genre extends BaseModel {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @Override
    public String toString() {
        return name;
    }

    public int getIcon()
    {
        // Fixed ids map to icon resources: for example, id 878 returns
        // R.drawable.genre_science_fiction and id 10751 returns R.drawable.genre_family. Any id
        // not listed, including the default 0 of an unset genre, falls through to
        // R.drawable.genre. Supporting a new genre needs both a case here and a matching drawable.
        switch (id) {
            case 28:
                return R.drawable.genre_action;
            case 12:
                return R.drawable.genre_adventure;
            case 16:
                return R.drawable.genre_animation;
            case 35:
                return R.drawable.genre_comedy;
            case 80:
                return R.drawable.genre_crime;
            case 99:
                return R.drawable.genre_documentary;
            case 18:
                return R.drawable.genre_drama;
            case 10751:
                return R.drawable.genre_family;
            case 14:
                return R.drawable.genre_fantasy;
            case 36:
                return R.drawable.genre_history;
            case 27:
                return R.drawable.genre_horror;
            case 10402:
                return R.drawable.genre_music;
            case 9648:
                return R.drawable.genre_mystery;
            case 10749:
                return R.drawable.genre_romance;
            case 878:
                return R.drawable.genre_science_fiction;
            case 10770:
                return R.drawable.genre_tv_movie;
            case 53:
                return R.drawable.genre_thriller;
            case 10752:
                return R.drawable.genre_war;
            case 37:
                return R.drawable.genre_western;
            default:
                //Default icon
                return R.drawable.genre;
        }
    }
}
