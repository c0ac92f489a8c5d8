/*
 * A group's groupUniID and groupName, with MAC lists to add and delete.
 */
package com.welrerio.wifi.WebService.Models;

public class SOGroupAddDelete {
    public String groupUniID;
    public String groupName;
    public java.util.List<String> addMacAddresses;
    public java.util.List<String> deleteMacAddresses;
}
