/*
 * Video list that selects trailers through VideosFragment's type switch.
 */
package com.mg.movies.fragments;

public class TrailersFragment extends VideosFragment {

    @Override
    public String getType() {
        return "Trailer";
    }

}
