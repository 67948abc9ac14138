/*
 * Declares one no-argument operation that reports ESN-migration, entity-authentication or crypto
 * failures through those checked exceptions.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;

public interface JSONException {
    void valueOf() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException;
}
