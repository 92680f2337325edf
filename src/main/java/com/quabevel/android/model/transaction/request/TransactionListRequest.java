/*
 * Carries only a password for a transaction list request. The value can be supplied only through
 * the constructor, because there is no setter.
 */
package com.quabevel.android.model.transaction.request;

public class TransactionListRequest {

    /**
     * Leaves password null.
     */
    public TransactionListRequest() {

    }

    public TransactionListRequest(String password) {
        this.password = password;
    }

    private String password;

    public String getPassword() {
        return password;
    }
}
