/*
 * One row of the phrases table; a null id lets the database assign one on insert, and difficulty
 * defaults to beginner.
 */
package com.android.inputmethod.latin.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "phrases",
)
data class PhrasesEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val category: String,
    var phrase: String,
    var translation : String,
    val difficulty : String = "beginner"
    )
