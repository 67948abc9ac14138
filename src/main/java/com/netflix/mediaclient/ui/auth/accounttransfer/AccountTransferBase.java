/*
 * Declares an empty abstract base type with no fields or methods to inherit.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer;

public abstract class AccountTransferBase {
}
