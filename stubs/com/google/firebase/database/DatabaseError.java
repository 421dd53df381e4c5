/*
 * Stand-in for Firebase Realtime Database: why a read was cancelled (here, a database file that
 * could not be read or parsed).
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
