/*
 * A scene's sceneUniId with its items as a list of strings.
 */
package com.welrerio.wifi.WebService.Models;

public class SOSaveSceneDetailItem {
    public String sceneUniId;
    public java.util.List<String> sceneItems;
}
