/*
 * Four constants; addObjectToJson writes each as its camel-case name, such as saveSlot.
 */
package com.netflix.cl.model.game;

public enum CloudSaveWriteType {
    resolveSlotRemote,
    resolveSlotLocal,
    deleteSlot,
    saveSlot
}
