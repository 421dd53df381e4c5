/*
 * Video fragment whose getType reports "Featurette".
 */
package com.mg.movies.fragments;

public class FeaturettesFragment extends VideosFragment {

    @Override
    public String getType() {
        return "Featurette";
    }
}
