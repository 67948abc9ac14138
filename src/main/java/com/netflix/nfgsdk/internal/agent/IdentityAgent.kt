package com.netflix.nfgsdk.internal.agent

import com.netflix.mediaclient.service.Agent

/** The platform agent of player identities, which the game-features agent looks up. */
interface IdentityAgent : Agent
