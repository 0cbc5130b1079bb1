/*
 * Implements the Room database over a single `payments` table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, then passes it to the configured SQLite helper factory. clearAllTables empties the table
 * inside a transaction and then compacts the file. The invalidation tracker watches `payments` so
 * observers learn of changes. paymentDao lazily builds one PaymentDaoImpl and returns that same
 * instance to every later caller.
 */
package com.belrarix.removebg.data.local;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized null check in paymentDao sees a fully built DAO published by
   * another thread.
   */
  private volatile PaymentDao _paymentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate; the two hash strings after it go to RoomOpenHelper, and the
    // first is the same string written into room_master_table below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A NULL id on insert lets AUTOINCREMENT pick a value larger than any id used before in
        // this table, so ids of deleted rows are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `account_uid` TEXT NOT NULL, `product_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `response_data` TEXT NOT NULL, `signature` TEXT NOT NULL, `is_processed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table to one row, and INSERT OR REPLACE overwrites that
        // row instead of failing when it already exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac6b0c67cb6a287b989cb2efc9573c26\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the payments table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `payments`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The loop is skipped when no callbacks list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set before the tracker and the mCallbacks entries run, so they all see the
        // opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema: only id has primary-key position 1 and may be null; every
        // other column is NOT NULL with position 0, and no foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(7);
        _columnsPayments.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPayments.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0));
        _columnsPayments.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0));
        _columnsPayments.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0));
        _columnsPayments.put("response_data", new TableInfo.Column("response_data", "TEXT", true, 0));
        _columnsPayments.put("signature", new TableInfo.Column("signature", "TEXT", true, 0));
        _columnsPayments.put("is_processed", new TableInfo.Column("is_processed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayments = new TableInfo("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(_db, "payments");
        // A mismatch means a migration left the table in a different shape; throwing stops the
        // database from being used that way, and the message prints both shapes.
        if (!_infoPayments.equals(_existingPayments)) {
          throw new IllegalStateException("Migration didn't properly handle payments(com.belrarix.removebg.data.models.MyPayment).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
      }
    }, "ac6b0c67cb6a287b989cb2efc9573c26", "fc21cc703ebe6520f80c27e1c2922af8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `payments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete threw. A full WAL checkpoint moves logged pages into the main
      // file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one and endTransaction above only closed a nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "payments");
  }

  @Override
  public PaymentDao paymentDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // check inside the lock keeps two threads from building two instances.
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDaoImpl(this);
        }
        return _paymentDao;
      }
    }
  }
}
