/*
 * Room database of one table, SocialPlayerEntry, at schema version 1, whose column types
 * SocialTypeConverters maps; socialDao gives its queries.
 */
package com.netflix.games.social.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/** The social store's Room database (social_player_table). */
@Database(entities = [SocialPlayerEntry::class], version = 1, exportSchema = false)
@TypeConverters(SocialTypeConverters::class)
abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialDao(): SocialDao
}
