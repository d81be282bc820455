// Stand-in for the Firebase Realtime Database client (not served): the error a listener is cancelled
// with. The in-memory tree has no rules and no server, so nothing cancels a listener here.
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
