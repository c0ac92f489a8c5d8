/*
 * Pairs a device's MAC address with a userID.
 */
package com.welrerio.wifi.WebService.Models;

public class SoShareDeviceDetail {
    public String macAddress;
    public String userID;
}
