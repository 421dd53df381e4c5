/*
 * Data-binding adapters that map XML attributes onto views: Picasso image loading, blurring, sized
 * preview tiles, tints, readable language and country names, dates and RecyclerView helpers.
 * Several overloads share android:src, and the binding library picks one by the bound value's
 * type: String, Uri, Image, Video, Drawable or int. URL-based adapters end in
 * setImageUri(ImageView, String). The language and country adapters read the cached Configuration
 * on every call and fall back to the raw code when it or the entry is missing.
 */
package com.mg.movies.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.mg.movies.R;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.api.models.Country;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Language;
import com.mg.movies.api.models.Video;
import com.mg.movies.database.Cache;
import com.mg.surblime.util.Tools;
import com.squareup.picasso.RequestCreator;

import java.util.Date;

public class DataBindingAdapters {

    /**
     * Makes the view consume the touch events that reach it when blocked is true.
     *
     * @param view    The view that should consume the touch events
     * @param blocked The flag that indicates if the touch events should be consumed
     */
    @BindingAdapter("modal")
    public static void setModal(View view, boolean blocked) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Returning true marks the event consumed, so the view's own touch handling is
                // skipped; false passes it on as usual.
                return blocked;
            }
        });
    }

    @BindingAdapter("blur")
    public static void blurImage(ImageView view, @DrawableRes int drawableId) {
        blurImage(view, view.getResources().getDrawable(drawableId));
    }

    @BindingAdapter("blur")
    public static void blurImage(ImageView view, Drawable drawable) {
        // The drawable is rendered to a bitmap, blurred and wrapped back into a drawable,
        // synchronously on each binding.
        Bitmap bitmap = Tools.drawableToBitmap(drawable);
        bitmap = Tools.BlurBuilder.blur(view.getContext(), bitmap);
        view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }

    @BindingAdapter(value = "android:src")
    public static void setImageUri(ImageView view, String imageUrl) {
        // A null URL clears the image instead of starting a Picasso request.
        if (imageUrl == null) {
            view.setImageURI(null);
        } else {
            // The divider color shows until the image arrives; fit() makes the request wait until
            // the view is measured, and centerCrop fills it by cropping.
            RequestCreator requestCreator = Tools.getPicasso(view.getContext())
                    .load(imageUrl)
                    .placeholder(R.color.colorDivider);

            requestCreator.fit().centerCrop();

            requestCreator.into(view);
        }
    }

    @BindingAdapter("poster")
    public static void setPoster(ImageView view, String posterPath) {
        // Settings builds the full URL from the relative path, and setImageUri then loads it.
        setImageUri(view, Settings.getPosterUrl(view.getContext(), posterPath));
    }

    @BindingAdapter("backdrop")
    public static void setBackdrop(ImageView view, String backdropPath) {
        setImageUri(view, Settings.getBackdropUrl(view.getContext(), backdropPath));
    }

    @BindingAdapter(value = "android:src")
    public static void setPreviewImage(ImageView view, Image model) {
        // The view's context must be an Activity or this cast throws.
        Activity activity = ((Activity) view.getContext());
        // The height is derived from a third of the activity width while keeping the image's
        // aspect ratio: width 1080 gives 360, and a ratio of 1.5 gives a height of 240.
        int width = Tools.getWidth(activity) / 3;
        int height = (int) (width / model.aspectRatio);

        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The width matches the parent. Only the height is fixed, and this replaces any existing
        // layout params.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        // isPoster() is passed so Settings can build the URL for this kind of image.
        setImageUri(view, Settings.getImage(view.getContext(), model.path, model.isPoster()));
    }

    @BindingAdapter(value = "android:src")
    public static void setYoutubeThumbnail(ImageView view, Video model) {
        Activity activity = ((Activity) view.getContext());
        int width = Tools.getWidth(activity) / 3;
        // Thumbnails keep a 480 by 360 ratio, so a tile width of 360 gives 360 * 360 / 480.0 =
        // 270.
        int height = (int) (width * 360 / 480.0);

        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        setImageUri(view, model.getYoutubeThumbnail());
    }

    @BindingAdapter("transitionName")
    public static void setTransitionName(View view, String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }

    @BindingAdapter(value = "android:src")
    public static void setImageUri(ImageView view, Uri uri) {
        view.setImageURI(uri);
    }

    @BindingAdapter("circularTile")
    public static void setCircularTile(ImageView imageView, String title) {
        // The tile shows the title's first character, upper-cased, on a circle with a random
        // material color, so the color can change on each rebind; the title must be non-null and
        // non-empty for charAt.
        imageView.setImageDrawable(TextDrawable.builder().beginConfig()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(title.charAt(0)), ColorGenerator.MATERIAL.getRandomColor()));
    }

    @BindingAdapter(value = "android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter(value = "android:src")
    public static void setImageResource(ImageView view, int resource) {
        view.setImageDrawable(view.getContext().getResources().getDrawable(resource));
    }


    @BindingAdapter("date")
    public static void setDateText(TextView textView, Date date) {
        textView.setText(Settings.getDate(date, textView.getContext()));
    }

    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(FloatingActionButton floatingActionButton, @ColorRes int color) {
        Resources resources = floatingActionButton.getContext().getResources();
        // The color resource becomes a single-color state list, so every state gets the same tint.
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(color)));
    }

    @SuppressLint("RestrictedApi")
    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(AppCompatTextView appCompatTextView, @ColorRes int color) {
        Resources resources = appCompatTextView.getContext().getResources();
        // setSupportBackgroundTintList is restricted support-library API, hence the lint
        // suppression.
        appCompatTextView.setSupportBackgroundTintList(ColorStateList.valueOf(resources.getColor(color)));
    }

    @BindingAdapter(value = "android:src")
    public static void setImageDrawable(FloatingActionButton floatingActionButton, int drawable) {
        floatingActionButton.setImageResource(drawable);
    }


    @BindingAdapter(value = {"textString", "textResource"})
    public static void setText(TextView view, String textString, int textResource) {
        // The resource text is the fallback for a null or empty string: textString "" with a
        // placeholder resource shows the placeholder. The binding library applies this adapter
        // only when both attributes are bound.
        if (textString == null || textString.isEmpty()) {
            view.setText(textResource);
        } else {
            view.setText(textString);
        }
    }

    @BindingAdapter("language")
    public static void setLanguage(TextView textView, String languageString) {
        // Without a cached configuration or a matching language, the raw code is shown unchanged,
        // for example "en" stays "en".
        Configuration configuration = new Cache().with(textView.getContext()).get(Configuration.class);

        if (configuration == null) {
            textView.setText(languageString);
        } else {
            Language language = configuration.getLanguage(languageString);

            if (language == null) {
                textView.setText(languageString);
            } else {
                textView.setText(language.englishName);
            }
        }
    }

    @BindingAdapter("country")
    public static void setCountry(TextView textView, String countryString) {
        // Same fallback as setLanguage, but shows the country's name.
        Configuration configuration = new Cache().with(textView.getContext()).get(Configuration.class);

        if (configuration == null) {
            textView.setText(countryString);
        } else {
            Country country = configuration.getCountry(countryString);

            if (country == null) {
                textView.setText(countryString);
            } else {
                textView.setText(country.name);
            }
        }
    }

    @BindingAdapter("country")
    public static void setCountryFlag(ImageView imageView, String countryString) {
        // Without a cached configuration or a known country, the placeholder drawable is shown.
        // Otherwise the flag goes through the matching setImageUri overload.
        Configuration configuration = new Cache().with(imageView.getContext()).get(Configuration.class);

        if (configuration == null) {
            imageView.setImageResource(R.drawable.placeholder);
        } else {
            Country country = configuration.getCountry(countryString);

            if (country == null) {
                imageView.setImageResource(R.drawable.placeholder);
            } else {
                setImageUri(imageView, country.getFlag());
            }
        }
    }

    @BindingAdapter("snapHelper")
    public static void attachSnapHelper(RecyclerView recyclerView, SnapHelper snapHelper) {
        // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already installed, which clearing it first avoids.
        recyclerView.setOnFlingListener(null); //Detach previous snap helper listeners
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @BindingAdapter("itemAnimator")
    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator itemAnimator) {
        recyclerView.setItemAnimator(itemAnimator);
    }
}
