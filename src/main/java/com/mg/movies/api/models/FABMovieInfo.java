/*
 * Describes one chip in the movie detail strip: text, a title given either as a string or as a
 * string resource, icon and colour resources, a rating flag and an optional genre. Clicking opens
 * GenreActivity only for chips that carry a genre.
 */
package com.mg.movies.api.models;

import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.mg.movies.activities.GenreActivity;
import com.mg.surblime.BaseModel;

public class FABMovieInfo extends BaseModel {
    public String title;
    public String text;
    public boolean rating = false;

    @DrawableRes
    public int iconId;
    @StringRes
    public int titleId;

    @ColorRes
    public int iconColor;
    @ColorRes
    public int backgroundColor;

    public Genre genre;

    @Override
    public void onClick(View v) {
        // Chips without a genre, such as the status or runtime chips, ignore clicks; the extras
        // carry the genre's name and id.
        if(genre != null) {
            Intent intent = new Intent(v.getContext(), GenreActivity.class);
            intent.putExtra("name", genre.name);
            intent.putExtra("id", genre.id);
            v.getContext().startActivity(intent);
        }
    }
}
