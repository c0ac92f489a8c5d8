package com.welrerio.wifi.WebService.Models;

public class SOModuleItem {
    public String macAddress;
    public String moduleID;
    public String deviceName;
}
