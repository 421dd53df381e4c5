package com.mg.movies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import standin.moviedb.MovieDbServer;

/**
 * Starts the movie-database stand-in once for the test JVM, points the app at it, and lets
 * background work (network, database) reach the main looper.
 */
public final class TestSupport {

    private static MovieDbServer server;

    private TestSupport() {
    }

    public static MovieDbServer startServer() throws IOException {
        if (server == null) {
            server = MovieDbServer.start(0);
        }
        System.setProperty("tmdb.api.url", server.url());
        System.setProperty("tmdb.image.url", server.imageUrl());
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
