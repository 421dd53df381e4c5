/*
 * Shows a fixed list of credited libraries and services with their project pages. The list is
 * built in memory and handed to the collection fragment's onSuccess as if a load had finished, so
 * the base class renders it without any network call.
 */
package com.mg.movies.fragments;

import android.view.View;

import com.mg.movies.util.Credit;
import com.mg.movies.util.Credits;
import com.mg.surblime.ui.ResourceCollectionFragment;

public class ContactAndCreditsFragment extends ResourceCollectionFragment<Credits, Credit> {

    public ContactAndCreditsFragment() {
        super(Credits.class);
    }

    /**
     * The credits are fixed, so nothing is fetched, pull-to-refresh is off and usingCache has no
     * effect.
     */
    @Override
    public void loadResource(boolean usingCache) {
        // Turned off before the items are delivered, so the user cannot trigger another load.
        setSwipeToRefreshEnabled(false);

        Credits credits = new Credits();

        credits.addItem(new Credit("TheMovieDB","https://www.themoviedb.org"));
        credits.addItem(new Credit("EventBus","https://github.com/greenrobot/EventBus"));
        credits.addItem(new Credit("Calligraphy","https://github.com/chrisjenx/Calligraphy"));
        credits.addItem(new Credit("RibbonView","https://github.com/mohanmanu484/RibbonView"));
        credits.addItem(new Credit("Binding Collection Adapter","https://github.com/evant/binding-collection-adapter"));
        credits.addItem(new Credit("Floating Search View","https://github.com/arimorty/floatingsearchview"));
        credits.addItem(new Credit("Text Drawable","https://github.com/amulyakhare/TextDrawable"));

        // Hands the list to the base class as a completed load; each call builds a new list of
        // seven entries.
        onSuccess(credits);
    }

    /**
     * Tapping a credit does nothing.
     */
    @Override
    public void onItemClick(View view, Credit item, int position) {

    }
}
