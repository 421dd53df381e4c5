package com.mg.surblime.activities;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * A {@link SurblimeActivity} whose layout holds a {@link Toolbar} used as the action bar.
 */
public abstract class ToolbarActivity extends SurblimeActivity {

    private Toolbar toolbar;

    /**
     * The content is set right after super.onCreate, so subclasses find their views after their
     * own super.onCreate call.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        toolbar = findViewById(toolbarId());
        setSupportActionBar(toolbar);
    }

    /**
     * Sets the layout of this activity, which must hold the toolbar with {@link #toolbarId()}.
     */
    public abstract void setContentView();

    /**
     * @return The ID of the {@link Toolbar}.
     */
    @IdRes
    public abstract int toolbarId();

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Up closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
