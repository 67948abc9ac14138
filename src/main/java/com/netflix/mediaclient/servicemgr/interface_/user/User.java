package com.netflix.mediaclient.servicemgr.interface_.user;

import androidx.annotation.Nullable;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/** The signed-in account's owner. */
public interface User {
    String getUserGuid();

    String getProfileName();

    /** Null when it is not known. */
    @Nullable
    MembershipStatus getMembershipStatus();

    boolean isNonMember();
}
