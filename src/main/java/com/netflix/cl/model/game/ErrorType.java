package com.netflix.cl.model.game;

/** The area a logged error comes from. */
public enum ErrorType {
    config,
    drm,
    identity,
    internalServer,
    network,
    notification,
    profile
}
