package com.netflix.cl.model;

/** Whether a push registration registered the device's token or revoked its consent. */
public enum PushNotificationsRegistrationType {
    register,
    revoke
}
