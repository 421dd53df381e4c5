/*
 * Stand-in for the YouTube Android Player API: why a player could not be made. The stand-in's
 * player always initializes, so it never reports one of these.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
