/*
 * Two strings, appSys and appVer, describing an app.
 */
package com.welrerio.wifi.WebService.Models;

public class SoAppUpdateDetail {
    public String appSys;
    public String appVer;
}
