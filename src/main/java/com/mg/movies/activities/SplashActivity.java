/*
 * Shows a looping spinning logo while deciding where to go next. At most once every 24 hours it
 * reads the latest published version string from the Firebase Realtime Database and compares its
 * major number with the app's own version string. If the published major number is higher, an
 * update dialog is shown; otherwise MainActivity starts. The alertDialog field links the lookup
 * callback to the pause, resume and destroy handlers, which hide and reshow that dialog.
 */
package com.mg.movies.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mg.movies.Movies;
import com.mg.movies.R;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.SurblimeActivity;
import com.mg.surblime.util.Tools;

public class SplashActivity extends SurblimeActivity{
    /**
     * Key of the database node read once in checkAppVersion, expected to hold a string such as
     * "version 1.2".
     */
    public static final String REFERENCE_CURRENT_APP_VERSION = "movies_app_version";

    /**
     * Set only when a version lookup is made; onCreate skips the lookup within a day of the last
     * one.
     */
    private FirebaseDatabase firebaseDatabase;
    /**
     * Stays null unless an update was found, so the lifecycle handlers below do nothing in the
     * usual case.
     */
    private AlertDialog alertDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView imageView = findViewById(R.id.imageView);

        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // One full pass of the rotate animation lasts one second, easing in and out.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        //repeat the same animation when it ends
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting in onAnimationEnd makes the one-second rotation loop until the
                // activity finishes.
                animation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.startAnimation(rotateAnimation);

        // Within a day of the last check no network lookup is made.
        if (System.currentTimeMillis() - Settings.getLastUpdateCheck(this) > DateUtils.DAY_IN_MILLIS) {//Check for new version every 24 hours
            // Example: a last check 25 hours ago gives a difference above DAY_IN_MILLIS, so the
            // lookup runs.
            checkAppVersion();
        } else {
            startMainActivity();
        }
    }

    @Override
    public int getStyleTheme() {
        // The dark variant is picked from the stored theme preference.
        return Settings.isDarkTheme(this) ? R.style.SplashActivity_Dark : R.style.SplashActivity;
    }

    private void checkAppVersion() {
        // The timestamp is saved before the lookup, so a failed or cancelled lookup also waits a
        // full day before the next try.
        Settings.setLastUpdateCheck(this);
        firebaseDatabase = FirebaseDatabase.getInstance();

        firebaseDatabase.getReference(REFERENCE_CURRENT_APP_VERSION).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String currentVersionValue = dataSnapshot.getValue(String.class);
                //the stored version is in this format (version 1.2)
                if (currentVersionValue == null || currentVersionValue.isEmpty()) {
                    // A missing or empty value counts as "no update" and goes straight on.
                    startMainActivity();
                    return;
                }
                final String latestVersion = currentVersionValue.replace("version ", "").trim();

                //Lets compare the major version only
                int valueVersionCode = Integer.parseInt(latestVersion.split("\\.")[0]);
                // Both strings go through the same steps. Example: remote "version 2.1" gives
                // major 2, device "version 1.9" gives 1, and since 1 < 2 the dialog is shown;
                // "version 1.4" against "version 1.9" gives 1 and 1, so no prompt.
                int deviceVersionCode = Integer.parseInt(getString(R.string.version).replace("version ", "").trim().split("\\.")[0]);
                //If newer update is available, prompt user to update the app
                if (deviceVersionCode < valueVersionCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // prompt user to update the app
                            alertDialog = new AlertDialog.Builder(SplashActivity.this)
                                    .setTitle(getString(R.string.dialog_title_update_available, latestVersion))
                                    .setMessage(getString(R.string.dialog_message_update_available, getString(R.string.app_name)))
                                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Passes the package name of the Movies class to
                                            // Tools.rateAppOnPlayStore, then closes the splash
                                            // without starting MainActivity.
                                            Tools.rateAppOnPlayStore(SplashActivity.this, Movies.class.getPackage()
                                                    .getName());
                                            finish();
                                        }
                                    }).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Exit closes the splash, so with an update pending
                                            // the user can only update or leave.
                                            finish();
                                        }
                                    }).create();
                            alertDialog.show();
                        }
                    });
                } else {
                    startMainActivity();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied read does not block the user; the app starts normally.
                startMainActivity();
            }
        });
    }

    @Override
    protected void onPause() {
        // Dismissing here and in onDestroy keeps the dialog from outliving the activity's window;
        // onResume shows it again.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update dialog dismissed in onPause comes back with the screen.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (alertDialog != null) {
            // Dismissed before super.onDestroy so the dialog does not outlive its window.
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
