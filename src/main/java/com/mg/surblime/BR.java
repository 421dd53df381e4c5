/*
 * Integer ids for data-binding properties, passed to notifyPropertyChanged so bound views refresh
 * only the changed property, as SingleViewModel does with BR.model.
 */
package com.mg.surblime;

public class BR {
    /**
     * Zero is the data-binding id meaning every property changed, so the named properties start at
     * one.
     */
    public static final int _all = 0;
    public static final int cast = 1;
    public static final int company = 2;
    public static final int credit = 3;
    public static final int emptyMessage = 4;
    public static final int genre = 5;
    public static final int image = 6;
    public static final int listener = 7;
    public static final int message = 8;
    public static final int model = 9;
    public static final int movie = 10;
    public static final int movieFabInfo = 11;
    public static final int movieReleaseDate = 12;
    public static final int onItemClickListener = 13;
    public static final int refreshListener = 14;
    public static final int releaseDate = 15;
    public static final int review = 16;
    public static final int show = 17;
    public static final int status = 18;
    public static final int video = 19;
    public static final int viewModel = 20;
}
