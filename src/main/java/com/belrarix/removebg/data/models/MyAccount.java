/*
 * Holds an account balance that maps to a Firestore document and can also be read from local
 * preferences. The annotations bind the field to the `balance` property, let documents carry extra
 * fields without failing, and keep the class from code shrinking. The no-argument constructor is
 * for mapping code that sets the field afterwards. The SharedPreferences constructor reads a
 * cached balance stored under the key `my_account_balance`.
 */
package com.belrarix.removebg.data.models;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.PropertyName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@IgnoreExtraProperties
@Keep
public final class MyAccount {

    @PropertyName("balance")
    private int balance;

    public final int getBalance() {
        return balance;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    public MyAccount() {
    }

    public MyAccount(SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        // The default 0 is used when the key is absent, and also when no type branch below assigns
        // a value.
        Integer defaultValue = 0;
        KClass valueType = Reflection.getOrCreateKotlinClass(Integer.class);
        Integer storedValue = null;
        // Picks the SharedPreferences getter that matches the value type
        if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = (Integer) (Object) preferences.getString("my_account_balance",
                    (String) (Object) (!((Object) defaultValue instanceof String) ? null : defaultValue));
        } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(int.class))) {
            // In this branch a missing key returns the default, so an account with nothing cached
            // reads as 0.
            storedValue = preferences.getInt("my_account_balance", defaultValue != null ? defaultValue.intValue() : 0);
        } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            Boolean booleanDefault = (Boolean) (Object) (!((Object) defaultValue instanceof Boolean) ? null : defaultValue);
            storedValue = (Integer) (Object) Boolean.valueOf(preferences.getBoolean("my_account_balance",
                    booleanDefault != null ? booleanDefault.booleanValue() : false));
        } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(float.class))) {
            Float floatDefault = (Float) (Object) (!((Object) defaultValue instanceof Float) ? null : defaultValue);
            storedValue = (Integer) (Object) Float.valueOf(preferences.getFloat("my_account_balance",
                    floatDefault != null ? floatDefault.floatValue() : 0.0F));
        } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(long.class))) {
            Long longDefault = (Long) (Object) (!((Object) defaultValue instanceof Long) ? null : defaultValue);
            storedValue = (Integer) (Object) Long.valueOf(preferences.getLong("my_account_balance",
                    longDefault != null ? longDefault.longValue() : 0L));
        }
        // A null storedValue falls back to 0, so the balance field never holds anything but the
        // stored int or 0.
        balance = storedValue != null ? storedValue.intValue() : 0;
    }
}
