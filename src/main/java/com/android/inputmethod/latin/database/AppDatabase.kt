/*
 * Declares a Room database with a single phrases table at schema version 1 and hands out one
 * shared instance. getInstance uses double-checked locking on a volatile field, so concurrent
 * first callers build it once. The first open fills the database from the bundled "phrases_db.db"
 * asset and registers the migrations from DatabaseMigrations.
 */
package com.android.inputmethod.latin.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.inputmethod.latin.database.dao.PhrasesDao
import com.android.inputmethod.latin.database.entity.PhrasesEntity

@Database(entities = [PhrasesEntity::class], version = 1)
abstract class AppDatabase: RoomDatabase() {

    abstract fun phrasesDao() : PhrasesDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private const val dbName = "a_dictionary"

        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Checked again under the lock because another thread may have built the
                    // instance while this one waited.
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            dbName
                        )
                            .createFromAsset("phrases_db.db")
                            .addMigrations(*DatabaseMigrations.MIGRATIONS)
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
