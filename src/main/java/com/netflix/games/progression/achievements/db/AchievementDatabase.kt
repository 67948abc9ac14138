/*
 * Declares the Room database holding achievement_table, stored through Converters, and the DAO
 * that reads and writes it.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The schema version is 1. Changing it or AchievementEntry's columns requires
 * AchievementDatabase_Impl to change to match.
 */
@Database(entities = [AchievementEntry::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
