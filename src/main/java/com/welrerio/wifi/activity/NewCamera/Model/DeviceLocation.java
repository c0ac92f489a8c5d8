/*
 * A serializable location record. It holds a height type enum with fixed int codes 0 to 2, and a
 * position that starts at -1,-1 with an empty label and black as the color.
 */
package com.welrerio.wifi.activity.NewCamera.Model;

import android.graphics.Color;

import java.io.Serializable;

public class DeviceLocation implements Serializable {
    /**
     * 0 地面  1 电视台   2 天花板
     */
    public enum HighTypeEnum {
        /**
         * 地面
         */
        High_Ground(0),
        /**
         * 电视台
         */
        High_AlignTV(1),
        /**
         * 天花板
         */
        High_Ceiling(2);
        private int value;

        HighTypeEnum(int value) {
            this.value = value;
        }
    }

    private float locationX = -1;
    private float locationY = -1;
    public String label = "";
    public int color = Color.BLACK;
}
