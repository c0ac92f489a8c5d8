/*
 * Four wave types with int codes 1 to 4. The initializer sets value to 0 first, then the
 * constructor body stores each constant's code.
 */
package com.welrerio.wifi.activity.NewCamera.Model;

/**
 * wave Type Enum
 */
public enum WaveTypeEnum {
    /**
     * 1 小波浪
     */
    Wave_Low(1),
    /**
     * 2 中波浪
     */
    Wave_Mid(2),
    /**
     * 3 大波浪
     */
    Wave_high(3),
    /**
     * 4 超大波浪
     */
    Wave_higher(4);

    WaveTypeEnum(int value) {
        this.value = value;
    }

    private int value = 0;
}
