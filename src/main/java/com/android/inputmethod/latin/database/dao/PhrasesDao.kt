/*
 * Declares the two read queries on the phrases table: one random row, and pages of up to ten rows
 * ordered by id.
 */
package com.android.inputmethod.latin.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.android.inputmethod.latin.database.entity.PhrasesEntity

@Dao
interface PhrasesDao {
    @Query("SELECT * FROM phrases ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomPhrase(): PhrasesEntity

    @Query("SELECT * FROM phrases where id > :lastPhraseId ORDER BY id ASC LIMIT 10")
    suspend fun getNextPhrases(lastPhraseId: Int): MutableList<PhrasesEntity>
}
