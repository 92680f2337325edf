/*
 * Models the server's app-version reply, where every field is nullable, and decides whether the
 * installed version is below allowedVersion.
 */
package com.quabevel.android.model.init

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("currentVersion")
    val currentVersion: String?,
    @SerializedName("allowedVersion")
    val allowedVersion: String?,
    @SerializedName("forceUpdateMessage")
    val forceUpdateMessage: String?,
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("maintenaceMode")
    val maintenaceMode: Boolean?,
    @SerializedName("infoMessage")
    val infoMessage: String?,
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean?,
    @SerializedName("showDepositBankInfo")
    val showDepositBankInfo: Boolean?
){
    // Encodes "major.minor.patch" as a single comparable number
    private fun getVersionCode(versions: List<String>) =
        versions[0].toInt() * 1000000 + versions[1].toInt() * 10000 + versions[2].toInt() * 100

    // True when the app's version is lower than the minimum allowed version
    fun isForceUpdate(): Boolean {
        // The local version is a fixed literal, and "1.2.8" encodes to 1020800.
        var localVersions = "1.2.8".split(".")
        val serverVersions = allowedVersion?.split(".")
        var result = false

        // Both lists must have exactly three parts, or the result stays false. An allowedVersion
        // of "1.3.0" encodes to 1030000, which is above 1020800, so the result is true. A
        // non-numeric part makes toInt throw.
        if (serverVersions != null && (localVersions.size == 3 && serverVersions.size == 3) && getVersionCode(
                localVersions
            ) < getVersionCode(serverVersions)
        )
            result = true

        return result
    }
}
