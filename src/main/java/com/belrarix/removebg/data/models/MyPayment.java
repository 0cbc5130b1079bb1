/*
 * Holds one purchase record: local row id, owning account, product id, purchase token, raw
 * response data with its signature, and a processed flag. PaymentDaoImpl maps it to and from the
 * `payments` table. Gson reads product_id and purchase_token under their serialized names. String
 * fields start as empty strings, and their setters throw on null.
 */
package com.belrarix.removebg.data.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyPayment implements Serializable {

    /**
     * The id is null until the row is stored. Insert binds a null id so SQLite assigns one, and
     * rows read back always carry it.
     */
    private Long id;

    /**
     * The empty-string defaults mean a new instance already satisfies the NOT NULL text columns.
     */
    private String accountUid = "";

    @SerializedName("product_id")
    private String productId = "";

    @SerializedName("purchase_token")
    private String purchaseToken = "";

    private String responseData = "";

    private String signature = "";

    /**
     * Stored as 0 or 1 in is_processed; getUnprocessedPayments returns only rows where it is 0.
     */
    private boolean isProcessed;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setAccountUid(String accountUid) {
        Intrinsics.checkParameterIsNotNull(accountUid, "<set-?>");
        this.accountUid = accountUid;
    }

    public final String getAccountUid() {
        return accountUid;
    }

    public final void setProductId(String productId) {
        Intrinsics.checkParameterIsNotNull(productId, "<set-?>");
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setPurchaseToken(String purchaseToken) {
        Intrinsics.checkParameterIsNotNull(purchaseToken, "<set-?>");
        this.purchaseToken = purchaseToken;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final void setResponseData(String responseData) {
        Intrinsics.checkParameterIsNotNull(responseData, "<set-?>");
        this.responseData = responseData;
    }

    public final String getResponseData() {
        return responseData;
    }

    public final void setSignature(String signature) {
        Intrinsics.checkParameterIsNotNull(signature, "<set-?>");
        this.signature = signature;
    }

    public final String getSignature() {
        return signature;
    }

    public final void setProcessed(boolean processed) {
        this.isProcessed = processed;
    }

    public final boolean isProcessed() {
        return isProcessed;
    }

    @Override
    public String toString() {
        return "MyPayment(id=" + id + ", accountUid='" + accountUid + "', productId='" + productId + "', purchaseToken='" + purchaseToken + "', responseData='" + responseData + "', signature='" + signature + "', isProcessed=" + isProcessed + ')';
    }
}
