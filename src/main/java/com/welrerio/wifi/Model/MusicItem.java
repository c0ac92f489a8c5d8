package com.welrerio.wifi.Model;

import java.io.File;

/**
 * One saved music file; selected marks the current one in the lists.
 */
public class MusicItem {
    public final String path;
    public boolean selected;

    public MusicItem(String path) {
        this.path = path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
