/*
 * Runs the first-launch introduction: a pager of welcome pages with a dot indicator, an animated
 * background and an icon that swaps and scales as the user swipes. Starting requires the external
 * storage permissions, after which the TMDB configuration is fetched. When that fetch succeeds the
 * first-open flag is cleared and MainActivity starts; on failure a Snackbar offers a retry. Users
 * who have already opened the app are sent on to SplashActivity.
 */
package com.mg.movies.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;
import com.mg.movies.R;
import com.mg.movies.adapters.WelcomeViewpagerAdapter;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.SurblimeActivity;
import com.mg.surblime.api.ModelDataListener;
import com.mg.surblime.widgets.dialog.PermissionDialog;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity extends SurblimeActivity{
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private ProgressBar progressBar;
    private Button startButton;
    private WelcomeViewpagerAdapter welcomeViewpagerAdapter;
    private ImageView iconImageView;

    /**
     * One icon per welcome page, indexed by pager position, so its order must match the adapter's
     * pages.
     */
    int[] icons = {
            R.drawable.welcome_collection,
            R.drawable.welcome_upcoming,
            R.drawable.welcome_browse,
            R.drawable.welcome_recommend,
            R.drawable.welcome_share
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Once the first-open flag has been cleared by a successful configuration load, this
        // screen hands straight over to the splash.
        if (!Settings.isFirstOpen(this)) {
            startSplashActivity();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        welcomeViewpagerAdapter = new WelcomeViewpagerAdapter(getSupportFragmentManager(), this);
        viewPager = findViewById(R.id.viewPager);
        circleIndicator = findViewById(R.id.circleIndicator);
        progressBar = findViewById(R.id.progressBar);
        startButton = findViewById(R.id.startButton);
        iconImageView = findViewById(R.id.iconImageView);

        //set a default image
        iconImageView.setImageResource(icons[0]);

        viewPager.setAdapter(welcomeViewpagerAdapter);
        // Keeps every welcome page alive, so swiping back and forth does not recreate them.
        viewPager.setOffscreenPageLimit(welcomeViewpagerAdapter.getCount());
        viewPager.setPageTransformer(true, new ZoomOutTranformer());
        circleIndicator.setViewPager(viewPager);

        // The cast requires the pager's background in the layout to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) viewPager.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        // Frames fade in over 2.5 s and out over 5 s, so transitions overlap.
        animationDrawable.setExitFadeDuration(5000);
        animationDrawable.start();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /*
                positionOffset will result in a value from 0 to 1, the icon shrinks
                towards the middle (0.5) and grows again, scaled by 1.5.
                if(positionOffset > 0.5) then we are looking in position + 1(if exists)
                if (positionOffset <= 0.5) then we are not scrolling or looking at position
                 */
                float scale = Math.abs(0.5f - positionOffset) * 1.5f;
                // Worked numbers: offset 0 gives scale 0.75 with the current page's icon; 0.2
                // gives 0.45; 0.5 gives 0, where the icon vanishes; 0.8 gives 0.45 again with the
                // next page's icon. The switch happens while the icon is invisible.
                iconImageView.setImageResource(icons[positionOffset  > 0.5 ? position + 1 : position]);
                iconImageView.setScaleX(scale);
                iconImageView.setScaleY(scale);
            }

            @Override
            public void onPageSelected(int position) {
                // Sets the icon for the newly chosen page without changing its scale.
                iconImageView.setImageResource(icons[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadConfiguration() {
        // Animates the swap of the start button for the progress bar.
        TransitionManager.beginDelayedTransition(findViewById(R.id.mainLayout));
        progressBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);

        new TheMovieDB(this).getConfiguration(new ModelDataListener<Configuration>() {
            @Override
            public void onSuccess(Configuration data) {
                TransitionManager.beginDelayedTransition(findViewById(R.id.mainLayout));
                progressBar.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                // Cleared only here, so a user who never gets a successful load sees the welcome
                // pages again on the next launch.
                Settings.setNotFirstOpen(WelcomeActivity.this);
                startMainActivity();
            }

            @Override
            public void onFailure() {
                // The Snackbar stays until acted on; while it shows, the progress bar stays
                // visible and the start button hidden.
                Snackbar.make(findViewById(R.id.mainLayout), getString(R.string
                        .error_loading_configuration), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry runs the whole load again, including resetting the views.
                                loadConfiguration();
                            }
                        }).show();
            }
        });
    }

    public void requestExternalStoragePermission(final View view) {
        // Both read and write storage permissions are checked together; if both are granted the
        // configuration loads straight away.
        if (!hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog()
                    .setIcon(R.drawable.folder)
                    .setMessage(getString(R.string.dialog_message_request_read_external_storage, getString(R.string
                            .app_name)))
                    .onContinue(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPermission(new OnPermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    loadConfiguration();
                                }

                                @Override
                                public void permissionDenied(ArrayList<String> deniedPermission) {
                                    // A denial reopens the explanation dialog, so the user is
                                    // asked again until they grant or cancel.
                                    requestExternalStoragePermission(view);
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }).onCancel(new View.OnClickListener() {
                // Cancelling does nothing, so the user stays on the welcome pages and can press
                // start again.
                @Override
                public void onClick(View view) {
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            loadConfiguration();
        }
    }

    private void startSplashActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing keeps this screen out of the back stack.
        finish();
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getStyleTheme() {
        // Uses one fixed style; the dark-theme setting is not consulted here.
        return R.style.WelcomeActivity;
    }

}
