package com.mg.surblime.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.util.DisplayMetrics;

import com.mg.surblime.R;
import com.squareup.picasso.Picasso;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Helpers shared by the screens: hashing, images, and the intents that leave the app.
 */
public class Tools {

    /**
     * Colour resources that keep white text readable, taken in turn for coloured items.
     */
    @ColorRes
    public static final int[] PRIMARY_COLORS = {
            R.color.surblime_md_red_700,
            R.color.surblime_md_indigo_500,
            R.color.surblime_md_teal_700,
            R.color.surblime_md_deep_orange_700,
            R.color.surblime_md_purple_500
    };

    /**
     * @return The MD5 of the text as 32 lowercase hex digits.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return The device's id the way AdMob names test devices: the uppercase MD5 of ANDROID_ID. A
     * device without an id hashes the empty text.
     */
    public static String getDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return md5(androidId != null ? androidId : "").toUpperCase(Locale.US);
    }

    public static Picasso getPicasso(Context context) {
        return Picasso.with(context);
    }

    /**
     * @return The width of the activity's display in pixels.
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * @return The drawable's own bitmap, or a new bitmap of its size (at least 1 x 1) drawn with it.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Offers the app's Play Store link to the apps that share text.
     */
    public static void shareApp(Context context, String appName, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.surblime_share_app, appName,
                "https://play.google.com/store/apps/details?id=" + packageName));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.surblime_share_via)));
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when there is no store.
     */
    public static void rateAppOnPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Offers a new e-mail to this address to the e-mail apps.
     */
    public static void sendEmail(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.surblime_send_email)));
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The intent that opens the Facebook page, in the Facebook app when it is installed and in the
     * browser otherwise.
     */
    public static Intent getOpenFacebookIntent(Context context, String pageId, String pageUsername) {
        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageUsername));
        }
        return intent;
    }

    /**
     * Plays the video in the YouTube app, or in the browser when the app is missing.
     *
     * @param url The video's address on YouTube.
     */
    public static void watchYoutubeVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.google.android.youtube");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openLink(context, url);
        }
    }

    /**
     * Starts the activity as the only one of a new task, then lets Android end this process, so
     * the application is created anew (with its settings, such as the font) for that task.
     */
    public static void restartApplication(Context context, Class<?> activity) {
        context.startActivity(Intent.makeRestartActivityTask(new ComponentName(context, activity)));
        Process.killProcess(Process.myPid());
    }

    public static ConnectivityStatus getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ConnectivityStatus.WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return ConnectivityStatus.MOBILE_DATA;
            }
        }
        return ConnectivityStatus.NOT_CONNECTED;
    }

    public enum ConnectivityStatus {
        WIFI, MOBILE_DATA, NOT_CONNECTED
    }

    /**
     * Blurs bitmaps in plain Java, on a copy scaled down to make it fast and softer.
     */
    public static class BlurBuilder {

        private static final float BITMAP_SCALE = 0.4f;
        private static final int BLUR_RADIUS = 7;

        /**
         * @return A new, smaller bitmap: the image blurred with two passes of a box blur.
         */
        public static Bitmap blur(Context context, Bitmap image) {
            int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
            int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
            Bitmap output = Bitmap.createScaledBitmap(image, width, height, true)
                    .copy(Bitmap.Config.ARGB_8888, true);

            int[] pixels = new int[width * height];
            int[] buffer = new int[width * height];
            output.getPixels(pixels, 0, width, 0, 0, width, height);
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
            output.setPixels(pixels, 0, width, 0, 0, width, height);
            return output;
        }

        /**
         * Averages each pixel with the BLUR_RADIUS pixels on either side of it along one direction,
         * each channel apart; the window is cut at the edges.
         */
        private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int alpha = 0, red = 0, green = 0, blue = 0, count = 0;
                    int from = Math.max(0, i - BLUR_RADIUS);
                    int to = Math.min(length - 1, i + BLUR_RADIUS);
                    for (int j = from; j <= to; j++) {
                        int pixel = in[horizontal ? line * width + j : j * width + line];
                        alpha += pixel >>> 24;
                        red += (pixel >> 16) & 0xff;
                        green += (pixel >> 8) & 0xff;
                        blue += pixel & 0xff;
                        count++;
                    }
                    out[horizontal ? line * width + i : i * width + line] = ((alpha / count) << 24)
                            | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                }
            }
        }
    }
}
