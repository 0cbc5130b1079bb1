/*
 * Declares payment table operations: batch insert, batch update, and reading one account's
 * unprocessed payments.
 */
package com.belrarix.removebg.data.local;

import com.belrarix.removebg.data.models.MyPayment;

import java.util.List;

public interface PaymentDao {

    void insert(MyPayment... payment);

    void update(MyPayment... payment);

    List<MyPayment> getUnprocessedPayments(String accountUid);

}
