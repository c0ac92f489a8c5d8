/*
 * Immutable value holder: the four strings are set once in the constructor and only read back
 * through the getters.
 */
package com.welrerio.wifi.Data.model;

/**
 * A scene kept on the phone, as uploaded to the cloud.
 */
public class SceneItem {
    private final String sceneUniId;
    private final String sceneName;
    /**
     * The file checksum as given; this class only stores it and computes nothing.
     */
    private final String fileMd5;
    private final String fileFormat;

    public SceneItem(String sceneUniId, String sceneName, String fileMd5, String fileFormat) {
        this.sceneUniId = sceneUniId;
        this.sceneName = sceneName;
        this.fileMd5 = fileMd5;
        this.fileFormat = fileFormat;
    }

    public String getSceneUniId() {
        return sceneUniId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileFormat() {
        return fileFormat;
    }
}
