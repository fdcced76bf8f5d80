package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app entry point, which is not served here: initialising it connects to
 * nothing.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
