/*
 * An answer with a uniID string and a boolean result.
 */
package com.welrerio.wifi.WebService.Models;

public class WidgetResponse {
    public String uniID;
    public boolean result;
}
