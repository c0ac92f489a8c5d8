/*
 * A group's groupUniID and groupName, and its members' MAC addresses.
 */
package com.welrerio.wifi.WebService.Models;

public class SOGroupInfo {
    public String groupUniID;
    public String groupName;
    public java.util.List<String> macAddresses;
}
