/*
 * Opens VideoPlayActivity on a fixed trailer after setting the active network and the auto-play
 * preference. It then reads the text view of the youtubeFragment, which reports whether the video
 * was played or only cued. The tests cover the YouTube button's view intent and a table of network
 * and auto-play combinations.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.mg.movies.R;
import com.mg.movies.api.models.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

/**
 * A trailer is loaded or only cued by connectivity and auto-play; "Play in YouTube".
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens 1001's trailer as the Trailers tab does; network -1 is none. */
    private VideoPlayActivity play(int network, String autoPlay) {
        // A negative type sets no active network; otherwise a connected network of that type is
        // installed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                network < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, network, 0,
                        true, NetworkInfo.State.CONNECTED));
        // Stored before the activity is built, so the choice is in place when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_auto_play_videos", autoPlay).commit();
        Video trailer = new Video();
        trailer.key = "--zbYoXJrjl";
        trailer.name = "Official Trailer";
        Intent intent = new Intent(context, VideoPlayActivity.class).putExtra("video", (Parcelable) trailer);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private static String player(VideoPlayActivity activity) {
        // The fragment's root view is cast to a TextView whose text is Playing or Cued followed by
        // the key.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.youtubeFragment)
                .getView()).getText().toString();
    }

    @Test
    public void trailerPlaysOnWifiAndOpensInYouTube() {
        VideoPlayActivity activity = play(ConnectivityManager.TYPE_WIFI, "1");
        assertEquals("Playing --zbYoXJrjl", player(activity));
        ArrayList<View> buttons = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, "Play in YouTube", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The watch link is built from the trailer key.
        assertEquals("https://www.youtube.com/watch?v=--zbYoXJrjl", view.getDataString());
    }

    @Test
    public void autoPlayLoadsOnlyOnAllowedConnectionsAndOtherwiseCues() {
        int wifi = ConnectivityManager.TYPE_WIFI;
        int mobile = ConnectivityManager.TYPE_MOBILE;
        // Setting 2 plays on Wi-Fi and mobile; setting 1 plays only on Wi-Fi, so mobile and no
        // network are cued; setting 3 cues even on Wi-Fi.
        assertEquals("Playing --zbYoXJrjl", player(play(wifi, "2")));
        assertEquals("Playing --zbYoXJrjl", player(play(mobile, "2")));
        assertEquals("Cued --zbYoXJrjl", player(play(-1, "1")));
        assertEquals("Cued --zbYoXJrjl", player(play(mobile, "1")));
        assertEquals("Cued --zbYoXJrjl", player(play(wifi, "3")));
    }
}
