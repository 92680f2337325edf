/*
 * Gson-serialized request body that names one withdrawal, by its id, to cancel.
 */
package com.quabevel.android.model.balances.request

import com.google.gson.annotations.SerializedName

data class CancelWithdrawRequest(

    @SerializedName("id")
    val id : String,
)
