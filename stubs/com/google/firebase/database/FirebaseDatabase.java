/*
 * Stand-in for Firebase Realtime Database: the database is a JSON file named by the system
 * property "firebase.database", read with Gson each time a reference is listened to.
 */
package com.google.firebase.database;

/**
 * Entry point to the database; hands out references to its top-level keys.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
