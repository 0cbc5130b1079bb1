/*
 * Implements the payment data-access operations over the `payments` table. The constructor builds
 * one insert adapter and one update adapter, and each pairs an SQL statement with a bind routine
 * that maps MyPayment fields to positional parameters. insert and update wrap those adapters in a
 * transaction, so a batch is written all-or-nothing. getUnprocessedPayments runs a pooled query
 * and maps each cursor row back into a new MyPayment. All work goes through the RoomDatabase
 * passed to the constructor.
 */
package com.belrarix.removebg.data.local;

import android.database.Cursor;

import com.belrarix.removebg.data.models.MyPayment;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class PaymentDaoImpl implements PaymentDao {
  /**
   * Both adapters share this database, and every statement and transaction runs against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPayment;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPayment;

  public PaymentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayment = new EntityInsertionAdapter<MyPayment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, such as a duplicate id, throw. The transaction in
        // insert then rolls back the rest of the batch.
        return "INSERT OR ABORT INTO `payments`(`id`,`account_uid`,`product_id`,`purchase_token`,`response_data`,`signature`,`is_processed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPayment value) {
        // A null id binds NULL so AUTOINCREMENT assigns the next id. A set id is stored as given,
        // and the insert fails if that id already exists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The string columns are NOT NULL in the schema, so binding NULL in any of these branches
        // makes the statement fail instead of storing an empty value.
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
        if (value.getResponseData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponseData());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignature());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getUnprocessedPayments
        // reads any nonzero value back as true.
        _tmp = value.isProcessed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfPayment = new EntityDeletionOrUpdateAdapter<MyPayment>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten from the object, and the row is located by the
        // id bound to parameter 8.
        return "UPDATE OR ABORT `payments` SET `id` = ?,`account_uid` = ?,`product_id` = ?,`purchase_token` = ?,`response_data` = ?,`signature` = ?,`is_processed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPayment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
        if (value.getResponseData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponseData());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignature());
        }
        final int _tmp;
        _tmp = value.isProcessed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Parameter 8 feeds the WHERE clause. A null id binds NULL, and `id = NULL` matches no
        // row, so that payment is left out of the update without an error.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(MyPayment... payment) {
    // The adapter binds and executes the statement once per element. If any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole array. No row
    // ids are returned, so ids SQLite assigns are not copied back into the passed objects.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayment.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MyPayment... payment) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of updated rows, and that number is discarded here. A
      // payment whose id matches no row is therefore not reported.
      __updateAdapterOfPayment.handleMultiple(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyPayment> getUnprocessedPayments(String accountUid) {
    final String _sql = "SELECT * FROM payments WHERE is_processed = 0 AND account_uid = ?";
    // acquire takes a statement from Room's pool, sized for one argument; it has to be released in
    // the finally block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and `account_uid = NULL` is never true in SQL, so the result is
    // an empty list rather than an error.
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountUid = _cursor.getColumnIndexOrThrow("account_uid");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfPurchaseToken = _cursor.getColumnIndexOrThrow("purchase_token");
      final int _cursorIndexOfResponseData = _cursor.getColumnIndexOrThrow("response_data");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
      final int _cursorIndexOfIsProcessed = _cursor.getColumnIndexOrThrow("is_processed");
      // The list is sized to the row count. An empty result yields an empty list, never null.
      final List<MyPayment> _result = new ArrayList<MyPayment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyPayment _item;
        _item = new MyPayment();
        final Long _tmpId;
        // id is read as a nullable Long to match MyPayment, although it is the table's integer
        // primary key and stored rows always carry one.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAccountUid;
        // The text columns are NOT NULL, so getString returns values that pass the setters' null
        // checks.
        _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        _item.setAccountUid(_tmpAccountUid);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _item.setPurchaseToken(_tmpPurchaseToken);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        _item.setResponseData(_tmpResponseData);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item.setSignature(_tmpSignature);
        final boolean _tmpIsProcessed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProcessed);
        // Any nonzero stored value maps to true. The WHERE clause has already limited rows to 0,
        // so every item returned here is false.
        _tmpIsProcessed = _tmp != 0;
        _item.setProcessed(_tmpIsProcessed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when mapping a row throws, so the cursor is closed and the statement
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
