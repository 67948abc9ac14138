package com.netflix.mediaclient.service.deviceauth

/**
 * Whether the device's ESN is the one stored at its last migration (Widevine L3, the level that
 * the MSL crypto provider sets up): a changed ESN has to be migrated with the server.
 */
enum class EsnMigrationState {
    NO_ESN_MIGRATION_L3,
    ESN_MIGRATION_L3,
}
