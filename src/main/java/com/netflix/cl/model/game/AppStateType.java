/*
 * Plain constants; ExtCLUtils.addObjectToJson logs an enum value by its exact name.
 */
package com.netflix.cl.model.game;

public enum AppStateType {
    none,
    foregrounded,
    backgrounded
}
