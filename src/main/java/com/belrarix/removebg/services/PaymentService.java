/*
 * Stores any payment passed in the intent, then, when online, sends the account's unprocessed
 * payments to the server and refreshes the balance from Firestore. A payment stays unprocessed in
 * the local database until the server accepts it, so later runs send it again. The result code is
 * the balance on success and -1 when offline or when the Firestore read fails.
 */
package com.belrarix.removebg.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belrarix.removebg.data.local.AppDatabase;
import com.belrarix.removebg.data.local.PaymentDao;
import com.belrarix.removebg.data.models.MyAccount;
import com.belrarix.removebg.data.models.MyPayment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belrarix.removebg.data.models.ResponsePayment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.Logger;
import unnamed.ServiceExtKt;
import unnamed.SharedPreferencesExtKt;

public final class PaymentService extends BaseService {
	public AppDatabase appDatabase;
	public FirebaseFirestore firestore;

	public PaymentService() {
		super("PaymentService");
	}

	@Override protected void onHandleIntent(final Intent intent) {
		MyPayment payment = (MyPayment)intent.getSerializableExtra("payment");
		if (payment != null) {
			Logger.log("insert: " + payment);
			// The payment is saved before the network check, so it is kept even when offline and
			// can be sent on a later run.
			this.appDatabase.paymentDao().insert(payment);
		}

		if (!this.hasInternet()) {
			// Wraps the failure report as a one-argument function returning Unit, so that
			// ServiceExtKt.runOnMain can call it with a Context; the argument is ignored.
			final class SendFailure extends Lambda implements Function1 {
				SendFailure() {
					super(1);
				}

				@Override public Object invoke(Object context) {
					this.invoke((Context) context);
					return Unit.INSTANCE;
				}

				public final void invoke(Context it) {
					PaymentService.this.sendResult(intent, -1);
				}
			}
			ServiceExtKt.runOnMain(this, new SendFailure());
		} else {
			String token = this.fetchAuthToken();
			Logger.log("token " + ("null".equals(token) ? "missing" : "received"));
			FirebaseUser user = this.getAuth().getCurrentUser();
			String accountUid;
			// With nobody signed in, the account id becomes the string "null", which is then used
			// both as the payment query key and as the Firestore document id.
			if (user == null || (accountUid = user.getUid()) == null) {
				accountUid = "null";
			}
			Logger.log("accountUid " + accountUid);

			// Re-sends every stored payment of this account and marks the accepted ones
			Iterator iterator = this.appDatabase.paymentDao().getUnprocessedPayments(accountUid).iterator();
			while (iterator.hasNext()) {
				MyPayment item = (MyPayment) iterator.next();
				ResponsePayment response = null;
				try {
					// This call is synchronous on the worker thread; an exception or an empty body
					// leaves the payment unprocessed for the next run.
					response = (ResponsePayment) this.getServerApi().sendPayment(token, item).execute().body();
				} catch (Exception e) {
					Logger.logError(e);
				}
				if (response != null && response.isProcessed()) {
					PaymentDao dao = this.appDatabase.paymentDao();
					MyPayment[] payments = new MyPayment[1];
					item.setProcessed(true);
					payments[0] = item;
					dao.update(payments);
				}
			}

			SharedPreferences preferences = this.getPreferences();
			// The last stored balance, default 1, is used when the account document is missing or
			// cannot be mapped to MyAccount.
			final int defaultBalance = preferences.getInt("my_account_balance", 1);
			Logger.log("defaultBalance " + defaultBalance);
			// The read completes asynchronously after onHandleIntent has returned, which is why
			// intent and defaultBalance are captured by the listener.
			this.firestore.collection("accounts").document(accountUid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
				@Override public final void onComplete(Task<DocumentSnapshot> task) {
					if (task.isSuccessful()) {
						DocumentSnapshot snapshot = task.getResult();
						MyAccount account;
						int balance;
						if (snapshot != null && (account = snapshot.toObject(MyAccount.class)) != null) {
							balance = account.getBalance();
						} else {
							balance = defaultBalance;
						}
						SharedPreferencesExtKt.put(PaymentService.this.getPreferences(), "my_account_balance", balance);
						// The balance itself is the result code; for example, with no account
						// document and a stored balance of 3, the value 3 is saved again and sent.
						PaymentService.this.sendResult(intent, balance);
					} else {
						Logger.logError(task.getException());
						PaymentService.this.sendResult(intent, -1);
					}
				}
			});
		}
	}

	@Override public void onDestroy() {
		this.appDatabase.close();
		super.onDestroy();
	}
}
