/*
 * One module, given as its MAC address and deviceName.
 */
package com.welrerio.wifi.WebService.Models;

public class SOModuleItem {
    public String macAddress;
    public String deviceName;
}
