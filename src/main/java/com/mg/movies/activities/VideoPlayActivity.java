/*
 * Plays one trailer or clip in an embedded YouTube player inside a swipe-back screen. The Video
 * comes from the launching Intent and is bound to the layout together with a listener that hands a
 * URL to Tools.watchYoutubeVideo. After the player initializes, the stored auto-play preference
 * and the current connection type decide whether the video starts at once or is only cued.
 * getContentView inflates the layout and creates the binding that onCreate then fills.
 */
package com.mg.movies.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.mg.movies.R;
import com.mg.movies.api.models.Video;
import com.mg.movies.databinding.ActivityVideoPlayBinding;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.SwipeBackActivity;
import com.mg.surblime.util.Tools;

public class VideoPlayActivity extends SwipeBackActivity {
    public static final String EXTRA_VIDEO = "video";

    private ActivityVideoPlayBinding activityVideoPlayBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        // The binding must already be set by getContentView at this point; onCreate never creates
        // it.
        activityVideoPlayBinding.setVideo(video);
        activityVideoPlayBinding.setListener(new PlayInYouTubeClickListener() {
            @Override
            public void playInYoutube(String url) {
                Tools.watchYoutubeVideo(VideoPlayActivity.this, url);
            }
        });

        YouTubePlayerSupportFragment youTubePlayerSupportFragment =
                (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id
                .youtubeFragment);
        youTubePlayerSupportFragment.initialize(getString(R.string.youtube_api_key), new YouTubePlayer
                .OnInitializedListener
                () {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // Example: on mobile data with option 1, neither branch matches, so the video is
                // only cued and waits for the user to press play.
                Tools.ConnectivityStatus connectivityStatus = Tools.getConnectivityStatus(VideoPlayActivity.this);
                int autoPlayOption = Settings.getAutoPlayPreference(VideoPlayActivity.this);
                // 1: auto play on wifi only, 2: auto play on wifi and mobile data
                if (connectivityStatus == Tools.ConnectivityStatus.WIFI && (
                        autoPlayOption == 1 || autoPlayOption == 2)) {
                    // loadVideo starts playback; cueVideo below prepares the video without playing
                    // it.
                    youTubePlayer.loadVideo(video.key);
                } else if (connectivityStatus == Tools.ConnectivityStatus.MOBILE_DATA &&
                        autoPlayOption == 2) {
                    youTubePlayer.loadVideo(video.key);
                } else {
                    // Also reached for any option other than 1 or 2 and for any other connectivity
                    // status.
                    youTubePlayer.cueVideo(video.key);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
                    youTubeInitializationResult) {

            }
        });
        setDisplayHomeAsUpEnabled(true);
        // The screen can be closed by dragging from the left edge.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        // Sets up the banner ad in the layout's adView.
        Settings.createBanner(findViewById(R.id.adView));
    }

    @Override
    public int getStyleTheme() {
        return Settings.isDarkTheme(this) ? R.style.VideoViewActivity_Dark : R.style.VideoViewActivity;
    }

    @Override
    public int toolbarId() {
        return R.id.toolbar;
    }

    @Override
    public View getContentView() {
        // Inflated without a parent, so the returned view is attached by the caller.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_video_play, null);
        activityVideoPlayBinding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    /**
     * Bound into the layout as its listener; the activity answers it by handing the URL to
     * Tools.watchYoutubeVideo.
     */
    public interface PlayInYouTubeClickListener {
        void playInYoutube(String url);
    }
}
