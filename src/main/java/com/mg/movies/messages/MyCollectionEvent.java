/*
 * Message describing a change to a collection entry: a status code, deleted, added or updated,
 * paired with the affected MyMovie, plus boolean helpers that test the code.
 */
package com.mg.movies.messages;

import com.mg.movies.database.models.MyMovie;

public class MyCollectionEvent {

    /**
     * Any other int passed to the constructor makes all three helpers return false.
     */
    public static final int DELETED = 1;
    public static final int ADDED = 2;
    public static final int UPDATED = 3;

    private int status;
    private MyMovie myMovie;

    public MyCollectionEvent(int status, MyMovie myMovie) {
        this.status = status;
        this.myMovie = myMovie;
    }

    public boolean deleted() {
        return status == DELETED;
    }

    public boolean added() {
        return status == ADDED;
    }

    public boolean updated() {
        return status == UPDATED;
    }

    public int getStatus() {
        return status;
    }

    public MyMovie getMyMovie() {
        return myMovie;
    }
}
