/*
 * BaseSubscriber treats a response whose status equals APPROVED's name as success.
 */
package com.quabevel.android.base.rest;

public enum ErrorStatus {
    APPROVED,
    DECLINED
}
