package com.belrarix.removebg.data.local;

import unnamed.ej;

/**
 * Abstract; AppDatabase_Impl supplies paymentDao and opens the payments table.
 */
public abstract class AppDatabase extends ej {
    abstract public PaymentDao paymentDao();
}
