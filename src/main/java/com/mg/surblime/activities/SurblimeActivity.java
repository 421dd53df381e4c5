package com.mg.surblime.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.mg.surblime.R;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity: applies the theme from {@link #getStyleTheme()} and Calligraphy's fonts, and
 * offers runtime permissions, full screen mode, a collapsing toolbar scrim coloured from its image
 * and a circular reveal.
 */
public abstract class SurblimeActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 1;
    private static final int CIRCLE_REVEAL_DURATION = 300;

    private OnPermissionResult onPermissionResult;

    /**
     * The theme is set before super.onCreate, so the window and every view made later use it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(getStyleTheme());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * @return The style resource applied as this activity's theme.
     */
    @StyleRes
    public abstract int getStyleTheme();

    /**
     * @return True when every one of the permissions is granted.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user for the permissions; the answer goes to onPermissionResult.
     */
    public void requestPermission(OnPermissionResult onPermissionResult, String... permissions) {
        this.onPermissionResult = onPermissionResult;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS && onPermissionResult != null) {
            // Cleared first, so the listener may ask again from its own callback.
            OnPermissionResult result = onPermissionResult;
            onPermissionResult = null;

            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                result.permissionGranted();
            } else {
                result.permissionDenied(deniedPermissions);
            }
        }
    }

    /**
     * Hides the status bar, the navigation bar and the action bar, or shows them again.
     */
    public void toggleFullscreenMode() {
        View decorView = getWindow().getDecorView();
        boolean fullscreen = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
        ActionBar actionBar = getSupportActionBar();
        if (fullscreen) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    public void setContentScrim(@IdRes int collapsingToolbarLayoutId, @IdRes int imageViewId) {
        setContentScrim((CollapsingToolbarLayout) findViewById(collapsingToolbarLayoutId),
                (ImageView) findViewById(imageViewId));
    }

    /**
     * Colours the collapsed toolbar with the average colour of the image's bitmap. Without a bitmap
     * the theme's colour stays.
     */
    public void setContentScrim(CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            collapsingToolbarLayout.setContentScrimColor(getAverageColor(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    /**
     * Shows or hides a view with a circle growing from, or shrinking to, a point near its right
     * edge, where the action that opens it sits. A hidden view ends GONE.
     *
     * @param viewId           The view to show or hide.
     * @param posFromRight     The circle's centre in action buttons from the right edge; 0 is the
     *                         edge itself.
     * @param posFromTop       The circle's centre in action buttons from the top edge; 0 is the
     *                         middle of the view's height.
     * @param containsOverflow Whether an overflow button sits at the right edge, moving the centre
     *                         left by its width.
     * @param isShow           True shows the view, false hides it.
     */
    public void circleReveal(@IdRes int viewId, int posFromRight, int posFromTop, boolean containsOverflow, final boolean isShow) {
        final View view = findViewById(viewId);
        int buttonWidth = getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material);

        int centerX = view.getWidth();
        if (posFromRight > 0) {
            centerX -= posFromRight * buttonWidth - buttonWidth / 2;
        }
        if (containsOverflow) {
            centerX -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }
        int centerY = posFromTop > 0 ? posFromTop * buttonWidth - buttonWidth / 2 : view.getHeight() / 2;

        // The radius reaches the farthest corner, so the whole view is covered.
        float radius = (float) Math.hypot(Math.max(centerX, view.getWidth() - centerX),
                Math.max(centerY, view.getHeight() - centerY));

        Animator animator;
        if (isShow) {
            animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
            view.setVisibility(View.VISIBLE);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, radius, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
        animator.setDuration(CIRCLE_REVEAL_DURATION);
        animator.start();
    }

    /**
     * Averages a grid of at most 32 x 32 of the bitmap's pixels.
     */
    private static int getAverageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / 32);
        int stepY = Math.max(1, height / 32);
        long red = 0, green = 0, blue = 0;
        int count = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }

    /**
     * Receives the answer of {@link #requestPermission(OnPermissionResult, String...)}.
     */
    public interface OnPermissionResult {
        void permissionGranted();

        void permissionDenied(ArrayList<String> deniedPermissions);
    }
}
