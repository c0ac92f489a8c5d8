/*
 * A nation given as a code and a name.
 */
package com.welrerio.wifi.WebService.Models;

public class Nation {
    public String code;
    public String name;
}
