/*
 * An account's userID and userUniID, the pair login returns.
 */
package com.welrerio.wifi.WebService.Models;

public class SOUserAccount {
    public String userID;
    public String userUniID;
}
