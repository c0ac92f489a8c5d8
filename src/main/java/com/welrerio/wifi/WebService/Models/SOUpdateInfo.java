/*
 * Whether a newer version exists, and that version as a string.
 */
package com.welrerio.wifi.WebService.Models;

public class SOUpdateInfo {
    public boolean hasNewVersion;
    public String version;
}
