/*
 * A settings screen built on ToolbarActivity. It supplies the activity_settings layout, the
 * toolbar id and a light or dark theme chosen by Settings.isDarkTheme, then enables up navigation
 * and fills the ad banner in onCreate.
 */
package com.mg.movies.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mg.movies.R;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.ToolbarActivity;

public class SettingsActivity extends ToolbarActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setDisplayHomeAsUpEnabled(true);
        // The banner lookup needs the layout to be in place once super.onCreate returns.
        Settings.createBanner(findViewById(R.id.adView));
    }

    @Override
    public int getStyleTheme()
    {
        return Settings.isDarkTheme(this) ? R.style.SettingsActivity_Dark : R.style.SettingsActivity;
    }

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public int toolbarId()
    {
        return R.id.toolbar;
    }
}
