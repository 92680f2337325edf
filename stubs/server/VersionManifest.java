// Part of the stand-in for the app's REST backend: the Android version manifest (AppVersionResponse, served without
// envelope). Mutable so tests can set what the server announces.
package server;

public class VersionManifest {
    public String currentVersion = "1.2.8";
    public String allowedVersion = "1.2.0";
    public String forceUpdateMessage = "A new version of the app is required. Please update to continue.";
    public String appUrl = "https://play.google.com/store/apps/details?id=com.quabevel.android";
    public Boolean maintenaceMode = false;
    public String infoMessage = "";
    public Boolean forceUpdate = false;
    public Boolean showDepositBankInfo = true;
}
