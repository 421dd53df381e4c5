/*
 * Collects app-wide helpers that read and write the default SharedPreferences and drive ads,
 * one-time tutorials and image URLs. Most getters look up a key from string resources and fall
 * back to a resource or Defaults value, and the language and region getters turn the Defaults
 * sentinel into an empty string. The banner and interstitial methods gate on loadAds, which
 * combines the premium flag with the test-device check. The interstitial methods share one static
 * InterstitialAd that a public method must create before the private loader runs. Tutorials use
 * Showcase keys both for their texts and as per-tutorial boolean preferences.
 */
package com.mg.movies.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.text.Layout;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.surblime.util.Tools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Settings {

    /**
     * Computed once when the class loads: a Movies folder under the shared Pictures directory. It
     * ends in a separator so a bare file name can be appended to it.
     */
    public static final String IMAGES_SAVE_DIRECTORY = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath()
            + File.separator + "Movies" + File.separator;

    /**
     * Literal preference keys; most other keys in this class come from string resources instead.
     */
    public static final String PREFERENCE_FIRST_OPEN = "first_open";
    public static final String PREFERENCE_LAST_UPDATE_CHECK = "last_update_check";
    public static final String PREFERENCE_DATE_FORMAT = "date_format";

    /**
     * Shared by loadInterstitial, showInterstitial and the listeners the private loader installs.
     * It stays null until one of the public methods runs with ads enabled, and is reused from then
     * on.
     */
    private static InterstitialAd interstitialAd;

    public static class Defaults {

        /**
         * Sentinel stored by the changeXToAuto methods; getLanguage, getImageLanguage and
         * getRegion map it to an empty string.
         */
        public static final String LANGUAGE = "xx";
        public static final String REGION = "xx";
        /**
         * Kept as a string because the preference holds strings; getAutoPlayPreference parses it
         * with Integer.parseInt.
         */
        public static final String AUTO_PLAY_VIDEOS = "1";

        /**
         * SimpleDateFormat pattern used by getDate when PREFERENCE_DATE_FORMAT is unset: full
         * weekday, day number, full month name and four-digit year.
         */
        public static final String DATE_FORMAT = "EEEE d MMMM yyyy";
    }

    /**
     * The view must be an AdView, or the cast throws ClassCastException. With ads enabled, it
     * sends a request that marks each test device and shows the view only once an ad arrives. A
     * failed load calls createBanner again on the same view, which re-checks loadAds and builds a
     * new request. With ads disabled, the view is set to GONE so it takes no layout space.
     */
    public static void createBanner(View view) {

        final AdView adView = (AdView) view;

        if (loadAds(view.getContext())) {

            AdRequest.Builder builder = new AdRequest.Builder();

            String[] testDevices = getAdMobTestDevices();
            for (String testDevice : testDevices) {
                builder.addTestDevice(testDevice);
            }

            AdRequest adRequest = builder.build();

            // The listener is attached before loadAd, so the callbacks for this request reach it.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    super.onAdFailedToLoad(i);
                    createBanner(view);
                }
            });

            adView.loadAd(adRequest);
        } else {

            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the view up by id in the activity; a missing id yields null, which skips the tutorial
     * further down. With four arguments, Java picks the non-varargs View overload, so the button
     * goes to the bottom-right.
     */
    public static void showTutorial(String key, ShowcaseView.Builder builder,
                                    @IdRes int viewIdToHighlight, Activity activity) {

        showTutorial(activity, key, builder, (View) activity.findViewById(viewIdToHighlight));
    }

    /**
     * Wraps a non-null view in a ViewTarget and passes the caller's RelativeLayout rule verbs
     * through as the button position.
     */
    public static void showTutorial(Context context, String key, ShowcaseView.Builder builder,
                                    View viewToHighlight, int... position) {

        Target target = viewToHighlight == null ? null : new ViewTarget(viewToHighlight);
        showTutorial(context, key, builder, target, position);
    }

    public static void showTutorial(Context context, String key, ShowcaseView.Builder builder,
                                    View viewToHighlight) {

        Target target = viewToHighlight == null ? null : new ViewTarget(viewToHighlight);
        showTutorial(context, key, builder, target);
    }

    /**
     * Uses the bottom-right corner of the parent as the default button position.
     */
    public static void showTutorial(Context context, String key, ShowcaseView.Builder builder,
                                    Target viewToHighlight) {

        showTutorial(context, key, builder, viewToHighlight, RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Shows the tutorial only if the preference named by key is still true (true when never
     * written) and a target exists. It then writes false, so the tutorial stays hidden until
     * setWillShowTutorial or setWillShowAllTutorials resets it. When shown, key must be registered
     * in Showcase, because its pair supplies the title and text resource ids.
     */
    public static void showTutorial(Context context, String key, ShowcaseView.Builder builder,
                                    Target viewToHighlight, int... position) {

        Pair<Integer, Integer> cases = Showcase.getShowCase(key);

        SharedPreferences sp = getSharedPreferences(context);

        boolean willShowTutorial = sp.getBoolean(key, true);

        if (willShowTutorial && viewToHighlight != null) {

            builder.setContentTitle(cases.first);
            builder.setContentText(cases.second);
            builder.setStyle(R.style.CustomShowcaseTheme);

            ShowcaseView view = builder.build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Each position is a RelativeLayout rule verb enabled with TRUE. For example,
            // ALIGN_PARENT_BOTTOM plus ALIGN_PARENT_RIGHT pins the button to the bottom-right
            // corner.
            for (int aPosition : position) {

                lps.addRule(aPosition, RelativeLayout.TRUE);
            }

            // The dimension resource is converted to whole pixels and applied equally on all four
            // sides.
            int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            lps.setMargins(margin, margin, margin, margin);

            view.setButtonPosition(lps);

            view.setShowcase(viewToHighlight, true);
            view.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            view.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);

            // Marked as seen as soon as it is displayed, not on dismissal, so leaving the screen
            // without dismissing still counts.
            setWillShowTutorial(context, key, false);
        }
    }

    public static void setWillShowTutorial(Context context, String key, boolean value) {

        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Applies the same flag to every key Showcase registers; for example, true makes all tutorials
     * show again.
     */
    public static void setWillShowAllTutorials(Context context, boolean willShow) {

        String[] showcases = Showcase.getAll();

        for (String showcase : showcases) {

            setWillShowTutorial(context, showcase, willShow);
        }
    }

    /**
     * Stores the current wall-clock time in milliseconds; getLastUpdateCheck returns -1 until this
     * has run once.
     */
    public static void setLastUpdateCheck(Context context) {

        getSharedPreferences(context).edit()
                .putLong(PREFERENCE_LAST_UPDATE_CHECK, System.currentTimeMillis()).apply();
    }

    public static long getLastUpdateCheck(Context context) {

        return getSharedPreferences(context).getLong(PREFERENCE_LAST_UPDATE_CHECK, -1);
    }

    /**
     * Creates the shared ad on first use, with the interstitial unit id from resources, then
     * preloads it without showing it.
     */
    public static void loadInterstitial(Context context) {

        if (loadAds(context)) {

            if (interstitialAd == null) {

                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(context.getString(R.string.interstitial_main));
            }

            loadInterstitial(false);
        }
    }

    /**
     * Same setup as loadInterstitial, but the loader shows an ad that is already loaded at once,
     * or shows the next one as soon as it loads.
     */
    public static void showInterstitial(Context context) {

        if (loadAds(context)) {

            if (interstitialAd == null) {

                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(context.getString(R.string.interstitial_main));
            }

            loadInterstitial(true);
        }
    }

    /**
     * The preference key is Tools.md5 of a resource string, so the getter and setter must hash the
     * same way. An absent value means not premium.
     */
    public static boolean isPremiumVersion (Context context) {

        String key = Tools.md5(context.getString(R.string.key_premium_version));
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static void setPremiumVersion(Context context, boolean isPremium) {

        String key = Tools.md5(context.getString(R.string.key_premium_version));
        getSharedPreferences(context).edit().putBoolean(key, isPremium).apply();
    }

    /**
     * Returns false when this device's id from Tools.getDeviceID equals any listed test device,
     * which makes loadAds false there; otherwise returns true.
     */
    public static boolean showAdsOnTestDevice (Context context) {

        String[] devices = getAdMobTestDevices();

        for (String s : devices) {

            if (Tools.getDeviceID(context).equals(s))
                return false;
        }

        return true;
    }

    /**
     * Ads load only for non-premium users on devices outside the test list. The premium check runs
     * first and short-circuits the device lookup.
     */
    public static boolean loadAds (Context context) {

        return !isPremiumVersion(context) && showAdsOnTestDevice(context);
    }

    /**
     * Expects interstitialAd to have been created by a public caller. When no ad is pending, it
     * sends a new request and replaces the listener, so the display flag of the latest such call
     * governs the next load.
     */
    private static void loadInterstitial(final boolean willDisplayWhenReceived) {

        // An ad already loaded is shown when asked for; one loaded or on its way is not asked again.
        if (willDisplayWhenReceived && interstitialAd.isLoaded()) interstitialAd.show();
        if (interstitialAd.isLoaded() || interstitialAd.isLoading()) return;

        AdRequest.Builder builder = new AdRequest.Builder();

        String[] testDevices = getAdMobTestDevices();
        for (String testDevice : testDevices) {
            builder.addTestDevice(testDevice);
        }

        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);

        // onAdClosed preloads the next ad without showing it. onAdFailedToLoad retries with the
        // same display flag, so a show request that fails keeps trying to show.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();

                if (willDisplayWhenReceived) {

                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();

                loadInterstitial(false);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                super.onAdFailedToLoad(i);

                loadInterstitial(willDisplayWhenReceived);
            }
        });
    }

    /**
     * Returns a new array on each call. Its entries are compared with Tools.getDeviceID and passed
     * to addTestDevice.
     */
    public static String[] getAdMobTestDevices() {

        return new String[] {
                "5453585DE71FEA7FFB773CB453A585E2",
                "D673B8998C8F9CAE733AD66E3EE11DE8"
        };
    }

    /**
     * Falls back to the default font resource when no font has been chosen.
     */
    public static String getFont(Context ctx) {

        return getSharedPreferences(ctx).
                getString(ctx.getString(R.string.key_font),
                        ctx.getString(R.string.default_font));
    }

    public static String getPosterUrl(Context ctx, String imagePath) {

        return getImage(ctx, imagePath, true);
    }

    public static String getBackdropUrl(Context ctx, String imagePath) {

        return getImage(ctx, imagePath, false);
    }

    /**
     * Reads the display-quality preference and maps each of the three values in
     * values_image_quality to a pair of sizes, poster first and backdrop second. For example, the
     * first value gives w780 for posters and w1280 for backdrops. The map is rebuilt from the
     * resource array on each call, and the stored quality must equal one of those values because
     * the map lookup is used directly.
     */
    public static String getImage(Context ctx, String imagePath, boolean isPoster) {

        String imageQuality = getSharedPreferences(ctx)
                .getString(ctx.getString(R.string.key_display_image_quality),
                        ctx.getString(R.string.default_image_quality));

        HashMap<String, Pair<String, String>> map = new HashMap<>();
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[0],
                Pair.create("w780", "w1280"));
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[1],
                Pair.create("w500", "w780"));
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[2],
                Pair.create("w342", "w300"));
        return TheMovieDB.getImageUrl(
                isPoster ? map.get(imageQuality).first : map.get(imageQuality).second, imagePath);
    }

    /**
     * Uses the same mapping as getImage but reads the save-quality preference. Its first quality
     * value gives the original size for both posters and backdrops.
     */
    public static String getSaveImage(Context ctx, String imagePath, boolean isPoster) {

        String imageQuality = getSharedPreferences(ctx)
                .getString(ctx.getString(R.string.key_save_image_quality),
                        ctx.getString(R.string.default_image_quality));

        HashMap<String, Pair<String, String>> map = new HashMap<>();
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[0],
                Pair.create("original", "original"));
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[1],
                Pair.create("w500", "w780"));
        map.put(ctx.getResources().getStringArray(R.array.values_image_quality)[2],
                Pair.create("w342", "w300"));
        return TheMovieDB.getImageUrl(
                isPoster ? map.get(imageQuality).first : map.get(imageQuality).second, imagePath);
    }

    /**
     * Returns an empty string when no poster has been chosen. Otherwise it rebuilds a display URL
     * from the stored path, treating the type "poster" as a poster and any other type as a
     * backdrop.
     */
    public static String getPoster(Context context) {

        String type = getSharedPreferences(context)
                .getString(context.getString(R.string.key_poster_type), "");

        if (type.isEmpty()) return "";

        return getImage(context, getSharedPreferences(context)
                .getString(context.getString(R.string.key_poster), ""), type.equals("poster"));
    }

    /**
     * Type and path go into one editor and one apply. The type strings must match what getPoster
     * compares against.
     */
    public static void setPoster(Context context, Image image) {

        getSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_poster_type),
                        image.isPoster() ? "poster" : "backdrop")
                .putString(context.getString(R.string.key_poster), image.path).apply();
    }

    public static boolean isDarkTheme(Context context) {

        return getSharedPreferences(context).getBoolean(context.getString(R.string.key_dark_theme),
                false);

    }

    public static void setDarkTheme(Context context, boolean value) {

        getSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.key_dark_theme),
                        value).apply();
    }

    /**
     * The preference holds a numeric string; a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public static int getAutoPlayPreference(Context context) {

        return Integer.parseInt(getSharedPreferences(context)
                .getString(context.getString(R.string.key_auto_play_videos),
                        Defaults.AUTO_PLAY_VIDEOS));
    }

    /**
     * Every accessor uses the app's default preferences file, so literal keys, tutorial keys and
     * resource keys all share one namespace.
     */
    private static SharedPreferences getSharedPreferences(Context ctx) {

        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * This and the next two reset methods store the Defaults sentinel, which the matching getters
     * report as an empty string.
     */
    public static void changeRegionToAuto(Context context) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_region),
                        Defaults.REGION).apply();
    }

    public static void changeLanguageToAuto(Context context) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_language),
                        Defaults.LANGUAGE).apply();
    }

    public static void changeImageLanguageToAuto(Context context) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_image_language),
                        Defaults.LANGUAGE).apply();
    }

    /**
     * The sentinel, whether stored or used as the fallback, becomes an empty string, so a language
     * never set gives ""; any other stored code is returned unchanged.
     */
    public static String getLanguage(Context context) {

        String lang =  getSharedPreferences(context)
                .getString(context.getString(R.string.key_language),
                        Defaults.LANGUAGE);

        return lang.equals(Defaults.LANGUAGE) ? "" : lang;
    }

    public static String getImageLanguage(Context context) {

        String lang = getSharedPreferences(context)
                .getString(context.getString(R.string.key_image_language),
                        Defaults.LANGUAGE);

        return lang.equals(Defaults.LANGUAGE) ? "" : lang;
    }

    public static String getRegion(Context context) {

        String region = getSharedPreferences(context)
                .getString(context.getString(R.string.key_region),
                        Defaults.REGION);

        return region.equals(Defaults.REGION) ? "" : region;
    }

    /**
     * Returns a fixed placeholder for a null date. The pattern comes from the
     * PREFERENCE_DATE_FORMAT preference and is applied with the default locale, which is what the
     * lint suppression covers.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(Date date, Context context) {

        if (date == null) return "---";

        SimpleDateFormat formatter = new SimpleDateFormat(
                getSharedPreferences(context).getString(PREFERENCE_DATE_FORMAT, Defaults.DATE_FORMAT));

        return formatter.format(date);
    }

    public static boolean isFirstOpen(Context context) {

        return getSharedPreferences(context).getBoolean(PREFERENCE_FIRST_OPEN, true);
    }

    public static void setNotFirstOpen(Context context) {

        getSharedPreferences(context).edit().putBoolean(PREFERENCE_FIRST_OPEN, false).apply();
    }

    /**
     * Builds a numbered file name such as Title_poster_N.jpg and returns only the name, not the
     * path. It creates the save directory if needed and returns an empty string if that fails. N
     * is one more than the highest number found for the same title and kind; for example,
     * Title_poster_1.jpg and Title_poster_3.jpg give 4, while an empty or unlistable directory
     * gives 1.
     */
    public static String createImageName(Image image, Movie movie) {

        File dir = new File(IMAGES_SAVE_DIRECTORY);
        if (!dir.exists()) {

            if (!dir.mkdirs()) return "";
        }

        File[] fileNames = dir.listFiles();

        String imageString = image.isPoster() ? "_poster_" : "_backdrop_";

        if (fileNames != null && fileNames.length != 0) {

            int maxNumber = 0;

            for (File fileName : fileNames) {

                // Pattern.quote stops characters in the title from acting as regex syntax.
                Matcher matcher = Pattern.compile(
                        Pattern.quote(movie.title + imageString) + "(\\d+)" + "\\.jpg").matcher(fileName.getName());

                if (matcher.find()) {

                    // Keeps the highest number seen, so gaps in the numbering are not refilled.
                    maxNumber = Math.max(maxNumber, Integer.parseInt(matcher.group(1)));
                }
            }

            return movie.title + imageString + (maxNumber + 1) + ".jpg";
        }

        return movie.title + imageString + "1" + ".jpg";
    }

    /**
     * Integer division truncates, so 1999 gives 1K, 2500000 gives 2M and 999 stays 999. Negative
     * values fall through to plain digits.
     */
    @SuppressLint("DefaultLocale")
    public static String getNumberString(long value) {

        if (value >= 1000 && value < 1000000) {

            return String.format("%dK", value / 1000);
        } else if (value >= 1000000 && value < 1000000000) {

            return String.format("%dM", value / 1000000);
        } else if (value >= 1000000000) {

            return String.format("%dB", value / 1000000000);
        } else {

            return String.format("%d", value);
        }
    }

    /**
     * Returns the first UTF-16 char as a string, or an empty string for null or empty input.
     */
    public static String getFirstChar(String s) {

        return s != null && !s.isEmpty() ? String.valueOf(s.charAt(0)) : "";
    }

    /**
     * Returns a fixed 5000 whatever context is passed.
     */
    public static int getSliderLayoutAnimationDuration (Context context) {

        return 5000;
    }
}
