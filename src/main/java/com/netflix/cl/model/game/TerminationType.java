package com.netflix.cl.model.game;

/** How a game session ended. */
public enum TerminationType {
    crash
}
