/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.netflix.mediaclient.ui.auth.parentalgate;

public abstract class ParentalGateBase {
}
