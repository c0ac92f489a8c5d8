/*
 * Login answer carrying two strings: userID and userUniID.
 */
package com.welrerio.wifi.WebService.Models;

public class LoginResponse {
    public String userID;
    public String userUniID;
}
