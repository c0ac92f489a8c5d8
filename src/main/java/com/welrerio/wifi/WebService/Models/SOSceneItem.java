/*
 * A scene's id, name, a file's fileMd5 and fileFormat, and item strings.
 */
package com.welrerio.wifi.WebService.Models;

public class SOSceneItem {
    public String sceneUniId;
    public String sceneName;
    public String fileMd5;
    public String fileFormat;
    public java.util.List<String> sceneItems;
}
