/*
 * Runs the two phrase queries of PhrasesDao against the RoomDatabase held in __db. Each method
 * hands a block to performSuspending with a read-only connection outside a transaction. The block
 * prepares the SQL, resolves the five column indexes by name, steps the rows into PhrasesEntity
 * objects and closes the statement in finally. getNextPhrases binds its one argument before
 * reading, while getRandomPhrase reads a single row.
 */
package com.android.inputmethod.latin.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.android.inputmethod.latin.database.entity.PhrasesEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PhrasesDao_Impl(
  __db: RoomDatabase,
) : PhrasesDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }


  override suspend fun getRandomPhrase(): PhrasesEntity {
    val _sql: String = "SELECT * FROM phrases ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name once, before stepping, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhrase: Int = getColumnIndexOrThrow(_stmt, "phrase")
        val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _result: PhrasesEntity
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpPhrase: String
          _tmpPhrase = _stmt.getText(_columnIndexOfPhrase)
          val _tmpTranslation: String
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          _result = PhrasesEntity(_tmpId,_tmpCategory,_tmpPhrase,_tmpTranslation,_tmpDifficulty)
        } else {
          // An empty phrases table makes this throw IllegalStateException, since the return type
          // cannot be null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.android.inputmethod.latin.database.entity.PhrasesEntity>.")
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a lookup or error() throws.
        _stmt.close()
      }
    }
  }

  override suspend fun getNextPhrases(lastPhraseId: Int): MutableList<PhrasesEntity> {
    val _sql: String = "SELECT * FROM phrases where id > ? ORDER BY id ASC LIMIT 10"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 binds the single ? placeholder. With lastPhraseId 0 and ids 1 to 25, this page
        // holds ids 1 to 10; passing 10 next gives 11 to 20, then 21 to 25.
        _stmt.bindLong(_argIndex, lastPhraseId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhrase: Int = getColumnIndexOrThrow(_stmt, "phrase")
        val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
        val _columnIndexOfDifficulty: Int = getColumnIndexOrThrow(_stmt, "difficulty")
        val _result: MutableList<PhrasesEntity> = mutableListOf()
        // Loops until step() reports no more rows; with no ids above lastPhraseId the list comes
        // back empty rather than throwing.
        while (_stmt.step()) {
          val _item: PhrasesEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpPhrase: String
          _tmpPhrase = _stmt.getText(_columnIndexOfPhrase)
          val _tmpTranslation: String
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
          val _tmpDifficulty: String
          _tmpDifficulty = _stmt.getText(_columnIndexOfDifficulty)
          _item =
              PhrasesEntity(_tmpId,_tmpCategory,_tmpPhrase,_tmpTranslation,_tmpDifficulty)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, as every column is an Int or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
