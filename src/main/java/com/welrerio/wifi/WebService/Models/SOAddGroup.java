/*
 * A group name with the MAC addresses that go in it.
 */
package com.welrerio.wifi.WebService.Models;

public class SOAddGroup {
    public String groupName;
    public java.util.List<String> macAddresses;
}
