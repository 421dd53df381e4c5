/*
 * Stand-in for the YouTube Android Player API: a support fragment holding a player. Its view is a
 * plain TextView that reads "Playing <id>" or "Cued <id>" for the video the player was given.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /**
     * A listener given to initialize before the fragment had its view; answered once it has.
     */
    private YouTubePlayer.OnInitializedListener pendingListener;

    /**
     * What the view shows; kept here so a recreated view shows it again.
     */
    private String state;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId) {
            show("Playing " + videoId);
        }

        @Override
        public void cueVideo(String videoId) {
            show("Cued " + videoId);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(state);
        return textView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingListener != null) {
            YouTubePlayer.OnInitializedListener listener = pendingListener;
            pendingListener = null;
            listener.onInitializationSuccess(this, player, false);
        }
    }

    /**
     * Reports success with the player at once if the fragment is attached and has its view,
     * otherwise as soon as its view is created. The key is not checked.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (isAdded() && getView() != null) {
            listener.onInitializationSuccess(this, player, false);
        } else {
            pendingListener = listener;
        }
    }

    private void show(String state) {
        this.state = state;
        TextView textView = (TextView) getView();
        if (textView != null) {
            textView.setText(state);
        }
    }
}
