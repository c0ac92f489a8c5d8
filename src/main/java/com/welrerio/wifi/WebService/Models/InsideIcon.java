package com.welrerio.wifi.WebService.Models;

/**
 * An icon the cloud holds for scenes: a file uploaded with a scene.
 */
public class InsideIcon {
    public String fileMd5;
    public String fileFormat;
}
