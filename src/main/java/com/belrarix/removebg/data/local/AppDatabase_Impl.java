package com.belrarix.removebg.data.local;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.ee;
import unnamed.eh;
import unnamed.ej;
import unnamed.el;
import unnamed.ep;
import unnamed.er;
import unnamed.es;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile PaymentDao _paymentDao;

  /**
   * Builds the open helper; the callback below creates, drops and checks the payments table.
   */
  @Override
  protected es b(ee configuration) {
    final el _openCallback = new el(configuration, new el.a(1) {
      @Override
      public void b(er _db) {
        // Column types and NOT NULL flags here must stay in step with the column map in e, or
        // opening the database throws.
        _db.c("CREATE TABLE IF NOT EXISTS `payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `account_uid` TEXT NOT NULL, `product_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `response_data` TEXT NOT NULL, `signature` TEXT NOT NULL, `is_processed` INTEGER NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the first hash string passed to the el constructor
        // below; change both together.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac6b0c67cb6a287b989cb2efc9573c26\")");
      }

      @Override
      public void a(er _db) {
        // Drops every stored payment; nothing is copied out before the drop.
        _db.c("DROP TABLE IF EXISTS `payments`");
      }

      @Override
      protected void d(er _db) {
        if (c_3 != null) {
          for (int _i = 0, _size = c_3.size(); _i < _size; _i++) {
            c_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(er _db) {
        // The field is set before a(_db) and before the c_3 entries run, so they all see the
        // opened database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (c_3 != null) {
          for (int _i = 0, _size = c_3.size(); _i < _size; _i++) {
            c_3.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(er _db) {
        // Expected shape of payments: id is the only nullable column and the only one with 1 in
        // the last argument, matching its INTEGER PRIMARY KEY AUTOINCREMENT clause.
        final HashMap<String, ep.a> _columnsPayments = new HashMap<String, ep.a>(7);
        _columnsPayments.put("id", new ep.a("id", "INTEGER", false, 1));
        _columnsPayments.put("account_uid", new ep.a("account_uid", "TEXT", true, 0));
        _columnsPayments.put("product_id", new ep.a("product_id", "TEXT", true, 0));
        _columnsPayments.put("purchase_token", new ep.a("purchase_token", "TEXT", true, 0));
        _columnsPayments.put("response_data", new ep.a("response_data", "TEXT", true, 0));
        _columnsPayments.put("signature", new ep.a("signature", "TEXT", true, 0));
        _columnsPayments.put("is_processed", new ep.a("is_processed", "INTEGER", true, 0));
        final HashSet<ep.b> _foreignKeysPayments = new HashSet<ep.b>(0);
        final HashSet<ep.d> _indicesPayments = new HashSet<ep.d>(0);
        final ep _infoPayments = new ep("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final ep _existingPayments = ep.a(_db, "payments");
        // Any difference from the live table, such as a renamed or retyped column, throws here at
        // open instead of failing later in a query.
        if (!_infoPayments.equals(_existingPayments)) {
          throw new IllegalStateException("Migration didn't properly handle payments(com.belrarix.removebg.data.models.MyPayment).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
      }
    }, "ac6b0c67cb6a287b989cb2efc9573c26", "fc21cc703ebe6520f80c27e1c2922af8");
    final es.b _sqliteConfig = es.b.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final es _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected eh c() {
    return new eh(this, "payments");
  }

  @Override
  public PaymentDao paymentDao() {
    // Double-checked lazy init: volatile makes a finished instance visible to other threads, and
    // the second null check inside the lock stops two racing callers from building two instances.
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
