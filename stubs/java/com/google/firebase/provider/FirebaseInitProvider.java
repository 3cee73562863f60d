package com.google.firebase.provider;

/**
 * Stand-in for Firebase's FirebaseInitProvider (served only outside Maven Central). The app only declares a field of
 * this type, so it is a plain empty type.
 */
public class FirebaseInitProvider {
}
