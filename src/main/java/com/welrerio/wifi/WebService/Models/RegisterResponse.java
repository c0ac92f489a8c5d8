/*
 * Registration answer with the same fields as LoginResponse.
 */
package com.welrerio.wifi.WebService.Models;

public class RegisterResponse {
    public String userID;
    public String userUniID;
}
