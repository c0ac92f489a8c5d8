package com.welrerio.wifi.WebService.Models;

/**
 * One command for one device: its MAC address and the command bytes as hex.
 */
public class SODataCommandItem {
    public String macAddress;
    public String hexData;

    public SODataCommandItem(String macAddress, String hexData) {
        this.macAddress = macAddress;
        this.hexData = hexData;
    }
}
