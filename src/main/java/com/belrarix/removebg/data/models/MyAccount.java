package com.belrarix.removebg.data.models;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.firebase.firestore.p;
import com.google.firebase.firestore.r;

import unnamed.blm;
import unnamed.bls;
import unnamed.bmd;

@p
@Keep
public final class MyAccount {

    @r(a = "balance")
    private int balance;

    public final int getBalance() {
        return balance;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    public MyAccount() {
    }

    /**
     * Reads the balance stored under my_account_balance, with 0 when nothing is stored.
     */
    public MyAccount(SharedPreferences preferences) {
        blm.b(preferences, "preferences");
        Integer defaultValue = 0;
        bmd valueType = bls.a(Integer.class);
        Integer storedValue = null;
        // Picks the SharedPreferences getter that matches the value type
        if (blm.a(valueType, bls.a(String.class))) {
            storedValue = (Integer) (Object) preferences.getString("my_account_balance",
                    (String) (Object) (!((Object) defaultValue instanceof String) ? null : defaultValue));
        } else if (blm.a(valueType, bls.a(int.class))) {
            storedValue = preferences.getInt("my_account_balance", defaultValue != null ? defaultValue.intValue() : 0);
        } else if (blm.a(valueType, bls.a(boolean.class))) {
            Boolean booleanDefault = (Boolean) (Object) (!((Object) defaultValue instanceof Boolean) ? null : defaultValue);
            storedValue = (Integer) (Object) Boolean.valueOf(preferences.getBoolean("my_account_balance",
                    booleanDefault != null ? booleanDefault.booleanValue() : false));
        } else if (blm.a(valueType, bls.a(float.class))) {
            Float floatDefault = (Float) (Object) (!((Object) defaultValue instanceof Float) ? null : defaultValue);
            storedValue = (Integer) (Object) Float.valueOf(preferences.getFloat("my_account_balance",
                    floatDefault != null ? floatDefault.floatValue() : 0.0F));
        } else if (blm.a(valueType, bls.a(long.class))) {
            Long longDefault = (Long) (Object) (!((Object) defaultValue instanceof Long) ? null : defaultValue);
            storedValue = (Integer) (Object) Long.valueOf(preferences.getLong("my_account_balance",
                    longDefault != null ? longDefault.longValue() : 0L));
        }
        // A null storedValue, left when no branch matched the type, becomes 0 rather than an
        // unboxing error.
        balance = storedValue != null ? storedValue.intValue() : 0;
    }
}
