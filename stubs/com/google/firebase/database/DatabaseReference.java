/*
 * Stand-in for Firebase Realtime Database: a reference to one top-level key of the JSON file named
 * by the system property "firebase.database".
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Points at one key of the database file.
 */
public class DatabaseReference {

    private static final String PROPERTY_DATABASE_FILE = "firebase.database";

    private final String key;

    DatabaseReference(String key) {
        this.key = key;
    }

    /**
     * Reads the key's value now and answers the listener once on the main thread, after this call
     * has returned, as the real client does. With no property, no file or no such key the snapshot
     * holds null; a file that can't be read or parsed is reported through onCancelled.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer;
        try {
            final DataSnapshot snapshot = new DataSnapshot(read());
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        } catch (IOException | JsonParseException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private JsonElement read() throws IOException {
        String path = System.getProperty(PROPERTY_DATABASE_FILE);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            JsonElement root = new JsonParser().parse(reader);
            if (!root.isJsonObject()) {
                return null;
            }
            return root.getAsJsonObject().get(key);
        }
    }
}
