package com.netflix.cl.model.game;

/** The achievements action that a logged outcome concerns. */
public enum AchievementActionType {
    setup,
    start,
    unlock
}
