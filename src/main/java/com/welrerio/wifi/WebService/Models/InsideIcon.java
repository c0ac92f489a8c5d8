package com.welrerio.wifi.WebService.Models;

public class InsideIcon {
    public String iconName;
    public String iconUrl;
}
