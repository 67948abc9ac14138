/*
 * Plain mutable carrier for a user id and the two tokens needed to renew that user's
 * authentication.
 */
package com.netflix.msl;

import androidx.annotation.NonNull;

public final class RenewUserAuthenticationData {

    public String userId;

    public com.netflix.msl.g.diff masterToken;

    public com.netflix.msl.g.isValid userIdToken;

    /**
     * No argument is checked, so any of the three fields may be null.
     */
    public RenewUserAuthenticationData(String userId, com.netflix.msl.g.diff masterToken, com.netflix.msl.g.isValid userIdToken) {
        this.userId = userId;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
    }

    @NonNull
    @Override
    public final String toString() {
        // Only userId is quoted; the tokens are printed through their own toString.
        return "RenewUserAuthenticationData{" +
                "userId='" + userId + '\'' +
                ", masterToken=" + masterToken +
                ", userIdToken=" + userIdToken +
                '}';
    }
}
