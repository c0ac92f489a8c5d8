/*
 * Holds a single string, checkCode, and nothing else.
 */
package com.welrerio.wifi.WebService.Models;

public class SOOTACheckCode {
    public String checkCode;
}
