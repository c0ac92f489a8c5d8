/*
 * A group's groupUniID with its list of SOSceneItem scenes.
 */
package com.welrerio.wifi.WebService.Models;

public class SynchronizeGroupScene {
    public String groupUniID;
    public java.util.List<SOSceneItem> scenes;
}
