/*
 * An answer holding one string field, url.
 */
package com.welrerio.wifi.WebService.Models;

public class AlexaUrlResponse {
    public String url;
}
