// Stand-in for the Firebase Realtime Database client (not served): see FirebaseDatabase.
package com.google.firebase.database;

/**
 * The type that ChildEventListener.onCancelled takes. The in-memory database never cancels a
 * listener, so it never makes one.
 */
public class DatabaseError {
}
