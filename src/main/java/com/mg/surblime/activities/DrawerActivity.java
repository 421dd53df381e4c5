/*
 * An activity base that links a toolbar to a navigation drawer and routes drawer menu selections
 * to itself. Subclasses supply the drawer and navigation view ids, and the toolbar id comes from
 * toolbarId(). The back key first closes an open drawer and only leaves the screen when the drawer
 * is already closed. The drawer is looked up by id on each use, not cached in a field.
 */
package com.mg.surblime.activities;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.mg.surblime.R;

/**
 * A {@link ToolbarActivity} containing a {@link DrawerLayout}.
 */
public abstract class DrawerActivity extends ToolbarActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(toolbarId());
        DrawerLayout drawer = findViewById(drawerId());
        // The toggle puts the drawer icon on the toolbar and uses the two strings as accessibility
        // descriptions for the open and closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the icon to match the drawer's current state, and the toggle receives
        // drawer events only after being added as a listener.
        toggle.syncState();

        NavigationView navigationView = findViewById(navigationViewId());
        // Menu taps reach this activity's onNavigationItemSelected, which subclasses implement.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(drawerId());
        // Only the start edge is checked, so a drawer on any other edge does not stop the default
        // back action.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    public void openDrawer() {
        ((DrawerLayout) findViewById(drawerId())).openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        ((DrawerLayout) findViewById(drawerId())).closeDrawer(GravityCompat.START);
    }

    /**
     * @return The ID of the {@link DrawerLayout} that contains the {@link NavigationView}.
     */
    @IdRes
    public abstract int drawerId();

    /**
     * @return The ID of the {@link NavigationView}.
     */
    @IdRes
    public abstract int navigationViewId();

}
