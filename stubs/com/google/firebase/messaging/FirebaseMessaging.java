// Stand-in for Firebase Cloud Messaging's entry point. The registration token is a random id made
// once per process.
package com.google.firebase.messaging;

import java.util.UUID;

import tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    /** The instance. */
    public static FirebaseMessaging f() {
        return INSTANCE;
    }

    /** A finished task holding the registration token. */
    public Task h() {
        return new Task(true, token);
    }
}
