/*
 * Constants sent and received; addObjectToJson writes an enum by its name.
 */
package com.netflix.cl.model.game;

public enum CloudSaveRequestStatus {
    sent,
    received
}
