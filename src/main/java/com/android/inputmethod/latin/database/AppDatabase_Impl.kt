/*
 * Implements AppDatabase for Room. It supplies the DAO lazily and registers the phrases table for
 * change tracking. It also gives Room an open delegate that creates, drops and checks the schema.
 * createAllTables stores an identity hash in room_master_table, and Room compares that hash with
 * the delegate's when opening. onValidateSchema compares the actual phrases table with the
 * expected columns and indices, and on a mismatch it returns a message listing both. No type
 * converters, auto-migration specs or auto migrations are declared.
 */
package com.android.inputmethod.latin.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.android.inputmethod.latin.database.dao.PhrasesDao
import com.android.inputmethod.latin.database.dao.PhrasesDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
    /**
     * The DAO is built on the first phrasesDao call and then reused, sharing this database.
     */
    private val _phrasesDao: Lazy<PhrasesDao> = lazy {
        PhrasesDao_Impl(this)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // There are no FTS shadow tables or views, so only writes to "phrases" notify observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "phrases")
    }

    public override fun clearAllTables(): Unit {
        // false tells Room the schema has no foreign keys while it deletes all rows from
        // "phrases".
        super.performClear(false, "phrases")
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The version must equal the @Database version. The first hash must match the one written
        // into room_master_table below.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
                "5e10aca2453eb93889c34ee93bb78530", "c4a9c2596bde2fda9196c66ec51d4cbc") {
            public override fun createAllTables(connection: SQLiteConnection): Unit {
                // The 'beginner' default lets inserts that omit difficulty still meet its NOT NULL
                // constraint.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `phrases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category` TEXT NOT NULL, `phrase` TEXT NOT NULL, `translation` TEXT NOT NULL, `difficulty` TEXT NOT NULL DEFAULT 'beginner')")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `idx_difficulty` ON `phrases` (`difficulty` ASC)")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `idx_category` ON `phrases` (`category` ASC)")
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single fixed row holding the hash, overwriting any
                // earlier value.
                connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e10aca2453eb93889c34ee93bb78530')")
            }

            public override fun dropAllTables(connection: SQLiteConnection): Unit {
                // Only phrases is dropped during a destructive reset; room_master_table stays.
                connection.execSQL("DROP TABLE IF EXISTS `phrases`")
            }

            public override fun onCreate(connection: SQLiteConnection): Unit {
            }

            public override fun onOpen(connection: SQLiteConnection): Unit {
                // Tracking is initialised on every open so observers see later writes.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection): Unit {
                // This runs before migrations are applied.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection): Unit {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsPhrases: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are name, type, notNull, primary-key position and default. id is
                // nullable and the only primary-key column, while the others have position 0.
                _columnsPhrases.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsPhrases.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
                        1))
                _columnsPhrases.put("phrase", TableInfo.Column("phrase", "TEXT", true, 0, null, 1))
                _columnsPhrases.put("translation", TableInfo.Column("translation", "TEXT", true, 0,
                        null, 1))
                // The default is compared literally with its quotes, so the asset's column must
                // declare exactly 'beginner'.
                _columnsPhrases.put("difficulty", TableInfo.Column("difficulty", "TEXT", true, 0,
                        "'beginner'", 1))
                val _foreignKeysPhrases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPhrases: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesPhrases.add(TableInfo.Index("idx_difficulty", false, listOf("difficulty"),
                        listOf("ASC")))
                _indicesPhrases.add(TableInfo.Index("idx_category", false, listOf("category"),
                        listOf("ASC")))
                val _infoPhrases: TableInfo = TableInfo("phrases", _columnsPhrases,
                        _foreignKeysPhrases, _indicesPhrases)
                // This reads the schema actually on disk, which after a first install is the
                // copied asset file.
                val _existingPhrases: TableInfo = TableInfo.read(connection, "phrases")
                // A mismatch in any column, foreign key or index fails the open with the message
                // below instead of using the table.
                if (!_infoPhrases.equals(_existingPhrases)) {
                    return ValidationResult(false,
                            """
                            |phrases(com.android.inputmethod.latin.database.entity.PhrasesEntity).
                            | Expected:
                            |""".trimMargin() + _infoPhrases + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPhrases)
                }
                return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Room checks that every converter PhrasesDao needs has been supplied before handing out
        // the DAO.
        _typeConvertersMap.put(PhrasesDao::class, PhrasesDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Every call returns the same DAO instance.
     */
    public override fun phrasesDao(): PhrasesDao = _phrasesDao.value
}
