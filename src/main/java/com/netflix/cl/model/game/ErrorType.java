package com.netflix.cl.model.game;

/** The area a logged error comes from. */
public enum ErrorType {
    config,
    drm,
    identity,
    internalServer,
    leaderboardApi,
    statsApi,
    network,
    notification,
    profile,
    socialApi
}
