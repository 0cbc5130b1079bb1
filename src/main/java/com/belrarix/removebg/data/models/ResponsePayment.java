/*
 * Carries a processed flag from a JSON response, read by Gson under the is_processed name. With no
 * setter, the flag stays false unless deserialization sets it.
 */
package com.belrarix.removebg.data.models;

import com.google.gson.annotations.SerializedName;

public final class ResponsePayment {

    @SerializedName("is_processed")
    private boolean isProcessed;

    public final boolean isProcessed() {
        return isProcessed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ResponsePayment && isProcessed == ((ResponsePayment) other).isProcessed;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal flags give the same hash, 1 for true and 0 for false.
        return isProcessed ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ResponsePayment(isProcessed=" + isProcessed + ')';
    }
}
