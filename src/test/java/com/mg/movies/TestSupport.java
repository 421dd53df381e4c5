package com.mg.movies;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.database.Cache;
import com.mg.surblime.api.ModelDataListener;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
     * Runs the main looper, letting its clock move on, until the condition holds; fails after
     * ten seconds of real time.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Loads the configuration from the stand-in, as the first start does, and waits until it is
     * cached.
     */
    public static void cacheConfiguration(final Context context) throws Exception {
        startServer();
        new TheMovieDB(context).getConfiguration(new ModelDataListener<Configuration>() {
            @Override
            public void onSuccess(Configuration model) {
            }

            @Override
            public void onFailure() {
            }
        });
        waitUntil(() -> new Cache().with(context).has(Configuration.class));
    }

    /**
     * The texts of the shown text views under the root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
