/*
 * Whether an update is needed, with latestVer as a string.
 */
package com.welrerio.wifi.WebService.Models;

public class SoAppUpdateInfo {
    public boolean needUpdate;
    public String latestVer;
}
