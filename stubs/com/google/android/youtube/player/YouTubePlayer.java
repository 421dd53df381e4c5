/*
 * Stand-in for the YouTube Android Player API: a player that shows, as text in its fragment's
 * view, which video it is playing or has cued. Nothing is streamed.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Starts playing the video with this id.
     */
    void loadVideo(String videoId);

    /**
     * Readies the video with this id, to play when the user starts it.
     */
    void cueVideo(String videoId);

    /**
     * Something that can make a player, such as {@link YouTubePlayerSupportFragment}.
     */
    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
