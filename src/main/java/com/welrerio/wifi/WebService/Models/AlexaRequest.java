/*
 * A request body holding one field, redirectUri.
 */
package com.welrerio.wifi.WebService.Models;

public class AlexaRequest {
    public String redirectUri;
}
