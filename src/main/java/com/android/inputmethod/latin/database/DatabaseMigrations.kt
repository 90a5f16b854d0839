/*
 * Exposes the Room migrations as a static array that Java can read through @JvmField; the array is
 * empty.
 */
package com.android.inputmethod.latin.database

import androidx.room.migration.Migration

object DatabaseMigrations {
    /**
     * The database ships at version 1, so there is nothing to migrate yet.
     */
    @JvmField
    val MIGRATIONS: Array<Migration> = emptyArray()
}
