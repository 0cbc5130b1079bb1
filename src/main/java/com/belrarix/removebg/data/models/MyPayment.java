package com.belrarix.removebg.data.models;

import java.io.Serializable;

import unnamed.awg;
import unnamed.blm;

/**
 * Row type for the payments table; the DAO binds every getter and fills every setter on read.
 */
public final class MyPayment implements Serializable {

    /**
     * Stays null until read back from the table; a null id inserts under a new AUTOINCREMENT key
     * and updates nothing.
     */
    private Long id;

    /**
     * Text fields start as empty strings, so a fresh instance binds text, not NULL, into the NOT
     * NULL columns.
     */
    private String accountUid = "";

    @awg(a = "product_id")
    private String productId = "";

    @awg(a = "purchase_token")
    private String purchaseToken = "";

    private String responseData = "";

    private String signature = "";

    /**
     * Kept in is_processed as INTEGER 1 or 0.
     */
    private boolean isProcessed;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setAccountUid(String accountUid) {
        blm.b(accountUid, "<set-?>");
        this.accountUid = accountUid;
    }

    public final String getAccountUid() {
        return accountUid;
    }

    public final void setProductId(String productId) {
        blm.b(productId, "<set-?>");
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setPurchaseToken(String purchaseToken) {
        blm.b(purchaseToken, "<set-?>");
        this.purchaseToken = purchaseToken;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final void setResponseData(String responseData) {
        blm.b(responseData, "<set-?>");
        this.responseData = responseData;
    }

    public final String getResponseData() {
        return responseData;
    }

    public final void setSignature(String signature) {
        blm.b(signature, "<set-?>");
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
