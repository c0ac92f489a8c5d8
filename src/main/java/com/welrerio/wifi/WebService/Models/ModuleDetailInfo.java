/*
 * Details of one module: macAddress, moduleID and firmwareVer strings.
 */
package com.welrerio.wifi.WebService.Models;

public class ModuleDetailInfo {
    public String macAddress;
    public String moduleID;
    public String firmwareVer;
}
